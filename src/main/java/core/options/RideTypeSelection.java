/*
 * Holds the two types in final fields, so a selection never changes once made.
 */
package core.options;

import app.protocol.messages.TariffType;
import app.protocol.messages.VehicleType;

/**
 * A chosen vehicle and tariff type; either may be null.
 */
public class RideTypeSelection {
    public final VehicleType vehicleType;
    public final TariffType tariffType;

    public RideTypeSelection(VehicleType vehicleType, TariffType tariffType) {
        this.vehicleType = vehicleType;
        this.tariffType = tariffType;
    }
}
