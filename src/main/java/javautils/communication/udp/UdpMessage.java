/*
 * Adds the peer address to an IoMessage. It is the destination when UdpLayer sends the message,
 * and the sender's address and port for messages built from received datagrams.
 */
package javautils.communication.udp;

import java.net.InetSocketAddress;

import javautils.communication.data.EMessageResponse;
import javautils.communication.io.IoMessage;

public class UdpMessage<TService> extends IoMessage<TService>
{
	private final InetSocketAddress socketAddress;
	
	public UdpMessage(InetSocketAddress socketAddress, byte[] data, int timeoutMs, TService service, EMessageResponse response)
	{
		super(data, timeoutMs, service, response);
		this.socketAddress = socketAddress;
	}
	
	public InetSocketAddress getSocketAddress()
	{
		return socketAddress;
	}
}
