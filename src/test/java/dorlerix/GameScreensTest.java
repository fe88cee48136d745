/*
 * Runs the game screens without DorlerixMain.main: before each test, the controller, frame, Guice
 * injector and screen manager are built on the event thread, and after it every window is
 * disposed. Tests drive the game through button clicks and key events posted to the current
 * screen's content. They then poll with waitFor, because the game advances on its own timing
 * rather than in step with the test thread. The fields are written on the event thread during
 * setup and read from the test thread afterwards.
 */
package dorlerix;

import dorlerix.domain.bonuses.Immortality;
import dorlerix.domain.engine.GameControler;
import dorlerix.domain.objects.Ship;
import dorlerix.gui.IScreenManager;
import dorlerix.gui.screens.GameScreen;
import dorlerix.gui.screens.MainMenuScreen;
import dorlerix.gui.windows.EnterNameDialog;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javautils.logging.loggers.EmptyLogger;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * The game's screens, built as DorlerixMain builds them, driven by clicks and key events.
 */
public class GameScreensTest {

	private GameControler gameControler;
	private MainFrame mainFrame;
	private IScreenManager screenManager;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(Paths.get("score.bin"));
		// Built inside invokeAndWait so every Swing component is created on the event thread and
		// all three fields are set before the test starts.
		SwingUtilities.invokeAndWait(() -> {
			gameControler = new GameControler(MainFrame.WIDTH, MainFrame.HEIGHT);
			mainFrame = new MainFrame(gameControler);
			Injector injector = Guice.createInjector(new GuiceModule(gameControler, mainFrame, new EmptyLogger()));
			screenManager = injector.getInstance(IScreenManager.class);
			screenManager.setInjector(injector);
			screenManager.showMainScreen();
		});
	}

	@After
	public void stop() throws Exception {
		// Ends the running game first, then disposes every window on the event thread, so no frame
		// from this test stays showing.
		gameControler.quitGame();
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	@Test
	public void newGameShowsLevelOneWithItsPreview() throws Exception {
		clickNewGame();
		Assert.assertTrue(screenManager.getCurrentScreen() instanceof GameScreen);
		Assert.assertTrue(gameControler.isRunning());
		Assert.assertTrue(gameControler.isLevelStart());
		Assert.assertEquals(1, gameControler.getPlayer().getLevel());
		Assert.assertEquals(1, gameControler.getAsteroids().size());
		Assert.assertEquals(4, gameControler.getPlayer().getLives());
		Assert.assertEquals(0, gameControler.getPlayer().getScore());
		long shown = System.currentTimeMillis();
		// The level preview must last longer than 2.5 s: the clock starts just after the click and
		// stops when isLevelStart turns false.
		waitFor(() -> !gameControler.isLevelStart());
		Assert.assertTrue(System.currentTimeMillis() - shown > 2500);
	}

	@Test
	public void keysTurnThrustAndFireNoFasterThanTheReload() throws Exception {
		Ship ship = playLevel();
		// A shield is given so that a collision during the key presses costs no life.
		ship.getEnhancements().setImmortality(new Immortality(60));

		// Left has to bring the angle under 90, then Right has to raise it above where Left
		// stopped; each key is released once its condition holds.
		holdKeyUntil(KeyEvent.VK_LEFT, () -> ship.getAngle() < 90);
		short angle = ship.getAngle();
		holdKeyUntil(KeyEvent.VK_RIGHT, () -> ship.getAngle() > angle);

		float y = ship.getPoint().getY();
		// Up must give the ship speed, and the test then expects its y to fall below the starting
		// value, that is, the ship moves up the screen.
		holdKeyUntil(KeyEvent.VK_UP, () -> ship.getVelocity().length() > 0);
		waitFor(() -> ship.getPoint().getY() < y);

		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SPACE);
		waitFor(() -> !gameControler.getShots().isEmpty());
		// Space stays pressed for 100 ms yet only one shot may exist, so the cannon's reload has
		// to be longer than that.
		Thread.sleep(100);
		Assert.assertEquals(1, gameControler.getShots().size());
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SPACE);
		// the shot dies after its time to live
		waitFor(() -> gameControler.getShots().isEmpty());
	}

	@Test
	public void clearedLevelStartsTheNextWithOneMoreAsteroid() throws Exception {
		playLevel();
		gameControler.pauseGame();
		// An empty asteroid list completes the level; the game is paused while the list is emptied
		// on the event thread.
		SwingUtilities.invokeAndWait(() -> gameControler.getAsteroids().clear());
		gameControler.unpauseGame();
		// nextLevel sets the level start last
		waitFor(() -> gameControler.isLevelStart());
		Assert.assertEquals(2, gameControler.getPlayer().getLevel());
		Assert.assertEquals(2, gameControler.getAsteroids().size());
	}

	@Test
	public void gameOverAsksForTheNameAndStoresThePlayer() throws Exception {
		playLevel();
		// A new game has four lives, so four decLife calls leave none and end the game.
		for (int i = 0; i < 4; i++) {
			gameControler.getPlayer().decLife();
		}
		waitFor(() -> showing(EnterNameDialog.class) != null);
		Assert.assertFalse(gameControler.isRunning());
		EnterNameDialog dialog = showing(EnterNameDialog.class);
		SwingUtilities.invokeAndWait(() -> {
			JTextField name = find(dialog.getContentPane(), JTextField.class).get(0);
			// Typing 25 characters leaves 20 in the field, so the dialog caps the name at 20
			// characters.
			for (int i = 0; i < 25; i++) {
				name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, 'x'));
			}
			Assert.assertEquals(20, name.getText().length());
			name.setText("Ann");
			// The assertions below expect the dialog closed and the menu back as soon as this
			// click returns on the event thread.
			button(dialog.getContentPane(), "OK").doClick();
		});
		Assert.assertTrue(screenManager.getCurrentScreen() instanceof MainMenuScreen);
		Assert.assertFalse(dialog.isShowing());
		// Label 0 is the heading, so label 1 is the first name in the table.
		Assert.assertEquals("Ann", find(mainFrame.getContentPane(), JLabel.class).get(1).getText());
	}

	@Test
	public void escapePausesAndAsks() throws Exception {
		playLevel();
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE);
		answer(JOptionPane.NO_OPTION);
		waitFor(() -> !gameControler.isPaused());
		Assert.assertTrue(screenManager.getCurrentScreen() instanceof GameScreen);

		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE);
		answer(JOptionPane.YES_OPTION);
		waitFor(() -> screenManager.getCurrentScreen() instanceof MainMenuScreen);
		Assert.assertFalse(gameControler.isRunning());
	}

	@Test
	public void closingTheWindowDuringAGamePausesAndAsks() throws Exception {
		playLevel();
		// Posted with invokeLater because the closing handler waits on the question dialog;
		// invokeAndWait would block the test thread before answer could reply.
		SwingUtilities.invokeLater(() -> mainFrame.dispatchEvent(new WindowEvent(mainFrame, WindowEvent.WINDOW_CLOSING)));
		answer(JOptionPane.NO_OPTION);
		waitFor(() -> !gameControler.isPaused());
		Assert.assertTrue(gameControler.isRunning());
	}

	/**
	 * Clicks "Nová hra" and skips the level preview.
	 */
	private Ship playLevel() throws Exception {
		clickNewGame();
		gameControler.startLevel();
		return gameControler.getPlayerShip();
	}

	private void clickNewGame() throws Exception {
		SwingUtilities.invokeAndWait(() -> button(mainFrame.getContentPane(), "Nová hra").doClick());
	}

	private void key(int id, int keyCode) {
		// The component is read on the test thread and the event is posted, not awaited, so a key
		// that opens a dialog doesn't block the test.
		Component screen = screenManager.getCurrentScreen().getContent();
		SwingUtilities.invokeLater(() -> screen.dispatchEvent(new KeyEvent(screen, id, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED)));
	}

	private void holdKeyUntil(int keyCode, BooleanSupplier condition) throws Exception {
		key(KeyEvent.KEY_PRESSED, keyCode);
		waitFor(condition);
		key(KeyEvent.KEY_RELEASED, keyCode);
	}

	/**
	 * Waits for the question dialog and answers it, as a click on its button does.
	 */
	private void answer(int option) throws Exception {
		// Waits for both the dialog and the pause, so the answer is given only once the game has
		// stopped.
		waitFor(() -> showing(JDialog.class) != null && gameControler.isPaused());
		JOptionPane pane = find(showing(JDialog.class).getContentPane(), JOptionPane.class).get(0);
		SwingUtilities.invokeLater(() -> pane.setValue(option));
	}

	private static <T extends Window> T showing(Class<T> type) {
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && type.isInstance(window)) {
				return type.cast(window);
			}
		}
		return null;
	}

	/**
	 * Returns the first button, in depth-first order, whose text equals the given one; finding
	 * none fails the test.
	 */
	private static AbstractButton button(Container root, String text) {
		for (AbstractButton button : find(root, AbstractButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * Searches depth-first in component order, putting each match before its own children; it is
	 * package-visible so DorlerixMainTest can search its frame.
	 */
	static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component component : root.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 20 ms and fails with "timed out" once 10 s have passed without the condition
		// holding.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			Assert.assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
