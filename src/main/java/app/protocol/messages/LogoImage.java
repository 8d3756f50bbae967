/*
 * Carries one text field, source, at tag 2, after the id 260 at tag 1. write leaves out a null
 * source, so a message without one reads back with source still null. describe prints the field
 * with its tag through FieldPrinter unless the context is collapsed, in which case only the name
 * and ".." appear.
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
 * Message with id 260: where a logo image is found. All fields are optional.
 */
public class LogoImage
implements Message
{
	public String source;

	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("LogoImage{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		FieldPrinter printer = new FieldPrinter(builder, context);
		printer.printText(2, "source", source);
		builder.text.append("}");
	}

	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		// Null or LogoImage.class passes. LogoImageContainer and LogoImageVariant pass
		// LogoImage.class as the base only when debug is true.
		if(base != null && !base.equals(LogoImage.class)) throw new RuntimeException(LogoImage.class + " does not extends " + base);
		os.writeInt(1, 260);
		// field: 2, presence: optional, classifier: none
		if(source != null) os.writeString(2, source);
	}

	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 2:
			// A second tag 2 replaces the value read first.
			source = in.readString();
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
		return 260;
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
			return new LogoImage();
		}
	}
}
