/*
 * Extends JButton with chainable setters so that a button can be configured and added in a single
 * expression. Each method applies one Swing property to the button itself and returns this. The
 * font overloads that take a name get the Font from FontLoader.
 */
package javautils.swing.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javautils.swing.FontLoader;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class ButtonBuilder extends JButton {
	private static final long serialVersionUID = 1L;

	public ButtonBuilder(String txt) {
		super(txt);
		// Keeps the button from taking keyboard focus when clicked, so focus stays with the
		// current component.
		this.setFocusable(false);
	} 

	public ButtonBuilder bg(Color col) {
		this.setBackground(col);
		return this;
	}

	public ButtonBuilder fg(Color col) {
		this.setForeground(col);
		return this;
	}

	public ButtonBuilder font(Font font) {
		this.setFont(font);
		return this;
	}

	/**
	 * Uses the plain style; the three-argument overload takes the style instead.
	 */
	public ButtonBuilder font(String fontName, int size) {
		this.setFont(FontLoader.getFont(fontName, size, Font.PLAIN));
		return this;
	}

	public ButtonBuilder font(String fontName, int size, int style) {
		this.setFont(FontLoader.getFont(fontName, size, style));
		return this;
	}

	public ButtonBuilder icon(ImageIcon icon) {
		this.setIcon(icon);
		return this;
	}

	public ButtonBuilder hAlignCenter() {
		this.setHorizontalAlignment(JButton.CENTER);
		return this;
	}

	public ButtonBuilder hAlignLeft() {
		this.setHorizontalAlignment(JButton.LEFT);
		return this;
	}

	public ButtonBuilder hAlignRight() {
		this.setHorizontalAlignment(JButton.RIGHT);
		return this;
	}

	/**
	 * Sets both sizes. setSize takes effect in a container without a layout manager, while a
	 * layout manager would otherwise replace it and reads the preferred size instead.
	 */
	public ButtonBuilder size(int width, int height) {
		this.setSize(width, height);
		this.setPreferredSize(new Dimension(width, height));
		return this;
	}	
}
