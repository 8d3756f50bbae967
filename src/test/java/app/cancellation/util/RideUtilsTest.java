/*
 * Runs the option and zone helpers against a RegionFixture. JUnit makes a new test instance for
 * each method, so every test gets a fresh fixture and may change its zones freely.
 */
package app.cancellation.util;

import app.region.info.RegionFixture;
import base.types.GeoPoint;
import core.options.RideTypeSelection;
import core.ride.RideModel;

import org.junit.Test;

import java.util.*;
import java.util.logging.*;

import static app.cancellation.util.RideOptionUtils.*;
import static app.cancellation.util.RideZoneUtils.*;
import static app.protocol.messages.TariffType.*;
import static app.protocol.messages.VehicleType.*;
import static app.region.info.RegionFixture.*;
import static base.types.PaymentMethod.CREDIT_CARD;
import static org.junit.Assert.*;

public class RideUtilsTest {
    private final RegionFixture f = new RegionFixture();

    @Test
    public void optionsFollowOverrideAndBalance() {
        // A positive balance checks the charge as prepaid.
        assertEquals(f.zoned(f.a1, f.b1), new HashSet<>(getFilteredOptions(f.ride(0, null, null))));
        // Only the balance changes between the first two calls, and it swaps a1 for a2.
        assertEquals(f.zoned(f.a2, f.b1), new HashSet<>(getFilteredOptions(f.ride(100, null, null))));
        // No option matches MINIVAN with STANDARD, and the result is null, not an empty list.
        assertNull(getFilteredOptions(f.ride(0, MINIVAN, STANDARD)));
        // With a balance of 100, tags A and B are both reported.
        assertEquals(new HashSet<>(Arrays.asList(A, B)), getTagSet(f.ride(100, null, null)));
        // A missing part of the override takes the option's own value; no balance check here.
        assertEquals(f.zoned(f.a1, f.b1), new HashSet<>(getFilteredOptions(f.ride(0, SEDAN, null))));
        // With only the tariff overridden, BUSINESS leaves just a2.
        assertEquals(f.zoned(f.a2), new HashSet<>(getOptionsOrNull(f.ride(0, null, BUSINESS))));
    }

    @Test
    public void zoneTagsNeedAcceptedChargeAndCard() {
        // b1 is accepted too but takes no card.
        assertEquals(Arrays.asList(A), getZoneTagList(f.ride(0, SEDAN, STANDARD)));
        // A positive balance leaves no zone, and the result is null rather than an empty list.
        assertNull(getZoneTagList(f.ride(100, SEDAN, STANDARD)));
        // A zone without an option list is skipped.
        f.region.zones.get(1).options = null;
        assertEquals(Arrays.asList(A), getZoneTagList(f.ride(0, SEDAN, STANDARD)));
    }

    @Test
    public void formatSetSortsOnePerLine() {
        // The set is sorted and joined by newlines; an empty set prints [] and null prints [NULL].
        assertEquals("a\nb", formatSet(new HashSet<>(Arrays.asList("b", "a"))));
        assertEquals("[]", formatSet(new HashSet<String>()));
        assertEquals("[NULL]", formatSet(null));
    }

    @Test
    public void pickupUpdaterWritesRide() {
        RideModel ride = new RideModel();
        Optional<RideTypeSelection> selection = Optional.of(new RideTypeSelection(SEDAN, null));
        new RidePickupUpdater(ride, selection, Collections.singleton(CREDIT_CARD)).run();
        // The very same Optional is stored, and the payment set arrives as a list.
        assertSame(selection, ride.regionOverride.getValue());
        assertEquals(Arrays.asList(CREDIT_CARD), ride.paymentMethods.getValue());
    }

    @Test
    public void buildOptionsWrapsOptionsWorkingAtPoint() {
        // b2 works only in area A; a repeat of a1 collapses.
        assertEquals(f.zoned(f.a1, f.a2, f.b1), new HashSet<>(buildOptions(f.region, IN_BOTH)));
        f.region.zones.get(0).options.add(option(SEDAN, STANDARD, true, false, true, null));
        assertEquals(3, buildOptions(f.region, IN_BOTH).size());
        // A point outside every area gives null, not an empty list.
        assertNull(buildOptions(f.region, OUTSIDE));
        f.region.zones.get(1).options = null;
        // With zone 1's option list gone, only a1 and a2 remain.
        assertEquals(f.zoned(f.a1, f.a2), new HashSet<>(buildOptions(f.region, IN_BOTH)));

        List<LogRecord> records = new ArrayList<>();
        // add always returns true, so the filter rejects every record: nothing is printed, yet
        // each record is kept for the check.
        Logger.getLogger(RideZoneUtils.class.getName()).setFilter(record -> !records.add(record));
        // A null region gives null and logs at SEVERE.
        assertNull(getZones(null));
        assertEquals(Level.SEVERE, records.get(0).getLevel());
    }

    @Test
    public void zoneNeedsPointInsideOutlineAndWorkingOption() {
        assertTrue(hasZoneFor(IN_A, f.region));
        // OUTSIDE and (1.5, 1) are both expected to have no zone.
        assertFalse(hasZoneFor(OUTSIDE, f.region) || hasZoneFor(new GeoPoint(1.5, 1), f.region));
        // After b1 is removed from zone 1, IN_B no longer has a zone.
        f.region.zones.get(1).options.remove(f.b1);
        assertFalse(hasZoneFor(IN_B, f.region));
    }
}
