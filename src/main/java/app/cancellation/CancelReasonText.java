package app.cancellation;

import base.text.AppTexts;
import common.util.Utils;
import core.model.CancelReason;

/**
 * Maps a cancel reason to its display text.
 */
public class CancelReasonText {

    // The reason sets are built here but not stored.
    static {
        CancelReason fareIsTooHigh = CancelReason.FARE_IS_TOO_HIGH;
        CancelReason justTryingTheApp = CancelReason.JUST_TRYING_THE_APP;
        CancelReason changedMyMind = CancelReason.CHANGED_MY_MIND;
        CancelReason noDriverAssigned = CancelReason.NO_DRIVER_ASSIGNED;
        CancelReason customReason = CancelReason.CUSTOM_REASON;
        Utils.setOf(new CancelReason[]{fareIsTooHigh, justTryingTheApp, changedMyMind, noDriverAssigned, customReason});
        CancelReason driverIsTooFarAway = CancelReason.DRIVER_IS_TOO_FAR_AWAY;
        Utils.setOf(new CancelReason[]{fareIsTooHigh, driverIsTooFarAway, justTryingTheApp, changedMyMind, customReason});
        CancelReason vehicleDoesntFitClass = CancelReason.VEHICLE_DOESNT_FIT_CLASS;
        CancelReason driverDidntShowUp = CancelReason.DRIVER_DIDNT_SHOW_UP;
        Utils.setOf(new CancelReason[]{fareIsTooHigh, driverIsTooFarAway, vehicleDoesntFitClass, justTryingTheApp, changedMyMind, driverDidntShowUp, customReason});
        Utils.setOf(new CancelReason[]{fareIsTooHigh, driverIsTooFarAway, vehicleDoesntFitClass, justTryingTheApp, changedMyMind, driverDidntShowUp, customReason});
        Utils.setOf(new CancelReason[]{fareIsTooHigh, driverIsTooFarAway, vehicleDoesntFitClass, changedMyMind, driverDidntShowUp, customReason});
    }

    /**
     * Returns "" for a null reason and for any ordinal without a case. texts must be non-null
     * whenever reason is.
     */
    public static String getReasonText(CancelReason reason, AppTexts texts) {

        String text = "";

        // The cases depend on the declaration order of CancelReason. Inserting or reordering
        // constants there silently changes which text each reason gets.
        if (reason != null) {
            // Cases follow the reason's ordinal; ordinal 8 has no text.
            switch (reason.ordinal()) {
                case 0:
                    text = texts.fareIsTooHighText();
                    break;
                case 1:
                    text = texts.justTryingTheAppText();
                    break;
                case 2:
                    text = texts.changedMyMindText();
                    break;
                case 3:
                    text = texts.noDriverAssignedText();
                    break;
                case 4:
                    text = texts.bookedByErrorText();
                    break;
                case 5:
                    text = texts.driverDidntShowUpText();
                    break;
                case 6:
                    text = texts.otherReasonText();
                    break;
                case 7:
                    // A custom text that is null, empty or only whitespace falls back to the
                    // generic custom-reason text. Any other text is returned untrimmed, so "  late
                    // " comes back with its spaces.
                    String customText = reason.customText;
                    if (customText == null || customText.trim().isEmpty()) {
                        text = texts.customReasonText();
                    } else {
                        text = reason.customText;
                    }
                    break;
                case 9:
                    text = texts.driverCancelsAsAFavourText();
                    break;
                case 10:
                    text = texts.breakdownOrTrafficAccidentText();
                    break;
                case 11:
                    text = texts.bookedByAccidentText();
                    break;
                case 12:
                    text = texts.codeIsTooLongText();
                    break;
                case 13:
                    text = texts.driverWaitingTooLongText();
                    break;
                case 14:
                    text = texts.askMeEarlierText();
                    break;
                case 15:
                    text = texts.driverAsksToCancelText();
                    break;
                case 16:
                    text = texts.vehicleDoesntFitClassText();
                    break;
                case 17:
                    text = texts.driverSaysWrongPriceText();
                    break;
                default:
                    break;
            }
        }

        return text;

    }
}
