package javautils.logging;

import java.util.HashMap;
import java.util.Map;

import javautils.logging.loggers.EmptyLogger;
import javautils.logging.loggers.EmptyLoggerBuilder;

/**
 * Class which gives already created loggers for any source program part. New created loggers are created implicitly.
 */
public class LoggerGetter {

	/**
	 * Registered at construction as the fallback for getDefault(); add() under the same key
	 * replaces it.
	 */
	private static final String EMPTY_LOGGER = "#\ufffd empty logger \ufffd#";
	private static LoggerGetter instance;
	private final Map<String, ILogger> loggers;
	private ILogger defaultLogger = null;
	private ILoggerBuilder loggerBuilder;

	/**
	 * Constructor of class. After creation, sets default logger builder to EmptyLoggerBuilder, to be
	 * safe from null pointer exception.
	 */
	private LoggerGetter() {
		loggers = new HashMap<>();
		// Prefilled so getDefault() has a do-nothing logger before any builder or default is set.
		loggers.put(EMPTY_LOGGER, new EmptyLogger());
		// A builder is present from the start, so get() can create loggers before setBuilder() is
		// called.
		loggerBuilder = new EmptyLoggerBuilder();
	}

	/**
	 * Gets the instance of LoggerGetter class. If LoggerGetter does not exist, it is created.
	 * 
	 * @return instance of LoggerGetter class
	 */
	public static synchronized LoggerGetter getInstance() {
		return instance == null ? instance = new LoggerGetter() : instance;
	}

	/**
	 * Sets the logger builder, from which will be created logger on demand
	 * 
	 * @param loggerBuilder used logger builder
	 */
	public void setBuilder(final ILoggerBuilder loggerBuilder) {
		// Affects only categories not requested yet; loggers already cached stay as they are.
		this.loggerBuilder = loggerBuilder;
	}

	/**
	 * Gets the logger builder used to create new loggers on demand.
	 * 
	 * @return used logger builder
	 */
	public ILoggerBuilder getBuilder() {
		return this.loggerBuilder;
	}

	/**
	 * Adds one logger to container.
	 * 
	 * @param category name of logger category or class
	 * @param logger reference to logger to be associated with given name
	 */
	public void add(final String category, final ILogger logger) {
		// Replaces any logger already cached under this category, including one created by get().
		loggers.put(category, logger);
	}

	/**
	 * Sets the default logger.
	 * 
	 * @param logger logger to be set as default
	 */
	public void setDefault(final ILogger logger) {
		// Passing null makes getDefault() return the empty logger again.
		defaultLogger = logger;
	}

	/**
	 * Checks if default logger was set using setDefault() method.
	 * 
	 * @return true if default logger is set, otherwise false
	 */
	public boolean isDefaultSet() {
		if (defaultLogger != null) {
			return true;
		}
		return false;
	}

	/**
	 * Getting logger by it's name. If there is no logger registered for given name new logger is created basing on
	 * current used ILoggerBuilder and registered under that name.
	 * 
	 * @param category name of logger category or class
	 * @return logger available for this category; returned instance could be the new instance of ILogger created
	 *         implicitly using LoggerBuilder.
	 */
	public synchronized ILogger get(final String category) {
		// Synchronized so two threads missing the same category do not build two loggers. The
		// builder runs once per category; later calls return the cached instance.
		ILogger logger = loggers.get(category);
		if (logger == null) {
			logger = loggerBuilder
					.getLogger(category);
			// A null returned by the builder is stored too, so the builder is called again on the
			// next request.
			loggers.put(category, logger);
		}
		return logger;
	}

	/**
	 * Gets the instance of default logger. If default logger is not set, an logger that don't do anything will be
	 * returned.
	 * 
	 * @return default logger
	 */
	public ILogger getDefault() {
		// Falls back to the logger stored under EMPTY_LOGGER when no default is set.
		return isDefaultSet() ? defaultLogger : loggers.get(EMPTY_LOGGER);
	}
}
