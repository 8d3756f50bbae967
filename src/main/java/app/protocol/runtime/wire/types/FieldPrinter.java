/*
 * Appends a message's fields to a TextBuilder, one call per field. A shared flag puts the
 * separator only between fields that were printed. Each print method first runs start, which
 * writes the name and handles skipping, null and collapse, and prints the value itself only when
 * start returns a context.
 */
package app.protocol.runtime.wire.types;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.Message;
import app.protocol.runtime.wire.describe.DescribeContext;
import app.protocol.runtime.wire.describe.FieldContext;

import java.util.List;

/**
 * Prints name=value pairs split by ", ": excluded fields and nulls (unless asked for) are skipped,
 * a collapsed field shows as {..}.
 */
public class FieldPrinter
{
	private final TextBuilder builder;
	private final DescribeContext context;
	/**
	 * Set after the first printed field. An EntityId with a null value and nulls hidden prints
	 * just EntityId{}.
	 */
	private boolean printed;

	public FieldPrinter(TextBuilder builder, DescribeContext context)
	{
		this.builder = builder;
		this.context = context;
	}

	/**
	 * Prints the separator and "name=", then "null" or "{..}" where they apply. Returns the field's
	 * context when the value is still to be printed, else null.
	 */
	private FieldContext start(int tag, String name, Object value)
	{
		FieldContext field = context.field(tag);
		// A null is skipped unless nulls are asked for; an excluded tag is skipped even then.
		if(field.isExcluded() || value == null && !field.includesNull()) return null;
		if(printed) builder.text.append(", ");
		printed = true;
		builder.text.append(name).append('=');
		// With 1 level left, an EntityId prints as EntityId{value={..}}, because the message still
		// has a level but its field does not.
		if(value == null) builder.text.append("null");
		else if(field.isCollapsed()) builder.text.append("{..}");
		else return field;
		return null;
	}

	public void printValue(int tag, String name, Object value)
	{
		if(start(tag, name, value) != null) builder.appendValue(value);
	}

	public void printText(int tag, String name, String text)
	{
		if(start(tag, name, text) != null) builder.text.append('"').append(text).append('"');
	}

	public void printMessage(int tag, String name, Message value)
	{
		FieldContext field = start(tag, name, value);
		// nested(5) also takes away one level, so from DEFAULT a child message gets 4 levels.
		if(field != null) value.describe(builder, field.nested(5));
	}

	public void printValueList(int tag, String name, List<?> values)
	{
		if(start(tag, name, values) != null) builder.appendValue(values);
	}

	public void printMessageList(int tag, String name, List<? extends Message> values)
	{
		FieldContext field = start(tag, name, values);
		if(field == null) return;
		// Built once, so every element gets the same depth.
		DescribeContext nested = field.nested(5);
		builder.text.append('[');
		for(int i = 0; i < values.size(); i++)
		{
			if(i > 0) builder.text.append(", ");
			values.get(i).describe(builder, nested);
		}
		builder.text.append(']');
	}
}
