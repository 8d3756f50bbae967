/*
 * Checks the Tariff message against the wire protocol and its text form. fullTariff fills a
 * tariff, and the tests write it into a byte array with ProtocolWriter and read it back through
 * ProtocolReader and the Messages registry. They compare the toString output, because one string
 * then covers every nested field. Other tests cover a missing required field, an enum code the
 * reader does not know, deep copy() against the shallow copy constructor, and the exact text that
 * describe produces.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.wire.MissingFieldException;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.protocol.runtime.wire.types.EntityId;
import app.protocol.runtime.wire.types.PaymentMethod;
import app.protocol.runtime.wire.types.TariffDocument;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class TariffTest
{
	/**
	 * Serialises one whole message into a fresh byte array; debug goes straight to writeMessage so
	 * a test can run both modes.
	 */
	private static byte[] write(Tariff tariff, boolean debug) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ProtocolWriter(out).writeMessage(0, debug, null, tariff);
		return out.toByteArray();
	}

	private static Tariff read(byte[] bytes) throws IOException
	{
		// The cast holds only if the registry maps the message read from the bytes back to Tariff;
		// any other class would throw ClassCastException here.
		return (Tariff)new ProtocolReader(new ByteArrayInputStream(bytes)).readMessage(Messages.registry());
	}

	private static EntityId id(String value)
	{
		EntityId id = new EntityId();
		id.value = value;
		return id;
	}

	private static LogoImage image(String source)
	{
		LogoImage image = new LogoImage();
		image.source = source;
		return image;
	}

	/**
	 * Every field set to a value other than its default.
	 */
	public static Tariff fullTariff()
	{
		Tariff t = new Tariff();
		t.tariffId = id("t1");
		t.timeIncluded = 60;
		t.distanceIncluded = 2000;
		t.taximeterMode = TaximeterMode.TIME_OR_MILEAGE;
		t.speedLimit = 12.5F;
		t.vehicleType = VehicleType.MINIVAN;
		t.compatibleVehicleTypes = new ArrayList<>(Arrays.asList(VehicleType.SEDAN, VehicleType.MINIVAN));
		t.tariffType = TariffType.BUSINESS;
		t.asapBooking = true;
		t.paymentMethods = new ArrayList<>(Arrays.asList(PaymentMethod.CASH, PaymentMethod.CREDIT_CARD));
		t.numberOfPassengers = 4;
		t.calculation = CalculationType.AUTO_FIXED_COST;
		t.futureBooking = false;
		t.futureBookingTime = 3600;
		t.fixedPriceFaresAvailable = t.disabled = t.driverCanSetCost = t.autoCreditCardCharge = t.supportPrepaidOrder = true;
		t.name = "Comfort";
		PeriodFare fare = new PeriodFare();
		fare.period = "night";
		fare.items = new ArrayList<>(Arrays.asList("a", "b"));
		fare.fare = 500;
		fare.adjustment = 1.25F;
		t.periodFares = new ArrayList<>(Arrays.asList(fare));
		t.color = TariffColor.YELLOW;
		t.specialTripPrice = new SpecialTripPrice();
		t.showCost = ShowCostPolicy.ALWAYS;
		t.tipsAllowed = t.showDropoffForInstantOffers = t.showPassengerDetailsInScheduledOrder = true;
		t.minimumPreBookingDelay = 900;
		t.iconColor = "#ff0";
		t.cancellationFeePolicy = new CancellationFeePolicy();
		t.cancellationFeePolicy.amount = 100;
		t.cancellationFeePolicy.percent = 0.5F;
		t.cancellationFeePolicy.minimum = 50;
		t.cancellationFeePolicy.maximum = 300;
		t.cancellationFeePolicy.gracePeriod = 120;
		t.specialTripDiscount = new SpecialTripDiscount();
		t.specialTripDiscount.amount = 20;
		t.specialTripDiscount.percent = 0.1F;
		t.tariffDocuments = new ArrayList<>(Arrays.asList(new TariffDocument(), new TariffDocument()));
		t.passengerFees = new ArrayList<>(Arrays.asList(new Fee()));
		t.driverFees = new ArrayList<>(Arrays.asList(new Fee(), new Fee()));
		// Unlike the other flags, false is the value that needs testing here:
		// completeTariffRoundTrips shows the encoding gets shorter once this flag is true.
		t.shareCancellationFeeWithDriver = false;
		t.logo = "logo.png";
		LogoImageVariant variant = new LogoImageVariant();
		variant.size = 64;
		variant.image = image("64.png");
		t.logoImageContainer = new LogoImageContainer();
		t.logoImageContainer.image = image("main.png");
		t.logoImageContainer.variants = new ArrayList<>(Arrays.asList(variant));
		t.workingZoneIds = new ArrayList<>(Arrays.asList(id("z1"), id("z2")));
		return t;
	}

	@Test
	public void completeTariffRoundTrips() throws IOException
	{
		Tariff source = fullTariff();
		// Runs once per debug mode, and the toString comparison catches a field lost or altered in
		// either encoding.
		for(boolean debug : new boolean[] {false, true})
		{
			Tariff back = read(write(source, debug));
			assertEquals(source.toString(), back.toString());
			assertTrue(back.isComplete());
			// Checked on its own so that a decoded false is proven to survive, since the encoding
			// treats true differently.
			assertFalse(back.shareCancellationFeeWithDriver);
		}
		// The byte count with the flag false is compared with the count when it is true, and a
		// smaller result shows true is left out of the output.
		int withFalse = write(source, false).length;
		source.shareCancellationFeeWithDriver = true;
		assertTrue(write(source, false).length < withFalse);
	}

	@Test
	public void missingRequiredField() throws IOException
	{
		Tariff missing = fullTariff();
		// calculation is required, so isComplete turns false, and writing throws a
		// MissingFieldException naming the field rather than emitting the message.
		missing.calculation = null;
		assertFalse(missing.isComplete());
		MissingFieldException e = assertThrows(MissingFieldException.class, () -> write(missing, false));
		assertTrue(e.getMessage(), e.getMessage().contains("calculation"));
		Tariff unknownCode = new Tariff(fullTariff())
		{
			@Override
			public void writeFields(ProtocolWriter out, boolean debug, Class base) throws IOException
			{
				super.writeFields(out, debug, base);
				// Appended after super's fields, so the reader sees this tag-10 value last; going
				// by the assertions, tag 10 holds taximeterMode, code 9 matches no constant, the
				// reader stores null and the tariff counts as incomplete.
				out.writeEnum(10, 9);
			}
		};
		Tariff back = read(write(unknownCode, false));
		assertNull(back.taximeterMode);
		assertFalse(back.isComplete());
	}

	@Test
	public void copyIsDeepAndCopyConstructorShallow()
	{
		Tariff source = fullTariff();
		String before = source.toString();
		// copy() must clone every nested object and list: each change below reaches a different
		// level of the copy, and the source's text must stay as before.
		Tariff copy = source.copy();
		assertEquals(before, copy.toString());
		copy.tariffId.value = "x";
		copy.compatibleVehicleTypes.add(VehicleType.SEDAN);
		copy.periodFares.get(0).items.add("c");
		copy.cancellationFeePolicy.amount = 1;
		copy.passengerFees.add(new Fee());
		copy.logoImageContainer.image.source = "x";
		copy.logoImageContainer.variants.get(0).image.source = "x";
		copy.workingZoneIds.get(0).value = "x";
		assertEquals(before, source.toString());
		// The copy constructor copies references only, so nested lists and objects stay shared
		// with the source.
		Tariff shallow = new Tariff(source);
		assertSame(source.periodFares, shallow.periodFares);
		assertSame(source.logoImageContainer, shallow.logoImageContainer);
	}

	@Test
	public void toStringRendersDescribe()
	{
		// Required fields carry an asterisk after their name, and toString prints them even when
		// they are null.
		assertEquals("UpdateMyStatusMessage{status*=null}", new UpdateMyStatusMessage().toString());
		WalletCreateRequest request = new WalletCreateRequest();
		request.merchantId = id("m");
		assertEquals("WalletCreateRequest{merchantId*=EntityId{value=\"m\"}}", request.toString());
		String tariff = fullTariff().toString();
		// Nested messages print in the same Name{...} form, with strings in quotes, enums by name
		// and lists in brackets.
		assertTrue(tariff, tariff.startsWith("Tariff{BaseMessage{}, tariffId*=EntityId{value=\"t1\"}, timeIncluded=60, "));
		assertTrue(tariff, tariff.contains(", compatibleVehicleTypes=[SEDAN, MINIVAN], "));
		assertTrue(tariff, tariff.contains(", periodFares=[PeriodFare{BaseMessage{}, period=\"night\", items=[a, b], fare=500, adjustment=1.25}], "));
		assertTrue(tariff, tariff.contains(", logoImageContainer=LogoImageContainer{image=LogoImage{source=\"main.png\"}, "
			+ "variants=[LogoImageVariant{size=64, image=LogoImage{source=\"64.png\"}}]}, "));
		assertTrue(tariff, tariff.endsWith(", workingZoneIds=[EntityId{value=\"z1\"}, EntityId{value=\"z2\"}]}"));
	}

	@Test
	public void toStringHelpersDescribe()
	{
		// All four helpers append into one builder, so the expected text is their outputs joined
		// with no separator; the last line shows each class's toString gives the same text as its
		// helper.
		TextBuilder builder = new TextBuilder();
		new ProtocolRecordToStringHelper(new ProtocolRecord()).accept(builder);
		new RecordBatchEntryToStringHelper(new RecordBatch.Entry()).accept(builder);
		new ProtocolEventToStringHelper(new ProtocolEvent()).accept(builder);
		new ProtocolNoticeToStringHelper(new ProtocolNotice()).accept(builder);
		String expected = "ProtocolRecord{}RecordBatch.Entry{}ProtocolEvent{}ProtocolNotice{}";
		assertEquals(expected, builder.text.toString());
		assertEquals(expected, "" + new ProtocolRecord() + new RecordBatch.Entry() + new ProtocolEvent() + new ProtocolNotice());
	}
}
