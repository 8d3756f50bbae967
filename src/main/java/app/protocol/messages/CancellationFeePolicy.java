/*
 * Holds a cancellation fee as an amount, percent, minimum, maximum and grace period, and moves it
 * to and from the wire. write puts the id at tag 1 and then each field at tags 2 to 6, leaving out
 * zeros. readField maps those tags back onto the fields, and describe labels them with the same
 * tag numbers. Because zero is never written, a field set to 0 and one left unset read back alike.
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
 * Message with id 257: the fee charged when a ride is cancelled. All fields are optional.
 */
public class CancellationFeePolicy
implements Message
{
	public long amount;
	public float percent;
	public long minimum;
	public long maximum;
	public long gracePeriod;

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("CancellationFeePolicy{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		FieldPrinter printer = new FieldPrinter(builder, context);
		printer.printValue(2, "amount", amount);
		printer.printValue(3, "percent", percent);
		printer.printValue(4, "minimum", minimum);
		printer.printValue(5, "maximum", maximum);
		printer.printValue(6, "gracePeriod", gracePeriod);
		builder.text.append("}");
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// Only a null base or this class is accepted; any other base throws a RuntimeException
		// rather than an IOException, before tag 1 is written.
		if(base != null && !base.equals(CancellationFeePolicy.class)) throw new RuntimeException(CancellationFeePolicy.class + " does not extends " + base);
		os.writeInt(1, 257);
		// field: 2, presence: optional, classifier: none
		if(amount != 0) os.writeLong(2, amount);
		// field: 3, presence: optional, classifier: none
		if(percent != 0.0F) os.writeFloat(3, percent);
		// field: 4, presence: optional, classifier: none
		if(minimum != 0) os.writeLong(4, minimum);
		// field: 5, presence: optional, classifier: none
		if(maximum != 0) os.writeLong(5, maximum);
		// field: 6, presence: optional, classifier: none
		if(gracePeriod != 0) os.writeLong(6, gracePeriod);
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		// Tags may arrive in any order, and a repeated tag overwrites the earlier value. An
		// unknown tag returns false so that MessageParser skips it.
		switch(field)
		{
		case 2:
			amount = in.readLong();
			return true;

		case 3:
			percent = in.readFloat();
			return true;

		case 4:
			minimum = in.readLong();
			return true;

		case 5:
			maximum = in.readLong();
			return true;

		case 6:
			gracePeriod = in.readLong();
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
		return 257;
	}

	@Override
	public boolean isComplete()
	{
		return true;
	}

	/**
	 * MessageRegistry.register calls create once to learn the id 257 and keys this factory by it.
	 */
	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new CancellationFeePolicy();
		}
	}
}
