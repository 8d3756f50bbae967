/*
 * Carries one merchant identifier as a standalone message: write emits the id 965 under tag 1 and
 * then the identifier as a nested message under tag 2. read hands the stream to
 * MessageParser.parse, and readField fills the identifier from tag 2 and returns false for any
 * other tag.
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
import app.protocol.runtime.wire.types.EntityId;

import java.io.IOException;

public class WalletCreateRequest
implements Message
{
	public EntityId merchantId;

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("WalletCreateRequest{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		FieldContext field = context.field(2);
		// The field is shown only when it is not excluded and is either set or included by the
		// context even though it is null; in that case it prints as null.
		if(!field.isExcluded() && (merchantId != null || field.includesNull()))
		{
			builder.text.append("merchantId*");
			builder.text.append("=");
			if(merchantId == null) builder.text.append("null");
			else if(field.isCollapsed()) builder.text.append("{..}");
			else merchantId.describe(builder, field.nested(5));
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
		// Any base class other than this one causes a RuntimeException before anything is written.
		if(base != null && !base.equals(WalletCreateRequest.class)) throw new RuntimeException(WalletCreateRequest.class + " does not extends " + base);
		os.writeInt(1, 965);
		// field: 2, presence: required, classifier: none
		if(base == null || base.equals(WalletCreateRequest.class))
		{
			// Required: by the time this throws, the id under tag 1 has already been written.
			if(merchantId == null) throw new MissingFieldException("WalletCreateRequest", "merchantId");
			os.writeMessage(2, debug, debug ? EntityId.class : null, merchantId);
		}
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 2:
			// A message of a different type under tag 2 fails at this cast with
			// ClassCastException.
			merchantId = (EntityId)in.readMessage(extensions);
			return true;

		default:
			return false;
		}
	}

	@Override
	public int getId()
	{
		return 965;
	}

	@Override
	public boolean isComplete()
	{
		// Complete only with a merchant id set, the same condition that write enforces.
		return merchantId != null;
	}

	@Override
	public String toString()
	{
		return TextRenderer.render(new WalletCreateToStringHelper(this));
	}

	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new WalletCreateRequest();
		}
	}
}
