/*
 * Turns any Consumer that writes into a TextBuilder into a String; the toString methods of the
 * message types rely on it.
 */
package app.protocol.runtime.text;

import java.util.function.Consumer;

public final class TextRenderer
{
	/**
	 * Hands a new TextBuilder to the consumer and returns the text it wrote.
	 */
	@SuppressWarnings("unchecked")
	public static String render(Consumer consumer)
	{
		TextBuilder builder = new TextBuilder();
		consumer.accept(builder);
		return builder.text.toString();
	}
}
