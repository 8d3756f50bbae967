/*
 * Calculation modes with wire codes 1 to 3; no lookup from a code back to a constant exists.
 */
package app.protocol.messages;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum CalculationType
{
	DISABLED(1),
	AUTO(2),
	AUTO_FIXED_COST(3);

	public final int value;

	CalculationType(int value)
	{
		this.value = value;
	}
}
