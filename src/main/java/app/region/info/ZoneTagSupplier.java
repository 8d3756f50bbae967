/*
 * Supplies the deduplicated tags of every zone whose areas contain the container's point. Unlike
 * RideOptionUtils.getZoneTagList, it checks only area containment, with no option, override or
 * balance check. Null region info is logged by RideZoneUtils.getZones and treated as having no
 * zones.
 */
package app.region.info;

import base.types.GeoPoint;
import base.types.ZoneTag;
import common.util.Utils;
import core.geo.AreaMatcher;
import core.model.RegionInfoResponse;

import app.cancellation.util.RideZoneUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

public final class ZoneTagSupplier implements Supplier {
    public final RegionInfoContainer info;

    @Override
    public final Object get() {
        RegionInfoResponse regionInfo = info.regionInfo;
        GeoPoint point = info.point;
        List<RegionInfoResponse.Zone> zones = RideZoneUtils.getZones(regionInfo);
        HashSet<ZoneTag> tags = new HashSet<>();
        // Collect the tags of every zone whose areas contain the point.
        for (RegionInfoResponse.Zone zone : Utils.emptyIfNull(zones)) {
            if (AreaMatcher.containsAny(point, zone.areas)) {
                List<ZoneTag> zoneTags = zone.tags;
                if (zoneTags != null) {
                    tags.addAll(zoneTags);
                }
            }
        }
        // Returns null rather than an empty list. Because the tags come from a HashSet, their
        // order is not fixed.
        return !tags.isEmpty() ? new ArrayList<>(tags) : null;
    }

    public ZoneTagSupplier(RegionInfoContainer info) {
        this.info = info;
    }
}
