package dorlerix.domain;

/**
 * Verze aplikace.
 *
 */
public class AppVersion
{
	/**
	 * Hlavni verze aplikace
	 */
	public final static byte MAJOR = 1;
	
	/**
	 * Vedlejsi verze aplikace
	 */
	public final static byte MINOR = 0;
	
	/**
	 * Tato tridy je jen jako kontejner.
	 */
	private AppVersion()
	{	
	}
	
	/**
	 * Retezcova verze aplikace.
	 * @return retezcova verze aplikace.
	 */
	public static String getAppVersion()
	{
		// MINOR is padded to two digits: 1 and 0 give "1.00", 1 and 5 give "1.05".
		return String.format("%d.%02d", MAJOR, MINOR);
	}	
}
