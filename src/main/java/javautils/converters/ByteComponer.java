package javautils.converters;

import java.util.LinkedList;
import java.util.List;

/**
 * Utility class for adding bytes to a collection, converting it to byte array
 * and getting back its current content.
 */
public class ByteComponer {

	/**
	 * LinkedList keeps appends cheap; indexed reads in getByteArray walk the list instead.
	 */
	private final List<Byte> bytes;

	/**
	 * Default constructor. Creates a new, empty collection.
	 */
	public ByteComponer() {
		bytes = new LinkedList<Byte>();
	}

	/**
	 * Constructor which immediately inserts given data byte to collection.
	 *
	 * @param data A byte to be inserted.
	 */
	public ByteComponer(final byte data) {
		// this() must run first so the list exists before add() uses it.
		this();
		add(data);
	}

	/**
	 * Constructor which immediately inserts given byte array to collection.
	 *
	 * @param data A byte array to be inserted.
	 */
	public ByteComponer(final byte[] data) {
		this();
		add(data);
	}

	/**
	 * Adds a single byte to collection.
	 *
	 * @param data A byte to be inserted.
	 */
	public void add(final byte data) {
		bytes.add(data);
	}

	/**
	 * Adds all bytes from array to collection.
	 *
	 * @param data A byte array to be added.
	 */
	public void add(final byte[] data) {
		// An empty array adds nothing; a null array throws NullPointerException.
		for (byte value : data) {
			bytes.add(value);
		}
	}

	/**
	 * Gets current content of collection as array of bytes.
	 *
	 * @return A byte array representing this collection.
	 */
	public byte[] getByteArray() {
		byte[] result = new byte[bytes.size()];
		for (int i = 0; i < bytes.size(); i++) {
			// Each get(i) on a LinkedList walks from one end, so this copy takes time quadratic in
			// the size.
			result[i] = bytes.get(i);
		}
		return result;
	}

	/**
	 * Gets current content of collection.
	 *
	 * @return A list of single bytes stored in this ByteComponer instance.
	 */
	public List<Byte> getContent() {
		// Returns a new list, so changes made by the caller never reach this collection.
		return new LinkedList<Byte>(bytes);
	}

}
