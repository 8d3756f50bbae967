/*
 * Pairs a point with a region info response. equals and hashCode use only these two final fields,
 * so the mutable loaded, tags and pickups fields never affect equality. getOptions rebuilds the
 * option list through RideZoneUtils.buildOptions on each call and does not cache it.
 */
package app.region.info;

import base.types.AreaPoint;
import base.types.GeoPoint;
import base.types.ZoneTag;
import base.util.ObjectUtils;
import common.util.Utils;
import core.model.RegionInfoResponse;
import core.model.ZoneRideOption;

import app.cancellation.util.RideZoneUtils;

import java.util.List;
import java.util.Set;

public class RegionInfoContainer {
    /**
     * Both fields are null here, so getOptions on EMPTY logs an error in RideZoneUtils.getZones
     * and returns null.
     */
    public static final RegionInfoContainer EMPTY = new RegionInfoContainer(null, null);
    public final GeoPoint point;
    public final RegionInfoResponse regionInfo;

    public Boolean loaded = null;
    public List<ZoneTag> tags;
    public Set<AreaPoint> pickups = null;

    public RegionInfoContainer(GeoPoint point, RegionInfoResponse regionInfo) {
        this.point = point;
        this.regionInfo = regionInfo;
    }

    public List<ZoneRideOption> getOptions() {
        return RideZoneUtils.buildOptions(regionInfo, point);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RegionInfoContainer.class != o.getClass()) return false;
        RegionInfoContainer that = (RegionInfoContainer) o;
        return ObjectUtils.equal(point, that.point) && Utils.areEqual(regionInfo, that.regionInfo);
    }

    @Override
    public int hashCode() {
        return Utils.hash(point, regionInfo);
    }

    @Override
    public String toString() {
        return "RegionInfoContainer{" +
                "point=" + point +
                ", regionInfoResponse=" + regionInfo +
                '}';
    }
}
