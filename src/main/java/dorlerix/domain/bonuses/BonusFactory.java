package dorlerix.domain.bonuses;

import dorlerix.domain.bonuses.weapons.BasicCannon;
import dorlerix.domain.bonuses.weapons.IWeapon;
import dorlerix.domain.bonuses.weapons.ReversedCannon;
import dorlerix.domain.bonuses.weapons.SplitedCannon;
import dorlerix.domain.bonuses.weapons.SwordCannon;
import dorlerix.domain.bonuses.weapons.TripleCannon;
import dorlerix.domain.engine.Player;
import dorlerix.domain.objects.Bonus;
import dorlerix.domain.objects.Ship;

import java.util.LinkedList;
import java.util.List;

import javautils.RandomGenerator;

/**
 * Generace bonusu.
 *
 */
public class BonusFactory
{
    /**
     * Seznam existujicich bonusu.
     */
    private final List<Bonus> bonuses = new LinkedList<Bonus>();

    /**
     * Vycisti seznam bonusu.
     */
    public void clear()
    {
        bonuses.clear();
    }

    /**
     * Pridani noveho bonusu.
     * @param bonus novy bonus.
     */
    public void addBonus(Bonus bonus)
    {
        bonuses.add(bonus);
    }

    /**
     * Vrati seznam bonusu.
     * @return list bonusu.
     */
    public List<Bonus> getBonuses()
    {
        // Returns the live list, not a copy; changes through it affect this factory.
        return bonuses;
    }

    /**
     * Smazat zadane bonusy.
     * @param bonuses kolekce bonusu ke smazani.
     */
    public void removeAllBonuses(List<Bonus> bonuses)
    {
        // The parameter hides the field, hence this.bonuses; every element equal to one in the
        // given list is removed.
        this.bonuses.removeAll(bonuses);
    }

    /**
     * Ziskat nahodny bonus.
     * @param ship lod hrace, nabirajiciho bonus.
     */
    public void generate(Ship ship)
    {
        ShipEnhancements enhancements = ship.getEnhancements();
        Player player = ship.getPlayer();

        // Each case handles one drawn value; a value outside the cases leaves the ship and player
        // unchanged.
        switch (RandomGenerator.getRandomNumber(1, 4))
        {
        case 1:
            /* prida nahodny pocet bodu */
            player.addScore(RandomGenerator.getRandomNumber(1, 500));
            break;

        case 2:
            /* prida zivot */            
            player.addLife();
            break;

        case 3:
            /* zmeni typ strelby lode */
            ship.changeWeapon(getWeapon());
            break;

        case 4:
            /* docasna nesmrtelnost lode */
            enhancements.setImmortality(new Immortality(RandomGenerator.getRandomNumber(5, 15)));
            break;

        default:
            break;
        }
    }

    /**
     * Nahodne vybrany typ kanonu.
     * @return novy typ kanonu.
     */
    private IWeapon getWeapon()
    {
        switch (RandomGenerator.getRandomNumber(1, 5))
        {
        case 1:
            /* zakladni kanon */
            return new BasicCannon();

        case 2:
            /* obraceny kanon */
            return new ReversedCannon();

        case 3:
            /* mec kanon */
            return new SwordCannon();

        case 4:
            /* rozdvojeny laser */
            return new SplitedCannon();

        case 5:
            /* trojity kanon */
            return new TripleCannon();
        }

        // Reached only when the drawn value matches none of the five cases.
        return null;
    }
}
