/*
 * Core-side payment enum with only CREDIT_CARD and no wire code.
 */
package base.types;

public enum PaymentMethod {
    CREDIT_CARD
}
