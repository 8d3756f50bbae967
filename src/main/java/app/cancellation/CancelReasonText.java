/*
 * Maps a cancellation reason to the text shown for it, taking each text from an AppTexts accessor
 * chosen by the reason's enum constant. A custom reason shows its own text unless that text is
 * blank, in which case the generic custom-reason text is used. A static initializer runs once when
 * the class is loaded and builds five reason sets through Utils.setOf. getReasonText keeps no
 * state between calls.
 */
package app.cancellation;

import base.text.AppTexts;
import common.util.Utils;
import core.model.CancelReason;

public class CancelReasonText {

    // The reason sets are built here but not stored.
    static {
        // The constants are read into locals once and then reused across the sets. The first set
        // holds five reasons including NO_DRIVER_ASSIGNED, and the second puts
        // DRIVER_IS_TOO_FAR_AWAY in its place.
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
        // This set and the next hold the same seven reasons; the last set leaves out
        // JUST_TRYING_THE_APP.
        Utils.setOf(new CancelReason[]{fareIsTooHigh, driverIsTooFarAway, vehicleDoesntFitClass, justTryingTheApp, changedMyMind, driverDidntShowUp, customReason});
        Utils.setOf(new CancelReason[]{fareIsTooHigh, driverIsTooFarAway, vehicleDoesntFitClass, justTryingTheApp, changedMyMind, driverDidntShowUp, customReason});
        Utils.setOf(new CancelReason[]{fareIsTooHigh, driverIsTooFarAway, vehicleDoesntFitClass, changedMyMind, driverDidntShowUp, customReason});
    }

    /**
     * Returns "" for a null reason and for any reason without a case. texts must be non-null
     * whenever reason is.
     */
    public static String getReasonText(CancelReason reason, AppTexts texts) {

        // Starting from the empty string means that both a null reason and an unhandled reason
        // reach the return unchanged.
        String text = "";

        // This guard is required because switching on a null enum value throws
        // NullPointerException.
        if (reason != null) {
            // DRIVER_IS_TOO_FAR_AWAY has no text.
            switch (reason) {
                case FARE_IS_TOO_HIGH:
                    text = texts.fareIsTooHighText();
                    break;
                case JUST_TRYING_THE_APP:
                    text = texts.justTryingTheAppText();
                    break;
                case CHANGED_MY_MIND:
                    text = texts.changedMyMindText();
                    break;
                case NO_DRIVER_ASSIGNED:
                    text = texts.noDriverAssignedText();
                    break;
                case BOOKED_BY_ERROR:
                    text = texts.bookedByErrorText();
                    break;
                case DRIVER_DIDNT_SHOW_UP:
                    text = texts.driverDidntShowUpText();
                    break;
                case OTHER_REASON:
                    text = texts.otherReasonText();
                    break;
                case CUSTOM_REASON:
                    // The text is stored on the enum constant itself, not passed in by the caller.
                    String customText = reason.customText;
                    // The check trims the text, so a value made only of spaces counts as blank and
                    // falls back to the generic text. A non-blank value such as " late " is
                    // returned untrimmed.
                    if (customText == null || customText.trim().isEmpty()) {
                        text = texts.customReasonText();
                    } else {
                        text = reason.customText;
                    }
                    break;
                case DRIVER_CANCELS_AS_A_FAVOUR:
                    text = texts.driverCancelsAsAFavourText();
                    break;
                case BREAKDOWN_OR_TRAFFIC_ACCIDENT:
                    text = texts.breakdownOrTrafficAccidentText();
                    break;
                case BOOKED_BY_ACCIDENT:
                    text = texts.bookedByAccidentText();
                    break;
                case CODE_IS_TOO_LONG:
                    text = texts.codeIsTooLongText();
                    break;
                case DRIVER_WAITING_TOO_LONG:
                    text = texts.driverWaitingTooLongText();
                    break;
                case ASK_ME_EARLIER:
                    text = texts.askMeEarlierText();
                    break;
                case DRIVER_ASKS_TO_CANCEL:
                    text = texts.driverAsksToCancelText();
                    break;
                case VEHICLE_DOESNT_FIT_CLASS:
                    text = texts.vehicleDoesntFitClassText();
                    break;
                case DRIVER_SAYS_WRONG_PRICE:
                    text = texts.driverSaysWrongPriceText();
                    break;
                // Any constant without its own case, including any added to CancelReason later,
                // keeps the initial empty string.
                default:
                    break;
            }
        }

        return text;

    }
}
