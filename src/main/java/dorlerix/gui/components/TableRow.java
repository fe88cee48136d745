package dorlerix.gui.components;

import dorlerix.MainFrame;

import java.awt.Color;

import javautils.swing.gui.LabelBuilder;

import javax.swing.JLabel;

/**
 * 
 * The Class TableRow. The row represents one player in score table.
 */
public class TableRow {

  /** The name. */
  private JLabel name;

  /** The score. */
  private JLabel score;

  /** The level. */
  private JLabel level;

  /** The size of the font. */
  private int size;

  /** The color of the font. */
  private Color color;

  /**
   * Instantiates a new table row.
   * 
   * @param name
   *          the name
   * @param score
   *          the score
   * @param level
   *          the level
   * @param size
   *          the size
   * @param color
   *          the color
   */
  public TableRow(String name, String score, String level, int size, Color color) {
    // Size and colour are applied to the three labels only here, when they are built.
    this.size = size;
    this.color = color;
    this.name = new LabelBuilder(name).font(MainFrame.FONT_NAME, this.size).fg(this.color);
    this.score = new LabelBuilder(score).font(MainFrame.FONT_NAME, this.size).fg(this.color);
    this.level = new LabelBuilder(level).font(MainFrame.FONT_NAME, this.size).fg(this.color);
  }

  /**
   * Gets the name.
   * 
   * @return the name
   */
  public JLabel getName() {
    return name;
  }

  /**
   * Gets the score.
   * 
   * @return the score
   */
  public JLabel getScore() {
    return score;
  }

  /**
   * Gets the level.
   * 
   * @return the level
   */
  public JLabel getLevel() {
    return level;
  }

  /**
   * Sets the size.
   * 
   * @param size
   *          the new size
   */
  public void setSize(int size) {
    // Only stores the value; the existing labels keep the font they were built with.
    this.size = size;
  }

  /**
   * Sets the color.
   * 
   * @param color
   *          the new color
   */
  public void setColor(Color color) {
    // Only stores the value; the existing labels keep the colour they were built with.
    this.color = color;
  }

  /**
   * Update row.
   * 
   * @param name
   *          the name
   * @param score
   *          the score
   * @param level
   *          the level
   */
  public void updateRow(String name, String score, String level) {
    // Only the text changes; font and colour stay as built.
    this.name.setText(name);
    this.score.setText(score);
    this.level.setText(level);
  }
}
