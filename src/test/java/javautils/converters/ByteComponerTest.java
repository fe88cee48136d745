/*
 * Starts a ByteComponer with one byte, adds an array and a byte, and expects all four back in call
 * order.
 */
package javautils.converters;

import org.junit.Assert;
import org.junit.Test;

public class ByteComponerTest {

	@Test
	public void collectsBytesAndArraysInOrder() {
		ByteComponer componer = new ByteComponer((byte) 1);
		componer.add(new byte[] { 2, 3 });
		componer.add((byte) 4);
		Assert.assertArrayEquals(new byte[] { 1, 2, 3, 4 }, componer.getByteArray());
	}
}
