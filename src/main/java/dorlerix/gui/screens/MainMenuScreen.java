package dorlerix.gui.screens;

import dorlerix.MainFrame;
import dorlerix.domain.constants.FilePaths;
import dorlerix.domain.objects.Sprite;
import dorlerix.gui.IScreenManager;
import dorlerix.gui.components.StatsPanel;
import dorlerix.gui.screens.base.AScreen;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javautils.swing.gui.ButtonBuilder;

import javax.swing.JButton;

/**
 * The Class MainMenuScreen. The main menu of the game.
 */
public class MainMenuScreen extends AScreen {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /** The background. */
  private final Sprite background;

  /** The panel with the score table. */
  private final StatsPanel statsPanel;

  /**
   * Instantiates a new main menu screen.
   * 
   * @param screenManager
   *          the screen manager
   */
  @Inject
  public MainMenuScreen(final IScreenManager screenManager) {
    setLayout(new GridBagLayout());
    // Preferred size is 800 by 600 pixels.
    setPreferredSize(new Dimension(MainFrame.WIDTH, MainFrame.HEIGHT));
    background = new Sprite(FilePaths.MAIN_MENU_BACKGROUND);

    // The stats panel comes from the injector, so the manager's injector must be set before this
    // screen is built.
    statsPanel = screenManager.getInjector().getInstance(StatsPanel.class);

    // layout constraints for main menu
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.weightx = 1.0;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.insets.set(0, 10, 90, 10);

    constraints.gridx = 0;
    constraints.gridy = 0;
    // Both rows share one constraints object, so every field they use is set again before each
    // add.
    constraints.gridwidth = 2;
    add(statsPanel, constraints);

    // adds button for new game into the main menu
    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.gridwidth = 2;
    // The large top inset pushes the button well below the score table.
    constraints.insets.set(80, 10, 40, 10);
    JButton button = new ButtonBuilder("Nová hra").size(120, 50);
    button.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent e) {
        screenManager.showGameScreen();
      }
    });
    add(button, constraints);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    // The background is drawn after super.paintComponent, and child components paint afterwards on
    // top of it.
    g.drawImage(background.getImage(), 0, 0, this);
  }

  @Override
  public void beforeShow() {
    super.beforeShow();
    // Scores are reloaded every time the menu is shown, so a finished game's result appears.
    statsPanel.refresh();
  }

}
