/*
 * Holds the game state and the operations the UI drives: newGame and nextLevel clear the world and
 * place the asteroids for the player's level, addShot fires the ship's weapon, and
 * recalculateCoords advances one tick by resolving collisions before moving every object. Each
 * level opens with levelStart set and a 3 s IntervalClock running; startLevel ends that wait
 * early. The asteroid, shot and bonus lists are shared with CollisionControler and returned
 * directly by the getters, so callers see and can change live state.
 */
package dorlerix.domain.engine;

import dorlerix.domain.bonuses.BonusFactory;
import dorlerix.domain.bonuses.weapons.BasicCannon;
import dorlerix.domain.bonuses.weapons.IWeapon;
import dorlerix.domain.objects.Asteroid;
import dorlerix.domain.objects.Bonus;
import dorlerix.domain.objects.EnemyShip;
import dorlerix.domain.objects.Ship;
import dorlerix.domain.objects.Shot;

import java.awt.Image;
import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.time.IntervalClock;

public class GameControler
{
	// wielkość ekranu
	private final int windowWidth;
	private final int windowHeight;
	
	// obiekty w grze
	private Ship playerShip;
	private EnemyShip enemyShip;
	private final List<Asteroid> asteroids;
	private final List<Shot> shots;
	private final BonusFactory bonusGenerator;
	
	// pozycje
	private final Point screenCenter;
	
	// zegary
	private final IntervalClock intervalClock;
	
	// metody generacji
	private final IAsteroidGenerator asteroidGenerator;
	
	// flagi
	private boolean running; // czy gra trwa
	private boolean paused;  // czy gra jest spauzowana
	private boolean levelStart; // czy właśnie zaczął się etap nrX
	
	// stałe klasy
	private static final int LEVEL_COUNT = 8;
	private static final long NEW_LEVEL_WAIT_MS = 3000;
	/**
	 * One weapon instance is shared by every new ship and each lost life, so its reload timer
	 * carries over between them.
	 */
	public static final IWeapon INITIAL_WEAPON = new BasicCannon();
	
	public GameControler(int width, int height)
	{
		windowWidth = width;
		windowHeight = height;
		shots = new LinkedList<Shot>();
		asteroids = new LinkedList<Asteroid>();
		bonusGenerator = new BonusFactory();
		screenCenter = new Point( (width - Ship.ROCKET.getHeight()) / 2, height / 2);
		playerShip = new Ship(screenCenter, INITIAL_WEAPON);
		// EMPTY_INSTANCE marks no enemy; setEnemyShip refuses it and null, so only reset installs
		// it.
		enemyShip = EnemyShip.EMPTY_INSTANCE;
		
		// metody generacji
		asteroidGenerator = new FixedPositionAsteroids(width, height);
		
		// zegary
		intervalClock = new IntervalClock(NEW_LEVEL_WAIT_MS); // 3 sek
		
		// flagi
		running = false;
		paused = false;
		levelStart = false;
	}
	
	// getters
	public boolean isRunning() { return running; }
	public boolean isPaused() { return paused; }
	/**
	 * The game ends when lives reach 0 or below, or when level 8 is cleared; 2 lives on level 8
	 * with asteroids left is not the end.
	 */
	public boolean isEndOfGame() { return getPlayer().getLives() > 0 && (getPlayer().getLevel() < LEVEL_COUNT || !isLevelComplete()) ? false : true; }
	public boolean isLevelComplete() { return asteroids.size() > 0 ? false : true; }
	public List<Asteroid> getAsteroids() { return asteroids; }
	public List<Shot> getShots() { return shots; }
	public Ship getPlayerShip() { return playerShip; }
	public List<Bonus> getBonuses() { return bonusGenerator.getBonuses(); }
	public Player getPlayer() { return playerShip != null ? playerShip.getPlayer() : null; }
	public Image getLifeImage(double angle) 
	{ 
		return getPlayerShip().getLifeImage()
			.getRotatedImage(angle); 
	}
	public boolean isLevelStart() { return levelStart; }
	public boolean isLevelPreviewEnd() { return intervalClock.isExpired(); }
	
	public void setEnemyShip(EnemyShip newEnemy)
	{
		if (newEnemy != null && EnemyShip.EMPTY_INSTANCE != newEnemy)
			this.enemyShip = newEnemy;
	}
	
	public EnemyShip getEnemyShip() { return enemyShip; }
	
	// user interactions
	
	public void newGame()
	{
		// Ignored while a game runs; quitGame must come first.
		if(running)
			return;
		// reset runs first because it clears the lists and levelStart, which the next steps then
		// fill and set.
		reset();
		playerShip = new Ship(screenCenter, INITIAL_WEAPON);
		asteroids.addAll( asteroidGenerator.generate( playerShip.getPlayer().getLevel() ) );
		intervalClock.updateTimeout();
		levelStart = true;
		running = true;
	}

	public void startLevel()
	{
		levelStart = false;
		intervalClock.setExpired();
	}
	
	public void pauseGame()
	{
		paused = true;
		// Pausing expires the clock, and unpausing restarts a full NEW_LEVEL_WAIT_MS wait rather
		// than resuming the remainder.
		intervalClock.setExpired();
	}
	
	public void unpauseGame()
	{
		paused = false;
		intervalClock.updateTimeout();
	}
	
	public void quitGame()
	{
		running = false;
	}
	
	public void recalculateCoords()
	{
		// Collisions are resolved before movement, so they use positions from the previous move.
		CollisionControler.calculateCollisions(playerShip, 
				shots, 
				asteroids, 
				screenCenter,
				bonusGenerator,
				enemyShip);
		
		// all moves are calculated here
		playerShip.recalculateCoords(windowWidth, windowHeight);
		enemyShip.move(windowWidth, windowHeight);
		for(Asteroid asteroid : asteroids)
			asteroid.move(windowWidth, windowHeight);
		for(Shot shot : shots)
			shot.move(windowWidth, windowHeight);
		for(Bonus bonus : bonusGenerator.getBonuses())
			bonus.move(windowWidth, windowHeight);
	}
	
	/**
	 * Rozpoczyna następny level.
	 * Funkcja powoduje usunięcie bonusów, pocisków, asteroids oraz resetuje pozycję statku.
	 */
	public void nextLevel()
	{
		// The same Ship and Player are kept, so lives, score and weapon carry over while the level
		// rises by one before asteroids are generated for it.
		if(!running)
			return;
		reset();
		intervalClock.updateTimeout();
		playerShip.reset(screenCenter);
		playerShip.getPlayer().nextLevel();
		asteroids.addAll( asteroidGenerator.generate( playerShip.getPlayer().getLevel() ) );
		levelStart = true;
	}
	
	/**
	 * Clears the world and flags but leaves running and the player ship to the callers.
	 */
	private void reset()
	{
		enemyShip = EnemyShip.EMPTY_INSTANCE;
		intervalClock.setExpired();
		shots.clear();
		asteroids.clear();
		bonusGenerator.clear();
		paused = false;
		levelStart = false;
	}
	
	public void addShot()
	{
		if(!running) 
			return;
		shots.addAll( playerShip.shoot() );
	}
}
