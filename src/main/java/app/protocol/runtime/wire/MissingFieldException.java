/*
 * Builds a one-line text from both arguments, so ("Order", "id") reads "Order.id is missing".
 */
package app.protocol.runtime.wire;

import java.io.IOException;

/**
 * A required field is null when the message is written.
 */
public class MissingFieldException
extends IOException
{
	public MissingFieldException(String message, String field)
	{
		super(message + "." + field + " is missing");
	}
}
