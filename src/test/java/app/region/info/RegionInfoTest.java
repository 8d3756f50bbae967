/*
 * Checks RegionInfoContainer and the suppliers built on it against RegionFixture's zones. The
 * tests cover which options and zone tags a point sees, equality of containers for the same point,
 * and the pickup lookup.
 */
package app.region.info;

import base.types.GeoPoint;

import org.junit.Test;

import java.util.*;

import static app.region.info.RegionFixture.*;
import static org.junit.Assert.*;

public class RegionInfoTest {
    private final RegionFixture f = new RegionFixture();

    private RegionInfoContainer at(GeoPoint point) {
        return new RegionInfoContainer(point, f.region);
    }

    @Test
    public void containerOptionsAndEquality() {
        assertEquals(f.zoned(f.a1, f.a2), new HashSet<>(at(IN_A).getOptions()));
        // A new GeoPoint with IN_A's coordinates must give an equal container with the same hash
        // code.
        RegionInfoContainer same = at(new GeoPoint(0.5, 0.1));
        assertTrue(at(IN_A).equals(same) && at(IN_A).hashCode() == same.hashCode());
        assertNotEquals(at(IN_A), at(IN_B));
    }

    @Test
    public void suppliersReadZonesAtPoint() {
        assertEquals(new HashSet<>(Arrays.asList(A, B)), new HashSet<>((List<?>) new ZoneTagSupplier(at(IN_BOTH)).get()));
        // A point in no zone makes ZoneTagSupplier return null, not an empty list.
        assertNull(new ZoneTagSupplier(at(OUTSIDE)).get());
        assertEquals(true, new ZoneCheckSupplier(at(IN_A)).get());
        Set<?> ids = Collections.singleton(A);
        assertEquals(Collections.singleton(PICKUP_A), new PickupSupplier(at(IN_BOTH), ids).get());
        // A null point gives PickupSupplier an empty set rather than a failure.
        assertEquals(Collections.emptySet(), new PickupSupplier(at(null), ids).get());
    }
}
