/*
 * Copies an option's fields and adds the zone's texts and tags. The lists are shared with the
 * source option, not copied.
 */
package core.model;

import base.types.ZoneTag;

import java.util.List;
import java.util.Objects;

/**
 * A ride option with the name, label, description and tags of the zone that offers it.
 */
public class ZoneRideOption extends RideOption {
    public final String name;
    public final String label;
    public final String description;
    public List<ZoneTag> tags;

    public ZoneRideOption(RideOption option, String name, String label, String description, List<ZoneTag> tags) {
        vehicleType = option.vehicleType;
        tariffType = option.tariffType;
        asapBooking = option.asapBooking;
        futureBooking = option.futureBooking;
        paymentMethods = option.paymentMethods;
        workingZoneIds = option.workingZoneIds;
        this.name = name;
        this.label = label;
        this.description = description;
        this.tags = tags;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals already requires the same runtime class, so the cast is safe and a
        // ZoneRideOption never equals a plain RideOption with the same fields.
        if (!super.equals(o)) return false;
        ZoneRideOption that = (ZoneRideOption) o;
        return Objects.equals(name, that.name) && Objects.equals(label, that.label)
                && Objects.equals(description, that.description) && Objects.equals(tags, that.tags);
    }

    @Override
    public int hashCode() {
        // Folds in the parent's hash first, so all ten fields count.
        return Objects.hash(super.hashCode(), name, label, description, tags);
    }
}
