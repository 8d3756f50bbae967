/*
 * A discount given as an amount at tag 2 and a percent at tag 3, after the id 258. write leaves
 * out zero values, so 0 and unset look the same on the wire. readField restores the tags in any
 * order and returns false for any other tag so that MessageParser skips it.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.Message;
import app.protocol.runtime.wire.MessageParser;
import app.protocol.runtime.wire.MessageRegistry;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.protocol.runtime.wire.describe.DescribeContext;
import app.protocol.runtime.wire.types.FieldPrinter;

import java.io.IOException;

/**
 * Message with id 258: the discount on a special trip. All fields are optional.
 */
public class SpecialTripDiscount
implements Message
{
	public long amount;
	public float percent;

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("SpecialTripDiscount{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		FieldPrinter printer = new FieldPrinter(builder, context);
		printer.printValue(2, "amount", amount);
		printer.printValue(3, "percent", percent);
		builder.text.append("}");
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// Any base except null or this class throws at once, before tag 1 is written.
		if(base != null && !base.equals(SpecialTripDiscount.class)) throw new RuntimeException(SpecialTripDiscount.class + " does not extends " + base);
		os.writeInt(1, 258);
		// field: 2, presence: optional, classifier: none
		if(amount != 0) os.writeLong(2, amount);
		// field: 3, presence: optional, classifier: none
		if(percent != 0.0F) os.writeFloat(3, percent);
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 2:
			amount = in.readLong();
			return true;

		// In write, -0.0F compares equal to 0.0F, so a negative zero is never written and reads
		// back as 0.
		case 3:
			percent = in.readFloat();
			return true;

		default:
			return false;
		}
	}

	@Override
	public void read(ProtocolReader in, MessageRegistry extensions) throws IOException
	{
		MessageParser.parse(this, in, extensions);
	}

	@Override
	public int getId()
	{
		return 258;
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
			return new SpecialTripDiscount();
		}
	}
}
