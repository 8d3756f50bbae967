/*
 * Taximeter modes with wire codes 1 to 3; no lookup from a code back to a constant exists.
 */
package app.protocol.messages;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum TaximeterMode
{
	TIME_AND_MILEAGE(1),
	TIME_OR_MILEAGE(2),
	TIME_HOURLY(3);

	public final int value;

	TaximeterMode(int value)
	{
		this.value = value;
	}
}
