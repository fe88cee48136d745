/*
 * Checks that adding and subtracting degrees wraps results into the range from 0 up to, but not
 * including, 360.
 */
package javautils.converters;

import org.junit.Assert;
import org.junit.Test;

public class MathFunctionsTest {

	@Test
	public void angleOperations() {
		// 0 - 45 = -45 is negative, so 360 is added, giving 315.
		Assert.assertEquals(315., MathFunctions.minusDegrees(0., 45.), 0.01);
		Assert.assertEquals(315., MathFunctions.minusDegrees(360., 45.), 0.01);
		Assert.assertEquals(200., MathFunctions.minusDegrees(315., 115.), 0.01);
		Assert.assertEquals(0., MathFunctions.minusDegrees(360., 360.), 0.01);
		Assert.assertEquals(0., MathFunctions.minusDegrees(0., 0.), 0.01);
		Assert.assertEquals(0., MathFunctions.minusDegrees(0., 360.), 0.01);

		Assert.assertEquals(90., MathFunctions.plusDegrees(0., 90.), 0.01);
		Assert.assertEquals(225., MathFunctions.plusDegrees(45., 180.), 0.01);
		// 315 + 90 = 405 reaches 360, so 360 is subtracted, giving 45; 0 + 360 likewise wraps to
		// 0.
		Assert.assertEquals(45., MathFunctions.plusDegrees(315., 90.), 0.01);
		Assert.assertEquals(0., MathFunctions.plusDegrees(0., 360.), 0.01);
		Assert.assertEquals(0., MathFunctions.plusDegrees(0., 0.), 0.01);
	}
}
