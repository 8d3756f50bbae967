/*
 * describe methods append straight to the public text field; appendValue writes null as "null"
 * through String.valueOf.
 */
package app.protocol.runtime.text;

/**
 * Collects the text that describe writes.
 */
public class TextBuilder
{
	public final StringBuilder text = new StringBuilder();

	public void appendValue(Object value)
	{
		text.append(String.valueOf(value));
	}
}
