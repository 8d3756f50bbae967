/*
 * Answers, as a boxed Boolean, whether any zone option applies at the container's point; null
 * region info yields false.
 */
package app.region.info;

import app.cancellation.util.RideZoneUtils;

import java.util.function.Supplier;

public final class ZoneCheckSupplier implements Supplier {
    public final RegionInfoContainer info;

    @Override
    public final Object get() {
        return RideZoneUtils.hasZoneFor(info.point, info.regionInfo);
    }

    public ZoneCheckSupplier(RegionInfoContainer info) {
        this.info = info;
    }
}
