/*
 * Decodes the stream that ProtocolWriter produces. A caller loops on readTag until it returns -1,
 * and after each tag calls the matching typed read or skip. skip sizes the value from the kind
 * that readTag stored, so it must come straight after readTag on the same reader. A nested message
 * is parsed from a copy of exactly its own bytes.
 */
package app.protocol.runtime.wire;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads what ProtocolWriter writes; each read method reads the value after the key.
 */
public class ProtocolReader
{
	private final DataInputStream in;
	/**
	 * Kinds 0 and 1 are fixed-width values, and skip treats any other kind as length-prefixed.
	 */
	private int kind;

	public ProtocolReader(InputStream in)
	{
		this.in = new DataInputStream(in);
	}

	/**
	 * The next field's tag, or -1 at the end of the stream.
	 */
	int readTag() throws IOException
	{
		int high = in.read();
		if(high < 0) return -1;
		// Two big-endian bytes make the key: 0x00 0x12 is key 18, kind 2, tag 2. A stream that
		// ends after one byte throws EOFException instead of returning -1.
		int key = (high << 8) | in.readUnsignedByte();
		kind = key & 7;
		return key >>> 3;
	}

	/**
	 * Skips the value of the field whose tag was read last.
	 */
	void skip() throws IOException
	{
		in.readFully(new byte[kind == 0 ? 8 : kind == 1 ? 4 : in.readInt()]);
	}

	private byte[] readBytes() throws IOException
	{
		byte[] bytes = new byte[in.readInt()];
		in.readFully(bytes);
		return bytes;
	}

	public long readLong() throws IOException
	{
		return in.readLong();
	}

	public int readInt() throws IOException
	{
		// Ints are written as 8-byte longs, so this reads all eight bytes and keeps the low half.
		return (int)in.readLong();
	}

	public boolean readBoolean() throws IOException
	{
		return in.readLong() != 0;
	}

	public float readFloat() throws IOException
	{
		return in.readFloat();
	}

	public String readString() throws IOException
	{
		return new String(readBytes(), StandardCharsets.UTF_8);
	}

	/**
	 * Reads a length-delimited message: its id at tag 1, a new instance from the registry, then its
	 * fields.
	 */
	public Message readMessage(MessageRegistry registry) throws IOException
	{
		ProtocolReader sub = new ProtocolReader(new ByteArrayInputStream(readBytes()));
		// Every message writes its id first at tag 1, so that tag is read past without checking
		// its number.
		sub.readTag();
		Message message = registry.create(sub.readInt());
		message.read(sub, registry);
		return message;
	}
}
