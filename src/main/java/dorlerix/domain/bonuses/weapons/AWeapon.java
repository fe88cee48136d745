/*
 * Gives every weapon a shared cooldown: shoot fires only once reloadDelayMs has passed since
 * construction or the last reload, restarts that timer, and leaves building the shots to the
 * subclass's createShots.
 */
package dorlerix.domain.bonuses.weapons;

import dorlerix.domain.objects.Shot;

import java.util.LinkedList;
import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;

public abstract class AWeapon implements IWeapon
{
	private long lastReloadMs;
	private long reloadDelayMs;
	
	public AWeapon(long reloadDelayMs)
	{
		this.reloadDelayMs = reloadDelayMs;
		this.lastReloadMs = System.currentTimeMillis();
	}
	
	@Override
	public void reload()
	{
		this.lastReloadMs = System.currentTimeMillis();
	}
	
	@Override
	public synchronized List<Shot> shoot(final Point shipCenter, final short directionAngle, final Vector shipVector)
	{
		// With a 450 ms delay, a call 300 ms after the last reload returns an empty list.
		if(System.currentTimeMillis() - this.lastReloadMs < this.reloadDelayMs)
			// broń jeszcze się nie przeładowała
			return new LinkedList<Shot>();
		
		// reloading
		this.lastReloadMs = System.currentTimeMillis();
		return createShots(shipCenter, directionAngle, shipVector);
	}
	
	protected abstract List<Shot> createShots(final Point shipCenter, final short directionAngle, final Vector shipVector);

}
