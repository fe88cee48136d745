/*
 * Checks ByteConverter's most-significant-first packing and unpacking, array copying with clipped
 * or negative lengths, and splitting on a separator byte, comparing results against arrays built
 * by hand or with getArrayCopy.
 */
package javautils.converters;

import java.util.LinkedList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class ByteConverterTest {

	@Test
	public void bytesToDataTest() {
		short value = 1587;
		byte[] bytes = {0x15, 0x06, 0x33};
		// Starting at index 1, two bytes combine as 0x06 << 8 | 0x33 = 0x0633 = 1587, so the
		// leading 0x15 is skipped.
		Assert.assertEquals(value, (short)ByteConverter.bytesToNumber(bytes, 1, 2));
	}

	@Test
	public void dataToBytesTest() {
		short value = 1587;
		byte[] expected = {0x06, 0x33};
		byte[] result = ByteConverter.numberToBytes(value, 2);
		int value2 = 285651621;
		// 285651621 is 0x1106B2A5, so its four bytes come out most significant first; casts are
		// needed for bytes above 0x7F.
		byte[] expected2 = {0x11, 0x06, (byte)0xB2, (byte)0xA5};
		byte[] result2 = ByteConverter.numberToBytes(value2, 4);
		Assert.assertArrayEquals(expected, result);
		Assert.assertArrayEquals(expected2, result2);
	}

	@Test
	public void dataCopyTest() {
		byte[] data = {0x01, (byte)0xFA, (byte)0xBB, 0x1A, (byte)0xC6, 0x37, (byte)0x96, (byte)0xE8, 0x12};
		byte[] expected = {0x1A, (byte)0xC6, 0x37, (byte)0x96, (byte)0xE8, 0x12};
		byte[] expected2 = {(byte)0xC6, 0x37, (byte)0x96};
		// Offset 3 plus 6 bytes ends exactly at the last index of the nine-byte array.
		Assert.assertArrayEquals(expected, ByteConverter.getArrayCopy(data, 3, 6));
		Assert.assertArrayEquals(expected2, ByteConverter.getArrayCopy(data, 4, 3));
		// A negative length yields an empty array rather than an exception.
		Assert.assertArrayEquals(new byte[]{}, ByteConverter.getArrayCopy(data, 0, -1));
	}

	@Test
	public void dataSplitTest() {
		final byte SEPARATOR = 30;
		byte[] data = {0x01, 30, (byte) 0xFA, (byte) 0xBB, 30, 0x1A, (byte) 0xC6, 0x37, 30, (byte) 0x96, (byte) 0xE8,
				0x12};
		byte[] data2 = {0x01, (byte) 0xFA, 30, (byte) 0xBB, 0x1A, (byte) 0xC6, 30, 0x37, (byte) 0x96, (byte) 0xE8, 0x12,
				30};
		byte[] data3 = {0x01, (byte) 0xFA, 30, (byte) 0xBB, 0x1A, (byte) 0xC6, 30, 0x37, (byte) 0x96, (byte) 0xE8, 30,
				0x12};
		byte[] data4 = {30, 0x01, (byte) 0xFA, (byte) 0xBB, 0x1A, (byte) 0xC6, 30, 0x37, (byte) 0x96, (byte) 0xE8,
				0x12};
		
		List<byte[]> list1 = new LinkedList<byte[]>();
		List<byte[]> list2 = new LinkedList<byte[]>();
		List<byte[]> list3 = new LinkedList<byte[]>();
		List<byte[]> list4 = new LinkedList<byte[]>();

		list1.add(ByteConverter.getArrayCopy(data, 0, 1));
		list1.add(ByteConverter.getArrayCopy(data, 2, 2));
		list1.add(ByteConverter.getArrayCopy(data, 5, 3));
		list1.add(ByteConverter.getArrayCopy(data, 9, 3));

		list2.add(ByteConverter.getArrayCopy(data2, 0, 2));
		list2.add(ByteConverter.getArrayCopy(data2, 3, 3));
		// No empty piece follows the trailing separator of data2, because splitArray only adds a
		// tail when bytes remain after the last separator.
		list2.add(ByteConverter.getArrayCopy(data2, 7, 4));

		list3.add(ByteConverter.getArrayCopy(data3, 0, 2));
		list3.add(ByteConverter.getArrayCopy(data3, 3, 3));
		list3.add(ByteConverter.getArrayCopy(data3, 7, 3));
		// The last separator of data3 sits at index 10, leaving the single byte 0x12 as the final
		// piece.
		list3.add(ByteConverter.getArrayCopy(data3, 11, 1));

		// A zero-length copy gives the empty piece that splitArray emits for the separator at
		// index 0 of data4.
		list4.add(ByteConverter.getArrayCopy(data4, 0, 0));
		list4.add(ByteConverter.getArrayCopy(data4, 1, 5));
		list4.add(ByteConverter.getArrayCopy(data4, 7, 4));
		
		List<byte[]> result = ByteConverter.splitArray(data, SEPARATOR);
		List<byte[]> result2 = ByteConverter.splitArray(data2, SEPARATOR);
		List<byte[]> result3 = ByteConverter.splitArray(data3, SEPARATOR);
		List<byte[]> result4 = ByteConverter.splitArray(data4, SEPARATOR);
		
		// Each expected piece is compared by position with the matching entry of the split result.
		for (int i = 0; i < list1.size(); i++) {
			Assert.assertArrayEquals(list1.get(i), result.get(i));
		}
		for (int i = 0; i < list2.size(); i++) {
			Assert.assertArrayEquals(list2.get(i), result2.get(i));
		}
		for (int i = 0; i < list3.size(); i++) {
			Assert.assertArrayEquals(list3.get(i), result3.get(i));
		}
		for (int i = 0; i < list4.size(); i++) {
			Assert.assertArrayEquals(list4.get(i), result4.get(i));
		}
	}
}
