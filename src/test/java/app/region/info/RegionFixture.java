/*
 * Builds a two-zone region for ride-option tests: zones A and B overlap on longitude 1..2, and
 * each holds two RideOptions. The options differ in vehicle type, tariff type, booking modes, card
 * payment and working zone. ride places a RideModel with a balance at IN_BOTH, with an optional
 * type override. zoned gives the ZoneRideOption set the options are expected to become, and option
 * and zone build the parts.
 */
package app.region.info;

import app.protocol.messages.TariffType;
import app.protocol.messages.VehicleType;
import base.types.*;
import core.model.*;
import core.options.RideTypeSelection;
import core.ride.RideModel;

import java.util.*;

import static app.protocol.messages.TariffType.*;
import static app.protocol.messages.VehicleType.*;

/**
 * Zones A and B, squares over latitude 0..1 and longitude 0..2 (A) and 1..3 (B). Each lists a
 * PICKUP point after its corners; taken as a corner it would cut IN_A out of A.
 */
public class RegionFixture {
    public static final ZoneTag A = new ZoneTag("a"), B = new ZoneTag("b");
    public static final GeoPoint IN_A = new GeoPoint(0.5, 0.1), IN_BOTH = new GeoPoint(0.5, 1.5),
            IN_B = new GeoPoint(0.5, 2.5), OUTSIDE = new GeoPoint(0.5, 3.5);
    public static final AreaPoint PICKUP_A = new AreaPoint(0.5, 0.2, PointType.PICKUP);

    // a1 asap, any area; a2 future, area A; b1 both, no card, area B; b2 works only in area A.
    public final RideOption a1 = option(SEDAN, STANDARD, true, false, true, null),
            a2 = option(MINIVAN, BUSINESS, false, true, true, A),
            b1 = option(SEDAN, STANDARD, true, true, false, B),
            b2 = option(MINIVAN, STANDARD, true, true, true, A);
    public final RegionInfoResponse region = new RegionInfoResponse();

    public RegionFixture() {
        // The second argument is the west edge: 0 gives A longitudes 0..2, and 1 gives B
        // longitudes 1..3, so IN_BOTH at longitude 1.5 lies in both zones.
        region.zones = Arrays.asList(zone(A, 0, PICKUP_A, a1, a2), zone(B, 1, new AreaPoint(0.5, 2.8, PointType.PICKUP), b1, b2));
    }

    // A ride at IN_BOTH, without override when both types are null.
    public RideModel ride(long balance, VehicleType vehicleType, TariffType tariffType) {
        RideModel ride = new RideModel();
        ride.balance.setValue(balance);
        if (vehicleType != null || tariffType != null) {
            // One of the two types may be null while the other is set; RideTypeSelection receives
            // both as given.
            ride.regionOverride.setValue(Optional.of(new RideTypeSelection(vehicleType, tariffType)));
        }
        ride.regionInfo = Optional.of(new RegionInfoContainer(IN_BOTH, region));
        return ride;
    }

    // The options as buildOptions wraps them with their zones.
    public Set<ZoneRideOption> zoned(RideOption... options) {
        Set<ZoneRideOption> set = new HashSet<>();
        for (RideOption option : options) {
            // Only a1 and a2 count as zone A; any other option, even one built outside this
            // fixture, gets B's name, label, description and tag.
            String id = option == a1 || option == a2 ? "a" : "b";
            set.add(new ZoneRideOption(option, "n" + id, "l" + id, "d" + id, Arrays.asList(new ZoneTag(id))));
        }
        return set;
    }

    public static RideOption option(VehicleType vehicleType, TariffType tariffType, boolean asap, boolean future, boolean card, ZoneTag workingId) {
        RideOption option = new RideOption();
        option.vehicleType = vehicleType;
        option.tariffType = tariffType;
        option.asapBooking = asap;
        option.futureBooking = future;
        // Without a card the payment list is empty rather than null, while workingZoneIds is null
        // when no zone is given.
        option.paymentMethods = card ? Arrays.asList(PaymentMethod.CREDIT_CARD) : Collections.<PaymentMethod>emptyList();
        option.workingZoneIds = workingId == null ? null : Arrays.asList(workingId);
        return option;
    }

    private static RegionInfoResponse.Zone zone(ZoneTag id, int west, AreaPoint pickup, RideOption... options) {
        RegionInfoResponse.Zone zone = new RegionInfoResponse.Zone();
        zone.name = "n" + id.value;
        zone.label = "l" + id.value;
        zone.description = "d" + id.value;
        zone.tags = Arrays.asList(id);
        // A mutable ArrayList, unlike the fixed-size Arrays.asList lists used for tags and areas,
        // so tests can add or remove options.
        zone.options = new ArrayList<>(Arrays.asList(options));
        PointType b = PointType.BORDER;
        // The corners go round the square, along latitude 0 from west to east and then back along
        // latitude 1, so consecutive points form its edges.
        zone.areas = Arrays.asList(new Area(id, Arrays.asList(new AreaPoint(0, west, b), new AreaPoint(0, west + 2, b),
                new AreaPoint(1, west + 2, b), new AreaPoint(1, west, b), pickup)));
        return zone;
    }
}
