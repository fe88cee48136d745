/*
 * Checks unsigned byte summing over whole arrays and sub-ranges.
 */
package javautils.converters;

import org.junit.Assert;
import org.junit.Test;

public class CrcCalculatorTest {

	@Test
	public void crcTest() {
		byte[] data = {0x01, (byte) 0xFA, (byte) 0xBB, 0x1A, (byte) 0xC6, 0x37, (byte) 0x96, (byte) 0xE8, 0x12};
		Assert.assertEquals(1117L, CrcCalculator.calculateSum(data));
		Assert.assertEquals(0L, CrcCalculator.calculateSum(data, 0, 0));
		Assert.assertEquals(1L, CrcCalculator.calculateSum(data, 0, 1));
		Assert.assertEquals(411L, CrcCalculator.calculateSum(data, 2, 3));
		Assert.assertEquals(1116L, CrcCalculator.calculateSum(data, 1, 8));
		// Length 15 from index 3 is cut at the array end, giving 26+198+55+150+232+18 = 679.
		Assert.assertEquals(679L, CrcCalculator.calculateSum(data, 3, 15));
	}
}
