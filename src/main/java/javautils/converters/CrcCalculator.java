package javautils.converters;

/**
 * Class that provides simple CRC calculation of given data.
 */
public class CrcCalculator {

	private CrcCalculator() {}

	/**
	 * Calculates sum of all bytes in array (as unsigned 8-bit values).
	 *
	 * @param data array which bytes sum to be counted
	 * @return sum of bytes in array as if they were unsigned integer values
     */
	public static int calculateSum(final byte[] data) {
		// A null array throws NullPointerException here.
		return calculateSum(data, 0, data.length);
	}

	/**
	 * Calculates sum of bytes in array (as unsigned 8-bit values), using given offset and length of data.
	 *
	 * @param data array which bytes sum to be counted
	 * @param from beginning index of byte array
	 * @param length amount of bytes used in counting CRC
	 * @return sum of bytes in array as if they were unsigned integer values
	 */
	public static int calculateSum(final byte[] data, final int from, final int length) {
		int value = 0;
		int size = length;
		// Stops at the end of the array, so a length past the end sums only the bytes available.
		for (int i = from; i < data.length && size > 0; i++, size--) {
			// Masking counts each byte as 0..255; an int holds the sum of about 8.4 million 0xFF
			// bytes.
			value += 0xFF & data[i];
		}
		return value;
	}
}
