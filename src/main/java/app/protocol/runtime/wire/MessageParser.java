/*
 * The loop ends when readTag returns -1. A repeated tag reaches readField again each time, so each
 * message decides whether to overwrite or append.
 */
package app.protocol.runtime.wire;

import java.io.IOException;

public final class MessageParser
{
	/**
	 * Hands each tag up to the end of the stream to message.readField, and skips the ones it refuses.
	 */
	public static void parse(Message message, ProtocolReader in, MessageRegistry registry) throws IOException
	{
		for(int tag = in.readTag(); tag != -1; tag = in.readTag())
		{
			if(!message.readField(in, registry, tag)) in.skip();
		}
	}
}
