/*
 * Keeps describe settings in final fields; each nesting step builds a new context through
 * FieldContext.nested instead of changing this one.
 */
package app.protocol.runtime.wire.describe;

/**
 * How much describe shows: levels of nesting still shown, whether nulls show, tags left out.
 */
public class DescribeContext
{
	/**
	 * Five levels, nulls hidden and no tags excluded.
	 */
	public static final DescribeContext DEFAULT = new DescribeContext(5, false);

	final int levels;
	final boolean includeNulls;
	final int[] excludedTags;

	public DescribeContext(int levels, boolean includeNulls, int... excludedTags)
	{
		this.levels = levels;
		this.includeNulls = includeNulls;
		// The array is kept as passed, not copied.
		this.excludedTags = excludedTags;
	}

	/**
	 * No level left: the message shows as {..}.
	 */
	public boolean isCollapsed()
	{
		return levels <= 0;
	}

	public FieldContext field(int tag)
	{
		return new FieldContext(this, tag);
	}
}
