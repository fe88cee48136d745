/*
 * Single-shot weapon: each call the 450 ms cooldown allows yields one Shot from the ship center
 * along directionAngle, given the 300 ms SHOT_TTL_MS and the ship's velocity vector.
 */
package dorlerix.domain.bonuses.weapons;

import dorlerix.domain.objects.Shot;

import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;

public class BasicCannon extends AWeapon
{
	private static final long SHOT_TTL_MS = 300;
	
	public BasicCannon()
	{
		super(450);
	}
	
	@Override
	protected List<Shot> createShots(final Point shipCenter, final short directionAngle, final Vector shipVector)
	{
		List<Shot> shots = new LinkedList<Shot>();
		shots.add(new Shot(shipCenter, directionAngle, SHOT_TTL_MS, shipVector));
		return shots;
	}

}
