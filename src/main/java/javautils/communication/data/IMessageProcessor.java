/*
 * Declares a handler that takes a received message coupled with its request, and that can give a
 * message and resend it.
 */
package javautils.communication.data;

import javautils.communication.udp.UdpMessage;

public interface IMessageProcessor<TService>
{
	void processMessage(MessageCouple<TService, UdpMessage<TService>> msgCouple);
	UdpMessage<TService> getMessage();
	void resendMessage();
}
