package javautils.swing;

import javautils.logging.ILogger;

/**
 * Logs uncaught exceptions together with the name of the thread they occurred in.
 */
public class SwingExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final ILogger logger;


    public SwingExceptionHandler( ILogger logger) {
        this.logger = logger;
    }

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Logs at error level with the throwable, so the stack trace is kept next to the failing
		// thread's name.
		logger.error("Swing exception, thread name: " + t.getName(), e);
	} 
    
}
