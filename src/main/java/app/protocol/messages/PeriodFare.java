/*
 * Extends BaseMessage with a period, a list of items, a fare and an adjustment at tags 2 to 5.
 * write emits the id 256 and calls writeFields, which writes the base part first. readField passes
 * tags it does not know up to BaseMessage. describe prints the base description between its own
 * name and its fields.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.Message;
import app.protocol.runtime.wire.MessageRegistry;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.protocol.runtime.wire.describe.DescribeContext;
import app.protocol.runtime.wire.types.FieldPrinter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message with id 256: the fare of a tariff for one period. All fields are optional.
 */
public class PeriodFare
extends BaseMessage
{
	public String period;
	public List<String> items;
	public long fare;
	public float adjustment;

	public PeriodFare()
	{
	}

	/**
	 * Carries over only the base part.
	 */
	public PeriodFare(BaseMessage copy)
	{
		super(copy);
	}

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("PeriodFare{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		super.describe(builder, context);
		builder.text.append(", ");
		FieldPrinter printer = new FieldPrinter(builder, context);
		printer.printText(2, "period", period);
		printer.printValueList(3, "items", items);
		printer.printValue(4, "fare", fare);
		printer.printValue(5, "adjustment", adjustment);
		builder.text.append("}");
	}

	@Override
	public void writeFields(ProtocolWriter out, boolean debug, Class base) throws IOException
	{
		// A base naming this class is cleared to null so that all fields are written. A base
		// naming an ancestor stays set, and this class's own fields are then left out.
		if(base != null && base.equals(PeriodFare.class)) base = null;
		super.writeFields(out, debug, base);
		if(base == null)
		{
			// field: 2, presence: optional, classifier: none
			if(period != null) out.writeString(2, period);
			// field: 3, presence: repeated, classifier: none
			if(items != null)
			{
				for(String item : items)
				{
					// Null items are dropped, so the list [a, null] reads back as [a].
					if(item != null) out.writeString(3, item);
				}
			}
			// field: 4, presence: optional, classifier: none
			if(fare != 0) out.writeLong(4, fare);
			// field: 5, presence: optional, classifier: none
			if(adjustment != 0.0F) out.writeFloat(5, adjustment);
		}
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 2:
			period = in.readString();
			return true;

		case 3:
			// Items are appended in tag order. The list stays null when no tag 3 arrives, so an
			// empty list that is written reads back as null.
			if(items == null) items = new ArrayList<String>();
			items.add(in.readString());
			return true;

		case 4:
			fare = in.readLong();
			return true;

		case 5:
			adjustment = in.readFloat();
			return true;

		default:
			return super.readField(in, extensions, field);
		}
	}

	@Override
	public int getId()
	{
		return 256;
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// With base BaseMessage.class, BaseMessage.write tags the id 254 and calls this
		// writeFields with the base still set, so only the empty base part goes out; a fare of 500
		// is therefore not sent. Any other base that does not match throws in BaseMessage.write.
		if(base != null && !base.equals(PeriodFare.class)) super.write(os, debug, base);
		else
		{
			os.writeInt(1, 256);
			writeFields(os, debug, base);
		}
	}

	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new PeriodFare();
		}
	}
}
