/*
 * Fires two Shots in a V, 45 degrees either side of the heading and none along it, so a heading of
 * 90 gives 135 and 45; the cooldown is 350 ms and each shot gets a 500 ms SHOT_TTL_MS.
 */
package dorlerix.domain.bonuses.weapons;

import dorlerix.domain.objects.Shot;

import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;
import javautils.converters.MathFunctions;

public class SplitedCannon extends AWeapon
{
	private static final long SHOT_TTL_MS = 500;
	
	public SplitedCannon()
	{
		super(350);
	}
	
	@Override
	protected List<Shot> createShots(final Point shipCenter, final short directionAngle, final Vector shipVector)
	{
		List<Shot> shots = new LinkedList<Shot>();
		shots.add(new Shot(shipCenter, (short)MathFunctions.plusDegrees(directionAngle, 45), SHOT_TTL_MS, shipVector));
		shots.add(new Shot(shipCenter, (short)MathFunctions.minusDegrees(directionAngle, 45), SHOT_TTL_MS, shipVector));
		return shots;
	}

}
