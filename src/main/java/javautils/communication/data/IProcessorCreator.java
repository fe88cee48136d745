/*
 * Supplies two maps from service key to message processor, one for the server side and one for the
 * client side.
 */
package javautils.communication.data;

import java.util.Map;

public interface IProcessorCreator<TService>
{
	Map<TService, IMessageProcessor<TService>> getServerProcessors();
	Map<TService, IMessageProcessor<TService>> getClientProcessors();
}
