/*
 * Wire message that carries only its id. write emits 264 at tag 1, readField handles no tag, and
 * describe prints the name with empty or collapsed braces. Reading goes through MessageParser like
 * the other messages.
 */
package app.protocol.runtime.wire.types;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.Message;
import app.protocol.runtime.wire.MessageParser;
import app.protocol.runtime.wire.MessageRegistry;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.protocol.runtime.wire.describe.DescribeContext;

import java.io.IOException;

/**
 * Message with id 264 for a document of a tariff; it has no fields.
 */
public class TariffDocument
implements Message
{
	public TariffDocument copy()
	{
		// With no fields, a fresh instance is a full copy.
		return new TariffDocument();
	}

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append(context.isCollapsed() ? "TariffDocument{..}" : "TariffDocument{}");
	}

	@Override
	public void read(ProtocolReader in, MessageRegistry extensions) throws IOException
	{
		MessageParser.parse(this, in, extensions);
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// Only null or exactly TariffDocument is accepted as base.
		if(base != null && !base.equals(TariffDocument.class)) throw new RuntimeException(TariffDocument.class + " does not extends " + base);
		os.writeInt(1, 264);
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field)
	{
		// Every tag, including the id at tag 1, returns false.
		return false;
	}

	@Override
	public int getId()
	{
		return 264;
	}

	@Override
	public boolean isComplete()
	{
		// With no fields, nothing is required, so it is always complete.
		return true;
	}

	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new TariffDocument();
		}
	}
}
