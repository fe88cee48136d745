/*
 * Fires three Shots per allowed call, one along the heading and one at right angles on each side,
 * so a heading of 180 gives 270, 180 and 90 in that list order; the cooldown is 400 ms, the side
 * shots get 200 ms and the forward one 300 ms.
 */
package dorlerix.domain.bonuses.weapons;

import dorlerix.domain.objects.Shot;

import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;
import javautils.converters.MathFunctions;

public class SwordCannon extends AWeapon
{
	private static final long MAIN_SHOT_TTL_MS = 300;
	private static final long SIDE_SHOT_TTL_MS = 200;
	
	public SwordCannon()
	{
		super(400);
	}
	
	@Override
	protected List<Shot> createShots(final Point shipCenter, final short directionAngle, final Vector shipVector)
	{
		List<Shot> shots = new LinkedList<Shot>();
		shots.add(new Shot(shipCenter, (short)MathFunctions.plusDegrees(directionAngle, 90), SIDE_SHOT_TTL_MS, shipVector));
		shots.add(new Shot(shipCenter, directionAngle, MAIN_SHOT_TTL_MS, shipVector));
		shots.add(new Shot(shipCenter, (short)MathFunctions.minusDegrees(directionAngle, 90), SIDE_SHOT_TTL_MS, shipVector));
		return shots;
	}

}
