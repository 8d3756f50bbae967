/*
 * Maps the wire codes 1 and 2 to constants and back. fromValue scans every constant, so
 * fromValue(3) returns null.
 */
package app.protocol.runtime.wire.types;

/**
 * Wire enum; value is the code written on the wire.
 */
public enum PaymentMethod
{
	CASH(1),
	CREDIT_CARD(2);

	public final int value;

	PaymentMethod(int value)
	{
		this.value = value;
	}

	/**
	 * Null for a code that has no constant.
	 */
	public static PaymentMethod fromValue(int value)
	{
		for(PaymentMethod constant : values())
		{
			if(constant.value == value) return constant;
		}
		return null;
	}
}
