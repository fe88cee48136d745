/*
 * Prints each log call to standard output as the level name, a colon and the message. The
 * overloads that take a Throwable then print its stack trace, which goes to standard error, so the
 * two parts can appear out of order in a shared console. No state is kept between calls.
 */
package javautils.logging.loggers;

import javautils.logging.ELogLevel;
import javautils.logging.ILogger;

/**
 * Implementation of {@link ILogger} interface that writes messages to standard output
 * and ignores the log level
 * 
 */
public class EmptyLogger implements ILogger {
	/**
	 * There is no field to store the level in, so this call has no effect on later output.
	 */
	@Override
	public void setLevel(ELogLevel level) {

	} 

	@Override
	public void debug(String message, Throwable ex) {
		// The message line is printed before the stack trace, so a null ex still prints its
		// message and only then throws NullPointerException.
		System.out.println("DEBUG: " + message);
		ex.printStackTrace();
	}

	@Override
	public void debug(String message) {
		System.out.println("DEBUG: " + message);
	}
	
	@Override
	public void info(String message, Throwable ex) {
		System.out.println("INFO: " + message);
		ex.printStackTrace();
	}

	@Override
	public void info(String message) {
		System.out.println("INFO: " + message);
	}

	@Override
	public void warning(String message, Throwable ex) {
		System.out.println("WARNING: " + message);
		ex.printStackTrace();
	}
	
	@Override
	public void warning(String message) {
		System.out.println("WARNING: " + message);
	}

	@Override
	public void error(String message, Throwable ex) {
		System.out.println("ERROR: " + message);
		ex.printStackTrace();
	}

	@Override
	public void error(String message) {
		System.out.println("ERROR: " + message);
	}	

}
