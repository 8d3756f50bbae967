/*
 * Supplies the pickup points that lie in areas whose ids are in pickupIds and that contain the
 * container's point. If there are no ids, no region info or no point, get returns the immutable
 * Collections.emptySet(), which callers cannot add to. Otherwise it scans every zone's areas and
 * collects each PICKUP-type point of a qualifying area into a new HashSet. The fields use raw
 * types, so callers must cast the result.
 */
package app.region.info;

import base.types.Area;
import base.types.AreaPoint;
import base.types.GeoPoint;
import base.types.PointType;
import common.util.Utils;
import core.geo.AreaMatcher;
import core.model.RegionInfoResponse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public final class PickupSupplier implements Supplier {
    public final RegionInfoContainer info;
    public final Set pickupIds;

    @Override
    public final Object get() {
        RegionInfoResponse regionInfo = info.regionInfo;
        GeoPoint point = info.point;
        Set set;
        if (Utils.isNullOrEmpty(pickupIds) || regionInfo == null || point == null) {
            set = Collections.emptySet();
        } else {
            set = new HashSet();
            for (RegionInfoResponse.Zone zone : Utils.emptyIfNull(regionInfo.zones)) {
                for (Area area : Utils.emptyIfNull(zone.areas)) {
                    if (pickupIds.contains(area.id) && AreaMatcher.contains(point, area)) {
                        for (AreaPoint areaPoint : Utils.emptyIfNull(area.points)) {
                            if (Utils.equal(areaPoint.type, PointType.PICKUP)) {
                                set.add(areaPoint);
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
