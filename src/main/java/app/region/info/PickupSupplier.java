package app.region.info;

import base.types.Area;
import base.types.AreaPoint;
import base.types.GeoPoint;
import base.types.PointType;
import common.util.Utils;
import core.geo.AreaMatcher;
import core.model.RegionInfoResponse;

import app.cancellation.util.RideZoneUtils;

import com.lanviren.core.log.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Yields the pickup-type points of areas whose id is in pickupIds and which contain the
 * container's point.
 */
public final class PickupSupplier implements Supplier {
    public final RegionInfoContainer info;
    public final Set pickupIds;

    @Override
    public final Object get() {
        RegionInfoContainer info = this.info;
        Set pickupIds = this.pickupIds;
        RegionInfoResponse regionInfo = info.regionInfo;
        GeoPoint point = info.point;
        Logger logger = RideZoneUtils.logger;
        Set set;
        // Returns an empty set, not null, when the ids, the region info or the point is absent.
        if (Utils.isNullOrEmpty(pickupIds) || regionInfo == null || point == null) {
            set = Collections.emptySet();
        } else {
            PointType type = PointType.PICKUP;
            HashSet hashSet = new HashSet();
            set = hashSet;
            Iterator iterator = Utils.emptyIfNull(regionInfo.zones).iterator();
            while (iterator.hasNext()) {
                // An area listed under several zones is visited each time; the HashSet keeps
                // repeated points once.
                for (Area area : Utils.emptyIfNull(((RegionInfoResponse.Zone) iterator.next()).areas)) {
                    // The id check runs first, so only listed areas are tested geometrically.
                    if (pickupIds.contains(area.id) && AreaMatcher.contains(point, area)) {
                        for (AreaPoint areaPoint : Utils.emptyIfNull(area.points)) {
                            if (Utils.equal(areaPoint.type, type)) {
                                hashSet.add(areaPoint);
                            }
                        }
                    }
                }
            }
        }
        return set;
    }

    public PickupSupplier(RegionInfoContainer info, Set pickupIds) {
        this.info = info;
        this.pickupIds = pickupIds;
    }
}
