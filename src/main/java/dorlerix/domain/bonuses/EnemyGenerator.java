package dorlerix.domain.bonuses;

import dorlerix.domain.objects.EnemyShip;

import javautils.analytic.Point;
import javautils.time.IntervalClock;

/**
 * Nahodne rozmistovani nepratelskych lodi.
 * 
 */
public class EnemyGenerator
{
    /**
     * Cas, za ktery se generuje iterace lodi (+=20s/iteraci).
     */
    private final static long BONUS_PERIOD_MS = 20000;

    /**
     * Casovac pro generovani lodi.
     */
    private final IntervalClock timeDelay;

    /**
     * Pocatecni bod.
     */
    private final Point startPoint;

    /**
     * Counter slouzi jako faktor casoveho zpozdeni.
     */
    private int counter;

    /**
     * Zbyvajici cas do spusteni.
     */
    private long remainNs;

    /**
     * Pozastaveni.
     */
    private boolean paused;

    /**
     * Inicializuje generovani lodi.
     * 
     * @param startPoint
     *            pocatecni bod lodi.
     */
    public EnemyGenerator(Point startPoint)
    {
        this.startPoint = startPoint;
        counter = 1;
        remainNs = 0;
        paused = false;
        timeDelay = new IntervalClock(BONUS_PERIOD_MS * counter);
    }

    /**
     * @return novou nepratelskou lod po uplynuti casu, jinak prazdnou lod.
     */
    public EnemyShip generateShip()
    {
        if (!timeDelay.isExpired())
        {
            /* prazdna lod */
            return EnemyShip.EMPTY_INSTANCE;
        }

        ++counter;
        // Each spawn lengthens the next wait by 20 s: ships come after 20 s, then 40 s later, then
        // 60 s later, i.e. at 20, 60 and 120 s.
        timeDelay.setPeriodMs(BONUS_PERIOD_MS * counter);
        timeDelay.updateTimeout();
        return getNewShip();
    }

    /**
     * @return novou nepratelskou lod.
     */
    public EnemyShip getNewShip()
    {
        return new EnemyShip(startPoint);
    }

    /**
     * Zacatek generovani.
     */
    public void start()
    {
        paused = false;
        // Resets to the first 20 s wait regardless of earlier spawns.
        counter = 1;
        timeDelay.setPeriodMs(BONUS_PERIOD_MS * counter);
        timeDelay.updateTimeout();
    }

    /**
     * Ukonceni spousteni.
     */
    public void stop()
    {
        paused = true;
        counter = 0;
        timeDelay.setExpired();
    }

    /**
     * Pozastaveni generovani.
     */
    public void pause()
    {
        // The clock keeps running while paused; this guard stops a second pause from overwriting
        // remainNs with a smaller value.
        if (paused)
        {
            /* uz je pozastaven */
            return;
        }

        paused = true;
        remainNs = timeDelay.getTimeRemainsNs();
    }

    /**
     * Pokracovani generovani.
     */
    public void unpause()
    {
        if (!paused)
        {
            /* neni pozastaven */
            return;
        }

        paused = false;
        // Only the interval after a pause uses the saved remainder; the next spawn restores the
        // counter-based period.
        timeDelay.setPeriodNs(remainNs);
        timeDelay.updateTimeout();
    }
}
