package javautils.time;

/**
* Stopwatch class for meassuring time in nanosecond precision.
*/

public class Stopwatch{
	private long startTime;
	private long lastValue;
	private boolean running = false;

	public Stopwatch(){
		startTime = 0;
	}
	
	/**
	 * Start stopwatch from current time if it is not running
	 */
	public void start(){
		// A second start while running is ignored, so the original start time is kept.
		if(!running){
			running = true;
			startTime = System.nanoTime();
		}			
	}

	/**
	 * Stops stopwatch and saves value
	 */
	public void stop(){
		// A watch that is not running keeps the value saved at its last stop.
		if(running){
			running = false;
			lastValue = System.nanoTime() - startTime;
		}
	}
	
	/**
	 * Resets stopwatch without meassuring its value
	 */
	public void reset(){
		running = false;
		startTime = -1;
	}
	
	/**
	 * Get time saved at last stop in nanoseconds
	 * @return Saved value
	 */
	public long getMeassuredMs(){return lastValue;}
	
	/**
	 * Get current time without stopping the watch
	 * @return Time from last start in milliseconds
	 */	
	public long getActualMs(){
		return getActualNs()/1000000L;
	}

	/**
	 * Get current time without stopping the watch
	 * @return Time from last start in nanoseconds
	 */	
	public long getActualNs(){
		// Counts from the last start even after stop, so the value keeps growing.
		return System.nanoTime() -  startTime;
	}
	/**
	* Check if specified amount of time has elapsed in watch since start
	*/
	public boolean isElapsedMs(long timeMs){
		// getActualMs truncates, so isElapsedMs(5) becomes true only once 6 ms have passed.
		if(getActualMs() > timeMs) return true;
		else return false;
	}

	/**
	* Check if specified amount of time has elapsed in watch since start
	*/
	public boolean isElapsedSec(long timeSec){
		if(getActualMs() > (timeSec * 1000)) return true;
		else return false;
	}
	public boolean isRunning(){ return running;}
}
