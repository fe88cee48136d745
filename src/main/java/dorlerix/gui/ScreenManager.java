package dorlerix.gui;

import dorlerix.MainFrame;
import dorlerix.gui.screens.GameScreen;
import dorlerix.gui.screens.MainMenuScreen;
import dorlerix.gui.screens.base.IScreen;

import com.google.inject.Injector;

import java.awt.Container;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * The Class ScreenManager.
 */
public class ScreenManager implements IScreenManager {

  /** The Constant MAIN_SCREEN. */
  private static final String MAIN_SCREEN = "main menu";

  /** The Constant GAME_SCREEN. */
  private static final String GAME_SCREEN = "game screen";

  /** The main frame. */
  private final MainFrame mainFrame;

  /** The container. */
  private final Container container;

  /** The screen cache. */
  private final Map<String, IScreen> screenCache;

  /** The injector. */
  private Injector injector;

  /** The current screen. */
  private IScreen currentScreen;

  public ScreenManager(MainFrame mainFrame) {
    this.mainFrame = mainFrame;
    this.container = this.mainFrame.getContentPane();
    this.injector = null;
    this.screenCache = new HashMap<String, IScreen>();
    this.currentScreen = null;
  }

  @Override
  public MainFrame getFrame() {
    return mainFrame;
  }

  @Override
  public IScreen getCurrentScreen() {
    return currentScreen;
  }

  @Override
  public boolean isScreenCurrent(IScreen screen) {
    // Compares by identity; each screen name is built once and then reused, so one screen is
    // always the same object.
    if (currentScreen == screen)
      return true;
    return false;
  }

  @Override
  public void setInjector(Injector injector) {
    this.injector = injector;
  }

  @Override
  public Injector getInjector() {
    return injector;
  }

  @Override
  public void showMainScreen() {
    changeScreen(MAIN_SCREEN);
  }

  @Override
  public void showGameScreen() {
    changeScreen(GAME_SCREEN);
  }

  /**
   * Change the screen to another one.
   * 
   * @param name
   *          the name of the new screen
   */
  private synchronized void changeScreen(String name) {
    // The new screen is resolved first, so an unknown name or a missing injector throws before the
    // current screen is hidden.
    IScreen newScreen = getScreen(name);
    // Nothing is current before the first change, so the hide callback is skipped on the first
    // call.
    if (getCurrentScreen() != null)
      getCurrentScreen().afterHide();
    currentScreen = newScreen;
    // beforeShow runs before the content is swapped in; the game screen starts its loop thread
    // here.
    currentScreen.beforeShow();

    // change the screen
    container.removeAll();
    container.add(currentScreen.getContent());

    // update game window
    mainFrame.validate();
    mainFrame.repaint();
    // Passes focus on from the frame so a focusable screen, like the game screen, can receive key
    // events.
    mainFrame.transferFocus();
  }

  /**
   * Gets the screen form the screen cache.
   * 
   * @param name
   *          the name of the screen
   * @return the screen needed
   */
  private IScreen getScreen(String name) {
    // get the screen from the screen cache
    IScreen screen = screenCache.get(name);
    // if the screen is there return it
    if (screen != null)
      return screen;
    // else get the needed screen by its name
    switch (name) {
    // Each screen is built through the injector on first use and cached under its name, so later
    // visits reuse the same instance and its state.
    case MAIN_SCREEN:
      screen = injector.getInstance(MainMenuScreen.class);
      screenCache.put(name, screen);
      return screen;
    case GAME_SCREEN:
      screen = injector.getInstance(GameScreen.class);
      screenCache.put(name, screen);
      return screen;
    }
    // something gone wrong -> throw exception
    throw new IllegalArgumentException("Uknown screen name: " + name);
  }
}
