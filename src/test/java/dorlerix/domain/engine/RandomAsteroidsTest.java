/*
 * Checks that RandomAsteroids.generate returns the requested number of asteroids with no pair
 * colliding by PPCollisionDetector. It also checks that a request it can't meet returns an empty
 * list rather than a partial one.
 */
package dorlerix.domain.engine;

import dorlerix.domain.objects.Asteroid;

import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.ppcollision.PPCollisionDetector;

import org.junit.Assert;
import org.junit.Test;

public class RandomAsteroidsTest {

	@Test
	public void placesAsteroidsThatDoNotOverlapOrNoneWhenOutOfAttempts() {
		RandomAsteroids generator = new RandomAsteroids(800, 600, new Point(368f, 268f), 64);
		List<Asteroid> asteroids = generator.generate(3);
		Assert.assertEquals(3, asteroids.size());
		for (int i = 0; i < asteroids.size(); i++) {
			for (int j = i + 1; j < asteroids.size(); j++) {
				Assert.assertFalse(PPCollisionDetector.checkCollision(asteroids.get(i), asteroids.get(j)));
			}
		}
		// one asteroid a round at most, and 100 rounds
		Assert.assertTrue(generator.generate(101).isEmpty());
	}
}
