/*
 * Answers describe's questions for one tag by reading the parent DescribeContext's package-level
 * fields.
 */
package app.protocol.runtime.wire.describe;

/**
 * How describe shows one field of a message.
 */
public class FieldContext
{
	private final DescribeContext context;
	private final int tag;

	FieldContext(DescribeContext context, int tag)
	{
		this.context = context;
		this.tag = tag;
	}

	public boolean isExcluded()
	{
		for(int excluded : context.excludedTags)
		{
			if(excluded == tag) return true;
		}
		return false;
	}

	/**
	 * One level or fewer left: the field's value shows as {..}.
	 */
	public boolean isCollapsed()
	{
		// At 1 level the nested context would have none left, so the value is cut off here.
		return context.levels <= 1;
	}

	public boolean includesNull()
	{
		return context.includeNulls;
	}

	/**
	 * The context of a nested message: at most depth levels, one fewer than this one, no tag left out.
	 */
	public DescribeContext nested(int depth)
	{
		// With 5 levels, nested(5) gives min(5, 4) = 4; with 3 levels it gives 2. Excluded tags
		// are not passed down.
		return new DescribeContext(Math.min(depth, context.levels - 1), context.includeNulls);
	}
}
