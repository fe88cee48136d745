package javautils.communication.io;

/**
 * Selects whether UdpLayer binds the configured server port or any free port.
 */
public enum ECommMode
{
	SERVER,
	CLIENT,
}
