/*
 * Runs a UDP endpoint on a single socket with two threads. init binds the socket and starts a
 * transmit thread that sends whatever the processor supplies, registering each message with the
 * ResponseMsgChecker first. It also starts a receive thread that expires overdue requests, reads a
 * datagram, couples it with its request and passes the couple to the processor. The volatile
 * inited flag keeps both loops running. shutdown clears the flag and closes the socket to unblock
 * a pending receive.
 */
package javautils.communication.udp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.List;

import javautils.communication.data.EMessageResponse;
import javautils.communication.data.IUdpCoupleProcessor;
import javautils.communication.data.MessageCouple;
import javautils.communication.io.ECommMode;
import javautils.communication.io.ResponseMsgChecker;
import javautils.converters.ByteConverter;
import javautils.logging.ILogger;

public class UdpLayer<TService>
{
	private final IoUdpLayerParams parameters;
	private final IUdpCoupleProcessor<TService, UdpMessage<TService>> messageProcessor;
	private final ResponseMsgChecker<TService, UdpMessage<TService>> responseMsgChecker;
	/**
	 * Volatile so that both worker threads see the false written by shutdown.
	 */
	private volatile boolean inited;
	private Thread receiveThread;
	private Thread transmitThread;
	private final ILogger logger;
	/**
	 * Reused by every receive and touched only by the receive thread. The data is copied out
	 * before the next receive call.
	 */
	private final byte[] receiveBuffer;
	private DatagramSocket receiveSocket;
	private DatagramSocket transmitSocket;
	
	public UdpLayer(IoUdpLayerParams parameters, IUdpCoupleProcessor<TService, UdpMessage<TService>> messageProcessor, ResponseMsgChecker<TService, UdpMessage<TService>> responseMsgChecker)
	{
		this.parameters = parameters;
		this.messageProcessor = messageProcessor;
		this.responseMsgChecker = responseMsgChecker;
		inited = false;
		logger = parameters.getLogger();
		transmitThread = null;
		receiveThread = null;
		receiveSocket = null;
		transmitSocket = null;
		receiveBuffer = new byte[parameters.getReceiveBufferSize()];
	}
	
	/**
	 * @return false when the socket or the threads could not be set up; the layer does not run then
	 */
	public boolean init(ECommMode mode)
	{
		try
		{
			// Set before the threads start so their loops do not exit at once, and reset to false
			// if anything below throws.
			inited = true;
			switch (mode)
			{
				case SERVER:
				{
					messageProcessor.setUpServer();
					// One socket serves both directions, so replies go out from the same port that
					// requests arrive on.
					transmitSocket = receiveSocket = new DatagramSocket(parameters.getServerPort());
				}
				break;
				default:
				{
					messageProcessor.setUpClient();
					// With no port argument, the system picks a free port.
					transmitSocket = receiveSocket = new DatagramSocket();
				}
				break;
			}
			transmitThread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{transmitLoop();}
			}, UdpLayer.class.getSimpleName() + " transmit thread");
			receiveThread = new Thread(new Runnable()
			{
				@Override
				public void run()
				{receiveLoop();}
			}, UdpLayer.class.getSimpleName() + " receive thread");
			transmitThread.start();
			receiveThread.start();
			logger.info(String.format("UDP inited, Transmit port: %d, Recive port: %d", transmitSocket.getLocalPort(), receiveSocket.getLocalPort()));
			return true;
		}
		catch (Exception ex)
		{
			inited = false;
			logger.error("UDP init error", ex);
			return false;
		}
	}
	
	public void shutdown()
	{
		inited = false;
		if (receiveSocket != null && !receiveSocket.isClosed())
			receiveSocket.close();
		// Both fields refer to the same socket, so this check finds it already closed and skips
		// it.
		if (transmitSocket != null && !transmitSocket.isClosed())
			transmitSocket.close();
		receiveSocket = null;
		transmitSocket = null;
		transmitThread = null;
		receiveThread = null;
		messageProcessor.reset();
		logger.info("UDP turned off");
	}
	
	private void transmitLoop()
	{
		// The loop has no wait of its own between calls to getMessagesToSend, so any pacing must
		// come from the processor.
		while (inited)
		{
			try
			{
				List<UdpMessage<TService>> messages = messageProcessor.getMessagesToSend();
				for (UdpMessage<TService> udpMessage : messages)
					sendMessage(udpMessage);
			}
			catch (Exception ex)
			{
				logger.error("Message sending error", ex);
			}
		}
	}
	
	private void sendMessage(UdpMessage<TService> msg)
	{
		// After shutdown has closed or cleared the socket, messages are dropped without sending.
		if (msg == null || transmitSocket == null || transmitSocket.isClosed())
			return;
		try
		{
			// Tracking comes before the send, so a reply that arrives at once finds its request. A
			// failed send stays tracked and is reported when its time runs out.
			responseMsgChecker.saveMsgWaitingForResponse(msg);
			transmitSocket.send(new DatagramPacket(msg.getData(), msg.getData().length, msg.getSocketAddress()));
		}
		catch(Exception ex)
		{
			logger.error("Sending message", ex);
		}
		logger.debug(String.format("Address: %s, length: %d, data: %s", msg.getSocketAddress(), msg.getData().length, ByteConverter.bytesToHexString(msg.getData())));
	}
	
	private void receiveLoop()
	{
		while (inited)
		{
			try
			{
				// Timeouts are checked only when the loop comes around, that is, after a datagram
				// arrives or a receive error occurs. With no traffic, expired requests are not
				// reported.
				responseMsgChecker.checkMessagesTimeout();
				DatagramPacket dp = new DatagramPacket(receiveBuffer, receiveBuffer.length);
				receiveSocket.receive(dp);
				// The bytes are copied because the buffer is reused. For example, a 12-byte
				// datagram in a larger buffer becomes a 12-byte array.
				byte[] data = ByteConverter.getArrayCopy(dp.getData(), 0, dp.getLength());
				// The incoming message gets timeout 0 and NONE, so it is never tracked itself.
				MessageCouple<TService, UdpMessage<TService>> couple = responseMsgChecker.coupleMessage(new UdpMessage<>(new InetSocketAddress(dp.getAddress(), dp.getPort()), data, 0, messageProcessor.serviceFromData(data), EMessageResponse.NONE));
				messageProcessor.processCouple(couple);
			}
			catch (Exception ex)
			{
				// a closed socket means shutdown was requested
				if (ex.getMessage() != null && ex.getMessage().toLowerCase().contains("socket closed"))
					return;
				logger.error("Receive thread error", ex);
			}
		}
	}
}
