package dorlerix.domain.bonuses.weapons;

import dorlerix.domain.objects.Shot;

import java.util.List;

import javautils.analytic.Point;
import javautils.analytic.Vector;

/**
 * For AWeapon subclasses, shoot returns an empty list during cooldown, and reload restarts that
 * cooldown.
 */
public interface IWeapon
{
	/**
	 * Strzela z broni
	 * @param shipCenter Początek strzału od środka statku
	 * @param directionAngle Kierunek strzału
	 * @param shipVector Wektor prędkości statku
	 * @return Utworzone pociski
	 */
	public List<Shot> shoot(final Point shipCenter, final short directionAngle, final Vector shipVector);
	
	/**
	 * Przeładowuje broń
	 */
	void reload();
}
