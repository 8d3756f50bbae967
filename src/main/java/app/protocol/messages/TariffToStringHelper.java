/*
 * Lets TextRenderer.render call Tariff.describe. render supplies a new TextBuilder to accept, and
 * accept always uses DescribeContext.DEFAULT as the context.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.describe.DescribeContext;

import java.util.function.Consumer;

/**
 * Adapts Tariff.describe to Consumer. The argument must be a TextBuilder, or the cast throws.
 */
public final class TariffToStringHelper
implements Consumer
{
	public final Tariff target;

	@Override
	public final void accept(Object sb)
	{
		this.target.describe((TextBuilder)sb, DescribeContext.DEFAULT);
	}

	public TariffToStringHelper(Tariff target)
	{
		this.target = target;
	}
}
