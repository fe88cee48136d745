package javautils.logging;

/**
 * Enum for minimal level of displaying logger messages.
 */
public enum ELogLevel {
	/** A debug message */
	DEBUG,
	/** An informative message */
	INFO,
	/** A message about possible problems appearing in program */
	WARNING,
	/** An error message about critical errors in program */
	ERROR
}
