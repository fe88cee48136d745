package javautils.logging;

/**
 * Interface for classes that should log messages.
 */
public interface ILogger {

	/**
	 * Sets at which level logger will report messages.
	 * 
	 * @param level logging level.
	 */
	void setLevel(final ELogLevel level);

	/**
	 * Method for logging debug messages with exception cause.
	 * 
	 * @param message message to report
	 * @param exception exception which caused this report
	 */
	void debug(final String message, final Throwable exception);

	/**
	 * Method for logging simple debug messages.
	 * 
	 * @param message message to report
	 */
	void debug(final String message);

	/**
	 * Method for logging informative messages with exception cause.
	 * 
	 * @param message message to report
	 * @param exception exception which caused this report
	 */
	void info(final String message, final Throwable exception);

	/**
	 * Method for logging simple informative messages.
	 * 
	 * @param message message to report
	 */
	void info(final String message);

	/**
	 * Method for logging warnings with exception cause.
	 * 
	 * @param message message to report
	 * @param exception exception which caused this report
	 */
	void warning(final String message, final Throwable exception);

	/**
	 * Method for logging warnings.
	 * 
	 * @param message message to report
	 */
	void warning(final String message);

	/**
	 * Method for logging error messages with exception cause.
	 * 
	 * @param message message to report
	 * @param exception exception which caused this report
	 */
	void error(final String message, final Throwable exception);

	/**
	 * Method for logging errors.
	 * 
	 * @param message message to report
	 */
	void error(final String message);

}
