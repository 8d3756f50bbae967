/*
 * Tariff kinds with wire codes 1 and 2; fromValue scans values() in order, so 1 gives STANDARD.
 */
package app.protocol.messages;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum TariffType
{
	STANDARD(1),
	BUSINESS(2);

	public final int value;

	TariffType(int value)
	{
		this.value = value;
	}

	/**
	 * Null for a code that has no constant.
	 */
	public static TariffType fromValue(int value)
	{
		for(TariffType constant : values())
		{
			if(constant.value == value) return constant;
		}
		return null;
	}
}
