package dorlerix.domain;

import dorlerix.domain.engine.Player;

import java.util.List;

/**
 * Ulozeni a nacitani skore.
 *
 */
public interface IStatsRepository
{
	/**
	 * Ulozit aktualni score do repository.
	 * @param maxToSave maximalni pocet ukladanych hracu.
	 */
	public void save(int maxToSave);
	
	/**
	 * Vraci vsechny hrace, kteri jsou v seznamu.
	 * @return kolekce hracu.
	 */
	public List<Player> getAllPlayers();
	
	/**
	 * Pridat hrace do seznamu.
	 * @param player hrac.
	 */
	public void addPlayer(Player player);
}
