/*
 * Marks whether a sent message is kept in tracking until a reply arrives.
 */
package javautils.communication.data;

public enum EMessageResponse
{
	NONE,
	EXPECTED;
}
