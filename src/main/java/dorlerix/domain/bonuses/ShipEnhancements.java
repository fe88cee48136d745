package dorlerix.domain.bonuses;

/**
 * Vylepseni lodi.
 * 
 * 
 */
public class ShipEnhancements
{
    /**
     * Nesmrtelnost.
     */
    private Immortality immortality;

    public ShipEnhancements()
    {
        /* default - nema lod nesmrtelnost */
        immortality = new Immortality(0);
    }

    /**
     * Vyresetuje vylepseni.
     */
    public void reset()
    {
        // Replaces the field rather than nulling it, so after the constructor or reset
        // getImmortality returns an object, with zero duration meaning none.
        immortality = new Immortality(0);
    }

    /**
     * @return aktualni nesmrtelnost.
     */
    public Immortality getImmortality()
    {
        return immortality;
    }

    /**
     * Nastaveni zadane nesmrtelnosti.
     * 
     * @param immortality
     *            nova nesmrtelnost.
     */
    public void setImmortality(Immortality immortality)
    {
        this.immortality = immortality;
    }
}
