/*
 * Declares lookups of region info for a location: two returning an RxJava Maybe, which can
 * complete without a value, and one returning the response as a Single.
 */
package app.region.source;

import base.types.Location;
import core.model.RegionInfoResponse;

import app.region.RegionInfo;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface RegionInfoSource {
    Maybe<RegionInfo> findRegionInfo(Location position);

    Maybe<RegionInfo> observeRegionInfo(Location position);

    Single<RegionInfoResponse> getRegionInfoResponse(Location position);
}
