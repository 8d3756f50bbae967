/*
 * Holds one tariff's settings as a message that can be deep-copied, printed as text, written as
 * tagged fields and read back one tag at a time. Writing starts in write, which emits the id 255
 * under tag 1 and then calls writeFields. writeFields lets the base class write its fields first,
 * then writes Tariff's own fields in ascending tag order, and throws MissingFieldException when
 * any of the six required fields is null. Reading goes through readField: it fills scalars,
 * appends to lists it creates on first use, and passes unknown tags to the base class. isComplete
 * checks the same six required fields that writeFields enforces and that describe marks with an
 * asterisk.
 */
package app.protocol.messages;

import app.protocol.runtime.text.TextBuilder;
import app.protocol.runtime.text.TextRenderer;
import app.protocol.runtime.wire.Message;
import app.protocol.runtime.wire.MessageRegistry;
import app.protocol.runtime.wire.MissingFieldException;
import app.protocol.runtime.wire.ProtocolReader;
import app.protocol.runtime.wire.ProtocolWriter;
import app.protocol.runtime.wire.describe.DescribeContext;
import app.protocol.runtime.wire.types.EntityId;
import app.protocol.runtime.wire.types.FieldPrinter;
import app.protocol.runtime.wire.types.PaymentMethod;
import app.protocol.runtime.wire.types.TariffDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Tariff
extends BaseMessage
{
	/**
	 * Required and written as a nested message under tag 1; copy() rebuilds it with the EntityId
	 * copy constructor instead of sharing it.
	 */
	public EntityId tariffId;
	/**
	 * Like the other optional numbers and booleans, this is written only when it is not zero or
	 * false, so after a round trip a zero value and an absent tag look the same.
	 */
	public long timeIncluded;
	public long distanceIncluded;
	/**
	 * Required: when null, writeFields throws and isComplete returns false, and readField sets
	 * null for any code other than 1, 2 or 3.
	 */
	public TaximeterMode taximeterMode;
	public float speedLimit;
	public VehicleType vehicleType;
	/**
	 * Each tag 15 on the wire appends one element, and the list stays null until the first one is
	 * read.
	 */
	public List<VehicleType> compatibleVehicleTypes;
	public TariffType tariffType;
	public boolean asapBooking;
	public List<PaymentMethod> paymentMethods;
	public int numberOfPassengers;
	public CalculationType calculation;
	/**
	 * Boxed so that an unset value can be told apart from false; because it is required,
	 * writeFields throws on null but still writes false.
	 */
	public Boolean futureBooking;
	public long futureBookingTime;
	public boolean fixedPriceFaresAvailable;
	public String name;
	public boolean disabled;
	public boolean driverCanSetCost;
	public boolean autoCreditCardCharge;
	public boolean supportPrepaidOrder;
	public List<PeriodFare> periodFares;
	/**
	 * Optional enum written only when non-null; readField maps codes 1 to 4 and leaves any other
	 * code as null.
	 */
	public TariffColor color;
	public SpecialTripPrice specialTripPrice;
	/**
	 * Read from codes 0 to 3, so 0 counts as a real value here, unlike the other inline enum
	 * mappings, which start at 1.
	 */
	public ShowCostPolicy showCost;
	public boolean tipsAllowed;
	public long minimumPreBookingDelay;
	public String iconColor;
	public boolean showDropoffForInstantOffers;
	public CancellationFeePolicy cancellationFeePolicy;
	public boolean showPassengerDetailsInScheduledOrder;
	public SpecialTripDiscount specialTripDiscount;
	public List<TariffDocument> tariffDocuments;
	public List<Fee> passengerFees;
	public List<Fee> driverFees;
	/**
	 * Starts as true, so a message without tag 52 reads back as true and writeFields only needs to
	 * emit tag 52 for false.
	 */
	public boolean shareCancellationFeeWithDriver = true;
	public String logo;
	public LogoImageContainer logoImageContainer;
	public List<EntityId> workingZoneIds;

	/**
	 * Builds a copy whose lists and nested objects are new, either built here or taken from their
	 * own copy methods, while enums, strings and primitives are assigned directly. This differs
	 * from the Tariff(Tariff) constructor, which shares every reference with its source.
	 */
	public Tariff copy()
	{
		// copyBase supplies the base-class state, which goes through the Tariff(BaseMessage)
		// constructor, so only Tariff's own fields are left to fill below.
		Tariff copy = new Tariff(copyBase());
		if(tariffId != null) copy.tariffId = new EntityId(tariffId);
		copy.timeIncluded = timeIncluded;
		copy.distanceIncluded = distanceIncluded;
		copy.taximeterMode = taximeterMode;
		copy.speedLimit = speedLimit;
		copy.vehicleType = vehicleType;
		// The list is new but its elements are the same values, so adding to or removing from
		// either list leaves the other alone.
		if(compatibleVehicleTypes != null) copy.compatibleVehicleTypes = new ArrayList<VehicleType>(compatibleVehicleTypes);
		copy.tariffType = tariffType;
		copy.asapBooking = asapBooking;
		if(paymentMethods != null) copy.paymentMethods = new ArrayList<PaymentMethod>(paymentMethods);
		copy.numberOfPassengers = numberOfPassengers;
		copy.calculation = calculation;
		copy.futureBooking = futureBooking;
		copy.futureBookingTime = futureBookingTime;
		copy.fixedPriceFaresAvailable = fixedPriceFaresAvailable;
		copy.name = name;
		copy.disabled = disabled;
		copy.driverCanSetCost = driverCanSetCost;
		copy.autoCreditCardCharge = autoCreditCardCharge;
		copy.supportPrepaidOrder = supportPrepaidOrder;
		// Each period fare is rebuilt by hand: its base state comes from copyBase and its items
		// list is new, while period, fare and adjustment are assigned as they are.
		if(periodFares != null)
		{
			copy.periodFares = new ArrayList<PeriodFare>(periodFares.size());
			for(PeriodFare fare : periodFares)
			{
				PeriodFare fareCopy = new PeriodFare(fare.copyBase());
				fareCopy.period = fare.period;
				if(fare.items != null) fareCopy.items = new ArrayList<>(fare.items);
				fareCopy.fare = fare.fare;
				fareCopy.adjustment = fare.adjustment;
				copy.periodFares.add(fareCopy);
			}
		}
		copy.color = color;
		if(specialTripPrice != null) copy.specialTripPrice = specialTripPrice.copy();
		copy.showCost = showCost;
		copy.tipsAllowed = tipsAllowed;
		copy.minimumPreBookingDelay = minimumPreBookingDelay;
		copy.iconColor = iconColor;
		copy.showDropoffForInstantOffers = showDropoffForInstantOffers;
		// The policy is copied field by field into a new object, so changing the copy's amounts or
		// grace period does not reach this tariff's policy.
		if(cancellationFeePolicy != null)
		{
			CancellationFeePolicy policy = new CancellationFeePolicy();
			policy.amount = cancellationFeePolicy.amount;
			policy.percent = cancellationFeePolicy.percent;
			policy.minimum = cancellationFeePolicy.minimum;
			policy.maximum = cancellationFeePolicy.maximum;
			policy.gracePeriod = cancellationFeePolicy.gracePeriod;
			copy.cancellationFeePolicy = policy;
		}
		copy.showPassengerDetailsInScheduledOrder = showPassengerDetailsInScheduledOrder;
		if(specialTripDiscount != null)
		{
			SpecialTripDiscount discount = new SpecialTripDiscount();
			discount.amount = specialTripDiscount.amount;
			discount.percent = specialTripDiscount.percent;
			copy.specialTripDiscount = discount;
		}
		// Each document, passenger fee and driver fee is duplicated through its own copy method
		// into a list sized to match the source.
		if(tariffDocuments != null)
		{
			copy.tariffDocuments = new ArrayList<TariffDocument>(tariffDocuments.size());
			for(TariffDocument document : tariffDocuments) copy.tariffDocuments.add(document.copy());
		}
		if(passengerFees != null)
		{
			copy.passengerFees = new ArrayList<Fee>(passengerFees.size());
			for(Fee fee : passengerFees) copy.passengerFees.add(fee.copy());
		}
		if(driverFees != null)
		{
			copy.driverFees = new ArrayList<Fee>(driverFees.size());
			for(Fee fee : driverFees) copy.driverFees.add(fee.copy());
		}
		copy.shareCancellationFeeWithDriver = shareCancellationFeeWithDriver;
		copy.logo = logo;
		// The container, its main image, each variant and each variant's image are all rebuilt;
		// image sources and variant sizes are assigned directly.
		if(logoImageContainer != null)
		{
			LogoImageContainer container = new LogoImageContainer();
			LogoImage image = logoImageContainer.image;
			if(image != null)
			{
				LogoImage imageCopy = new LogoImage();
				imageCopy.source = image.source;
				container.image = imageCopy;
			}
			if(logoImageContainer.variants != null)
			{
				container.variants = new ArrayList<>(logoImageContainer.variants.size());
				for(LogoImageVariant variant : logoImageContainer.variants)
				{
					LogoImageVariant variantCopy = new LogoImageVariant();
					variantCopy.size = variant.size;
					LogoImage variantImage = variant.image;
					if(variantImage != null)
					{
						LogoImage variantImageCopy = new LogoImage();
						variantImageCopy.source = variantImage.source;
						variantCopy.image = variantImageCopy;
					}
					container.variants.add(variantCopy);
				}
			}
			copy.logoImageContainer = container;
		}
		if(workingZoneIds != null)
		{
			copy.workingZoneIds = new ArrayList<EntityId>(workingZoneIds.size());
			// Each zone id is rebuilt with the EntityId copy constructor, so the two tariffs don't
			// share identifier objects.
			for(EntityId id : workingZoneIds) copy.workingZoneIds.add(new EntityId(id));
		}
		return copy;
	}

	/**
	 * When the context is collapsed, prints only Tariff{..} and skips the base fields. Otherwise
	 * it prints the base fields, a separator, and then each Tariff field through FieldPrinter. The
	 * numbers passed to the printer are the same tags that writeFields and readField use, so a new
	 * field needs one consistent number in all three places.
	 */
	@Override
	public void describe(TextBuilder builder, DescribeContext context)
	{
		builder.text.append("Tariff{");
		if(context.isCollapsed())
		{
			builder.text.append("..}");
			return;
		}
		super.describe(builder, context);
		builder.text.append(", ");
		FieldPrinter printer = new FieldPrinter(builder, context);
		// An asterisk after a name marks a required field; the six marked here are exactly the
		// ones isComplete checks.
		printer.printMessage(1, "tariffId*", tariffId);
		printer.printValue(7, "timeIncluded", timeIncluded);
		printer.printValue(8, "distanceIncluded", distanceIncluded);
		printer.printValue(10, "taximeterMode*", taximeterMode);
		printer.printValue(11, "speedLimit", speedLimit);
		printer.printValue(14, "vehicleType*", vehicleType);
		printer.printValueList(15, "compatibleVehicleTypes", compatibleVehicleTypes);
		printer.printValue(16, "tariffType*", tariffType);
		printer.printValue(17, "asapBooking", asapBooking);
		printer.printValueList(19, "paymentMethods", paymentMethods);
		printer.printValue(22, "numberOfPassengers", numberOfPassengers);
		printer.printValue(23, "calculation*", calculation);
		printer.printValue(24, "futureBooking*", futureBooking);
		printer.printValue(25, "futureBookingTime", futureBookingTime);
		printer.printValue(26, "fixedPriceFaresAvailable", fixedPriceFaresAvailable);
		printer.printText(27, "name", name);
		printer.printValue(30, "disabled", disabled);
		printer.printValue(31, "driverCanSetCost", driverCanSetCost);
		printer.printValue(32, "autoCreditCardCharge", autoCreditCardCharge);
		printer.printValue(36, "supportPrepaidOrder", supportPrepaidOrder);
		printer.printMessageList(37, "periodFares", periodFares);
		printer.printValue(38, "color", color);
		printer.printMessage(39, "specialTripPrice", specialTripPrice);
		printer.printValue(40, "showCost", showCost);
		printer.printValue(41, "tipsAllowed", tipsAllowed);
		printer.printValue(42, "minimumPreBookingDelay", minimumPreBookingDelay);
		printer.printText(43, "iconColor", iconColor);
		printer.printValue(44, "showDropoffForInstantOffers", showDropoffForInstantOffers);
		printer.printMessage(45, "cancellationFeePolicy", cancellationFeePolicy);
		printer.printValue(46, "showPassengerDetailsInScheduledOrder", showPassengerDetailsInScheduledOrder);
		printer.printMessage(47, "specialTripDiscount", specialTripDiscount);
		printer.printMessageList(48, "tariffDocuments", tariffDocuments);
		printer.printMessageList(49, "passengerFees", passengerFees);
		printer.printMessageList(51, "driverFees", driverFees);
		printer.printValue(52, "shareCancellationFeeWithDriver", shareCancellationFeeWithDriver);
		printer.printText(53, "logo", logo);
		printer.printMessage(54, "logoImageContainer", logoImageContainer);
		printer.printMessageList(55, "workingZoneIds", workingZoneIds);
		builder.text.append("}");
	}

	/**
	 * Writes Tariff's own fields only when base is null or Tariff itself; for any other base
	 * class, only the base class's part is written. Required fields are written whatever their
	 * value, optional scalars only when they are not zero, false or null, and repeated fields once
	 * per element.
	 */
	@Override
	public void writeFields(ProtocolWriter out, boolean debug, Class base) throws IOException
	{
		// Treating Tariff.class like null means a caller asking for exactly Tariff gets every
		// field. For example, base = Tariff.class becomes null here, super.writeFields then
		// receives null, and every block below runs.
		if(base != null && base.equals(Tariff.class)) base = null;
		// Base-class fields reach the writer before any Tariff field.
		super.writeFields(out, debug, base);
		// field: 1, presence: required, classifier: none
		if(base == null)
		{
			// When this throws, the base fields have already been handed to the writer.
			if(tariffId == null) throw new MissingFieldException("Tariff", "tariffId");
			// In debug mode the expected class is passed to the writer along with the nested
			// message; otherwise null is passed, and the same pattern repeats for every nested
			// message below.
			out.writeMessage(1, debug, debug ? EntityId.class : null, tariffId);
			if(timeIncluded != 0) out.writeLong(7, timeIncluded);
			if(distanceIncluded != 0) out.writeLong(8, distanceIncluded);
			// field: 10, presence: required, classifier: none
			if(base == null)
			{
				// base never changes after the first check, so this test and every later base ==
				// null test pass whenever the outer one did, and every field below is written in
				// tag order.
				if(taximeterMode == null) throw new MissingFieldException("Tariff", "taximeterMode");
				out.writeEnum(10, taximeterMode.value);
				if(speedLimit != 0.0F) out.writeFloat(11, speedLimit);
				// field: 14, presence: required, classifier: none
				if(base == null)
				{
					if(vehicleType == null) throw new MissingFieldException("Tariff", "vehicleType");
					out.writeEnum(14, vehicleType.value);
					// field: 15, presence: repeated, classifier: none
					if(base == null)
					{
						if(compatibleVehicleTypes != null)
						{
							for(VehicleType type : compatibleVehicleTypes)
							{
								// Null entries are skipped, so a list holding a null reads back
								// shorter by that many elements.
								if(type != null) out.writeEnum(15, type.value);
							}
						}
						// field: 16, presence: required, classifier: none
						if(base == null)
						{
							if(tariffType == null) throw new MissingFieldException("Tariff", "tariffType");
							out.writeEnum(16, tariffType.value);
							if(asapBooking) out.writeBoolean(17, asapBooking);
							// field: 19, presence: repeated, classifier: none
							if(base == null)
							{
								if(paymentMethods != null)
								{
									for(PaymentMethod method : paymentMethods)
									{
										if(method != null) out.writeEnum(19, method.value);
									}
								}
								// field: 22, presence: optional, classifier: none
								if(base == null && numberOfPassengers != 0) out.writeInt(22, numberOfPassengers);
								// field: 23, presence: required, classifier: none
								if(base == null)
								{
									if(calculation == null) throw new MissingFieldException("Tariff", "calculation");
									out.writeEnum(23, calculation.value);
									// field: 24, presence: required, classifier: none
									if(base == null)
									{
										if(futureBooking == null) throw new MissingFieldException("Tariff", "futureBooking");
										// Written even when false because the field is required;
										// unboxing cannot meet null here, since null was rejected
										// just above.
										out.writeBoolean(24, futureBooking);
										if(futureBookingTime != 0) out.writeLong(25, futureBookingTime);
										if(fixedPriceFaresAvailable) out.writeBoolean(26, fixedPriceFaresAvailable);
										// field: 27, presence: optional, classifier: none
										if(base == null && name != null) out.writeString(27, name);
										if(disabled) out.writeBoolean(30, disabled);
										if(driverCanSetCost) out.writeBoolean(31, driverCanSetCost);
										if(autoCreditCardCharge) out.writeBoolean(32, autoCreditCardCharge);
										if(supportPrepaidOrder) out.writeBoolean(36, supportPrepaidOrder);
										// field: 37, presence: repeated, classifier: none
										if(base == null)
										{
											if(periodFares != null)
											{
												for(PeriodFare period : periodFares)
												{
													// Elements are passed on as they are, with no null
													// filtering, unlike the enum lists above.
													out.writeMessage(37, debug, debug ? PeriodFare.class : null, period);
												}
											}
											// field: 38, presence: optional, classifier: none
											if(base == null)
											{
												// Because readField turns unknown color codes into
												// null, a tariff read with such a code writes no tag
												// 38 at all.
												if(color != null) out.writeEnum(38, color.value);
												// field: 39, presence: optional, classifier: none
												if(base == null && specialTripPrice != null) out.writeMessage(39, debug, debug ? SpecialTripPrice.class : null, specialTripPrice);
												// field: 40, presence: optional, classifier: none
												if(base == null)
												{
													if(showCost != null) out.writeEnum(40, showCost.value);
													if(tipsAllowed) out.writeBoolean(41, tipsAllowed);
												}
												if(minimumPreBookingDelay != 0) out.writeLong(42, minimumPreBookingDelay);
											}
											if(base == null && iconColor != null) out.writeString(43, iconColor);
											if(showDropoffForInstantOffers) out.writeBoolean(44, showDropoffForInstantOffers);
											// field: 45, presence: optional, classifier: none
											if(base == null && cancellationFeePolicy != null) out.writeMessage(45, debug, debug ? CancellationFeePolicy.class : null, cancellationFeePolicy);
										}
										if(showPassengerDetailsInScheduledOrder) out.writeBoolean(46, showPassengerDetailsInScheduledOrder);
									}
									// field: 47, presence: optional, classifier: none
									if(base == null && specialTripDiscount != null) out.writeMessage(47, debug, debug ? SpecialTripDiscount.class : null, specialTripDiscount);
									// field: 48, presence: repeated, classifier: none
									if(base == null)
									{
										if(tariffDocuments != null)
										{
											for(TariffDocument document : tariffDocuments)
											{
												out.writeMessage(48, debug, debug ? TariffDocument.class : null, document);
											}
										}
										// field: 49, presence: repeated, classifier: none
										if(base == null)
										{
											if(passengerFees != null)
											{
												for(Fee fee : passengerFees)
												{
													out.writeMessage(49, debug, debug ? Fee.class : null, fee);
												}
											}
											// field: 51, presence: repeated, classifier: none
											if(base == null)
											{
												if(driverFees != null)
												{
													for(Fee fee : driverFees)
													{
														out.writeMessage(51, debug, debug ? Fee.class : null, fee);
													}
												}
												// default is true, so only false is written
												if(!shareCancellationFeeWithDriver) out.writeBoolean(52, shareCancellationFeeWithDriver);
											}
											// field: 53, presence: optional, classifier: none
											if(base == null && logo != null) out.writeString(53, logo);
											// field: 54, presence: optional, classifier: none
											if(base == null && logoImageContainer != null) out.writeMessage(54, debug, debug ? LogoImageContainer.class : null, logoImageContainer);
										}
										// field: 55, presence: repeated, classifier: none
										if(base == null)
										{
											if(workingZoneIds != null)
											{
												for(EntityId id : workingZoneIds)
												{
													out.writeMessage(55, debug, debug ? EntityId.class : null, id);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Handles one tag per call and returns true when the tag belongs to Tariff; any other tag goes
	 * to the base class, whose answer is returned. Scalars are overwritten, so if a tag repeats,
	 * the last value wins. Repeated tags append to lists, so reading into a tariff that already
	 * holds lists adds to them.
	 */
	@Override
	public boolean readField(ProtocolReader in, MessageRegistry extensions, int field) throws IOException
	{
		switch(field)
		{
		case 1:
			// The result of readMessage is cast, so a different message type under this tag ends
			// in ClassCastException.
			tariffId = (EntityId)in.readMessage(extensions);
			return true;

		// field: 7, presence: optional, classifier: none
		case 7:
			timeIncluded = in.readLong();
			return true;

		// field: 8, presence: optional, classifier: none
		case 8:
			distanceIncluded = in.readLong();
			return true;

		// field: 10, presence: required, classifier: none
		case 10:
		{
			TaximeterMode mode;
			// Maps codes 1 to 3 inline, and any other code, 0 included, leaves the field null,
			// which makes isComplete false and makes writeFields throw. For example, code 2 gives
			// TIME_OR_MILEAGE and code 7 gives null.
			switch(in.readInt())
			{
			case 1:
				mode = TaximeterMode.TIME_AND_MILEAGE;
				break;

			case 2:
				mode = TaximeterMode.TIME_OR_MILEAGE;
				break;

			case 3:
				mode = TaximeterMode.TIME_HOURLY;
				break;

			default:
				mode = null;
				break;
			}
			taximeterMode = mode;
			return true;
		}

		// field: 11, presence: optional, classifier: none
		case 11:
			speedLimit = in.readFloat();
			return true;

		// field: 14, presence: required, classifier: none
		case 14:
			vehicleType = VehicleType.fromValue(in.readInt());
			return true;

		// field: 15, presence: repeated, classifier: none
		case 15: {
			// The list is created on the first tag 15 read, so a message without this tag leaves
			// the field null rather than empty.
			if(compatibleVehicleTypes == null) compatibleVehicleTypes = new ArrayList<VehicleType>();
			compatibleVehicleTypes.add(VehicleType.fromValue(in.readInt()));
			return true; }

		// field: 16, presence: required, classifier: none
		case 16:
			tariffType = TariffType.fromValue(in.readInt());
			return true;

		// field: 17, presence: optional, classifier: none
		case 17:
			asapBooking = in.readBoolean();
			return true;

		// field: 19, presence: repeated, classifier: none
		case 19: {
			if(paymentMethods == null) paymentMethods = new ArrayList<PaymentMethod>();
			paymentMethods.add(PaymentMethod.fromValue(in.readInt()));
			return true; }

		// field: 22, presence: optional, classifier: none
		case 22:
			numberOfPassengers = in.readInt();
			return true;

		// field: 23, presence: required, classifier: none
		case 23:
		{
			CalculationType type;
			switch(in.readInt())
			{
			case 1:
				type = CalculationType.DISABLED;
				break;

			case 2:
				type = CalculationType.AUTO;
				break;

			case 3:
				type = CalculationType.AUTO_FIXED_COST;
				break;

			default:
				type = null;
				break;
			}
			calculation = type;
			return true;
		}

		// field: 24, presence: required, classifier: none
		case 24:
			futureBooking = in.readBoolean();
			return true;

		// field: 25, presence: optional, classifier: none
		case 25:
			futureBookingTime = in.readLong();
			return true;

		// field: 26, presence: optional, classifier: none
		case 26:
			fixedPriceFaresAvailable = in.readBoolean();
			return true;

		// field: 27, presence: optional, classifier: none
		case 27:
			name = in.readString();
			return true;

		// field: 30, presence: optional, classifier: none
		case 30:
			disabled = in.readBoolean();
			return true;

		// field: 31, presence: optional, classifier: none
		case 31:
			driverCanSetCost = in.readBoolean();
			return true;

		// field: 32, presence: optional, classifier: none
		case 32:
			autoCreditCardCharge = in.readBoolean();
			return true;

		// field: 36, presence: optional, classifier: none
		case 36:
			supportPrepaidOrder = in.readBoolean();
			return true;

		// field: 37, presence: repeated, classifier: none
		case 37: {
			if(periodFares == null) periodFares = new ArrayList<PeriodFare>();
			// Elements are stored in arrival order, the same order writeFields emits them in.
			periodFares.add((PeriodFare)in.readMessage(extensions));
			return true; }

		// field: 38, presence: optional, classifier: none
		case 38:
		{
			TariffColor color;
			switch(in.readInt())
			{
			case 1:
				color = TariffColor.BLACK;
				break;

			case 2:
				color = TariffColor.WHITE;
				break;

			case 3:
				color = TariffColor.RED;
				break;

			case 4:
				color = TariffColor.YELLOW;
				break;

			default:
				color = null;
				break;
			}
			// this is needed because the local variable named color hides the field.
			this.color = color;
			return true;
		}

		// field: 39, presence: optional, classifier: none
		case 39:
			specialTripPrice = (SpecialTripPrice)in.readMessage(extensions);
			return true;

		// field: 40, presence: optional, classifier: none
		case 40:
		{
			ShowCostPolicy policy;
			// Code 0 maps to ALWAYS here, whereas the other inline mappings treat 0 as unknown.
			switch(in.readInt())
			{
			case 0:
				policy = ShowCostPolicy.ALWAYS;
				break;

			case 1:
				policy = ShowCostPolicy.AFTER_STARTED;
				break;

			case 2:
				policy = ShowCostPolicy.AFTER_FINISHED;
				break;

			case 3:
				policy = ShowCostPolicy.AT_MANUAL_PAYMENT;
				break;

			default:
				policy = null;
				break;
			}
			showCost = policy;
			return true;
		}

		// field: 41, presence: optional, classifier: none
		case 41:
			tipsAllowed = in.readBoolean();
			return true;

		// field: 42, presence: optional, classifier: none
		case 42:
			minimumPreBookingDelay = in.readLong();
			return true;

		// field: 43, presence: optional, classifier: none
		case 43:
			iconColor = in.readString();
			return true;

		// field: 44, presence: optional, classifier: none
		case 44:
			showDropoffForInstantOffers = in.readBoolean();
			return true;

		// field: 45, presence: optional, classifier: none
		case 45:
			cancellationFeePolicy = (CancellationFeePolicy)in.readMessage(extensions);
			return true;

		// field: 46, presence: optional, classifier: none
		case 46:
			showPassengerDetailsInScheduledOrder = in.readBoolean();
			return true;

		// field: 47, presence: optional, classifier: none
		case 47:
			specialTripDiscount = (SpecialTripDiscount)in.readMessage(extensions);
			return true;

		// field: 48, presence: repeated, classifier: none
		case 48: {
			if(tariffDocuments == null) tariffDocuments = new ArrayList<TariffDocument>();
			tariffDocuments.add((TariffDocument)in.readMessage(extensions));
			return true; }

		// field: 49, presence: repeated, classifier: none
		case 49: {
			if(passengerFees == null) passengerFees = new ArrayList<Fee>();
			passengerFees.add((Fee)in.readMessage(extensions));
			return true; }

		// field: 51, presence: repeated, classifier: none
		case 51: {
			if(driverFees == null) driverFees = new ArrayList<Fee>();
			driverFees.add((Fee)in.readMessage(extensions));
			return true; }

		// field: 52, presence: optional, classifier: none
		case 52:
			// The default of true is overwritten only when tag 52 is present.
			shareCancellationFeeWithDriver = in.readBoolean();
			return true;

		// field: 53, presence: optional, classifier: none
		case 53:
			logo = in.readString();
			return true;

		// field: 54, presence: optional, classifier: none
		case 54:
			logoImageContainer = (LogoImageContainer)in.readMessage(extensions);
			return true;

		// field: 55, presence: repeated, classifier: none
		case 55: {
			if(workingZoneIds == null) workingZoneIds = new ArrayList<EntityId>();
			workingZoneIds.add((EntityId)in.readMessage(extensions));
			return true; }

		default:
			// The base class decides whether it recognises the tag, and its result becomes this
			// method's result.
			return super.readField(in, extensions, field);
		}
	}

	/**
	 * Every reference stays null, every number zero and every boolean false, except
	 * shareCancellationFeeWithDriver, which starts as true.
	 */
	public Tariff()
	{
	}

	/**
	 * A shallow copy: base state comes through super(source), and every field, lists and nested
	 * messages included, points to the same objects as in source. Use copy() when the two tariffs
	 * must change independently.
	 */
	public Tariff(Tariff source)
	{
		super(source);
		tariffId = source.tariffId;
		timeIncluded = source.timeIncluded;
		distanceIncluded = source.distanceIncluded;
		taximeterMode = source.taximeterMode;
		speedLimit = source.speedLimit;
		vehicleType = source.vehicleType;
		compatibleVehicleTypes = source.compatibleVehicleTypes;
		tariffType = source.tariffType;
		asapBooking = source.asapBooking;
		paymentMethods = source.paymentMethods;
		numberOfPassengers = source.numberOfPassengers;
		calculation = source.calculation;
		futureBooking = source.futureBooking;
		futureBookingTime = source.futureBookingTime;
		fixedPriceFaresAvailable = source.fixedPriceFaresAvailable;
		name = source.name;
		disabled = source.disabled;
		driverCanSetCost = source.driverCanSetCost;
		autoCreditCardCharge = source.autoCreditCardCharge;
		supportPrepaidOrder = source.supportPrepaidOrder;
		periodFares = source.periodFares;
		color = source.color;
		specialTripPrice = source.specialTripPrice;
		showCost = source.showCost;
		tipsAllowed = source.tipsAllowed;
		minimumPreBookingDelay = source.minimumPreBookingDelay;
		iconColor = source.iconColor;
		showDropoffForInstantOffers = source.showDropoffForInstantOffers;
		cancellationFeePolicy = source.cancellationFeePolicy;
		showPassengerDetailsInScheduledOrder = source.showPassengerDetailsInScheduledOrder;
		specialTripDiscount = source.specialTripDiscount;
		tariffDocuments = source.tariffDocuments;
		passengerFees = source.passengerFees;
		driverFees = source.driverFees;
		shareCancellationFeeWithDriver = source.shareCancellationFeeWithDriver;
		logo = source.logo;
		logoImageContainer = source.logoImageContainer;
		workingZoneIds = source.workingZoneIds;
	}

	/**
	 * Takes only the base-class state from the given message, and all Tariff fields keep their
	 * defaults; copy() starts from here and fills in the rest.
	 */
	public Tariff(BaseMessage copy)
	{
		super(copy);
	}

	/**
	 * Matches the id that write emits under tag 1 before the fields.
	 */
	@Override
	public int getId()
	{
		return 255;
	}

	/**
	 * When base names a class other than Tariff, writing is left entirely to the base class.
	 * Otherwise the id 255 goes under tag 1 and then the fields follow. For example, write(os,
	 * false, null) and write(os, false, Tariff.class) both produce the id followed by every Tariff
	 * field.
	 */
	@Override
	public void write(ProtocolWriter os, boolean debug, Class base) throws IOException
	{
		if(base != null && !base.equals(Tariff.class)) super.write(os, debug, base);
		else
		{
			os.writeInt(1, 255);
			writeFields(os, debug, base);
		}
	}

	/**
	 * True only when the base is complete and the six required references are set; optional fields
	 * and primitives are not checked. A taximeterMode or calculation code that readField did not
	 * recognise reads as null and so counts as missing.
	 */
	@Override
	public boolean isComplete()
	{
		return super.isComplete()
			&& tariffId != null
			&& taximeterMode != null
			&& vehicleType != null
			&& tariffType != null
			&& calculation != null
			&& futureBooking != null
			;
	}

	@Override
	public String toString()
	{
		// Text comes from TextRenderer working on TariffToStringHelper, not from calling describe
		// directly.
		return TextRenderer.render(new TariffToStringHelper(this));
	}

	/**
	 * Each call returns a new Tariff with every field at its default.
	 */
	public static class Factory
	implements Message.Creator
	{
		@Override
		public Message create()
		{
			return new Tariff();
		}
	}
}
