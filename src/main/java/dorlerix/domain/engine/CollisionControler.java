/*
 * Resolves one tick of collisions between the player's ship, shots, asteroids, the enemy ship and
 * bonuses, changing the passed lists and objects in place. calculateCollisions runs shot hits
 * first, then bonus pickups, then ship crashes, so asteroids shot this tick are already removed
 * before the ship is tested against them. Shot asteroids are replaced by their children and add
 * their point value to the player's score; a destroyed enemy drops a Bonus centred on it. A crash
 * costs a life, restores the initial weapon and position and grants a new Immortality(5), during
 * which crashes are not checked.
 */
package dorlerix.domain.engine;

import dorlerix.domain.bonuses.BonusFactory;
import dorlerix.domain.bonuses.Immortality;
import dorlerix.domain.objects.Asteroid;
import dorlerix.domain.objects.Bonus;
import dorlerix.domain.objects.EnemyShip;
import dorlerix.domain.objects.Ship;
import dorlerix.domain.objects.Shot;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.ppcollision.PPCollisionDetector;

public class CollisionControler
{
	private CollisionControler() {}
	
	/**
	 * Metoda tworzy obiekty potomków i dzieci. Wykrywa kolizje gracza.
	 * @param rocket
	 * @param shots
	 * @param asteroids
	 * @param screenCenter
	 * @param bonusGenerator
	 * @param enemyShip
	 */
	public static void calculateCollisions(Ship rocket, List<Shot> shots, List<Asteroid> asteroids, 
			Point screenCenter, BonusFactory bonusGenerator, EnemyShip enemyShip)
	{
		checkShots(rocket, shots, asteroids, enemyShip, bonusGenerator);
		checkBonus(bonusGenerator, rocket);
		checkShip(rocket, asteroids, screenCenter, enemyShip, bonusGenerator);
	}

	/**
	 * Touched and expired bonuses are gathered in toRemove and handed to removeAllBonuses after
	 * the loop rather than removed during it.
	 */
	private static void checkBonus(BonusFactory bonusGenerator, Ship rocket)
	{
		List<Bonus> toRemove = new LinkedList<Bonus>();
		for(Bonus bonus : bonusGenerator.getBonuses())
		{
			if(PPCollisionDetector.checkCollision(rocket, bonus))
			{
				toRemove.add(bonus);
				bonusGenerator.generate(rocket);
			}
			if(!bonus.isAlive()) 
				toRemove.add(bonus);
		}
		bonusGenerator.removeAllBonuses(toRemove);
	}

	private static void checkShip(Ship rocket, 
			List<Asteroid> asteroids, 
			Point screenCenter, 
			EnemyShip enemyShip,
			BonusFactory bonusGenerator)
	{
		if( rocket.getEnhancements().getImmortality().isActive() ) 
			return;
		
		for(Asteroid asteroid : asteroids)
		{
			// Only the first asteroid hit counts, so at most one life is lost per tick and the
			// enemy test is skipped that tick.
			if(PPCollisionDetector.checkCollision(rocket, asteroid))
			{
				decrementLife(rocket, screenCenter);
				return;
			}
		}
		
		// Ramming a live enemy costs a life but still destroys it and drops a bonus, as a shot hit
		// would.
		if(enemyShip.isAlive() && PPCollisionDetector.checkCollision(rocket, enemyShip))
		{
			decrementLife(rocket, screenCenter);
			
			// zniszczenie wroga
			enemyShip.setDeath();
			bonusGenerator.addBonus( createBonus(enemyShip.getCenter()) );
		}
	}

	/**
	 * The ship gets back the shared GameControler.INITIAL_WEAPON instance and returns to
	 * screenCenter.
	 */
	private static void decrementLife(Ship rocket, Point screenCenter)
	{
		rocket.getPlayer().decLife();
		rocket.changeWeapon(GameControler.INITIAL_WEAPON);
		rocket.reset(screenCenter);
		rocket.getEnhancements()
			.setImmortality( new Immortality(5) );
	}

	/**
	 * Metoda tworzy obiekty potomków asteroid. Wykrywa trafienia pocisków.
	 * @param ship
	 * @param shots
	 * @param asteroids
	 * @param enemyShip 
	 * @param bonusGenerator
	 */
	private static void checkShots(Ship ship, List<Shot> shots, List<Asteroid> asteroids, 
			EnemyShip enemyShip, BonusFactory bonusGenerator)
	{
		List<Asteroid> children = new LinkedList<Asteroid>(); // asteroid children
		List<Shot> shotsToRemove = new LinkedList<Shot>(); // shots po trafieniu asteroids
		List<Asteroid> asteroidsToRemove = new LinkedList<Asteroid>(); // deleted asteroids
		
		// porównuje pociski z asteroidami i wrogiem
		for( Asteroid asteroid : asteroids )
			for( Shot shot : shots )
				if(shot.isAlive())
				{
					// An asteroid already destroyed this tick takes no further shots.
					boolean asteroidCollision = !asteroidsToRemove.contains(asteroid) && PPCollisionDetector.checkCollision(shot, asteroid);
					// Enemy hits are tested only inside the asteroid loop, so with an empty
					// asteroid list no shot can hit the enemy.
					boolean enemyCollision = PPCollisionDetector.checkCollision(shot, enemyShip);
					
					if(asteroidCollision || (enemyCollision && enemyShip.isAlive()) )
					{	
						// pocisk odpada
						shot.setInactive();
						shotsToRemove.add(shot);
						
						// When a shot touches both an asteroid and the live enemy, the asteroid
						// takes the hit and the enemy survives.
						if(asteroidCollision)
						{
							// asteroida do usunięcia
							asteroidsToRemove.add(asteroid);
		
							// potomkowie
							children.addAll( asteroid.getChildren(shot) );
						}
						else if(enemyCollision)
						{
							// zniszczenie wroga
							enemyShip.setDeath();
							
							// tworzy bonus
							bonusGenerator.addBonus( createBonus(enemyShip.getCenter()) );
						}
					}
				}
				else
				{
					// Shots deactivated against an earlier asteroid in the outer loop also land
					// here, possibly several times; removeAll drops every occurrence.
					shotsToRemove.add(shot);
				}
		
		// Score is added once per destroyed asteroid, since contains() keeps duplicates out of
		// asteroidsToRemove.
		for(Asteroid asteroid : asteroidsToRemove)
			ship.getPlayer().addScore( asteroid.getPointValue() );
		shots.removeAll(shotsToRemove);
		asteroids.removeAll(asteroidsToRemove);
		// Children are added after removal, so fragments are first hit-tested on the next tick.
		asteroids.addAll(children);
	}

	/**
	 * Subtracts half the bonus image size to centre it on the enemy; a 40x20 image at centre
	 * (100,100) is placed at (80,90).
	 */
	private static Bonus createBonus(final Point centerEnemy)
	{
		int halfWidth = Bonus.IMAGE.getWidth() / 2;
		int halfHeight = Bonus.IMAGE.getHeight() / 2;
		Point bonusPoint = new Point( centerEnemy.getX() - halfWidth, centerEnemy.getY() - halfHeight);
		return new Bonus(bonusPoint, 6000);
	}
}
