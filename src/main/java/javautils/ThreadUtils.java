package javautils;

public class ThreadUtils {

	private ThreadUtils() {
	}

	/**
	 * Any exception, including interruption, is swallowed, so the sleep can end early and nothing
	 * is rethrown; an interruption sets the thread's interrupt flag again.
	 */
	public static void sleepNoEx(final long timeMs) {
		try {
			Thread.sleep(timeMs);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (Exception e) {
		}
	}

}
