/*
 * Saves players to score.bin through StatsRepository and reads them back with a fresh instance.
 * Each test starts with the file deleted, so a new repository has no players.
 */
package dorlerix.data.repository;

import dorlerix.domain.constants.ProgramConstants;
import dorlerix.domain.engine.Player;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class StatsRepositoryTest {

	private final Path scoreFile = Paths.get("score.bin");

	@Before
	public void noScoreFile() throws Exception {
		Files.deleteIfExists(scoreFile);
	}

	@Test
	public void savedPlayersAreReadBackInOrderAtMostTen() {
		StatsRepository stats = new StatsRepository();
		Assert.assertTrue(stats.getAllPlayers().isEmpty());
		// Twelve level-1 players scoring 10 to 120: the highest scores come first and only ten are
		// read back, so P12 leads and P3 is last.
		for (int i = 1; i <= 12; i++) {
			stats.addPlayer(new Player((short) 1, i * 10, "P" + i));
		}
		stats.save(ProgramConstants.PLAYER_IN_STATS);

		List<Player> read = new StatsRepository().getAllPlayers();
		Assert.assertEquals(10, read.size());
		Assert.assertEquals("P12", read.get(0).getName());
		Assert.assertEquals(120, read.get(0).getScore());
		Assert.assertEquals(1, read.get(0).getLevel());
		Assert.assertEquals("P3", read.get(9).getName());
	}

	@Test
	public void playersAreSortedByLevelThenScore() {
		StatsRepository stats = new StatsRepository();
		// Higher level comes first, then higher score. B is the only level-3 player, C beats A and
		// D at level 2, and E at level 1 is last; A and D tie and keep the order they were added.
		stats.addPlayer(new Player((short) 2, 100, "A"));
		stats.addPlayer(new Player((short) 3, 50, "B"));
		stats.addPlayer(new Player((short) 2, 300, "C"));
		stats.addPlayer(new Player((short) 2, 100, "D"));
		stats.addPlayer(new Player((short) 1, 999, "E"));
		StringBuilder names = new StringBuilder();
		for (Player player : stats.getAllPlayers()) {
			names.append(player.getName());
		}
		Assert.assertEquals("BCADE", names.toString());
	}

	@Test
	public void unreadableRestOfTheFileKeepsWhatWasRead() throws Exception {
		StatsRepository stats = new StatsRepository();
		stats.addPlayer(new Player((short) 2, 70, "Aňa"));
		stats.save(ProgramConstants.PLAYER_IN_STATS);
		// Three extra bytes after the saved record can't be read as a player; the test expects the
		// one player read before them, with its non-ASCII name intact.
		Files.write(scoreFile, new byte[] { 0, 2, 0 }, StandardOpenOption.APPEND);

		List<Player> read = new StatsRepository().getAllPlayers();
		Assert.assertEquals(1, read.size());
		Assert.assertEquals("Aňa", read.get(0).getName());
	}
}
