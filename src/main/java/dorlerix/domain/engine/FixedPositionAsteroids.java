/*
 * Places a fixed set of asteroids for a level: level n yields n asteroids taken from eight
 * positions at the window corners and edge midpoints, each 30 in from the border, using the
 * asteroid size measured once at construction.
 */
package dorlerix.domain.engine;

import dorlerix.domain.objects.Asteroid;

import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;

/**
 * Generuje obiekty Asteroid w stałej pozycji.
 */
public class FixedPositionAsteroids implements IAsteroidGenerator
{
	private final int windowHeight;
	private final int windowWidth;
	private final int asteroidWidth;
	private final int asteroidHeight;

	public FixedPositionAsteroids(int windowWidth, int windowHeight)
	{
		this.windowWidth = windowWidth;
		this.windowHeight = windowHeight;
		// A throwaway asteroid at the origin supplies the sprite size that keeps each position
		// inside the window.
		Asteroid dummyAsteroid = new Asteroid(new Point(0f, 0f));
		this.asteroidWidth = dummyAsteroid.getWidth();
		this.asteroidHeight = dummyAsteroid.getHeight();
	}

	@Override
	public List<Asteroid> generate(int level)
	{	
		List<Asteroid> asteroids = new LinkedList<Asteroid>();
		// Levels above 8 or below 1 match no case and give an empty list; level 3 gives (30,
		// windowHeight - asteroidHeight - 30), (windowWidth - asteroidWidth - 30, 30) and (30,
		// 30).
		switch(level)
		{
		// każdy następny case dodatkowo tworzy jeden z kolei asteroida,
		// tzn. liczba asteroid rośnie wraz z poziomem
		case 8:
			asteroids.add(new Asteroid(new Point((windowWidth - asteroidWidth)/2, 
					windowHeight - asteroidHeight - 30)));
		case 7:
			asteroids.add(new Asteroid(new Point(windowWidth - asteroidWidth - 30, 
					(windowHeight - asteroidHeight)/2)));
		case 6:
			// \/ centres
			asteroids.add(new Asteroid(new Point(30f,
					(windowHeight - asteroidHeight)/2)));
		case 5:
			asteroids.add(new Asteroid(new Point((windowWidth - asteroidWidth)/2, 
					30f)));
		case 4:
			asteroids.add(new Asteroid(new Point(windowWidth - asteroidWidth - 30,
					windowHeight - asteroidHeight - 30)));
		case 3:
			asteroids.add(new Asteroid(new Point(30f,				
					windowHeight - asteroidHeight - 30)));
		case 2:
			asteroids.add(new Asteroid(new Point(windowWidth - asteroidWidth - 30,				
					30f))); 
		case 1:
			asteroids.add(new Asteroid(new Point(30f, 
					30f)));
		}
		return asteroids;
	}

}
