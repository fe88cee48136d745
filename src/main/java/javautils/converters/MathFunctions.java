package javautils.converters;

/**
 * Class for keeping static math functions.
 */
public class MathFunctions {
	
	private MathFunctions() {}
	
	/**
	 * Function that gives radians value of degrees.
	 * 
	 * @param degrees angle in degrees units
	 * @return given angle converted to radians
	 */
	public final static double degreesToRadians(final double degrees) {
		// Example: 180 degrees gives Math.PI.
		return (degrees * Math.PI / 180.0);
	}

	/**
	 * Functions that adds two values in degrees (with result in <0, 360) range.
	 *
	 * @param degrees1 first angle value
	 * @param degrees2 second angle value
	 * @return result of addition in <0, 360) range of degrees
     */
	public static double plusDegrees(double degrees1, double degrees2) {
		double value = degrees1 + degrees2;
		// Subtracts 360 only once, so the result is in range only while the sum is below 720. A
		// sum of exactly 360 gives 0.
		return 360 > value ? value : value - 360;
	}

	/**
	 * Function that subtracts second argument from first one. (with result in <0, 360) range).
	 *
	 * @param degrees1 first angle, from which subtraction will be made
	 * @param degrees2 second angle, which will be subtracted from first one
	 * @return result which will be in <0, 360) range of degrees
     */
	public static double minusDegrees(double degrees1, double degrees2) {
		double value = degrees1 - degrees2;
		// Adds 360 only once, so the result is in range only while the difference is at least
		// -360.
		return 0 <= value ? value : 360 + value;
	}
}
