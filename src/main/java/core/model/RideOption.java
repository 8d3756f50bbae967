/*
 * Mutable description of a ride option, compared on all six fields. Enums compare by identity and
 * lists with Objects.equals, so element order matters and null only equals null. Every field feeds
 * hashCode, so an option must not change while it sits in a hash set or map. A subclass never
 * equals a RideOption, because the classes must match.
 */
package core.model;

import app.protocol.messages.TariffType;
import app.protocol.messages.VehicleType;
import base.types.PaymentMethod;
import base.types.ZoneTag;

import java.util.List;
import java.util.Objects;

public class RideOption {
    public VehicleType vehicleType;
    public TariffType tariffType;
    public boolean asapBooking;
    public boolean futureBooking;
    public List<PaymentMethod> paymentMethods;
    /**
     * Ids of the areas the option works in; null means all.
     */
    public List<ZoneTag> workingZoneIds;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RideOption that = (RideOption) o;
        return vehicleType == that.vehicleType && tariffType == that.tariffType
                && asapBooking == that.asapBooking && futureBooking == that.futureBooking
                && Objects.equals(paymentMethods, that.paymentMethods)
                && Objects.equals(workingZoneIds, that.workingZoneIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(vehicleType, tariffType, asapBooking, futureBooking, paymentMethods, workingZoneIds);
    }
}
