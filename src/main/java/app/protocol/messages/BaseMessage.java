/*
 * Root of a small message hierarchy with no fields of its own. write puts the id at tag 1 and then
 * calls writeFields, which subclasses override so that the base part is written first through
 * super.writeFields. read hands each tag to MessageParser and then to readField. readField refuses
 * every tag, so a subclass's default branch ends here and MessageParser skips whatever is left.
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
 * Message with id 254, the base part of Tariff and PeriodFare. It has no fields of its own.
 */
public class BaseMessage
implements Message
{
	public BaseMessage()
	{
	}

	public BaseMessage(BaseMessage source)
	{
	}

	/**
	 * A new message holding only the base part of this one.
	 */
	public BaseMessage copyBase()
	{
		return new BaseMessage(this);
	}

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append(context.isCollapsed() ? "BaseMessage{..}" : "BaseMessage{}");
	}

	@Override
	public void read(ProtocolReader in, MessageRegistry extensions) throws IOException
	{
		MessageParser.parse(this, in, extensions);
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// BaseMessage has no ancestor to write as, so any base other than null or this class
		// throws an unchecked exception before anything is written.
		if(base != null && !base.equals(BaseMessage.class)) throw new RuntimeException(BaseMessage.class + " does not extends " + base);
		os.writeInt(1, 254);
		writeFields(os, debug, base);
	}

	/**
	 * Writes the fields of the base part: there are none.
	 */
	public void writeFields(ProtocolWriter out, boolean debug, Class base) throws IOException
	{
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		return false;
	}

	@Override
	public int getId()
	{
		return 254;
	}

	@Override
	public boolean isComplete()
	{
		return true;
	}
}
