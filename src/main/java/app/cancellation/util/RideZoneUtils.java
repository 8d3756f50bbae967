/*
 * Reads the zones of a region info response and tests which zone options apply at a point, either
 * building ZoneRideOption entries or only answering whether any option applies. Null region info
 * is logged as an error and treated as having no zones.
 */
package app.cancellation.util;

import base.logging.Loggers;
import base.types.GeoPoint;
import common.util.Utils;
import core.geo.AreaMatcher;
import core.model.RegionInfoResponse;
import core.model.RideOption;
import core.model.ZoneRideOption;

import com.lanviren.core.log.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RideZoneUtils {

    public static final Logger logger = Loggers.get(RideZoneUtils.class);

    /**
     * An option is kept when AreaMatcher matches it against the point and the zone's areas, and it
     * takes its tags from the zone. Collecting into a HashSet drops equal entries and loses
     * ordering. Returns null when there are no zones or no matches.
     */
    public static List<ZoneRideOption> buildOptions(RegionInfoResponse regionInfo, GeoPoint point) {
        List<RegionInfoResponse.Zone> zones = getZones(regionInfo);
        if (!Utils.isNotEmpty(zones)) return null;

        Set<ZoneRideOption> options = new HashSet<>();
        for (RegionInfoResponse.Zone zone : zones) {
            for (RideOption rideOption : Utils.emptyIfNull(zone.options)) {
                if (AreaMatcher.matches(point, zone.areas, rideOption)) {
                    ZoneRideOption option = new ZoneRideOption(rideOption, zone.name, zone.label, zone.description, null);
                    option.tags = zone.tags;
                    options.add(option);
                }
            }
        }

        return options.isEmpty() ? null : new ArrayList<>(options);
    }

    public static List<RegionInfoResponse.Zone> getZones(RegionInfoResponse regionInfo) {
        if (regionInfo == null) {
            logger.error(new IllegalArgumentException("Incorrect input parameter for getZones: regionInfoResponse = null."));
            return null;
        }
        return regionInfo.zones;
    }

    /**
     * Stops at the first matching option. Returns false when no option matches or the region info
     * is null.
     */
    public static boolean hasZoneFor(GeoPoint point, RegionInfoResponse regionInfo) {
        for (RegionInfoResponse.Zone zone : Utils.emptyIfNull(getZones(regionInfo))) {
            for (RideOption option : Utils.emptyIfNull(zone.options)) {
                if (AreaMatcher.matches(point, zone.areas, option)) return true;
            }
        }
        return false;
    }

}
