/*
 * Value object for a network interface that holds its name, MAC bytes, IPv4 address and broadcast
 * string. The MAC's string form is computed once in the constructor. Equality and hashing use only
 * the name, MAC contents and broadcast, so two instances that differ only in address are equal.
 */
package javautils.communication;

import java.util.Arrays;

public class EthInterface {

	/**
	 * Declared before NULL_INSTANCE because static fields initialise in order; otherwise the
	 * placeholder would receive a null address.
	 */
	private final static byte[] NULL_ADDRESS = new byte[4];
	/**
	 * Returned when a MAC lookup finds no interface, so callers get an object instead of null.
	 */
	public final static EthInterface NULL_INSTANCE = new EthInterface("null instance", new byte[0], NULL_ADDRESS, "255.255.255.255");

	private final String name;
	private final String macString;
	private final byte[] mac;
	private final byte[] address;
	private final String broadcastAddress;

	public EthInterface(String name, byte[] mac, byte[] address, String broadcastAddress) {
		this.name = name;
		this.macString = EthInterfaceGetter.macToString(mac);
		this.mac = mac;
		this.address = address;
		this.broadcastAddress = broadcastAddress;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof EthInterface)) {
			return false;
		} else {
			EthInterface inst = (EthInterface) obj;
			// Arrays.equals compares MAC contents rather than array identity.
			if (name.equals(inst.name) && Arrays.equals(mac, inst.mac) && broadcastAddress.equals(inst.broadcastAddress)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public int hashCode() {
		return (name.hashCode() * 31 + Arrays.hashCode(mac)) * 31 + broadcastAddress.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}

	public byte[] getAddress() {
		return address;
	}

	public String getBroadcastAddress() {
		return broadcastAddress;
	}

	public byte[] getMAC() {
		return mac;
	}

	public String getMACAsString() {
		return macString;
	}

}
