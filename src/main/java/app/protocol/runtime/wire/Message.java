/*
 * The contract every wire message keeps. read fills an empty instance through readField, one tag
 * at a time. Creator lets MessageRegistry make empty instances by id.
 */
package app.protocol.runtime.wire;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.describe.DescribeContext;

import java.io.IOException;

/**
 * A wire message: its id at tag 1, then its fields, each under its own tag.
 */
public interface Message
{
	void describe(TextBuilder builder, DescribeContext context);

	void read(ProtocolReader in, MessageRegistry extensions) throws IOException;

	/**
	 * Writes the id and the fields; base names the class whose part is written, null for all.
	 */
	void write(ProtocolWriter os, boolean debug, Class base) throws IOException;

	/**
	 * Reads the value of one tag; false when the tag is not this message's, so the caller skips it.
	 */
	boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException;

	int getId();

	/**
	 * False while a required field is missing.
	 */
	boolean isComplete();

	/**
	 * register calls create once only to read the id, so create must return a new instance whose
	 * getId never changes.
	 */
	interface Creator
	{
		Message create();
	}
}
