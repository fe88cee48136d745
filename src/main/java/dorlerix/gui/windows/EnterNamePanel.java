/*
 * Panel with a length-limited text field and an OK button that names the current player, adds the
 * player to the stats and saves them, then asks for the main screen and closes its dialog.
 */
package dorlerix.gui.windows;

import dorlerix.domain.IStatsRepository;
import dorlerix.domain.constants.ProgramConstants;
import dorlerix.domain.engine.GameControler;
import dorlerix.domain.engine.Player;
import dorlerix.gui.IScreenManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javautils.swing.gui.ButtonBuilder;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class EnterNamePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JTextField textBox;

	public EnterNamePanel(final GameControler game, final JDialog window, final IStatsRepository stats, final IScreenManager screenManager) {
		this.setLayout(new FlowLayout());
		this.setPreferredSize(new Dimension(EnterNameDialog.WIDTH, EnterNameDialog.HEIGHT));
		textBox = new JTextField();
		textBox.setPreferredSize(new Dimension(120, 30));
		textBox.addKeyListener(new KeyAdapter() {

			@Override
			public void keyTyped(KeyEvent e) {
				// Typing stops once the field holds 20 characters, because the keystroke is
				// consumed before it reaches the text.
				if (textBox.getText().length() >= 20) {
					e.consume();
				}
			}
		});
		this.add(textBox);

		JButton button = new ButtonBuilder("OK").size(60, 40);
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Player player = game.getPlayer();
				// With no current player nothing is stored, but the main screen is still shown and
				// the dialog is still closed; otherwise the text is stored as typed, with no
				// further check.
				if (player != null) {
					player.setName(textBox.getText());
					stats.addPlayer(player);
					// Saving comes after addPlayer so that the saved stats include this player.
					stats.save(ProgramConstants.PLAYER_IN_STATS);
				}
				screenManager.showMainScreen();
				// The dialog is disposed last, after the main screen has been requested.
				window.dispose();
			}
		});
		this.add(button);
	}
}
