/*
 * Keeps the list as passed, so PICKUP points may sit among the BORDER ones.
 */
package base.types;

import java.util.List;

/**
 * An area's outline is its BORDER points in order.
 */
public class Area {
    public final ZoneTag id;
    public final List<AreaPoint> points;

    public Area(ZoneTag id, List<AreaPoint> points) {
        this.id = id;
        this.points = points;
    }
}
