package app.cancellation;

import base.logging.Loggers;
import core.model.RideOption;
import app.protocol.messages.TariffType;
import app.protocol.messages.VehicleType;
import core.options.OptionMatcher;

import com.lanviren.core.log.Logger;

/**
 * Collects, from the options applied to it, whether free and prepaid charging are allowed, then
 * tests one kind of charge against that.
 */
public class ChargeFilter {
    public static final Logger logger = Loggers.get(ChargeFilter.class);
    public boolean allowsFree = false;
    public boolean allowsPrepaid = false;
    public VehicleType vehicleType;
    public TariffType tariffType;

    public ChargeFilter(VehicleType vehicleType, TariffType tariffType) {
        this.vehicleType = vehicleType;
        this.tariffType = tariffType;
    }

    public ChargeFilter() {
    }

    /**
     * With both vehicleType and tariffType set, options that don't match them are skipped; with
     * either null, every option counts. Flags only go from false to true, so the order of calls
     * doesn't matter. option must be non-null.
     */
    public void applyOption(RideOption option) {
        if (vehicleType != null && tariffType != null) {
            if (!OptionMatcher.matches(option, vehicleType, tariffType)) return;
        }
        if (!allowsFree) allowsFree = option.asapBooking;
        if (!allowsPrepaid) allowsPrepaid = option.futureBooking;
    }

    /**
     * A prepaid charge passes only if allowsPrepaid is set; any other charge only if allowsFree is
     * set.
     */
    public boolean accept(boolean prepaid) {
        if (prepaid && !allowsPrepaid) return false;
        return prepaid || allowsFree;
    }
}
