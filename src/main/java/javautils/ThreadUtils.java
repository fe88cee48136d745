package javautils;

public class ThreadUtils {

	private ThreadUtils() {
	}

	/**
	 * Any exception, including interruption, is swallowed, so the sleep can end early and nothing
	 * is rethrown.
	 */
	public static void sleepNoEx(final long timeMs) {
		try {
			Thread.sleep(timeMs);
		} catch (Exception e) {
		}
	}

}
