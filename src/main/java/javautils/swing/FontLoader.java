package javautils.swing;

import java.awt.Font;

/**
 * Gives fonts by their name, size and style.
 */
public class FontLoader {

	private FontLoader() {
	}

	/**
	 * @param fontName name of the font family, e.g. "Arial"; a missing family falls back to the default one
	 * @param size point size
	 * @param style Font.PLAIN, Font.BOLD, Font.ITALIC or their sum
	 */
	public static Font getFont(final String fontName, final int size, final int style) {
		return new Font(fontName, style, size);
	}
}
