/*
 * Has no state. toString reaches describe through ProtocolRecordToStringHelper with
 * DescribeContext.DEFAULT, so the result is always "ProtocolRecord{}".
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.text.TextRenderer;
import app.protocol.runtime.wire.describe.DescribeContext;

/**
 * A protocol record with no fields; it describes itself by its name.
 */
public class ProtocolRecord
{
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("ProtocolRecord{}");
	}

	@Override
	public String toString()
	{
		return TextRenderer.render(new ProtocolRecordToStringHelper(this));
	}
}
