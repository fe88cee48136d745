/*
 * Pairs a received message with the tracked outgoing message of the same service, or with null
 * when no such message was waiting.
 */
package javautils.communication.data;

import javautils.communication.io.IoMessage;

public class MessageCouple<TService, TIoMessage extends IoMessage<TService>>
{
	private final TIoMessage incomming;
	/**
	 * Null when no tracked request matched the service of the incoming message.
	 */
	private final TIoMessage outgoing;
	
	public MessageCouple(TIoMessage incomming, TIoMessage outgoing)
	{
		this.incomming = incomming;
		this.outgoing = outgoing;
	}
	
	public TIoMessage getIncomming()
	{
		return incomming;
	}
	
	public TIoMessage getOutgoing()
	{
		return outgoing;
	}
}
