/*
 * Carries one driver status as a standalone message: write emits the id 601 under tag 1 and then
 * the status enum under tag 2. read hands the stream to MessageParser.parse, and readField accepts
 * only tag 2 and returns false for every other tag.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.text.TextRenderer;
import app.protocol.runtime.wire.Message;
import app.protocol.runtime.wire.MessageParser;
import app.protocol.runtime.wire.MessageRegistry;
import app.protocol.runtime.wire.MissingFieldException;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.protocol.runtime.wire.describe.DescribeContext;
import app.protocol.runtime.wire.describe.FieldContext;

import java.io.IOException;

public class UpdateMyStatusMessage
implements Message
{
	public DriverStatus status;

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("UpdateMyStatusMessage{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		// The context can exclude or collapse tag 2; there is no null check here, so a null status
		// is passed to appendValue as it is.
		FieldContext field = context.field(2);
		if(!field.isExcluded())
		{
			builder.text.append("status*");
			builder.text.append("=");
			if(field.isCollapsed()) builder.text.append("{..}");
			else builder.appendValue(status);
		}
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
		// Any base class other than this one is refused before anything is written, since this
		// class extends no other message class.
		if(base != null && !base.equals(UpdateMyStatusMessage.class)) throw new RuntimeException(UpdateMyStatusMessage.class + " does not extends " + base);
		os.writeInt(1, 601);
		// field: 2, presence: required, classifier: none
		if(base == null || base.equals(UpdateMyStatusMessage.class))
		{
			// Required: by the time this throws, the id has already been written.
			if(status == null) throw new MissingFieldException("UpdateMyStatusMessage", "status");
			os.writeEnum(2, status.value);
		}
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 2:
			// If a tag 2 appears more than once, the last status read replaces any earlier one.
			status = DriverStatus.fromValue(in.readInt());
			return true;

		default:
			return false;
		}
	}

	@Override
	public int getId()
	{
		return 601;
	}

	@Override
	public boolean isComplete()
	{
		// Complete only with a status set, the same condition that write enforces.
		return status != null;
	}

	@Override
	public String toString()
	{
		return TextRenderer.render(new UpdateStatusToStringHelper(this));
	}

	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new UpdateMyStatusMessage();
		}
	}
}
