package javautils.communication;

import java.util.Arrays;

import javautils.logging.ILogger;
import javautils.logging.loggers.EmptyLogger;

import org.junit.Assert;
import org.junit.Test;

public class EthInterfaceGetterTest {

	@Test
	public void listsTheLoopbackWithAnEmptyMacAndFindsNoneForAnUnknownMac() {
		ILogger logger = new EmptyLogger();
		EthInterface loopback = null;
		for (EthInterface ethInterface : EthInterfaceGetter.getInterfaces(logger)) {
			if (Arrays.equals(new byte[] { 127, 0, 0, 1 }, ethInterface.getAddress())) {
				loopback = ethInterface;
			}
		}
		Assert.assertNotNull(loopback);
		Assert.assertEquals("127.0.0.255", loopback.getBroadcastAddress());
		Assert.assertEquals("", loopback.getMACAsString());
		// assertSame compares identity, so a fresh empty EthInterface would fail here.
		Assert.assertSame(EthInterface.NULL_INSTANCE, EthInterfaceGetter.getInterfaceForMAC("00-11-22-33-44-55", logger));
	}
}
