/*
 * Bridges RecordBatch.Entry.describe to TextRenderer.render. render supplies a fresh TextBuilder,
 * and accept always passes DescribeContext.DEFAULT as the context.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.describe.DescribeContext;

import java.util.function.Consumer;

/**
 * Adapts RecordBatch.Entry.describe to Consumer. The argument must be a TextBuilder, or the cast
 * throws.
 */
public final class RecordBatchEntryToStringHelper
implements Consumer
{
	public final RecordBatch.Entry target;

	@Override
	public final void accept(Object sb)
	{
        this.target.describe((TextBuilder)sb, DescribeContext.DEFAULT);
	}

	public RecordBatchEntryToStringHelper(RecordBatch.Entry target)
	{
		this.target = target;
	}
}
