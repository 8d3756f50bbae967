/*
 * Each method takes no arguments and returns a fixed text for one cancel reason, so the
 * implementation decides the wording. The tests answer every method with its own name to check
 * which method each reason maps to.
 */
package base.text;

/**
 * Display texts of the cancel reasons, supplied by the caller.
 */
public interface AppTexts {
    String fareIsTooHighText();

    String justTryingTheAppText();

    String changedMyMindText();

    String noDriverAssignedText();

    String bookedByErrorText();

    String driverDidntShowUpText();

    String otherReasonText();

    String customReasonText();

    String driverCancelsAsAFavourText();

    String breakdownOrTrafficAccidentText();

    String bookedByAccidentText();

    String codeIsTooLongText();

    String driverWaitingTooLongText();

    String askMeEarlierText();

    String driverAsksToCancelText();

    String vehicleDoesntFitClassText();

    String driverSaysWrongPriceText();
}
