/*
 * Maps ids to factories. register learns the id by building one throwaway instance, and a
 * duplicate id replaces the earlier factory. create throws IOException for an id that was never
 * registered.
 */
package app.protocol.runtime.wire;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Message id to the Creator of its instances.
 */
public class MessageRegistry
{
	private final Map<Integer, Message.Creator> creators = new HashMap<>();

	public void register(Message.Creator creator)
	{
		creators.put(creator.create().getId(), creator);
	}

	public Message create(int id) throws IOException
	{
		Message.Creator creator = creators.get(id);
		if(creator == null) throw new IOException("Unknown message id " + id);
		return creator.create();
	}
}
