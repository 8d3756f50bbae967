/*
 * Driver states with wire codes 1 and 2; fromValue scans values() in order, so 2 gives BUSY.
 */
package app.protocol.messages;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum DriverStatus
{
	FREE(1),
	BUSY(2);

	public final int value;

	DriverStatus(int value)
	{
		this.value = value;
	}

	/**
	 * Null for a code that has no constant.
	 */
	public static DriverStatus fromValue(int value)
	{
		for(DriverStatus constant : values())
		{
			if(constant.value == value) return constant;
		}
		return null;
	}
}
