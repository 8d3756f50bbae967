package core.model;

/**
 * The order of the constants gives the ordinals CancelReasonText switches on.
 */
public enum CancelReason {
    FARE_IS_TOO_HIGH,
    JUST_TRYING_THE_APP,
    CHANGED_MY_MIND,
    NO_DRIVER_ASSIGNED,
    BOOKED_BY_ERROR,
    DRIVER_DIDNT_SHOW_UP,
    OTHER_REASON,
    CUSTOM_REASON,
    DRIVER_IS_TOO_FAR_AWAY,
    DRIVER_CANCELS_AS_A_FAVOUR,
    BREAKDOWN_OR_TRAFFIC_ACCIDENT,
    BOOKED_BY_ACCIDENT,
    CODE_IS_TOO_LONG,
    DRIVER_WAITING_TOO_LONG,
    ASK_ME_EARLIER,
    DRIVER_ASKS_TO_CANCEL,
    VEHICLE_DOESNT_FIT_CLASS,
    DRIVER_SAYS_WRONG_PRICE;

    /**
     * The passenger's own text for CUSTOM_REASON.
     */
    public String customText;
}
