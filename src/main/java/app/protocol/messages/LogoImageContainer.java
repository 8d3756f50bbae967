/*
 * Groups a main LogoImage with a list of LogoImageVariant messages. write emits the id 259, then
 * the image at tag 2 and one tag-3 entry per variant. readField rebuilds them, getting each nested
 * message from in.readMessage with the registry passed in and casting it. In debug mode the
 * expected nested class is passed to writeMessage as the base; otherwise null is passed.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Message with id 259: a tariff's logo image and its variants by size. All fields are optional.
 */
public class LogoImageContainer
implements Message
{
	public LogoImage image;
	public List<LogoImageVariant> variants;

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("LogoImageContainer{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		FieldPrinter printer = new FieldPrinter(builder, context);
		printer.printMessage(2, "image", image);
		printer.printMessageList(3, "variants", variants);
		builder.text.append("}");
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		if(base != null && !base.equals(LogoImageContainer.class)) throw new RuntimeException(LogoImageContainer.class + " does not extends " + base);
		os.writeInt(1, 259);
		// field: 2, presence: optional, classifier: none
		if(image != null) os.writeMessage(2, debug, debug ? LogoImage.class : null, image);
		// field: 3, presence: repeated, classifier: none
		if(variants != null)
		{
			// Variants are written in list order and read back appended in that same order.
			// Elements are not checked for null here.
			for(LogoImageVariant variant : variants)
			{
				os.writeMessage(3, debug, debug ? LogoImageVariant.class : null, variant);
			}
		}
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 2:
			// The cast throws ClassCastException when readMessage returns any type other than
			// LogoImage.
			image = (LogoImage)in.readMessage(extensions);
			return true;

		case 3:
			// The list is created on the first tag 3, so a container with no variants keeps
			// variants null, the same case write skips.
			if(variants == null) variants = new ArrayList<LogoImageVariant>();
			variants.add((LogoImageVariant)in.readMessage(extensions));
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
		return 259;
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
			return new LogoImageContainer();
		}
	}
}
