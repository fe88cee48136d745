/*
 * Exercises the engine without a screen. newGame builds an 800 by 600 game, starts a new game and
 * skips the level preview with startLevel. Tests place objects by setting their points, run a
 * single recalculateCoords tick and check the score, the lives and the object lists. Firing goes
 * through fire, which retries addShot until the cannon has reloaded, and hit builds on it to land
 * a shot on a chosen object.
 */
package dorlerix.domain.engine;

import dorlerix.domain.bonuses.EnemyGenerator;
import dorlerix.domain.bonuses.weapons.BasicCannon;
import dorlerix.domain.bonuses.weapons.IWeapon;
import dorlerix.domain.bonuses.weapons.ReversedCannon;
import dorlerix.domain.bonuses.weapons.SplitedCannon;
import dorlerix.domain.bonuses.weapons.SwordCannon;
import dorlerix.domain.bonuses.weapons.TripleCannon;
import dorlerix.domain.objects.AObject;
import dorlerix.domain.objects.Asteroid;
import dorlerix.domain.objects.Bonus;
import dorlerix.domain.objects.EnemyShip;
import dorlerix.domain.objects.Ship;
import dorlerix.domain.objects.Shot;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javautils.analytic.Point;
import javautils.analytic.Vector;

import org.junit.Assert;
import org.junit.Test;

/**
 * The game's rules, one tick at a time through GameControler.recalculateCoords.
 */
public class GameControlerTest {

	@Test
	public void shotAsteroidsSplitInTwoUntilTheSmallest() throws Exception {
		GameControler game = newGame();
		hit(game, game.getAsteroids().get(0));
		Assert.assertEquals(50, game.getPlayer().getScore());
		Assert.assertEquals(2, game.getAsteroids().size());
		Assert.assertEquals(32, game.getAsteroids().get(0).getWidth());

		hit(game, game.getAsteroids().get(0));
		Assert.assertEquals(150, game.getPlayer().getScore());
		Assert.assertEquals(3, game.getAsteroids().size());

		Asteroid smallest = game.getAsteroids().get(2);
		Assert.assertEquals(16, smallest.getWidth());
		hit(game, smallest);
		Assert.assertEquals(350, game.getPlayer().getScore());
		Assert.assertEquals(2, game.getAsteroids().size());
		Assert.assertTrue(game.getShots().isEmpty());
	}

	@Test
	public void shotsOfOneVolleyOnOneAsteroidSplitItOnce() throws Exception {
		GameControler game = newGame();
		game.getPlayerShip().changeWeapon(new TripleCannon());
		fire(game);
		Assert.assertEquals(3, game.getShots().size());
		game.getAsteroids().get(0).getPoint().setXY(100, 100);
		for (Shot shot : game.getShots()) {
			shot.getPoint().setXY(104, 104);
		}
		game.recalculateCoords();
		Assert.assertEquals(50, game.getPlayer().getScore());
		Assert.assertEquals(2, game.getAsteroids().size());
	}

	@Test
	public void asteroidOnTheShipTakesALifeRecentresAndShieldsIt() throws Exception {
		GameControler game = newGame();
		Ship ship = game.getPlayerShip();
		Point centre = new Point(ship.getPoint());
		// The ship is moved off centre, turned and given another weapon before the collision, so
		// the checks show that each of these is reset.
		ship.getPoint().setXY(200, 200);
		ship.turnLeft();
		ship.changeWeapon(new TripleCannon());
		game.getAsteroids().get(0).getPoint().setXY(190, 190);
		game.recalculateCoords();

		Assert.assertEquals(3, game.getPlayer().getLives());
		Assert.assertEquals(centre.getX(), ship.getPoint().getX(), 0f);
		Assert.assertEquals(centre.getY(), ship.getPoint().getY(), 0f);
		Assert.assertEquals(90, ship.getAngle());
		Assert.assertTrue(ship.getEnhancements().getImmortality().isActive());
		// After 500 ms the ship fires a single shot, so the collision also put back a single-shot
		// weapon.
		Thread.sleep(500);
		Assert.assertEquals(1, ship.shoot().size());

		// the shield holds
		game.getAsteroids().get(0).getPoint().setXY(ship.getPoint().getX(), ship.getPoint().getY());
		game.recalculateCoords();
		Assert.assertEquals(3, game.getPlayer().getLives());
	}

	@Test
	public void enemyShipComesWhenItsTimeIsUpAndAShotLeavesABonus() throws Exception {
		GameControler game = newGame();
		EnemyGenerator generator = new EnemyGenerator(new Point(800f, 0f));
		generator.start();
		Assert.assertSame(EnemyShip.EMPTY_INSTANCE, generator.generateShip());
		// stopping expires the generator's clock, as its 20 s running out does
		generator.stop();
		// After stop, the generator's next call gives a live ship at its start point, x = 800;
		// after one tick it has moved left and down.
		game.setEnemyShip(generator.generateShip());
		EnemyShip enemy = game.getEnemyShip();
		Assert.assertTrue(enemy.isAlive());
		Assert.assertEquals(800f, enemy.getPoint().getX(), 0f);
		game.recalculateCoords();
		Assert.assertTrue(enemy.getPoint().getX() < 800f);
		Assert.assertTrue(enemy.getPoint().getY() > 0f);

		// The asteroid is moved to (600, 450), away from both the shot and the enemy at (100,
		// 100).
		game.getAsteroids().get(0).getPoint().setXY(600, 450);
		Shot shot = fire(game);
		enemy.getPoint().setXY(100, 100);
		shot.getPoint().setXY(110, 110);
		game.recalculateCoords();
		Assert.assertFalse(enemy.isAlive());
		Assert.assertEquals(1, game.getBonuses().size());
		Assert.assertTrue(game.getBonuses().get(0).isAlive());
	}

	@Test
	public void rammedEnemyCostsALifeAndLeavesABonus() {
		GameControler game = newGame();
		game.getAsteroids().get(0).getPoint().setXY(600, 450);
		// The enemy sits on the ship and the asteroid is moved away, so only the enemy collides:
		// it dies, one of the four lives goes and a bonus is left.
		game.setEnemyShip(new EnemyShip(new Point(game.getPlayerShip().getPoint())));
		game.recalculateCoords();
		Assert.assertFalse(game.getEnemyShip().isAlive());
		Assert.assertEquals(3, game.getPlayer().getLives());
		Assert.assertEquals(1, game.getBonuses().size());
	}

	@Test
	public void touchedBonusIsRemovedAndGivesPointsALifeOrAShield() {
		GameControler game = newGame();
		game.getAsteroids().clear();
		Ship ship = game.getPlayerShip();
		Player player = game.getPlayer();
		Set<String> effects = new HashSet<>();
		// Forty rounds of a bonus placed on the ship: each bonus is gone after one tick, and
		// across all rounds the test expects points, an extra life and a shield to appear at least
		// once each. Enhancements are reset every round, so any shield seen comes from that
		// round's bonus.
		for (int i = 0; i < 40; i++) {
			int score = player.getScore();
			int lives = player.getLives();
			ship.getEnhancements().reset();
			game.getBonuses().add(new Bonus(new Point(ship.getPoint()), 6000));
			game.recalculateCoords();
			Assert.assertTrue(game.getBonuses().isEmpty());
			if (player.getScore() > score) {
				effects.add("points");
			}
			if (player.getLives() == lives + 1) {
				effects.add("life");
			}
			if (ship.getEnhancements().getImmortality().isActive()) {
				effects.add("shield");
			}
		}
		Assert.assertEquals(3, effects.size());
	}

	@Test
	public void eachLevelHasOneMoreAsteroidAndTheGameEndsWithNoLivesOrAfterLevelEight() {
		GameControler game = newGame();
		Assert.assertFalse(game.isEndOfGame());
		// Levels 2 to 8 each start with as many asteroids as their number; clearing level 8 ends
		// the game even with lives left.
		for (int level = 2; level <= 8; level++) {
			game.getAsteroids().clear();
			Assert.assertTrue(game.isLevelComplete());
			game.nextLevel();
			Assert.assertEquals(level, game.getPlayer().getLevel());
			Assert.assertEquals(level, game.getAsteroids().size());
		}
		Assert.assertFalse(game.isEndOfGame());
		game.getAsteroids().clear();
		Assert.assertTrue(game.isEndOfGame());

		game = newGame();
		for (int i = 0; i < 4; i++) {
			game.getPlayer().decLife();
		}
		Assert.assertTrue(game.isEndOfGame());
	}

	@Test
	public void weaponsFireTheirPatternsNoFasterThanTheirReloadDelay() throws Exception {
		IWeapon[] weapons = { new BasicCannon(), new ReversedCannon(), new SwordCannon(), new SplitedCannon(), new TripleCannon() };
		// Angles for a ship facing 90: Reversed fires at 270, Sword at 180, 90 and 0, Splited at
		// 135 and 45, Triple at 135, 90 and 45, in that order.
		int[][] angles = { { 90 }, { 270 }, { 180, 90, 0 }, { 135, 45 }, { 135, 90, 45 } };
		Point centre = new Point(400f, 300f);
		// The weapons are made before this 510 ms wait, so each can fire once; the immediate
		// second shot returns nothing because the weapon hasn't reloaded.
		Thread.sleep(510);
		for (int i = 0; i < weapons.length; i++) {
			List<Shot> shots = weapons[i].shoot(centre, (short) 90, Vector.zeroVector());
			Assert.assertEquals(angles[i].length, shots.size());
			for (int j = 0; j < angles[i].length; j++) {
				Assert.assertEquals(angles[i][j], shots.get(j).getAngle());
			}
			Assert.assertTrue(weapons[i].shoot(centre, (short) 90, Vector.zeroVector()).isEmpty());
		}
	}

	@Test
	public void thrustIsCappedAtSixAndObjectsWrapAtTheEdges() {
		Ship ship = new Ship(new Point(400f, 300f), GameControler.INITIAL_WEAPON);
		// Ten thrusts leave the speed at 6, within 0.01.
		for (int i = 0; i < 10; i++) {
			ship.updateMove();
		}
		Assert.assertEquals(6f, ship.getVelocity().length(), 0.01f);

		// a 45 px ship leaves once two thirds are past the left edge and comes back with a third showing
		ship.reset(new Point(-31f, 300f));
		// Two thirds of 45 is 30 and -31 lies beyond that; a third of 45 is 15, and 800 - 15 =
		// 785.
		ship.recalculateCoords(800, 600);
		Assert.assertEquals(785f, ship.getPoint().getX(), 0f);
	}

	private static GameControler newGame() {
		GameControler game = new GameControler(800, 600);
		game.newGame();
		game.startLevel();
		return game;
	}

	/**
	 * Fires the ship's cannon as soon as it has reloaded.
	 */
	private static Shot fire(GameControler game) throws InterruptedException {
		// Tries up to 100 times, 10 ms apart, about one second in all; if nothing has fired by
		// then, get(0) fails.
		for (int i = 0; i < 100 && game.getShots().isEmpty(); i++) {
			game.addShot();
			Thread.sleep(10);
		}
		return game.getShots().get(0);
	}

	/**
	 * Puts a fresh shot onto the target, away from the ship and the other asteroids, and runs one tick.
	 */
	private static void hit(GameControler game, AObject target) throws InterruptedException {
		Shot shot = fire(game);
		// Every asteroid goes to (600, 450) first, then only the target moves to (100, 100), with
		// the shot 4 px off it in each direction.
		for (Asteroid asteroid : game.getAsteroids()) {
			asteroid.getPoint().setXY(600, 450);
		}
		target.getPoint().setXY(100, 100);
		shot.getPoint().setXY(104, 104);
		game.recalculateCoords();
	}
}
