/*
 * Satisfies the ILoggerBuilder factory contract with console-printing EmptyLogger objects, which
 * keep no state.
 */
package javautils.logging.loggers;

import java.util.logging.Formatter;

import javautils.logging.ELogLevel;
import javautils.logging.ILogger;
import javautils.logging.ILoggerBuilder;

/**
 * Builder that always returns a new {@link EmptyLogger}, ignoring all arguments
 * 
 */
public class EmptyLoggerBuilder implements ILoggerBuilder {

	/**
	 * The name, level and formatter are never read, and each call allocates a new instance.
	 */
	@Override
	public ILogger getLogger(String loggerName) {
		return new EmptyLogger();
	}

	@Override
	public ILogger getLogger(String loggerName, ELogLevel level) {
		return new EmptyLogger();
	}

	@Override
	public ILogger getLogger(String loggerName, ELogLevel level, Formatter formatter) {
		return new EmptyLogger();
	} 

}
