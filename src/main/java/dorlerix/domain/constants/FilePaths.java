package dorlerix.domain.constants;

/**
 * Contains constants for paths to resources part of the project (inside of JAR file) 
 */
public class FilePaths
{
	/**
	 * Holds constants only; the private constructor prevents instances.
	 */
	private FilePaths() { }
	
	// backgrounds
	public final static String MAIN_MENU_BACKGROUND = "/dorlerix/resources/Space.jpg";
	public final static String GAME_BACKGROUND = "/dorlerix/resources/SpaceGame.jpg";
	
	// sprites of objects
	public final static String ENEMY_SHIP = "/dorlerix/resources/enemy.png";
	public final static String PLAYERS_SHIP = "/dorlerix/resources/rocket.png";
	public final static String FLAME_ROCKET = "/dorlerix/resources/fireRocket.png";
	public final static String ASTEROID = "/dorlerix/resources/rock.png";
	public final static String SHOT = "/dorlerix/resources/shot.png";
	public final static String BONUS = "/dorlerix/resources/bonus.png";
	
	// logger name
	public final static String LOGGER_NAME = "app_logger";
}
