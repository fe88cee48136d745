/*
 * Carries raw bytes with their service key, a reply expectation and a timeout that counts from
 * when the message was constructed.
 */
package javautils.communication.io;

import javautils.communication.data.EMessageResponse;

public class IoMessage<TService>
{
	private final byte[] data;
	private final int timeoutMs;
	private final TService service;
	/**
	 * Taken from System.nanoTime, so only differences between readings mean anything. It is set
	 * when the message is constructed, not when it is sent.
	 */
	private final long creationTimeNs;
	private final EMessageResponse response;
	
	public IoMessage(byte[] data, int timeoutMs, TService service, EMessageResponse response)
	{
		this.data = data;
		this.service = service;
		this.creationTimeNs = System.nanoTime();
		this.timeoutMs = timeoutMs;
		this.response = response;
	}
	
	public byte[] getData()
	{
		return data;
	}
	
	public int getTimeoutMs()
	{
		return timeoutMs;
	}
	
	public boolean isTimeoutExpired()
	{
		// The monotonic elapsed time is compared in nanoseconds. For example, a timeoutMs of 500
		// becomes 500,000,000 ns, so the message counts as expired only strictly after half a
		// second.
		if ((System.nanoTime() - creationTimeNs) > getTimeoutMs() * 1000000l)
			return true;
		return false;
	}
	
	public EMessageResponse getResponse()
	{
		return response;
	}
	
	public TService getService()
	{
		return service;
	}
}
