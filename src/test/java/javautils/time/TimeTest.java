/*
 * Tests a stopwatch around a 50 ms sleep and a 100 ms interval clock that expires, restarts on
 * updateTimeout and can be forced expired.
 */
package javautils.time;

import org.junit.Assert;
import org.junit.Test;

public class TimeTest {

	@Test
	public void stopwatchMeasuresASleep() throws Exception {
		Stopwatch stopwatch = new Stopwatch();
		stopwatch.start();
		Thread.sleep(50);
		// The 40 ms threshold leaves slack below the sleep, so the assertion holds even with
		// coarse timers.
		Assert.assertTrue(stopwatch.isElapsedMs(40));
		Assert.assertFalse(stopwatch.isElapsedSec(30));
		stopwatch.stop();
		// the value saved at stop is in nanoseconds
		Assert.assertTrue(stopwatch.getMeassuredMs() >= 50000000L);
		Assert.assertTrue(stopwatch.getMeassuredMs() < 30000000000L);
	}

	@Test
	public void intervalClockExpiresAfterItsPeriodOrWhenToldAndRestarts() throws Exception {
		IntervalClock clock = new IntervalClock(100);
		Assert.assertFalse(clock.isExpired());
		// Sleeping 150 ms overshoots the 100 ms period.
		Thread.sleep(150);
		Assert.assertTrue(clock.isExpired());
		clock.updateTimeout();
		Assert.assertFalse(clock.isExpired());
		clock.setExpired();
		Assert.assertTrue(clock.isExpired());
	}
}
