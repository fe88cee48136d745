/*
 * Adapts the ILogger interface onto a log4j Logger. It maps ELogLevel values to log4j levels and
 * forwards each message, with or without a throwable, to the matching log4j method.
 */
package dorlerix.log;

import javautils.logging.ELogLevel;
import javautils.logging.ILogger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Log4jLogger implements ILogger {

	private final Logger logger;

	public Log4jLogger(final Logger logger) {
		this.logger = logger;
	}

	@Override
	public void setLevel(final ELogLevel level) {
		logger.setLevel(getLevel(level));
	}

	/**
	 * WARNING maps to log4j WARN, and any constant not listed falls through to ALL, which enables
	 * every message; a null level throws NullPointerException from the switch.
	 */
	private Level getLevel(final ELogLevel level) {
		switch (level) {
		case DEBUG:
			return Level.DEBUG;
		case INFO:
			return Level.INFO;
		case WARNING:
			return Level.WARN;
		case ERROR:
			return Level.ERROR;
		default:
			return Level.ALL;
		}
	}

	@Override
	public void debug(String message, Throwable ex) {
		logger.debug(message, ex);
	}

	@Override
	public void debug(String message) {
		logger.debug(message);
	}

	@Override
	public void info(String message, Throwable ex) {
		logger.info(message, ex);
	}

	@Override
	public void info(String message) {
		logger.info(message);
	}

	@Override
	public void warning(String message, Throwable ex) {
		logger.warn(message, ex);
	}

	@Override
	public void warning(String message) {
		logger.warn(message);
	}

	@Override
	public void error(String message, Throwable ex) {
		logger.error(message, ex);
	}

	@Override
	public void error(String message) {
		logger.error(message);
	}

}
