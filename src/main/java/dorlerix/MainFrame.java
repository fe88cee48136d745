package dorlerix;

import dorlerix.domain.engine.GameControler;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Hlavni okno aplikace.
 *
 */
public class MainFrame extends JFrame
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Sirka hlavniho okna. 
	 */
	public static final int WIDTH = 800;
	
	/**
	 * Vyska hlavniho okna. 
	 */
	public static final int HEIGHT = 600;
	
	/**
	 * Vychozi font aplikace
	 */
	public static final String FONT_NAME = "Arial";

	/**
	 * Vytvoreni hlavniho okna aplikace
	 * @param gameControler pro ovladani herni logiky.
	 */
	public MainFrame(GameControler gameControler)
	{
		/* nastaveni chovani okna pri zavreni */
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// With DO_NOTHING_ON_CLOSE the window stays open unless this listener calls System.exit.
		addWindowListener(getOnCloseHandler(gameControler, this));	
		
		/* nastaveni velikosti okna */
		setResizable(false);
		setSize(WIDTH, HEIGHT);
		setLocationRelativeTo(null);
		
		// The frame is shown here already; DorlerixMain calls setVisible again after setting the
		// title.
		setVisible(true);
	}

	/**
	 * Chovani okna pri zavreni (pri kliku na krizek v prave horni casti).
	 * @param gameControler ovladac pro herni logiku.
	 * @param parent rodicovske okno.
	 * @return handler na zavreni okna.
	 */
	private WindowAdapter getOnCloseHandler(final GameControler gameControler, final JFrame parent)
	{
		return new WindowAdapter()
		{
			// The game is paused before the modal dialog blocks the event thread. It resumes on
			// any answer but Yes, including closing the dialog.
			@Override
			public void windowClosing(WindowEvent windowEvent) 
			{
				/* pokud neaktivni, ukoncit program */
				if (!gameControler.isRunning())
				{
					// No game in progress: exit without asking.
					System.exit(0);
				}
				
				/* pozastavit hru */
				gameControler.pauseGame();

				/* otevrit dialog pro ukonceni hry */
				if (JOptionPane.showConfirmDialog(parent, "Opravdu chcete ukon\u010dit hru?","Konec hry", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION)
				{
					gameControler.quitGame();
					System.exit(0);
				}
				else
				{
					/* pokracovat ve hre */
					gameControler.unpauseGame();
				}				
			}
		};
	}

}
