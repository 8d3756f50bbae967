package app.cancellation.util;

import core.ride.RideModel;
import core.ride.property.SimpleProperty;

import app.region.info.RideOptionsEditor;

import java.util.ArrayList;
import java.util.Optional;
import java.util.Set;

/**
 * Writes the region override and the pickup set into the ride's properties. target must be a
 * RideModel, or the cast throws.
 */
public final class RidePickupUpdater implements Runnable {
    public final RideOptionsEditor target;
    public final Optional optionalRegion;
    public final Set pickupSet;

    @Override
    public final void run() {
        RideOptionsEditor target = this.target;
        Optional optionalRegion = this.optionalRegion;
        Set pickupSet = this.pickupSet;
        RideModel rideObject = (RideModel) target;
        ((SimpleProperty) rideObject.regionOverride).setValue(optionalRegion);
        ((SimpleProperty) rideObject.paymentMethods).setValue(new ArrayList(pickupSet));
    }

    public RidePickupUpdater(RideOptionsEditor target, Optional optionalRegion, Set pickupSet) {
        this.target = target;
        this.optionalRegion = optionalRegion;
        this.pickupSet = pickupSet;
    }
}
