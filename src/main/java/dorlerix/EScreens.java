package dorlerix;

/**
 * Kody obrazovek hry.
 *
 */
public enum EScreens
{
	/**
	 * Hlavni menu.
	 */
	MAIN_MENU("main menu"),
	
	/**
	 * Herni panel.
	 */
	GAME_PANEL("game panel");
	
	/**
	 * Jmeno obrazovky.
	 */
	private String name;
	
	/**
	 * Vytvoreni a inicializace kodu obrazovky.
	 * @param n jmeno obrazovky.
	 */
	private EScreens(String n)
	{
		name = n;
	}
	
	/**
	 * Jmeno obrazovky.
	 * @return jmeno obrazovky.
	 */
	public String getName()
	{
		// Returns the display text such as "main menu", not the constant name given by name().
		return name;
	}
}
