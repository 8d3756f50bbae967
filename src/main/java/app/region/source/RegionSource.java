package app.region.source;

import base.types.SearchResult;
import base.types.ZoneTag;
import core.model.RegionFilter;

import app.region.Region;

import i.d.b_2;
import i.d.l_2;
import i.d.r;
import i.d.v;

import java.util.Collection;
import java.util.List;

/**
 * Access to regions, single, grouped or all, with lookups by tag or name, a stop search and
 * removal of several tags in one call.
 */
public interface RegionSource {
    r<Region> observeRegionChanges();

    r<Region> observeRegionLoads();

    r<Region> observeRegions();

    r<Region> observeAllRegions();

    r<Collection<Collection<Region>>> observeRegionGroups();

    r<Collection<Region>> observeRegionGroupLists();

    Region getRegion(ZoneTag tag);

    Collection<Collection<Region>> getRegionGroups();

    Collection<Region> getRegionList();

    Collection<Region> getAllRegions();

    Collection<Region> getRegionsByName(String name);

    l_2<Region> findRegions(ZoneTag position, List<RegionFilter> filters);

    v<List<SearchResult>> searchStops(String query);

    String getRegionLabel(ZoneTag regionTag);

    b_2 removeTags(Collection<ZoneTag> regionTags);
}
