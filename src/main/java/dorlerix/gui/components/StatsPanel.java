package dorlerix.gui.components;

import dorlerix.MainFrame;
import dorlerix.domain.IStatsRepository;

import com.google.inject.Inject;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javautils.swing.gui.LabelBuilder;

import javax.swing.JPanel;

/**
 * 
 * The Class StatsPanel. This class extends JPanel to display the score table on
 * the main screen.
 */
public class StatsPanel extends JPanel {

  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = 1L;

  /** The Constant PLAYERS_FONT_SIZE. */
  private static final int PLAYERS_FONT_SIZE = 20;

  /** The Constant HEADER_FONT_SIZE. */
  private static final int HEADER_FONT_SIZE = 35;

  /** The table. */
  private final TableContent table;

  /**
   * Instantiates a new stats panel.
   * 
   * @param statsRepository
   *          the stats repository
   */
  @Inject
  public StatsPanel(IStatsRepository statsRepository) {
    setOpaque(false);
    setLayout(new GridBagLayout());
    // The table always holds ten rows, so the labels are added once; refresh only changes their
    // text.
    this.table = new TableContent(PLAYERS_FONT_SIZE, statsRepository);

    GridBagConstraints constraints = new GridBagConstraints();
    constraints.weightx = 1.0;
    // The header spans all three table columns.
    constraints.gridwidth = 3;
    constraints.insets.set(0, 5, 10, 5);

    // header of the score table
    addToLayout(new LabelBuilder("Nejlepší hráči").font(MainFrame.FONT_NAME, HEADER_FONT_SIZE).fg(Color.GREEN), 0, 0, constraints);

    // Insets are top, left, bottom, right; rows get side padding only.
    constraints.insets.set(0, 7, 0, 7);
    constraints.gridwidth = 1;

    // the content of the score table
    for (int i = 0; i < table.getRows().size(); i++) {
      // Row i goes to grid row i + 1 because grid row 0 holds the header. Columns are name, level,
      // score.
      addToLayout(table.getRows().get(i).getName(), 0, i + 1, constraints);
      addToLayout(table.getRows().get(i).getLevel(), 1, i + 1, constraints);
      addToLayout(table.getRows().get(i).getScore(), 2, i + 1, constraints);
    }
  }

  /**
   * Refresh the score table in the stats panel.
   */
  public void refresh() {
    // Rewrites the texts of the existing labels; the grid keeps the same ten rows.
    table.updateData();
  }

  /**
   * Adds the component to the layout.
   * 
   * @param component
   *          the component
   * @param x
   *          the x coordinate
   * @param y
   *          the y coordinate
   * @param constraints
   *          the constraints
   */
  private void addToLayout(Component component, int x, int y, GridBagConstraints constraints) {
    constraints.gridx = x;
    constraints.gridy = y;
    add(component, constraints);
  }
}
