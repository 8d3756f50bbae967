/*
 * Bridges UpdateMyStatusMessage.describe to TextRenderer.render. render creates the TextBuilder
 * and passes it to accept, and accept always passes DescribeContext.DEFAULT.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.describe.DescribeContext;

import java.util.function.Consumer;

/**
 * Adapts UpdateMyStatusMessage.describe to Consumer. The argument must be a TextBuilder, or the cast throws.
 */
public final class UpdateStatusToStringHelper
implements Consumer
{
	public final UpdateMyStatusMessage target;

	@Override
	public final void accept(Object sb)
	{
		this.target.describe((TextBuilder)sb, DescribeContext.DEFAULT);
	}

	public UpdateStatusToStringHelper(UpdateMyStatusMessage target)
	{
		this.target = target;
	}
}
