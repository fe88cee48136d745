/*
 * Fires a three-shot fan, one along the heading and two 45 degrees off it, so a heading of 90
 * gives 135, 90 and 45 in that list order; all share the 300 ms SHOT_TTL_MS and the cooldown is
 * 500 ms.
 */
package dorlerix.domain.bonuses.weapons;

import dorlerix.domain.objects.Shot;

import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;
import javautils.converters.MathFunctions;

public class TripleCannon extends AWeapon
{
	private static final long SHOT_TTL_MS = 300;
	
	public TripleCannon()
	{
		super(500);
	}
	
	@Override
	protected List<Shot> createShots(final Point shipCenter, final short directionAngle, final Vector shipVector)
	{
		List<Shot> shots = new LinkedList<Shot>();
		shots.add(new Shot(shipCenter, (short)MathFunctions.plusDegrees(directionAngle, 45), SHOT_TTL_MS, shipVector));
		shots.add(new Shot(shipCenter, directionAngle, SHOT_TTL_MS, shipVector));
		shots.add(new Shot(shipCenter, (short)MathFunctions.minusDegrees(directionAngle, 45), SHOT_TTL_MS, shipVector));
		return shots;
	}

}
