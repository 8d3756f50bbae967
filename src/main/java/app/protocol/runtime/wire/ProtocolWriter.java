/*
 * Encodes fields for ProtocolReader. Ints, booleans and enum codes all widen to kind 0 longs, so
 * the reader takes them back with readInt, readBoolean or readLong. The key is a 16-bit short that
 * holds tag << 3, so tags must stay within 0 to 8191.
 */
package app.protocol.runtime.wire;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes fields as a short key (tag << 3 | kind), then the value: kind 0 an 8-byte long, kind 1 a
 * 4-byte float, kind 2 an int length and that many bytes.
 */
public class ProtocolWriter
{
	private final DataOutputStream out;

	public ProtocolWriter(OutputStream out)
	{
		this.out = new DataOutputStream(out);
	}

	private void key(int tag, int kind) throws IOException
	{
		// Tag 2 with kind 2 gives 18, written as 0x00 0x12.
		out.writeShort((tag << 3) | kind);
	}

	public void writeLong(int tag, long value) throws IOException
	{
		key(tag, 0);
		out.writeLong(value);
	}

	public void writeInt(int tag, int value) throws IOException
	{
		writeLong(tag, value);
	}

	public void writeBoolean(int tag, boolean value) throws IOException
	{
		writeLong(tag, value ? 1 : 0);
	}

	public void writeEnum(int tag, int value) throws IOException
	{
		writeLong(tag, value);
	}

	public void writeFloat(int tag, float value) throws IOException
	{
		key(tag, 1);
		out.writeFloat(value);
	}

	public void writeString(int tag, String value) throws IOException
	{
		// A null value throws here before any byte is written; EntityId writes this field only
		// when it is set.
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		key(tag, 2);
		out.writeInt(bytes.length);
		out.write(bytes);
	}

	/**
	 * Writes message.write(..., debug, base) length-delimited; tag 0 writes no key and frames one
	 * whole top-level message, which ProtocolReader.readMessage reads back.
	 */
	public void writeMessage(int tag, boolean debug, Class base, Message message) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The length must come before the bytes, so the message is buffered first. An EntityId
		// with value "ab" takes 18 bytes; tag 3 then writes key 0x00 0x1A, the int 18 and the
		// buffer.
		message.write(new ProtocolWriter(bytes), debug, base);
		// Tag 0 drops only the key. The length still comes before the body, as readMessage
		// expects.
		if(tag != 0) key(tag, 2);
		out.writeInt(bytes.size());
		bytes.writeTo(out);
	}
}
