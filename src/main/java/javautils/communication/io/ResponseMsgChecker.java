/*
 * Tracks sent messages that expect a reply and matches incoming messages to them by service.
 * UdpLayer's transmit thread calls saveMsgWaitingForResponse before each send. For each datagram,
 * the receive thread calls checkMessagesTimeout and then coupleMessage. Every access to the list
 * is synchronized on the list itself. Expired messages are removed from the list and reported
 * through the processor's timeoutExpired.
 */
package javautils.communication.io;

import java.util.LinkedList;
import java.util.List;

import javautils.communication.data.EMessageResponse;
import javautils.communication.data.IUdpCoupleProcessor;
import javautils.communication.data.MessageCouple;
import javautils.converters.ByteConverter;
import javautils.logging.ILogger;

public class ResponseMsgChecker<TService, TIoMessage extends IoMessage<TService>>
{
	private final ILogger logger;
	private final AIoLayerParams layerParams;
	private final IUdpCoupleProcessor<TService, TIoMessage> messageProcessor;
	private final List<TIoMessage> messagesWithResponse;
	
	public ResponseMsgChecker(AIoLayerParams layerParams, IUdpCoupleProcessor<TService, TIoMessage> messageProcessor)
	{
		this.logger = layerParams.getLogger();
		this.layerParams = layerParams;
		this.messageProcessor = messageProcessor;
		this.messagesWithResponse = new LinkedList<>();
	}
	
	public MessageCouple<TService, TIoMessage> coupleMessage(TIoMessage incMessage)
	{
		TIoMessage outMessage = null;
		synchronized (messagesWithResponse)
		{
			for (TIoMessage msg : messagesWithResponse)
			{
				// Services are compared by reference, so the first tracked message with the
				// identical service object wins. Later messages of the same service stay queued
				// for later replies.
				if (msg.getService() == incMessage.getService())
				{
					outMessage = msg;
					break;
				}
			}
			if (outMessage != null)
				messagesWithResponse.remove(outMessage);
		}
		return new MessageCouple<>(incMessage, outMessage);
	}
	
	public void saveMsgWaitingForResponse(TIoMessage msg)
	{
		synchronized (messagesWithResponse)
		{
			// Messages that are not EXPECTED are ignored. When the list already holds the maximum,
			// the new message is left untracked, but UdpLayer still sends it.
			if (msg.getResponse() == EMessageResponse.EXPECTED)
			{
				if (messagesWithResponse.size() < layerParams.getMaxOutgoingQueueSize())
				{
					messagesWithResponse.add(msg);
					logger.debug(String.format("Added message - content: %s", ByteConverter.bytesToHexString(msg.getData())));
				}
				else
					logger.debug(String.format("Full queue, removing message, length: %d", msg.getData().length));
			}
		}
	}

	public void checkMessagesTimeout()
	{
		synchronized (messagesWithResponse)
		{
			// Expired entries are collected first, because removing from a LinkedList while
			// iterating over it would throw ConcurrentModificationException.
			List<TIoMessage> timeoutMsgL = new LinkedList<>();
			for (TIoMessage msg : messagesWithResponse)
			{
				if (msg.isTimeoutExpired())
					timeoutMsgL.add(msg);
			}
			if (!timeoutMsgL.isEmpty())
			{
				for (TIoMessage msg : timeoutMsgL)
				{
					messagesWithResponse.remove(msg);
					// This runs while the lock is held, so saving and coupling are blocked until
					// it returns.
					messageProcessor.timeoutExpired(msg);
					logger.debug(String.format("Timeout expired, removing message, length: %d", msg.getData().length));
				}
			}
		}
	}
}
