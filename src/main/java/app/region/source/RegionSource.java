/*
 * Declares access to regions: RxJava Observable streams of regions and region groups, synchronous
 * lookups by tag or name, and full region lists. It also declares a filtered lookup returning a
 * Maybe, a stop search returning a Single, and tag removal returning a Completable, which signals
 * only completion or error.
 */
package app.region.source;

import base.types.SearchResult;
import base.types.ZoneTag;
import core.model.RegionFilter;

import app.region.Region;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collection;
import java.util.List;

public interface RegionSource {
    Observable<Region> observeRegionChanges();

    Observable<Region> observeRegionLoads();

    Observable<Region> observeRegions();

    Observable<Region> observeAllRegions();

    Observable<Collection<Collection<Region>>> observeRegionGroups();

    Observable<Collection<Region>> observeRegionGroupLists();

    Region getRegion(ZoneTag tag);

    Collection<Collection<Region>> getRegionGroups();

    Collection<Region> getRegionList();

    Collection<Region> getAllRegions();

    Collection<Region> getRegionsByName(String name);

    /**
     * The Maybe can complete empty when no region passes the filters.
     */
    Maybe<Region> findRegions(ZoneTag position, List<RegionFilter> filters);

    Single<List<SearchResult>> searchStops(String query);

    String getRegionLabel(ZoneTag regionTag);

    Completable removeTags(Collection<ZoneTag> regionTags);
}
