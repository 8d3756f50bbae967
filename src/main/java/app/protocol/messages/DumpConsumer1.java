package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.describe.DescribeContext;

import j$.util.function.Consumer;

/**
 * Adapts RecordBatch.Entry.describe to Consumer. The argument must be a TextBuilder, or the cast
 * throws.
 */
public final class DumpConsumer1
implements Consumer
{
	public final RecordBatch.Entry target;

	@Override
	public final void accept(Object sb)
	{
        this.target.describe((TextBuilder)sb, DescribeContext.DEFAULT);
	}

	public DumpConsumer1(RecordBatch.Entry target)
	{
		this.target = target;
	}
}
