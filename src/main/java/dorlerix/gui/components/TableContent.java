package dorlerix.gui.components;

import dorlerix.domain.IStatsRepository;
import dorlerix.domain.constants.ProgramConstants;
import dorlerix.domain.engine.Player;

import java.awt.Color;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 * The Class TableContent. The content of the score table consisting of table
 * rows.
 */
public class TableContent {

  /** The Constant FIRST. */
  private static final Color FIRST = new Color(254, 249, 46);

  /** The Constant SECOND. */
  private static final Color SECOND = new Color(192, 192, 192);

  /** The Constant THIRD. */
  private static final Color THIRD = new Color(128, 64, 0);

  /** The Constant OTHERS. */
  private static final Color OTHERS = new Color(128, 128, 0);

  /** The stats repository. */
  private final IStatsRepository statsRepository;

  /** The rows. */
  private final List<TableRow> rows;

  /** The font size. */
  private final int fontSize;

  /**
   * Instantiates a new table content.
   * 
   * @param fontSize
   *          the font size
   * @param statsRepository
   *          the stats repository
   */
  public TableContent(int fontSize, IStatsRepository statsRepository) {
    this.statsRepository = statsRepository;
    this.fontSize = fontSize;
    rows = new LinkedList<TableRow>();
    Color fontColor = OTHERS;
    // Always ten rows; updateData assumes the same count. The first three get their own colours
    // and the rest share OTHERS.
    for (int i = 0; i < ProgramConstants.PLAYER_IN_STATS; i++) {
      if (i == 0)
        fontColor = FIRST;
      else if (i == 1)
        fontColor = SECOND;
      else if (i == 2)
        fontColor = THIRD;
      else
        fontColor = OTHERS;
      // A dash marks an empty slot until data is loaded.
      rows.add(new TableRow("-", "-", "-", this.fontSize, fontColor));
    }
  }

  /**
   * Gets the rows of the score table.
   * 
   * @return the rows
   */
  public List<TableRow> getRows() {
    return rows;
  }

  /**
   * Update data in the score table.
   */
  public void updateData() {
    // Players are shown in the order the repository returns them; players past the tenth are not
    // shown.
    List<Player> players = statsRepository.getAllPlayers();
    for (int i = 0; i < ProgramConstants.PLAYER_IN_STATS; i++) {
      // Rows past the last player are reset to dashes, so names from an earlier refresh do not
      // remain.
      if (i >= players.size())
        rows.get(i).updateRow("-", "-", "-");
      else
        rows.get(i).updateRow(players.get(i).getName(), players.get(i).getScore() + "", players.get(i).getLevel() + "");
    }
  }
}
