/*
 * Fires one Shot backwards, turning the heading by 180 degrees through MathFunctions.plusDegrees,
 * so a heading of 30 gives 210; the cooldown is 300 ms and each shot gets a 400 ms SHOT_TTL_MS.
 */
package dorlerix.domain.bonuses.weapons;

import dorlerix.domain.objects.Shot;

import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;
import javautils.converters.MathFunctions;

public class ReversedCannon extends AWeapon
{
	private static final long SHOT_TTL_MS = 400;
	
	public ReversedCannon()
	{
		super(300);
	}
	
	@Override
	protected List<Shot> createShots(final Point shipCenter, final short directionAngle, final Vector shipVector)
	{
		List<Shot> shots = new LinkedList<Shot>();
		shots.add(new Shot(shipCenter, (short)MathFunctions.plusDegrees(directionAngle, 180), SHOT_TTL_MS, shipVector));
		return shots;
	}

}
