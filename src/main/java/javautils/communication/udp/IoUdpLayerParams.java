package javautils.communication.udp;

import javautils.communication.io.AIoLayerParams;
import javautils.logging.ILogger;

public class IoUdpLayerParams extends AIoLayerParams
{
	/**
	 * Size of the one reused receive buffer. Longer datagrams are truncated to it.
	 */
	private final int receiveBufferSize;
	private final int clientPort;
	
	public IoUdpLayerParams(ILogger logger, int clientPort, int maxOutgoingQueueSize, int receiveBufferSize)
	{
		super(logger, maxOutgoingQueueSize);
		this.receiveBufferSize = receiveBufferSize;
		this.clientPort = clientPort;
	}
	
	public int getReceiveBufferSize()
	{
		return receiveBufferSize;
	}
	
	/**
	 * Bound only in SERVER mode. CLIENT mode does not use it.
	 */
	public int getServerPort()
	{
		return clientPort;
	}
}
