/*
 * Starts with a zero balance, no override, no payment methods and no region info. The payment list
 * starts as the shared immutable empty list, so it must be replaced with setValue, not changed in
 * place. regionInfo is a plain field, not a property.
 */
package core.ride;

import app.region.info.RegionInfoContainer;
import app.region.info.RideOptionsEditor;
import app.region.info.RideOptionsView;
import base.types.PaymentMethod;
import core.options.RideTypeSelection;
import core.ride.property.SimpleProperty;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The ride's state that the option helpers read and write.
 */
public class RideModel implements RideOptionsView, RideOptionsEditor {
    public final SimpleProperty<Long> balance = new SimpleProperty<>(0L);
    public final SimpleProperty<Optional<RideTypeSelection>> regionOverride = new SimpleProperty<>(Optional.<RideTypeSelection>empty());
    public final SimpleProperty<List<PaymentMethod>> paymentMethods = new SimpleProperty<>(Collections.<PaymentMethod>emptyList());
    public Optional<RegionInfoContainer> regionInfo = Optional.empty();
}
