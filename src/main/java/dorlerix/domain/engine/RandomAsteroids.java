/*
 * Places level asteroids at random around a given point without overlapping one another. Each
 * round draws a distance between diameter and the larger window side and tries up to three random
 * angles at it, keeping the first position that collides with no asteroid already placed. At most
 * MAX_ATTEMPTS rounds run.
 */
package dorlerix.domain.engine;

import dorlerix.domain.objects.Asteroid;

import java.util.LinkedList;
import java.util.List;

import javautils.RandomGenerator;
import javautils.analytic.Point;
import javautils.analytic.Vector;
import javautils.analytic.ppcollision.PPCollisionDetector;

public class RandomAsteroids implements IAsteroidGenerator
{
	private final int windowHeight;
	private final int windowWidth;
	private final int diameter;
	private final Point point;
	
	private static final int MAX_ATTEMPTS = 100;
	
	public RandomAsteroids(int windowWidth, int windowHeight, Point point, int diameter)
	{
		this.windowWidth = windowWidth;
		this.windowHeight = windowHeight;
		this.diameter = diameter;
		this.point = point;
	}
	
	@Override
	public List<Asteroid> generate(int level)
	{	
		List<Asteroid> asteroids = new LinkedList<Asteroid>();
		int distance = 0;
		short angle = 0;
		int attempts = 0; // prevents infinity loop with long time to execute code
		while(level > 0 && attempts < MAX_ATTEMPTS) // asteroidNumber
		{
			++attempts;
			// With an 800x600 window and diameter 50, the distance is drawn between 50 and 800.
			distance = RandomGenerator.getRandomNumber(diameter, windowWidth<windowHeight ? windowHeight : windowWidth);
			angle = (short) RandomGenerator.getRandomNumber(0, 359);
			Vector position = new Vector(distance, (double) angle);
			for(int i=0; i<3; ++i)
			{
				// Offsets past the right or bottom edge are pulled back so the asteroid's point
				// lands exactly on that edge.
				if(position.getX() + this.point.getX() > windowWidth)
					position.setX(windowWidth - this.point.getX());
				if(position.getY() + this.point.getY() > windowHeight)
					position.setY(windowHeight - this.point.getY());
				
				Asteroid newRock = new Asteroid(new Point(position.getX() + this.point.getX(), 
						position.getY() + this.point.getY()));
				if(!checkCollision(newRock, asteroids))
				{
					asteroids.add(newRock);
					--level;
					break;
				}
				// A failed try keeps the distance and only redraws the angle.
				angle = (short) RandomGenerator.getRandomNumber(0, 359);
				position = new Vector(distance, (double) angle);
			}
		}
		
		// The asteroids are kept only if all of them were placed within MAX_ATTEMPTS rounds;
		// otherwise the result is empty, never partial.
		return level <= 0 ? asteroids : new LinkedList<Asteroid>();
	}

	private boolean checkCollision(Asteroid asteroid, List<Asteroid> asteroids)
	{
		if(asteroids.size()<=0)
			return false;
		for(Asteroid item : asteroids)
		{
			if(PPCollisionDetector.checkCollision(item, asteroid))
				return true;
		}
		
		return false;
	}

}
