/*
 * Declares the callbacks that UdpLayer and ResponseMsgChecker drive: setup for each mode, outgoing
 * messages, the service read from raw bytes, coupled replies, timeouts and reset.
 */
package javautils.communication.data;

import java.util.List;

import javautils.communication.io.IoMessage;

public interface IUdpCoupleProcessor<TService, TIoMessage extends IoMessage<TService>>
{
	void processCouple(MessageCouple<TService, TIoMessage> msgCouple);
	void timeoutExpired(TIoMessage msg);
	List<TIoMessage> getMessagesToSend();
	TService serviceFromData(byte[] data);
	void setUpServer();
	void setUpClient();
	void reset();
}
