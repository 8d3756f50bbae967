/*
 * An empty message: write emits only the id 262 at tag 1. readField refuses every tag, so
 * MessageParser skips all field data. describe prints a collapsed or plain name and nothing more.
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
 * Message with id 262: the price of a special trip; it has no fields.
 */
public class SpecialTripPrice
implements Message
{
	/**
	 * A new empty instance serves as a copy because there is no state to carry over.
	 */
	public SpecialTripPrice copy()
	{
		return new SpecialTripPrice();
	}

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append(context.isCollapsed() ? "SpecialTripPrice{..}" : "SpecialTripPrice{}");
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		if(base != null && !base.equals(SpecialTripPrice.class)) throw new RuntimeException(SpecialTripPrice.class + " does not extends " + base);
		os.writeInt(1, 262);
	}

	/**
	 * Declares no IOException because it never touches the stream; every tag falls to
	 * MessageParser's skip.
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
		return 262;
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
			return new SpecialTripPrice();
		}
	}
}
