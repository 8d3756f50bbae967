/*
 * Checks CancelReasonText and ChargeFilter. The texts proxy makes each expected string predictable
 * from the reason's name. The charge test feeds options one at a time to show which ones count and
 * that accepted kinds stay on.
 */
package app.cancellation;

import base.text.AppTexts;
import core.model.CancelReason;

import org.junit.Test;

import java.lang.reflect.Proxy;

import static app.protocol.messages.TariffType.STANDARD;
import static app.protocol.messages.VehicleType.*;
import static app.region.info.RegionFixture.option;
import static core.model.CancelReason.*;
import static org.junit.Assert.*;

public class CancellationTest {
    // Answers each text with the name of the method asked.
    private final AppTexts texts = (AppTexts) Proxy.newProxyInstance(AppTexts.class.getClassLoader(),
            new Class<?>[]{AppTexts.class}, (proxy, method, args) -> method.getName());

    @Test
    public void eachReasonGetsItsOwnText() {
        for (CancelReason reason : CancelReason.values()) {
            String name = "";
            // A constant named FARE_IS_TOO_HIGH would split into fare, is, too, high and become
            // fareIsTooHigh; adding Text gives the AppTexts method name the proxy answers with.
            for (String word : reason.name().toLowerCase().split("_")) {
                name += name.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1);
            }
            // DRIVER_IS_TOO_FAR_AWAY is expected to have no text and to give an empty string.
            assertEquals(reason == DRIVER_IS_TOO_FAR_AWAY ? "" : name + "Text", CancelReasonText.getReasonText(reason, texts));
        }
        // A null reason gives an empty string without touching texts, which is null here.
        assertEquals("", CancelReasonText.getReasonText(null, null));
    }

    @Test
    public void blankCustomTextFallsBack() {
        // A space and a tab count as blank, so the result falls back to the custom reason's own
        // text.
        CUSTOM_REASON.customText = " \t";
        assertEquals("customReasonText", CancelReasonText.getReasonText(CUSTOM_REASON, texts));
        CUSTOM_REASON.customText = " late ";
        assertEquals(" late ", CancelReasonText.getReasonText(CUSTOM_REASON, texts));
        // The enum constant is shared, so its text is reset for the other tests.
        CUSTOM_REASON.customText = null;
    }

    @Test
    public void chargeFilterGathersMatchingOptions() {
        ChargeFilter filter = new ChargeFilter(SEDAN, STANDARD);
        filter.applyOption(option(MINIVAN, STANDARD, true, true, true, null));
        // The MINIVAN option doesn't match SEDAN with STANDARD, so it turns on neither kind.
        assertFalse(filter.accept(false) || filter.accept(true));
        filter.applyOption(option(SEDAN, STANDARD, false, true, true, null));
        // This option has only the second of its first two flags set, so accept(true) passes while
        // accept(false) still fails.
        assertTrue(filter.accept(true));
        assertFalse(filter.accept(false));
        filter.applyOption(option(SEDAN, STANDARD, true, false, true, null));
        // The next option has only the first flag set; it turns on accept(false), and accept(true)
        // stays on.
        assertTrue(filter.accept(true) && filter.accept(false));

        // With one type unset every option counts; flags stay set.
        filter = new ChargeFilter(SEDAN, null);
        filter.applyOption(option(MINIVAN, STANDARD, true, false, true, null));
        filter.applyOption(option(SEDAN, STANDARD, false, false, true, null));
        assertTrue(filter.accept(false));
    }
}
