package app.cancellation.util;

import core.ride.RideModel;

import app.region.info.RideOptionsEditor;

import java.util.ArrayList;
import java.util.Optional;
import java.util.Set;

/**
 * Writes the region override and the payment methods into the ride's properties. target must be a
 * RideModel, or the cast throws.
 */
public final class RidePickupUpdater implements Runnable {
    public final RideOptionsEditor target;
    public final Optional regionOverride;
    public final Set paymentMethods;

    @Override
    public final void run() {
        RideModel rideObject = (RideModel) target;
        rideObject.regionOverride.setValue(regionOverride);
        rideObject.paymentMethods.setValue(new ArrayList(paymentMethods));
    }

    public RidePickupUpdater(RideOptionsEditor target, Optional regionOverride, Set paymentMethods) {
        this.target = target;
        this.regionOverride = regionOverride;
        this.paymentMethods = paymentMethods;
    }
}
