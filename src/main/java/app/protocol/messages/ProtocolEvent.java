/*
 * Has no state. toString renders through ProtocolEventToStringHelper, which calls describe with
 * DescribeContext.DEFAULT, so the text is always "ProtocolEvent{}".
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.text.TextRenderer;
import app.protocol.runtime.wire.describe.DescribeContext;

/**
 * A protocol event with no fields; it describes itself by its name.
 */
public class ProtocolEvent
{
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("ProtocolEvent{}");
	}

	@Override
	public String toString()
	{
		return TextRenderer.render(new ProtocolEventToStringHelper(this));
	}
}
