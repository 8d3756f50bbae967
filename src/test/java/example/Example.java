/*
 * Prints several results: the filtered ride options and zone tags for a RegionFixture ride, the
 * text for two cancel reasons, and the byte size and read-back text of a full tariff. It reuses
 * the test fixtures RegionFixture and TariffTest.fullTariff, so it needs the test classes on the
 * classpath.
 */
package example;

import app.cancellation.CancelReasonText;
import app.cancellation.util.RideOptionUtils;
import app.protocol.messages.Messages;
import app.protocol.messages.TariffTest;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.region.info.RegionFixture;
import base.text.AppTexts;
import base.types.ZoneTag;
import core.model.CancelReason;
import core.model.ZoneRideOption;
import core.ride.RideModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Set;
import java.util.TreeSet;

import static app.protocol.messages.TariffType.BUSINESS;
import static app.protocol.messages.VehicleType.MINIVAN;

/**
 * Runs the app's jobs once, through its own classes, and prints what comes back.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // A ride inside both zones of a two-zone region, with a positive balance and an
        // override for business minivans.
        RideModel ride = new RegionFixture().ride(500, MINIVAN, BUSINESS);
        for (ZoneRideOption option : RideOptionUtils.getFilteredOptions(ride)) {
            System.out.println("option: " + option.name + " " + option.vehicleType + "/" + option.tariffType);
        }
        // TreeSets sort the values and drop duplicates, so the printed lists come out in a fixed
        // order.
        Set<String> zones = new TreeSet<>(), tags = new TreeSet<>();
        for (ZoneTag tag : RideOptionUtils.getTagSet(ride)) zones.add(tag.value);
        for (ZoneTag tag : RideOptionUtils.getZoneTagList(ride)) tags.add(tag.value);
        System.out.println("working zones:\n" + RideOptionUtils.formatSet(zones));
        System.out.println("zone tags:\n" + RideOptionUtils.formatSet(tags));

        // The app's caller hands in its texts; these answer with the name of the text asked for.
        AppTexts texts = (AppTexts) Proxy.newProxyInstance(AppTexts.class.getClassLoader(),
                new Class<?>[]{AppTexts.class}, (proxy, method, arguments) -> method.getName());
        System.out.println("reason: " + CancelReasonText.getReasonText(CancelReason.FARE_IS_TOO_HIGH, texts));
        // customText is set on the shared CUSTOM_REASON constant, so it stays set for everything
        // else that uses that constant in this run.
        CancelReason.CUSTOM_REASON.customText = "The car is too small";
        System.out.println("reason: " + CancelReasonText.getReasonText(CancelReason.CUSTOM_REASON, texts));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Uses the same writer call as the tests, and the message read back is printed through its
        // toString.
        new ProtocolWriter(bytes).writeMessage(0, false, null, TariffTest.fullTariff());
        System.out.println("tariff: " + bytes.size() + " bytes, read back as "
                + new ProtocolReader(new ByteArrayInputStream(bytes.toByteArray())).readMessage(Messages.registry()));
    }
}
