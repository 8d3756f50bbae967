/*
 * RecordBatch holds nothing itself. Its nested Entry has no state, and Entry's toString goes
 * through RecordBatchEntryToStringHelper and TextRenderer to describe, giving
 * "RecordBatch.Entry{}".
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.text.TextRenderer;
import app.protocol.runtime.wire.describe.DescribeContext;

/**
 * A batch of protocol records.
 */
public class RecordBatch
{
	/**
	 * One entry of a batch, with no fields; it describes itself by its name.
	 */
	public static class Entry
	{
		public void describe(TextBuilder builder, DescribeContext context)
		{
			builder.text.append("RecordBatch.Entry{}");
		}

		@Override
		public String toString()
		{
			return TextRenderer.render(new RecordBatchEntryToStringHelper(this));
		}
	}
}
