/*
 * Wire message holding one optional string. write emits the id 2 at tag 1, then the string at tag
 * 2 when it is set. read hands the stream to MessageParser, and readField takes the tag-2 string.
 * describe prints through FieldPrinter, so a null value is left out unless the context asks for
 * nulls.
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
 * Message with id 2 carrying the id of an entity.
 */
public class EntityId
implements Message
{
	public String value;

	public EntityId()
	{
	}

	public EntityId(EntityId source)
	{
		// Strings are immutable, so sharing the reference gives an independent copy.
		value = source.value;
	}

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("EntityId{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		new FieldPrinter(builder, context).printText(2, "value", value);
		builder.text.append("}");
	}

	@Override
	public void read(ProtocolReader in, MessageRegistry extensions) throws IOException
	{
		MessageParser.parse(this, in, extensions);
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// Only null or exactly EntityId is accepted as base; any other class throws.
		if(base != null && !base.equals(EntityId.class)) throw new RuntimeException(EntityId.class + " does not extends " + base);
		os.writeInt(1, 2);
		// field: 2, presence: optional, classifier: none
		if(value != null) os.writeString(2, value);
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		// Any other tag, the id at tag 1 included, returns false and is left unread here.
		if(field != 2) return false;
		value = in.readString();
		return true;
	}

	@Override
	public int getId()
	{
		return 2;
	}

	@Override
	public boolean isComplete()
	{
		// No field is required, so an instance is always complete.
		return true;
	}

	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new EntityId();
		}
	}
}
