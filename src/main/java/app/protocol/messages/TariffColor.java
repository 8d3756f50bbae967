/*
 * Tariff colours with wire codes 1 to 4; no lookup from a code back to a constant exists.
 */
package app.protocol.messages;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum TariffColor
{
	BLACK(1),
	WHITE(2),
	RED(3),
	YELLOW(4);

	public final int value;

	TariffColor(int value)
	{
		this.value = value;
	}
}
