/*
 * Builds the MessageRegistry that read methods receive, so that nested messages can be created
 * from the id found on the wire.
 */
package app.protocol.messages;

import app.protocol.runtime.wire.MessageRegistry;
import app.protocol.runtime.wire.types.EntityId;
import app.protocol.runtime.wire.types.TariffDocument;

/**
 * The one place that registers the Factory of every message.
 */
public final class Messages
{
	public static MessageRegistry registry()
	{
		// Each call returns a new registry. Entries are keyed by the id each factory's instance
		// reports; if two reported the same id, the later register would replace the earlier one.
		MessageRegistry registry = new MessageRegistry();
		registry.register(new Tariff.Factory());
		registry.register(new UpdateMyStatusMessage.Factory());
		registry.register(new WalletCreateRequest.Factory());
		registry.register(new PeriodFare.Factory());
		registry.register(new CancellationFeePolicy.Factory());
		registry.register(new SpecialTripDiscount.Factory());
		registry.register(new LogoImageContainer.Factory());
		registry.register(new LogoImage.Factory());
		registry.register(new LogoImageVariant.Factory());
		registry.register(new SpecialTripPrice.Factory());
		registry.register(new Fee.Factory());
		registry.register(new EntityId.Factory());
		registry.register(new TariffDocument.Factory());
		return registry;
	}
}
