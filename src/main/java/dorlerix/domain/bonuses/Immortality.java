package dorlerix.domain.bonuses;

import javautils.time.IntervalClock;

/**
 * Vysledek ziskani bonusu s nesmrtelnosti.
 * 
 * 
 */
public class Immortality
{
    /**
     * Casovac nesmrtelnosti.
     */
    private final IntervalClock clock;

    /**
     * Ziska bonus s nesmrtelnosti po zadany pocet sekund.
     * 
     * @param durationSec
     *            doba v sekundach, po kterou bude lod nezranitelna.
     */
    public Immortality(long durationSec)
    {
        // Seconds to milliseconds, e.g. 15 s gives 15000 ms; a duration of 0 serves as "no
        // immortality".
        clock = new IntervalClock(durationSec * 1000);
    }

    /**
     * @return true, pokud je lod stale nesmrtelna.
     */
    public boolean isActive()
    {
        // The ship counts as immortal only while the clock has not expired.
        if (clock.isExpired())
        {
            return false;
        }

        return true;
    }

    /**
     * @return pocet sekund, po ktere bude lod nezranitelne.
     */
    public long getSecRemains()
    {
        return clock.getTimeRemainsSec();
    }
}
