package app.region.source;

import base.types.Location;
import core.model.RegionInfoResponse;

import app.region.RegionInfo;

import i.d.l_2;
import i.d.v;

/**
 * Region info lookups keyed by a Location.
 */
public interface RegionInfoSource {
    l_2<RegionInfo> findRegionInfo(Location position);

    l_2<RegionInfo> observeRegionInfo(Location position);

    v<RegionInfoResponse> getRegionInfoResponse(Location position);
}
