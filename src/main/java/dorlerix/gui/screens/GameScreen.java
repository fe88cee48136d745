package dorlerix.gui.screens;

import dorlerix.MainFrame;
import dorlerix.domain.bonuses.EnemyGenerator;
import dorlerix.domain.constants.FilePaths;
import dorlerix.domain.engine.GameControler;
import dorlerix.domain.objects.Asteroid;
import dorlerix.domain.objects.Bonus;
import dorlerix.domain.objects.EnemyShip;
import dorlerix.domain.objects.Ship;
import dorlerix.domain.objects.Shot;
import dorlerix.domain.objects.Sprite;
import dorlerix.gui.IScreenManager;
import dorlerix.gui.screens.base.AScreen;
import dorlerix.gui.windows.EnterNameDialog;

import com.google.inject.Inject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javautils.ThreadUtils;
import javautils.swing.FontLoader;

import javax.swing.JOptionPane;

/**
 * Class representing the game screen.
 * 
 * 
 */
public class GameScreen extends AScreen implements KeyListener {

  private static final long serialVersionUID = 1L;

  /** constant for counting time in seconds */
  public static final long SEC_IN_NANOSECONDS = 1000000000L;

  /**
   * One millisecond in nanoseconds, used to turn the frame budget into a sleep time in
   * milliseconds.
   */
  public static final long MILISEC_IN_NANOSECONDS = 1000000L;

  /** desired fps */
  private final static int GAME_FPS = 30;

  /** wanted time in nanoseconds between game until */
  private static final long GAME_UPDATE_PERIOD = SEC_IN_NANOSECONDS / GAME_FPS;

  /** size of all texts in game */
  private static final int TEXT_SIZE = 20;

  /** information to user about players score */
  private static final String SCORE_TEXT = "Body: ";

  /** color of ships shield */
  private static final Color SHIELD_COLOR = new Color(6, 173, 240);

  private final IScreenManager screenManager;

  /** object representing the game (has logic for game in it) */
  private final GameControler gameControler;

  /** object running game logic for enemy ship spawning */
  private final EnemyGenerator enemyGenerator;

  /** image used as a background of game screen */
  private final Sprite background;

  /** Image used to represent ship lifes to player */
  private final Image lifeImage;

  /** keys used for control of the ship */
  private final boolean[] KEYBOARD_KEYS;

  /**
   * Radius of the area around the ship.
   */
  private final int shipRadius;

  /**
   * Half of the ship radius.
   */
  private final int shipHalfRadius;

  /**
   * Info text for player labelling the current level
   */
  private String infoText;

  @SuppressWarnings("LeakingThisInConstructor")
  @Inject
  public GameScreen(IScreenManager screenManager, GameControler gameControl, EnemyGenerator enemyGenerator) {
    this.screenManager = screenManager;
    this.gameControler = gameControl;
    this.enemyGenerator = enemyGenerator;
    setDoubleBuffered(true);
    setLayout(null);
    setFocusable(true);
    // The screen listens to its own keys, so it must be focusable and hold focus to get them.
    addKeyListener(this);

    // Shield diameter is ship height plus 10; for example, a 40 px ship gives 50 with a half of
    // 25.
    shipRadius = gameControler.getPlayerShip().getHeight() + 10;
    shipHalfRadius = shipRadius / 2;

    background = new Sprite(FilePaths.GAME_BACKGROUND);
    lifeImage = gameControler.getLifeImage(90);
    // user is at start not pressing keyboard buttons
    KEYBOARD_KEYS = new boolean[4];

    // information to player labeling current level
    infoText = "";
  }

  @Override
  public void beforeShow() {
    super.beforeShow();
    // The game is set up before the loop thread starts, because the loop exits as soon as
    // isRunning is false.
    gameControler.newGame();
    // start the game loop in different thread
    Thread gameThread = new Thread("game loop") {

      @Override
      public void run() {
        gameLoop();
      }
    };
    // Each show starts a fresh loop thread; it runs only while the controller reports the game
    // running.
    gameThread.start();
  }

  @Override
  public void afterHide() {
    super.afterHide();
    // tell the game controler, that the level has ended.
    gameControler.quitGame();
  }

  @Override
  protected void paintComponent(final Graphics g) {
    // Draw order sets layering: background, level text, shots, ship, bonuses, enemy, asteroids,
    // then lives and score on top.
    super.paintComponent(g);

    Ship ship = gameControler.getPlayerShip();
    EnemyShip enemyShip = gameControler.getEnemyShip();

    // draw background
    g.drawImage(background.getImage(), 0, 0, this);

    drawText(g, infoText, Color.YELLOW, 360, 250);

    // draw shots
    for (Shot shot : gameControler.getShots()) {
      g.drawImage(shot.getSprite().getImage(), (int) shot.getPoint().getX(), (int) shot.getPoint().getY(), this);
    }

    // draw ship
    g.drawImage(ship.getImage(), (int) ship.getPoint().getX(), (int) ship.getPoint().getY(), this);
    if (ship.getEnhancements().getImmortality().isActive()) {
      g.setColor(SHIELD_COLOR);
      // The circle's top-left corner is the ship's centre minus half the diameter, which centres
      // the shield on the ship.
      g.drawOval((int) ship.getCenter().getX() - shipHalfRadius, (int) ship.getCenter().getY() - shipHalfRadius, shipRadius, shipRadius);
    }

    // draw bonuses
    for (final Bonus bonus : gameControler.getBonuses()) {
      g.drawImage(bonus.getSprite().getImage(), (int) bonus.getPoint().getX(), (int) bonus.getPoint().getY(), this);
    }

    // draw enemy ship
    if (enemyShip.isAlive()) {
      g.drawImage(enemyShip.getImage(), (int) enemyShip.getPoint().getX(), (int) enemyShip.getPoint().getY(), this);
    }

    // draw asteroids
    for (Asteroid rock : gameControler.getAsteroids()) {
      g.drawImage(rock.getSprite().getImage(), (int) rock.getPoint().getX(), (int) rock.getPoint().getY(), this);
    }

    // draw lifes of player
    for (int i = 0; i < ship.getPlayer().getLives(); i++) {
      // Lives go right to left from x = 800, spaced by the ship's life image width plus 10; with a
      // 30 px image they land at 760, 720 and so on.
      g.drawImage(lifeImage, MainFrame.WIDTH - (i + 1) * (ship.getLifeImage().getWidth() + 10), 10, this);
    }

    // information text to screen
    drawText(g, SCORE_TEXT + ship.getPlayer().getScore(), Color.YELLOW, 0, 30);
  }

  /**
   * Event when user pressed key on keyboard.
   * 
   * @param e
   * 		information about event
   */
  @Override
  public void keyPressed(KeyEvent e) {
    // Keys only set flags that the loop thread reads every frame, so held keys act continuously
    // and can combine. Index 0 is left, 1 right, 2 thrust, 3 fire.
    switch (e.getKeyCode()) {
    case KeyEvent.VK_ESCAPE:
      // Pausing first stops the loop from advancing the game while the modal dialog is open.
      gameControler.pauseGame();
      if (JOptionPane.showConfirmDialog(screenManager.getFrame(), "Opravdu chcete ukončit hru?", "Konec hry",
          JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
        // Switching screens runs afterHide, which quits the game.
        screenManager.showMainScreen();
      } else {
        gameControler.unpauseGame();
      }
      break;
    case KeyEvent.VK_SPACE:
      KEYBOARD_KEYS[3] = true;
      break;
    case KeyEvent.VK_LEFT:
      KEYBOARD_KEYS[0] = true;
      break;
    case KeyEvent.VK_UP:
      // moving has to be set as some keys can be pressed at the same time (e.g.
      // left + up)
      KEYBOARD_KEYS[2] = true;
      break;
    case KeyEvent.VK_RIGHT:
      KEYBOARD_KEYS[1] = true;
      break;
    }
  }

  /**
   * Event when user released key on keyboard.
   * 
   * @param e
   * 		information about event
   */
  @Override
  public void keyReleased(KeyEvent e) {
    // Releases clear the same indices that keyPressed sets.
    switch (e.getKeyCode()) {
    case KeyEvent.VK_SPACE:
      KEYBOARD_KEYS[3] = false;
      break;
    case KeyEvent.VK_LEFT:
      KEYBOARD_KEYS[0] = false;
      break;
    case KeyEvent.VK_UP:
      KEYBOARD_KEYS[2] = false;
      break;
    case KeyEvent.VK_RIGHT:
      KEYBOARD_KEYS[1] = false;
      break;
    }
  }

  @Override
  public void keyTyped(KeyEvent e) {
    // NOT USED
  }

  /**
   * Method draws text on specific point to graphical context
   * 
   * @param g
   *            graphics context
   * @param text
   *            text to be written
   * @param color
   *            of text
   * @param x
   *            position on screen
   * @param y
   *            position on screen
   */
  private void drawText(final Graphics g, final String text, final Color color, final int x, final int y) {
    g.setColor(color);
    g.setFont(FontLoader.getFont(MainFrame.FONT_NAME, TEXT_SIZE, Font.PLAIN));
    g.drawString(text, x, y);
  }

  /** Game loop (runs in different thread) */
  private void gameLoop() {
    long beginTime, timeTaken, timeLeft;

    // as long as game is running
    while (gameControler.isRunning()) {
      beginTime = System.nanoTime();
      Ship ship = gameControler.getPlayerShip();
      if (!gameControler.isPaused()) {
        // Resumes the generator on every unpaused frame, matching the pause in the paused branch.
        enemyGenerator.unpause();
        // if the level is not ready to start -> ignore what user do (Waiting
        // untill the 'get ready' of the level is over)
        if (gameControler.isLevelStart() && gameControler.isLevelPreviewEnd()) {
          // The level starts only after its preview has ended, and enemy spawning starts with it.
          gameControler.startLevel();
          // start the generating of enemy ships
          enemyGenerator.start();
        }
        // if the level is ready or the game has ended -> let user play
        if (!gameControler.isLevelStart() || gameControler.isEndOfGame()) {
          // end of game
          if (gameControler.isEndOfGame()) {
            // level finished -> show info
            enemyGenerator.stop();
            // tell the game controler, that the level has ended.
            gameControler.quitGame();
            // The dialog is created through the injector for its side effects; the returned
            // instance is not kept.
            screenManager.getInjector().getInstance(EnterNameDialog.class);
          } else if (gameControler.isLevelComplete()) {
            // level complete -> new level
            gameControler.nextLevel();
            // Spawning stops between levels and starts again when the next level's preview ends.
            enemyGenerator.stop();
          } else {
            // play level
            ship.setMoving(KEYBOARD_KEYS[2]);

            if (KEYBOARD_KEYS[0]) {
              ship.turnLeft();
            }
            if (KEYBOARD_KEYS[1]) {
              ship.turnRight();
            }
            // calculation of move and shot
            if (KEYBOARD_KEYS[2]) {
              ship.updateMove();
            }
            if (KEYBOARD_KEYS[3]) {
              gameControler.addShot();
            }

            // enemy ship logic
            gameControler.setEnemyShip(enemyGenerator.generateShip());

            // update all moving objects
            gameControler.recalculateCoords();
          }
        }
      } else
        enemyGenerator.pause();
      // The level caption is shown only during the level start phase and is cleared otherwise.
      if (gameControler.isLevelStart())
        infoText = "Úroveň " + ship.getPlayer().getLevel();
      else
        infoText = "";
      // repaint only queues a paint on the Swing event thread; this loop does not wait for it.
      repaint();

      // recalculate time to sleep to achive expected FPS
      timeTaken = System.nanoTime() - beginTime;
      // Sleep time is whatever remains of the 1/30 s budget, e.g. 33,333,333 ns minus 8,000,000 ns
      // taken gives 25 ms.
      timeLeft = (GAME_UPDATE_PERIOD - timeTaken) / MILISEC_IN_NANOSECONDS;

      // when below the acceptable FPS -> limit is 10 ms to sleep
      if (timeLeft < 10)
        timeLeft = 10;
      // The sleep is at least 10 ms even when a frame overruns, so a 30 ms frame still sleeps 10
      // ms and the loop always yields.
      ThreadUtils.sleepNoEx(timeLeft);
    }
  }
}
