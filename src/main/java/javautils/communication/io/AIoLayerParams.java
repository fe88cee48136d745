/*
 * Holds the settings shared by IO layers: the logger and the cap on how many messages
 * ResponseMsgChecker keeps waiting for replies.
 */
package javautils.communication.io;

import javautils.logging.ILogger;

public abstract class AIoLayerParams
{
	private final ILogger logger;
	/**
	 * Once this many messages are tracked, new EXPECTED messages are no longer tracked.
	 */
	private final int maxOutgoingQueueSize;
	
	public AIoLayerParams(ILogger logger, int maxOutgoingQueueSize)
	{
		this.logger = logger;
		this.maxOutgoingQueueSize = maxOutgoingQueueSize;
	}
	
	public ILogger getLogger()
	{
		return logger;
	}
	
	public int getMaxOutgoingQueueSize()
	{
		return maxOutgoingQueueSize;
	}
}
