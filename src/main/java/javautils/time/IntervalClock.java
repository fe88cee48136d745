package javautils.time;

public class IntervalClock {
	private long periodNs;
	private long startNs = System.nanoTime();
	
	public IntervalClock(long periodMs) {
		setPeriodMs(periodMs);
	}
	
	/**
	 * Set clocks time period in milliseconds.
	 * @param periodMs
	 */
	public void setPeriodMs(long periodMs){ 
		this.periodNs = periodMs * 1000000L;
	}
	
   /**
 	* Set clocks time period in nanoseconds.
 	* @param periodNs
 	*/
	public void setPeriodNs(long periodNs){ 
		this.periodNs = periodNs;
	}

	/**
	 * Set clocks start time to current point in time
	 */
	public void updateTimeout(){
		startNs = System.nanoTime();
	}		
	
	/**
	 * Check if clock has expired.
	 * @return True if period from last update is exceeded
	 */
	public boolean isExpired(){
		// Strictly greater, so a period of zero expires only after the clock ticks.
		if(System.nanoTime() > startNs + periodNs) return true;
		else return false;
	}
	
	/**
	 * Make clock expire NOW.
	 */
	public void setExpired(){
		// Backdating by an extra 100 ns makes the strict comparison in isExpired true at once.
		startNs = System.nanoTime() - periodNs - 100;
	}
	
	/**
	 * Get time remaining until clock expires in nanoseconds
	 * @return Time in nanoseconds
	 */
	public long getTimeRemainsNs(){
		return  (startNs + periodNs) - System.nanoTime();
	}

	/**
	 * Get time remaining until clock expires in milliseconds
	 * @return Time in milliseconds
	 */
	public long getTimeRemainsMs(){
		return getTimeRemainsNs()/1000000L;
	}

	/**
	 * Get time remaining until clock expires in seconds
	 * @return Time in seconds
	 */	
	public long getTimeRemainsSec(){
		long remainsNs = getTimeRemainsNs();
		long result = remainsNs / (1000000L * 1000L);
		// Rounds up any partial second, so 1.2 s left gives 2. With negative time left, the
		// negative remainder makes -1.2 s give 0.
		result += (remainsNs % (1000000L * 1000L)) != 0 ? 1 : 0; 
		return result;
	}
}
