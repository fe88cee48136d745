package javautils.logging;

import java.util.logging.Formatter;

/**
 * Interface for class which is connected with LoggerGetter class. This class should create new instances of ILogger
 * interface basing on given parameters.
 */
public interface ILoggerBuilder {

	/**
	 * Creates ILogger instance with given class/category name.
	 * 
	 * @param category name of logger's category
	 * @return new, empty ILogger instance
	 */
	ILogger getLogger(final String category);

	/**
	 * Creates ILogger instance with given class/category name, set to given level.
	 * 
	 * @param category assigned logger category name
	 * @param level log level of logger
	 * @return new, empty ILogger instance
	 */
	ILogger getLogger(final String category, final ELogLevel level);

	/**
	 * Creates ILogger instance with given class/category name, level and formatter.
	 *
	 * @param category assigned logger category name
	 * @param level log level of logger
     * @param formatter formatter used by logger
	 * @return new, empty ILogger instance
     */
	ILogger getLogger(final String category, final ELogLevel level, final Formatter formatter);
}
