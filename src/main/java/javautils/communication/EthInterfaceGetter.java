/*
 * Lists the machine's network interfaces that have a four-byte address, wraps each one as an
 * EthInterface with a derived broadcast string, and can find one by its MAC string. A failed
 * enumeration is logged as a warning and yields an empty list, so a lookup then falls back to
 * EthInterface.NULL_INSTANCE.
 */
package javautils.communication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javautils.converters.ByteConverter;
import javautils.logging.ILogger;

public class EthInterfaceGetter {

	private EthInterfaceGetter() {
	}

	public static List<EthInterface> getInterfaces(final ILogger logger) {
		List<EthInterface> interfaces = new LinkedList<EthInterface>();
		Enumeration<NetworkInterface> en;
		try {
			en = NetworkInterface.getNetworkInterfaces();
			while (en.hasMoreElements()) {
				NetworkInterface intf = en.nextElement();
				Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
				// only the first IPv4 address of each interface is used
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					byte[] address = inetAddress.getAddress();
					// Four-byte addresses are IPv4; IPv6 addresses are 16 bytes long and are
					// skipped.
					if (address.length <= 4) {
						// an interface without a hardware address (loopback) gets an empty MAC
						byte[] mac = intf.getHardwareAddress();
						interfaces.add(new EthInterface(intf.getDisplayName(), mac != null ? mac : new byte[0], address, getBroadcastFromIp(address)));
						break;
					}
				}
			}
		} catch (SocketException ex) {
			logger.warning("Listing ethernet interfaces", ex);
		}
		return interfaces;
	}

	/**
	 * Joins every byte but the last with dots and puts 255 in place of the last byte: for {10, 0,
	 * 0, 5} it builds 10.0.0.255.
	 */
	public static String getBroadcastFromIp(final byte[] address) {
		String broadcast = "";
		for (int i = 0; i < address.length; i++) {
			if ((i + 1) != address.length) {
				broadcast += ByteConverter.byteToInt(address[i]) + ".";
			} else {
				broadcast += 255;
			}
		}
		return broadcast;
	}

	public static EthInterface getInterfaceForMAC(final String macAddress, final ILogger logger) {
		// Interfaces are enumerated afresh on each call, and the first one whose MAC string
		// matches exactly is returned.
		List<EthInterface> interfaces = getInterfaces(logger);
		for (EthInterface instance : interfaces) {
			if (instance.getMACAsString().equals(macAddress)) {
				return instance;
			}
		}

		return EthInterface.NULL_INSTANCE;
	}

	/**
	 * Each byte is converted to hex text and the groups are joined by dashes, so a six-byte MAC
	 * yields six groups separated by five dashes.
	 */
	public static String macToString(final byte[] macAddress) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < macAddress.length; i++) {
			result.append(ByteConverter.byteToHex(macAddress[i]));
			if (i + 1 < macAddress.length) {
				result.append("-");
			}
		}
		return result.toString();
	}
}
