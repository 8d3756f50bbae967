/*
 * Vehicle kinds with wire codes 1 and 2; fromValue scans values() in order, so 2 gives MINIVAN.
 */
package app.protocol.messages;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum VehicleType
{
	SEDAN(1),
	MINIVAN(2);

	public final int value;

	VehicleType(int value)
	{
		this.value = value;
	}

	/**
	 * Null for a code that has no constant.
	 */
	public static VehicleType fromValue(int value)
	{
		for(VehicleType constant : values())
		{
			if(constant.value == value) return constant;
		}
		return null;
	}
}
