/*
 * Cost display policies coded 0 to 3, unlike the other enums here, which start at 1; no reverse
 * lookup exists.
 */
package app.protocol.messages;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum ShowCostPolicy
{
	ALWAYS(0),
	AFTER_STARTED(1),
	AFTER_FINISHED(2),
	AT_MANUAL_PAYMENT(3);

	public final int value;

	ShowCostPolicy(int value)
	{
		this.value = value;
	}
}
