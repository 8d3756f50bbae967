/*
 * Works out which ride options and zone tags apply to a ride at its current point, using the
 * ride's region info, balance and region override. The accessors cast the RideOptionsView to
 * RideModel to read its properties, so any other implementation throws ClassCastException. Options
 * come from RegionInfoContainer.getOptions and are narrowed by OptionMatcher against the
 * override's vehicle and tariff types. getFilteredOptions and getZoneTagList also check each
 * option with a fresh ChargeFilter against whether the balance is positive. Most methods return
 * null instead of an empty list, but getTagSet returns an empty set.
 */
package app.cancellation.util;

import base.types.GeoPoint;
import base.types.PaymentMethod;
import base.types.ZoneTag;
import common.util.Utils;
import core.geo.AreaMatcher;
import core.model.RegionInfoResponse;
import core.model.RideOption;
import app.protocol.messages.TariffType;
import app.protocol.messages.VehicleType;
import core.model.ZoneRideOption;
import core.options.OptionMatcher;
import core.options.RideTypeSelection;
import core.ride.RideModel;
import core.state.PropertyValues;

import app.cancellation.ChargeFilter;
import app.region.info.RegionInfoContainer;
import app.region.info.RideOptionsView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

public class RideOptionUtils {

    /**
     * Returns null when there is no override, no zone contains the point, or no tags were
     * collected. Tags are deduplicated through a HashSet, so the order of the returned list is not
     * fixed.
     */
    public static List<ZoneTag> getZoneTagList(RideOptionsView rideObject) {

        RideTypeSelection regionOverride = getRegionOverride(rideObject).orElse(null);
        if (regionOverride == null) return null;

        RegionInfoContainer info = getRegionInfo(rideObject);
        RegionInfoResponse regionInfo = info.regionInfo;
        GeoPoint point = info.point;

        // Zones whose areas contain the point.
        List<RegionInfoResponse.Zone> zones = null;

        if (regionInfo != null) {
            List<RegionInfoResponse.Zone> allZones = RideZoneUtils.getZones(regionInfo);
            List<RegionInfoResponse.Zone> matchedZones = new LinkedList<>();
            for (RegionInfoResponse.Zone zone : Utils.emptyIfNull(allZones)) {
                if (AreaMatcher.containsAny(point, zone.areas)) {
                    matchedZones.add(zone);
                }
            }
            // The matched zones are copied only when there is at least one, so zones stays null on
            // no match and the method returns null just below.
            if (!matchedZones.isEmpty()) {
                zones = new ArrayList<>(matchedZones);
            }
        }

        if (zones == null) return null;

        Set<ZoneTag> set = new HashSet<>();

        // This is computed once for all zones; see hasPositiveBalance for the precondition on the
        // balance.
        boolean prepaid = hasPositiveBalance(rideObject);

        for (RegionInfoResponse.Zone zone : zones) {

            for (RideOption option : Utils.emptyIfNull(zone.options)) {

                if (OptionMatcher.matches(option, regionOverride.vehicleType, regionOverride.tariffType) && AreaMatcher.matches(info.point, zone.areas, option)) {

                    // The filter is built without vehicle or tariff types, so applyOption counts
                    // the option unconditionally. For example, an option with asapBooking true and
                    // futureBooking false, on a ride with balance 5, gives prepaid true; accept
                    // then returns false and the zone's tags are skipped.
                    ChargeFilter filter = new ChargeFilter();

                    filter.applyOption(option);

                    if (filter.accept(prepaid) && zone.tags != null && option.paymentMethods.contains(PaymentMethod.CREDIT_CARD)) {
                        set.addAll(zone.tags);
                    }
                    // The loop stops at the first option that matches, whether or not its tags
                    // were added, so later options in the same zone are never checked.
                    break;

                }
            }
        }

        return set.isEmpty() ? null : new ArrayList<>(set);
    }

    public static Long getBalance(RideOptionsView rideObject) {
        return PropertyValues.valueOf(((RideModel) rideObject).balance);
    }

    public static RegionInfoContainer getRegionInfo(RideOptionsView rideObject) {
        return Utils.unwrap(((RideModel) rideObject).regionInfo);
    }

    public static Optional<RideTypeSelection> getRegionOverride(RideOptionsView rideObject) {
        return PropertyValues.valueOf(((RideModel) rideObject).regionOverride);
    }

    /**
     * An override field that is null is replaced by the option's own value. This lets the override
     * filter only on the vehicle or tariff type it actually sets.
     */
    public static List<ZoneRideOption> getFilteredOptions(RideOptionsView rideObject) {
        RegionInfoContainer info = getRegionInfo(rideObject);
        // A point and region info are both required; without either, the result is null rather
        // than an empty list.
        if (info == null || info.point == null || info.regionInfo == null) return null;

        List<ZoneRideOption> list = info.getOptions();
        if (list == null) return null;

        boolean prepaid = hasPositiveBalance(rideObject);

        List<ZoneRideOption> newList = null;

        Optional<RideTypeSelection> regionOverrideOptional = getRegionOverride(rideObject);

        VehicleType vehicleType = null;
        TariffType tariffType = null;

        if (regionOverrideOptional.isPresent()) {
            vehicleType = regionOverrideOptional.get().vehicleType;
            tariffType = regionOverrideOptional.get().tariffType;
        }

        for (ZoneRideOption option : list) {

            if (OptionMatcher.matches(option, vehicleType != null ? vehicleType : option.vehicleType, tariffType != null ? tariffType : option.tariffType)) {

                ChargeFilter filter = new ChargeFilter();

                filter.applyOption(option);

                if (filter.accept(prepaid)) {

                    // The list is created lazily, so null means that no option passed both the
                    // type match and the charge check.
                    newList = Utils.orCreate(newList, LinkedList::new);

                    newList.add(option);

                }
            }
        }

        return newList;
    }

    /**
     * Applies the same type matching as getFilteredOptions but without the balance check. It
     * checks only that info is non-null, so a missing regionInfo reaches RideZoneUtils.getZones,
     * which logs an error and yields null here.
     */
    public static List<ZoneRideOption> getOptionsOrNull(RideOptionsView rideObject) {
        RegionInfoContainer info = getRegionInfo(rideObject);
        if (info == null) return null;

        List<ZoneRideOption> list = info.getOptions();
        if (list == null) return null;

        List<ZoneRideOption> newList = null;

        Optional<RideTypeSelection> regionOverrideOptional = getRegionOverride(rideObject);

        VehicleType vehicleType = null;
        TariffType tariffType = null;

        if (regionOverrideOptional.isPresent()) {
            vehicleType = regionOverrideOptional.get().vehicleType;
            tariffType = regionOverrideOptional.get().tariffType;
        }

        for (ZoneRideOption option : list) {

            if (OptionMatcher.matches(option, vehicleType != null ? vehicleType : option.vehicleType, tariffType != null ? tariffType : option.tariffType)) {
                if (newList == null) newList = new LinkedList<>();
                newList.add(option);
            }
        }

        return newList;
    }

    /**
     * Returns the union of workingZoneIds over the filtered options. The result is an empty set,
     * never null, when getFilteredOptions returns null.
     */
    public static Set<ZoneTag> getTagSet(RideOptionsView rideObject) {
        List<ZoneRideOption> list = getFilteredOptions(rideObject);

        Set<ZoneTag> set = new HashSet<>();

        for (ZoneRideOption option : Utils.emptyIfNull(list)) {
            set.addAll(option.workingZoneIds);
        }

        return set;
    }

    /**
     * The balance must be non-null, because unboxing a null Long throws NullPointerException. A
     * balance of zero or below gives false.
     */
    public static boolean hasPositiveBalance(RideOptionsView rideObject) {
        return getBalance(rideObject) > 0;
    }

    /**
     * Returns "[NULL]" for null and "[]" for an empty set. Otherwise the items are sorted in
     * natural order through a TreeSet and joined with newlines, so {"b", "a"} becomes "a", a
     * newline, then "b".
     */
    public static String formatSet(Set<String> set) {
        if (set == null) return "[NULL]";
        if (set.isEmpty()) return "[]";

        StringBuilder sb = new StringBuilder();

        Set<String> sortedSet = new TreeSet<>(set);

        boolean first = true;

        for (String item : sortedSet) {
            if (!first) sb.append("\n");
            first = false;
            sb.append(item);
        }

        return sb.toString();
    }
}
