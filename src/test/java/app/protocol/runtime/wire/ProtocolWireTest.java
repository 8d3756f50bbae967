/*
 * Exercises the wire reader and writer with two small messages, and the describe text form under
 * several contexts. roundTrip writes a message to bytes and reads it back through a chosen
 * registry, so a test can use the real Messages registry or an empty one. describe renders a
 * message through TextRenderer with a given DescribeContext.
 */
package app.protocol.runtime.wire;

import app.protocol.messages.DriverStatus;
import app.protocol.messages.Messages;
import app.protocol.messages.UpdateMyStatusMessage;
import app.protocol.messages.WalletCreateRequest;
import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.text.TextRenderer;
import app.protocol.runtime.wire.describe.DescribeContext;
import app.protocol.runtime.wire.types.EntityId;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ProtocolWireTest
{
	private static Message roundTrip(Message message, MessageRegistry registry) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ProtocolWriter(out).writeMessage(0, false, null, message);
		return new ProtocolReader(new ByteArrayInputStream(out.toByteArray())).readMessage(registry);
	}

	private static String describe(Message message, DescribeContext context)
	{
		return TextRenderer.render(builder -> message.describe((TextBuilder)builder, context));
	}

	private static WalletCreateRequest request(String merchant)
	{
		WalletCreateRequest request = new WalletCreateRequest();
		request.merchantId = new EntityId();
		request.merchantId.value = merchant;
		return request;
	}

	@Test
	public void messagesRoundTrip() throws IOException
	{
		UpdateMyStatusMessage status = new UpdateMyStatusMessage();
		status.status = DriverStatus.BUSY;
		assertEquals(DriverStatus.BUSY, ((UpdateMyStatusMessage)roundTrip(status, Messages.registry())).status);
		// A non-ASCII merchant id checks that strings come back unchanged after encoding and
		// decoding.
		WalletCreateRequest back = (WalletCreateRequest)roundTrip(request("m\u00fcnchen"), Messages.registry());
		assertEquals("m\u00fcnchen", back.merchantId.value);
	}

	@Test
	public void unknownTagsAreSkipped() throws IOException
	{
		// Writes three fields with tags the message does not define, each of a different kind, and
		// then status again with BUSY; the later value must replace FREE.
		UpdateMyStatusMessage extended = new UpdateMyStatusMessage()
		{
			@Override
			public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
			{
				super.write(os, debug, base);
				os.writeString(7, "extra");
				os.writeFloat(8, 1.5F);
				os.writeLong(9, 42);
				// read only if every unknown field above was skipped by its exact length
				os.writeEnum(2, DriverStatus.BUSY.value);
			}
		};
		extended.status = DriverStatus.FREE;
		assertEquals(DriverStatus.BUSY, ((UpdateMyStatusMessage)roundTrip(extended, Messages.registry())).status);
	}

	@Test
	public void unknownMessageIdFails()
	{
		// Reading through an empty registry fails with an IOException rather than returning a
		// message.
		IOException e = assertThrows(IOException.class, () -> roundTrip(request("m"), new MessageRegistry()));
		assertTrue(e.getMessage(), e.getMessage().contains("965"));
	}

	@Test
	public void describeFollowsContext()
	{
		WalletCreateRequest empty = new WalletCreateRequest();
		// DescribeContext.DEFAULT leaves the null merchantId out, while a second argument of true
		// prints it as null.
		assertEquals("WalletCreateRequest{}", describe(empty, DescribeContext.DEFAULT));
		assertEquals("WalletCreateRequest{merchantId*=null}", describe(empty, new DescribeContext(5, true)));
		WalletCreateRequest request = request("m");
		assertEquals("WalletCreateRequest{merchantId*=EntityId{value=\"m\"}}", describe(request, DescribeContext.DEFAULT));
		// Lower first arguments cut the nesting sooner: at 2 the EntityId's value becomes {..}, at
		// 1 merchantId does, and at 0 the whole body does.
		assertEquals("WalletCreateRequest{merchantId*=EntityId{value={..}}}", describe(request, new DescribeContext(2, false)));
		assertEquals("WalletCreateRequest{merchantId*={..}}", describe(request, new DescribeContext(1, false)));
		assertEquals("WalletCreateRequest{..}", describe(request, new DescribeContext(0, false)));
		// With a third argument of 2, merchantId is dropped from the text even though it is set.
		assertEquals("WalletCreateRequest{}", describe(request, new DescribeContext(5, true, 2)));
	}
}
