/*
 * Dialog that hosts the name-entry panel and is built, sized, centered and shown entirely inside
 * its injected constructor.
 */
package dorlerix.gui.windows;

import dorlerix.MainFrame;
import dorlerix.domain.IStatsRepository;
import dorlerix.domain.engine.GameControler;
import dorlerix.gui.IScreenManager;

import com.google.inject.Inject;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

public class EnterNameDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public static final int WIDTH = 300;

	public static final int HEIGHT = 60;

	@Inject
	public EnterNameDialog(MainFrame parent, final IStatsRepository statsRepository, final IScreenManager screenManager, final GameControler gameControler) {
		super(parent);
		add(new EnterNamePanel(gameControler, this, statsRepository, screenManager));
		this.setTitle("Zadejte jm\u00e9no hr\u00e1\u010de");
		// The window's close button does nothing, so the dialog ends only when the panel's OK
		// handler disposes it.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		// Packing after the panel is added sizes the dialog from the panel's preferred WIDTH by
		// HEIGHT, and passing null then centers it on the screen.
		this.pack();
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

}
