/*
 * An empty message: write emits only the id 263 at tag 1. readField refuses every tag, so
 * MessageParser skips all field data it meets. copy returns a fresh instance, which is equal in
 * content because there is no state.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.Message;
import app.protocol.runtime.wire.MessageParser;
import app.protocol.runtime.wire.MessageRegistry;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.protocol.runtime.wire.describe.DescribeContext;

import java.io.IOException;

/**
 * Message with id 263: a fee of a tariff; it has no fields.
 */
public class Fee
implements Message
{
	public Fee copy()
	{
		return new Fee();
	}

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append(context.isCollapsed() ? "Fee{..}" : "Fee{}");
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		if(base != null && !base.equals(Fee.class)) throw new RuntimeException(Fee.class + " does not extends " + base);
		os.writeInt(1, 263);
	}

	/**
	 * Declares no IOException, unlike the other readField methods, because it never reads from the
	 * stream.
	 */
	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field)
	{
		return false;
	}

	@Override
	public void read(ProtocolReader in, MessageRegistry extensions) throws IOException
	{
		MessageParser.parse(this, in, extensions);
	}

	@Override
	public int getId()
	{
		return 263;
	}

	@Override
	public boolean isComplete()
	{
		return true;
	}

	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new Fee();
		}
	}
}
