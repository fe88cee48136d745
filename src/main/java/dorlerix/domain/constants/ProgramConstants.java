package dorlerix.domain.constants;

/**
 * Contains special program's constants
 */
public class ProgramConstants
{
	/**
	 * A compile-time constant that javac inlines into callers, so changing it requires recompiling
	 * them.
	 */
	public final static int PLAYER_IN_STATS = 10;
}
