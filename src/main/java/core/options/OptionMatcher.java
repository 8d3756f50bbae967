/*
 * Both types must match by identity; a null type only matches a null one.
 */
package core.options;

import app.protocol.messages.TariffType;
import app.protocol.messages.VehicleType;
import core.model.RideOption;

public class OptionMatcher {

    public static boolean matches(RideOption option, VehicleType vehicleType, TariffType tariffType) {
        return option.vehicleType == vehicleType && option.tariffType == tariffType;
    }
}
