/*
 * Adds UDP settings to the common layer parameters: the port bound in server mode, and the size of
 * the receive buffer, which caps how many bytes of one datagram are kept.
 */
package javautils.communication.udp;

import javautils.communication.io.AIoLayerParams;
import javautils.logging.ILogger;

public class IoUdpLayerParams extends AIoLayerParams
{
	private final int receiveBufferSize;
	private final int serverPort;
	
	public IoUdpLayerParams(ILogger logger, int serverPort, int maxOutgoingQueueSize, int receiveBufferSize)
	{
		super(logger, maxOutgoingQueueSize);
		this.receiveBufferSize = receiveBufferSize;
		this.serverPort = serverPort;
	}
	
	public int getReceiveBufferSize()
	{
		return receiveBufferSize;
	}
	
	public int getServerPort()
	{
		return serverPort;
	}
}
