package javautils.converters;

import java.util.LinkedList;
import java.util.List;

/**
 * Utility class for conversing byte arrays into numbers and otherwise.
 */
public class ByteConverter {

	private ByteConverter() {
	}

	/**
	 * Function which tries to combine given amount (in bytes) of data block from
	 * byte array to one number. This function can handle data in which the most
	 * significant byte is on the 0-th index. NOTE: capacity of the resulting long
	 * value is exceeded easily.
	 *
	 * @param data byte array storing data
	 * @param from index of the first byte to combine
	 * @param bytes amount of bytes to combine
	 * @return one long value, combined of given array pieces
	 */
	public static long bytesToNumber(final byte[] data, final int from, final int bytes) {
		long result = 0;
		// Reading stops at the end of the array, so a range running past the end yields a smaller
		// number. Only the last 8 bytes read survive in the long.
		for (int i = from; i < from + bytes && i < data.length; i++) {
			// Shifts earlier bytes up, so the byte at 'from' ends most significant. Example:
			// {0x15, 0x06, 0x33}, from 1, 2 bytes gives 0x0633 = 1587.
			result <<= Byte.SIZE;
			// Masking keeps a negative byte from filling the high bits with ones.
			result |= byteToInt(data[i]);
		}
		return result;
	}

	/**
	 * Method that gives a copied part of array.
	 *
	 * @param data array reference to copy portion of
	 * @param from offset from which to start copying
	 * @param length length of part to copy
	 * @return new array filled with portion of given array to copy
	 */
	public static byte[] getArrayCopy(final byte[] data, final int from, final int length) {
		int bytesToCopy = length;
		// A negative length gives an empty array rather than an exception.
		byte[] result = new byte[bytesToCopy > 0 ? bytesToCopy : 0];
        int i = 0;
        // Stops at the end of data; any unfilled tail of result stays zero. A negative 'from'
        // throws ArrayIndexOutOfBoundsException.
        for (int j = from; j < data.length && bytesToCopy > 0; j++, bytesToCopy--, i++) {
            result[i] = data[j];
        }
		return result;
	}

	/**
	 * Function that converts a number to array of bytes in which most
	 * significant byte goes first.
	 *
	 * @param number value to split into bytes
	 * @param bytesCount amount of bytes of result array
	 * @return new byte array with given length
	 */
	public static byte[] numberToBytes(final long number, final int bytesCount) {
		byte[] result = new byte[bytesCount];
		for (int i = result.length - 1; i >= 0; i--) {
			// result[0] takes the highest shift, so the most significant byte comes first.
			// Example: 1587 with 2 bytes gives {0x06, 0x33}. Bytes above bytesCount are dropped.
			result[result.length - i - 1] = (byte)((number >> i * Byte.SIZE) & 0xFF);
		}
		return result;
	}

	/**
	 * Converts byte to value in range <0,255>
	 *
	 * @param number byte to convert to value
	 * @return byte value on int
	 */
	public static int byteToInt(final byte number) {
		return number & 0xFF;
	}

	/**
	 * Converts byte array to string that represents that array in hexadecimal
	 * system.
	 *
	 * @param data reference to data to convert
	 * @return string that represents given data
	 */
	public static String bytesToHexString(final byte[] data) {
		StringBuilder builder = new StringBuilder();
		for (byte d : data) {
			builder.append(ByteConverter.byteToHex(d));
		}
		return builder.toString();
	}

	/**
	 * Converts one byte to hex-string
	 *
	 * @param data byte to convert to hex form
	 * @return one hex representation
	 */
	public static String byteToHex(final byte data) {
		String value = Integer.toHexString(ByteConverter.byteToInt(data)).toUpperCase();
		// Pads to two digits, so 0x0A becomes "0A".
		return value.length() >= 2 ? value : '0' + value;
	}

	/**
	 * Method that splits given array into a list of smaller arrays.
	 *
	 * @param data reference to array to divide
	 * @param separator value of byte by which the source array must be divided
	 * @return list of arrays (without separators).
	 */
	public static List<byte[]> splitArray(final byte[] data, final byte separator) {
		List<byte[]> list = new LinkedList<>();
		int splits = 0;
		for (int i = 0; i < data.length; i++) {
			if (data[i] == separator) {
				// A leading separator or two adjacent separators produce an empty array here.
				list.add(ByteConverter.getArrayCopy(data, splits, i - splits));
				splits = i + 1;
			}
		}
		// A trailing separator adds no empty array at the end.
		if (data.length - splits > 0) {
			list.add(ByteConverter.getArrayCopy(data, splits, data.length - splits));
		}
		return list;
	}
}
