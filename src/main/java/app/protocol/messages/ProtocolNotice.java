/*
 * Has no state. toString passes through ProtocolNoticeToStringHelper and TextRenderer to describe,
 * so it always yields "ProtocolNotice{}".
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.text.TextRenderer;
import app.protocol.runtime.wire.describe.DescribeContext;

/**
 * A protocol notice with no fields; it describes itself by its name.
 */
public class ProtocolNotice
{
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("ProtocolNotice{}");
	}

	@Override
	public String toString()
	{
		return TextRenderer.render(new ProtocolNoticeToStringHelper(this));
	}
}
