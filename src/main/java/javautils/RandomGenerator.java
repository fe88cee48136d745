/*
 * Static helper that draws uniform integers from one shared Random.
 */
package javautils;

import java.util.Random;

public class RandomGenerator {

	private final static Random randomGenerator = new Random();

	private RandomGenerator() {
	}

	public static int getRandomNumber(final int min, final int max) {
		// Both bounds are inclusive: min 1 and max 6 give nextInt(6), which is 0 to 5, plus 1, so
		// the result is 1 to 6.
		return randomGenerator.nextInt((max - min) + 1) + min;
	}
}
