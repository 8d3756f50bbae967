/*
 * Point-in-area tests. contains gathers an area's BORDER points and runs even-odd ray casting.
 * containsAny and matches loop over the areas with it, and matches also requires the option to
 * work in that area.
 */
package core.geo;

import base.types.Area;
import base.types.AreaPoint;
import base.types.GeoPoint;
import base.types.PointType;
import common.util.Utils;
import core.model.RideOption;

import java.util.ArrayList;
import java.util.List;

public class AreaMatcher {

    /**
     * Whether the point lies within the polygon of the area's BORDER points (ray casting, longitude
     * as x). False for a null point or area.
     */
    public static boolean contains(GeoPoint point, Area area) {
        if (point == null || area == null) return false;
        List<AreaPoint> border = new ArrayList<>();
        for (AreaPoint p : Utils.emptyIfNull(area.points)) {
            if (p.type == PointType.BORDER) border.add(p);
        }
        boolean inside = false;
        // j trails i and starts at the last point, so the edge that closes the outline is tested
        // too. An empty border gives false.
        for (int i = 0, j = border.size() - 1; i < border.size(); j = i++) {
            AreaPoint a = border.get(i), b = border.get(j);
            // Only edges that cross the point's latitude count, so the division never has a zero
            // denominator. For the border (0,0),(0,2),(2,2),(2,0) as latitude, longitude and the
            // point (1,1), the crossings fall at longitude 0 and 2. Only 2 lies east of the point,
            // so there is one flip: inside.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < a.longitude + (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude)) {
                inside = !inside;
            }
        }
        return inside;
    }

    public static boolean containsAny(GeoPoint point, List<Area> areas) {
        for (Area area : Utils.emptyIfNull(areas)) {
            if (contains(point, area)) return true;
        }
        return false;
    }

    /**
     * Whether an area contains the point and the option works in it: its workingZoneIds are null or
     * hold the area's id.
     */
    public static boolean matches(GeoPoint point, List<Area> areas, RideOption option) {
        for (Area area : Utils.emptyIfNull(areas)) {
            // A null workingZoneIds list lets the option work in any area; tags compare by their
            // value.
            if (contains(point, area) && (option.workingZoneIds == null || option.workingZoneIds.contains(area.id))) {
                return true;
            }
        }
        return false;
    }
}
