/*
 * Extends JLabel with chainable setters for position, size, colors, font, alignment, borders and
 * icon layout. Each method changes the label itself and returns this. Position and size setters
 * matter only in a container without a layout manager.
 */
package javautils.swing.gui;

import java.awt.Color;
import java.awt.Font;

import javautils.swing.FontLoader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class LabelBuilder extends JLabel {
	private static final long serialVersionUID = 1L;

	public LabelBuilder(String txt) {
		super(txt);
	}

	public LabelBuilder size(int width, int height) {
		this.setSize(width, height);
		return this;
	}

	public LabelBuilder location(int x, int y) {
		this.setLocation(x, y);
		return this;
	}

	public LabelBuilder bounds(int x, int y, int width, int height) {
		this.setBounds(x, y, width, height);
		return this;
	}

	public LabelBuilder bg(Color col) {
		this.setBackground(col);
		// A JLabel is not opaque by default, so without this the background color would not be
		// painted.
		this.setOpaque(true);
		return this;
	}

	public LabelBuilder fg(Color col) {
		this.setForeground(col);
		return this;
	}
 
	public LabelBuilder font(Font font) {
		this.setFont(font);
		return this;
	}

	public LabelBuilder font(String fontName, int size) {
		this.setFont(FontLoader.getFont(fontName, size, Font.PLAIN));
		return this;
	}

	public LabelBuilder font(String fontName, int size, int style) {
		this.setFont(FontLoader.getFont(fontName, size, style));
		return this;
	}

	public LabelBuilder hAligCenter() {
		this.setHorizontalAlignment(JLabel.CENTER);
		return this;
	}

	public LabelBuilder hAligLeft() {
		this.setHorizontalAlignment(JLabel.LEFT);
		return this;
	}

	public LabelBuilder hAligRight() {
		this.setHorizontalAlignment(JLabel.RIGHT);
		return this;
	}

	public LabelBuilder borderMatteTopBottom(int thickness, Color col) {
		// This draws only the top and bottom edges. Each border method replaces any border set
		// before.
		this.setBorder(BorderFactory.createMatteBorder(thickness, 0, thickness, 0, col));
		return this;
	}

	public LabelBuilder borderMatteBottom(int thickness, Color col) {
		this.setBorder(BorderFactory.createMatteBorder(0, 0, thickness, 0, col));
		return this;
	}

	public LabelBuilder borderLine(int thickness, Color col) {
		this.setBorder(BorderFactory.createLineBorder(col, thickness));
		return this;
	}

	public LabelBuilder icon(ImageIcon icon) {
		this.setIcon(icon);
		return this;
	}

	public LabelBuilder iconAboveText() {
		// Together these put the text centered below the icon.
		this.setHorizontalTextPosition(JLabel.CENTER);
		this.setVerticalTextPosition(JLabel.BOTTOM);
		return this;
	}

	public LabelBuilder iconTextGap(int gap) {
		// The gap is the space in pixels between the icon and the text.
		this.setIconTextGap(gap);
		return this;
	}

}
