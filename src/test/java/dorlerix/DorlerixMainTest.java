/*
 * Starts the whole program through DorlerixMain.main with one saved player. Once the event queue
 * has drained, it checks that logging got appenders and that an 800 by 600 window titled
 * "DorlerixMain 1.00" shows the main menu with that player's row and the new-game button.
 */
package dorlerix;

import dorlerix.data.repository.StatsRepository;
import dorlerix.domain.engine.Player;
import dorlerix.gui.screens.MainMenuScreen;

import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Test;

public class DorlerixMainTest {

	@Test
	public void startShowsTheMainMenuWithTheSavedScores() throws Exception {
		// Puts the log4j configuration in the working directory before main runs, and the appender
		// check below expects logging to be configured; the basedir property falls back to two
		// directories up.
		Files.copy(Paths.get(System.getProperty("basedir", "../.."), "log4jConfig.xml"), Paths.get("log4jConfig.xml"), StandardCopyOption.REPLACE_EXISTING);
		Files.deleteIfExists(Paths.get("score.bin"));
		StatsRepository stats = new StatsRepository();
		stats.addPlayer(new Player((short) 3, 700, "Eva"));
		stats.save(10);

		DorlerixMain.main(new String[0]);
		// An empty task run with invokeAndWait returns only after the event thread has handled
		// everything main queued before it.
		SwingUtilities.invokeAndWait(() -> { });

		Assert.assertTrue(Logger.getRootLogger().getAllAppenders().hasMoreElements());
		JFrame frame = null;
		for (Frame window : Frame.getFrames()) {
			if (window.isShowing() && "DorlerixMain 1.00".equals(window.getTitle())) {
				frame = (JFrame) window;
			}
		}
		Assert.assertNotNull(frame);
		Assert.assertEquals(800, frame.getWidth());
		Assert.assertEquals(600, frame.getHeight());
		Assert.assertTrue(frame.getContentPane().getComponent(0) instanceof MainMenuScreen);
		List<JLabel> labels = GameScreensTest.find(frame.getContentPane(), JLabel.class);
		Assert.assertEquals("Nejlepší hráči", labels.get(0).getText());
		// The test expects the heading plus ten rows of name, level and score labels, matching the
		// ten passed to save; a row without a player shows "-".
		Assert.assertEquals(1 + 10 * 3, labels.size());
		Assert.assertEquals("Eva", labels.get(1).getText());
		Assert.assertEquals("3", labels.get(2).getText());
		Assert.assertEquals("700", labels.get(3).getText());
		Assert.assertEquals("-", labels.get(4).getText());
		Assert.assertEquals("Nová hra", GameScreensTest.find(frame.getContentPane(), JButton.class).get(0).getText());

		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}
}
