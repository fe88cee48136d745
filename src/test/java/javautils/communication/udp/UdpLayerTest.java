/*
 * Runs a server and a client UdpLayer on loopback, each fed by a queue-backed Processor. The
 * client sends one request that the server echoes and another to a port where nothing listens. The
 * echo comes back paired with its request, and the other request expires once a later datagram
 * arrives after its time is up. Shutting both layers down must reset their processors.
 */
package javautils.communication.udp;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javautils.communication.data.EMessageResponse;
import javautils.communication.data.IUdpCoupleProcessor;
import javautils.communication.data.MessageCouple;
import javautils.communication.io.ECommMode;
import javautils.communication.io.ResponseMsgChecker;
import javautils.logging.loggers.EmptyLogger;

import org.junit.Assert;
import org.junit.Test;

public class UdpLayerTest {

	/**
	 * A caller's processor: the service is the first byte; it sends what is queued and, on the
	 * server, answers every message with the same data.
	 */
	private static class Processor implements IUdpCoupleProcessor<Integer, UdpMessage<Integer>> {
		/**
		 * Filled by the test or by the server's echo and drained by the layer; couples and expired
		 * are read by the test thread with timed polls.
		 */
		private final BlockingQueue<UdpMessage<Integer>> toSend = new LinkedBlockingQueue<>();
		private final BlockingQueue<MessageCouple<Integer, UdpMessage<Integer>>> couples = new LinkedBlockingQueue<>();
		private final BlockingQueue<UdpMessage<Integer>> expired = new LinkedBlockingQueue<>();
		private boolean server;
		/**
		 * Volatile because shutdown sets it and the test thread reads it afterwards.
		 */
		private volatile boolean reset;

		@Override
		public void processCouple(MessageCouple<Integer, UdpMessage<Integer>> msgCouple) {
			couples.add(msgCouple);
			UdpMessage<Integer> incomming = msgCouple.getIncomming();
			if (server) {
				// The echo goes back to the sender's address with the same data and service, a
				// zero time and no response expected, so it isn't waited on.
				toSend.add(new UdpMessage<>(incomming.getSocketAddress(), incomming.getData(), 0, incomming.getService(), EMessageResponse.NONE));
			}
		}

		@Override
		public void timeoutExpired(UdpMessage<Integer> msg) {
			expired.add(msg);
		}

		@Override
		public List<UdpMessage<Integer>> getMessagesToSend() {
			List<UdpMessage<Integer>> messages = new LinkedList<>();
			try {
				// Waits at most 10 ms, so the layer gets an empty list when nothing is queued; an
				// interrupt also yields an empty list.
				UdpMessage<Integer> message = toSend.poll(10, TimeUnit.MILLISECONDS);
				if (message != null) {
					messages.add(message);
				}
			} catch (InterruptedException e) {
			}
			return messages;
		}

		@Override
		public Integer serviceFromData(byte[] data) {
			// The first byte is the service, so { 1, 42 } is service 1.
			return (int) data[0];
		}

		@Override
		public void setUpServer() {
			server = true;
		}

		@Override
		public void setUpClient() {
		}

		@Override
		public void reset() {
			reset = true;
		}
	}

	@Test
	public void replyIsPairedWithItsRequestAndAnUnansweredOneTimesOut() throws Exception {
		InetSocketAddress serverAddress = freeAddress();
		Processor serverSide = new Processor();
		Processor clientSide = new Processor();
		UdpLayer<Integer> server = layer(serverAddress.getPort(), serverSide);
		UdpLayer<Integer> client = layer(0, clientSide);
		Assert.assertTrue(server.init(ECommMode.SERVER));
		Assert.assertTrue(client.init(ECommMode.CLIENT));
		// the server's port is taken now
		Assert.assertFalse(layer(serverAddress.getPort(), new Processor()).init(ECommMode.SERVER));

		// Sent to a port that freeAddress bound and released, so no reply comes. Its 100 is
		// shorter than the 150 ms wait below, while the request's 5000 leaves time for the echo.
		UdpMessage<Integer> unanswered = new UdpMessage<>(freeAddress(), new byte[] { 2 }, 100, 2, EMessageResponse.EXPECTED);
		UdpMessage<Integer> request = new UdpMessage<>(serverAddress, new byte[] { 1, 42 }, 5000, 1, EMessageResponse.EXPECTED);
		clientSide.toSend.add(unanswered);
		clientSide.toSend.add(request);

		MessageCouple<Integer, UdpMessage<Integer>> atServer = serverSide.couples.poll(5, TimeUnit.SECONDS);
		Assert.assertArrayEquals(new byte[] { 1, 42 }, atServer.getIncomming().getData());
		// The server sent no request, so its couple has no outgoing message; the client's couple
		// holds the very request object.
		Assert.assertNull(atServer.getOutgoing());
		MessageCouple<Integer, UdpMessage<Integer>> atClient = clientSide.couples.poll(5, TimeUnit.SECONDS);
		Assert.assertSame(request, atClient.getOutgoing());
		Assert.assertArrayEquals(new byte[] { 1, 42 }, atClient.getIncomming().getData());

		// expiry is checked when a datagram arrives: send one more once the time is up
		Thread.sleep(150);
		clientSide.toSend.add(new UdpMessage<>(serverAddress, new byte[] { 3 }, 0, 3, EMessageResponse.NONE));
		Assert.assertSame(unanswered, clientSide.expired.poll(5, TimeUnit.SECONDS));

		server.shutdown();
		client.shutdown();
		Assert.assertTrue(serverSide.reset && clientSide.reset);
	}

	private static UdpLayer<Integer> layer(int port, Processor processor) {
		IoUdpLayerParams params = new IoUdpLayerParams(new EmptyLogger(), port, 10, 1024);
		return new UdpLayer<>(params, processor, new ResponseMsgChecker<>(params, processor));
	}

	private static InetSocketAddress freeAddress() throws Exception {
		// Binding port 0 lets the system pick a free port, which is released when the socket
		// closes.
		try (DatagramSocket socket = new DatagramSocket(0)) {
			return new InetSocketAddress(InetAddress.getLoopbackAddress(), socket.getLocalPort());
		}
	}
}
