/*
 * Declares operations for switching the frame between the main menu and game screens and sharing
 * the injector.
 */
package dorlerix.gui;

import dorlerix.MainFrame;
import dorlerix.gui.screens.base.IScreen;

import com.google.inject.Injector;

public interface IScreenManager {
  MainFrame getFrame();

  IScreen getCurrentScreen();

  boolean isScreenCurrent(IScreen screen);

  /**
   * ScreenManager creates screens through this injector, so set it before the first screen is
   * shown.
   */
  void setInjector(Injector injector);

  Injector getInjector();

  void showMainScreen();

  void showGameScreen();
}
