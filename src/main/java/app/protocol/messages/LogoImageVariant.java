/*
 * Pairs an integer size with a LogoImage at tags 2 and 3, after the id 261. A size of 0 and a null
 * image are left off the wire, so they read back as the defaults 0 and null. The image is written
 * through writeMessage, read back through in.readMessage with the registry, and then cast.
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
 * Message with id 261: a logo image for one size. All fields are optional.
 */
public class LogoImageVariant
implements Message
{
	public int size;
	public LogoImage image;

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("LogoImageVariant{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		FieldPrinter printer = new FieldPrinter(builder, context);
		printer.printValue(2, "size", size);
		printer.printMessage(3, "image", image);
		builder.text.append("}");
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// Any base except null or LogoImageVariant.class throws before the id is written.
		if(base != null && !base.equals(LogoImageVariant.class)) throw new RuntimeException(LogoImageVariant.class + " does not extends " + base);
		os.writeInt(1, 261);
		// field: 2, presence: optional, classifier: none
		if(size != 0) os.writeInt(2, size);
		// field: 3, presence: optional, classifier: none
		if(image != null) os.writeMessage(3, debug, debug ? LogoImage.class : null, image);
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 2:
			// Read as an int to match writeInt in write; a repeated tag 2 overwrites the earlier
			// size.
			size = in.readInt();
			return true;

		case 3:
			// The cast throws ClassCastException if readMessage returns a type other than
			// LogoImage.
			image = (LogoImage)in.readMessage(extensions);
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
		return 261;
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
			return new LogoImageVariant();
		}
	}
}
