/*
 * Plain holder of zones, each with its texts, areas, ride options and tags; every field starts as
 * null.
 */
package core.model;

import base.types.Area;
import base.types.ZoneTag;

import java.util.List;

public class RegionInfoResponse {
    public List<Zone> zones;

    public static class Zone {
        public String name;
        public String label;
        public String description;
        public List<Area> areas;
        public List<RideOption> options;
        public List<ZoneTag> tags;
    }
}
