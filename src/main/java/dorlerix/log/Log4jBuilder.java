/*
 * Builds ILogger wrappers around log4j loggers looked up by name, and sets the wrapped logger's
 * level when one is given.
 */
package dorlerix.log;

import java.util.logging.Formatter;

import javautils.logging.ELogLevel;
import javautils.logging.ILogger;
import javautils.logging.ILoggerBuilder;

import org.apache.log4j.Logger;

public class Log4jBuilder implements ILoggerBuilder {

	@Override
	public ILogger getLogger(String name) {
		return new Log4jLogger(Logger.getLogger(name));
	}

	@Override
	public ILogger getLogger(String name, ELogLevel level) {
		// log4j keeps one logger per name, so setting the level here changes it for every wrapper
		// of that name.
		Log4jLogger logger = new Log4jLogger(Logger.getLogger(name));
		logger.setLevel(level);
		return logger;
	}

	@Override
	public ILogger getLogger(String name, ELogLevel level, Formatter formatter) {
		Log4jLogger logger = new Log4jLogger(Logger.getLogger(name));
		logger.setLevel(level);
		return logger;
	}

}
