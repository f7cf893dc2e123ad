/*
 * Models a cart or order summary that Gson fills from JSON and that Android passes between
 * components as a Parcelable. The outer class combines its nested Totals, Discounts and delivery
 * charges with the fulfillment type and country data read from Storage to work out money figures,
 * which CurrencyFormatter then turns into text. CartItem builds display strings for options and
 * combos by checking option ids against per-country id lists taken from Storage: cheese, extra
 * cheese, protein and generic toy. Every Parcel constructor must read its fields in exactly the
 * order the matching writeToParcel writes them. Several CartItem string builders call
 * removeNotToastedOptionAsIngredient, which changes the item's own option list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Offer;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Curbside;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Delivery;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryCharges;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.PointsToRedeem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one cart or order. The money helpers read the nested totals object, so most of them return
 * zero or a formatted zero when totals is null. getTaxString is the exception and needs totals to
 * be present.
 */
public class OrderFreshCartSummaryResponse implements Parcelable {

    @SerializedName("countryCode")
    @Expose
    private String country;

    @SerializedName("customer")
    @Expose
    private Customer customer;

    @SerializedName("location")
    @Expose
    private Location location;

    /**
     * Filled from the JSON key cartId or from orderId, so either payload shape sets this one
     * field. It is also the first value written to the parcel.
     */
    @SerializedName(value = "cartId", alternate = "orderId")
    @Expose
    public String cartId;

    @SerializedName("receiptShortNumber")
    @Expose
    public String receiptShortNumber;

    @SerializedName("locationId")
    @Expose
    private String locationId;

    @SerializedName("pricingScheme")
    @Expose
    private String pricingScheme;

    @SerializedName("fulfillmentType")
    @Expose
    private String fulfillmentType;

    @SerializedName("delivery")
    @Expose
    private Delivery delivery;

    @SerializedName("dineIn")
    @Expose
    public boolean dineIn;

    /**
     * Filled from JSON expectedReadyTime, and the parcel carries it as pickupTime.
     */
    @SerializedName("expectedReadyTime")
    @Expose
    private String pickupTime;

    /**
     * Filled from JSON orderInstructions.
     */
    @SerializedName("orderInstructions")
    @Expose
    private String specialInstructions;

    @SerializedName("curbside")
    @Expose
    private Curbside curbsideInstructions;

    @SerializedName("notes")
    private String notes;

    @SerializedName("payments")
    @Expose
    private ArrayList<Payments> payments;

    /**
     * Uses the loyalty Certificate type rather than the nested Certificate class declared below.
     * The certificate helpers read its applied flag and its getAmountAsDouble value.
     */
    @SerializedName("certificates")
    @Expose
    private List<com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate> certificates;

    @SerializedName("totals")
    @Expose
    public Totals totals;

    /**
     * Starts as an empty list. Gson builds the object through the no-arg constructor, so a payload
     * without an items key keeps this empty list.
     */
    @SerializedName("items")
    @Expose
    private List<CartItem> cartItems = new ArrayList<>();

    /**
     * Defaults to an empty string rather than null, so callers reading getOrderedDate on a fresh
     * instance get text.
     */
    private String orderedDate = "";

    @SerializedName("orderNumber")
    private String orderNumber;

    @SerializedName("offers")
    @Expose
    private List<Offer> offers;


    /**
     * Set only through setCurbSidePickup. getCurbSidePickup does not read it and derives its
     * answer from curbsideInstructions.
     */
    @SerializedName("curbSidePickup")
    private Boolean curbSidePickup;

    @SerializedName("curbSideNotes")
    private String curbSideNotes;

    @SerializedName("orderReceivedTime")
    @Expose
    private String orderReceivedTime;

    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;

    @SerializedName("orderType")
    @Expose
    private String orderType;

    @SerializedName("subwayCashRedemption")
    @Expose
    private SubwayCashRedemption subwayCashRedemption;

    @SerializedName("pointsToRedeem")
    @Expose
    private PointsToRedeem pointsToRedeem;

    public OrderFreshCartSummaryResponse() {
    }

    /**
     * Picks the generic toy id list for the order's country. Delivery orders use the delivery
     * country and all others use the store country. If storage is given, its fulfillment type must
     * not be null. Null storage or a null mapping gives an empty list. An unmatched country falls
     * back to the GB or IE list when the store is in one of those countries, and otherwise to the
     * US list. Example: delivery to PR from a GB store returns the GB list; a country of FR with a
     * US store ends at the US fallback.
     */
    public static List<String> getGenericToyMapping(Storage storage) {
        List<String> mGenericToyMapping = new ArrayList<>();
        if (storage != null) {
            // The store country is the default source. It is replaced only when the fulfillment
            // type equals delivery, ignoring case.
            String deliveryCountry = storage.getStoreCountry();
            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                deliveryCountry = storage.getDeliveryCountryForToy();
            }
            // A null or empty country skips the whole match and goes straight to the US fallback
            // at the end.
            if (!StringUtils.isNullOrEmpty(deliveryCountry)) {
                // Each listed country returns its own list at once. If the mapping object is null,
                // the branch falls through to the final fallback, which also finds it null and
                // returns the empty list created at the start.
                if (deliveryCountry.equalsIgnoreCase("US")) {
                    if (storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getUsGenericToyIDs();
                        return mGenericToyMapping;
                    }
                } else if (deliveryCountry.equalsIgnoreCase("CA")) {
                    if (storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getCaGenericToyIDs();
                        return mGenericToyMapping;
                    }
                } else if (deliveryCountry.equalsIgnoreCase("FI")) {
                    if (storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getFiGenericToyIDs();
                        return mGenericToyMapping;
                    }
                } else if (deliveryCountry.equalsIgnoreCase("IE")) {
                    if (storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getIeGenericToyIDs();
                        return mGenericToyMapping;
                    }
                } else if (deliveryCountry.equalsIgnoreCase("GB")) {
                    if (storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getGbGenericToyIDs();
                        return mGenericToyMapping;
                    }
                } else if (deliveryCountry.equalsIgnoreCase("DE")) {
                    if (storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getDeGenericToyIDs();
                        return mGenericToyMapping;
                    }
                } else {
                    // For any other country the store country decides. A GB or IE store takes its
                    // own list even when the country being matched was a delivery country.
                    if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("GB") && storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getGbGenericToyIDs();
                        return mGenericToyMapping;
                    }
                    if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("IE") && storage.getGenericToyMapping() != null) {
                        mGenericToyMapping = storage.getGenericToyMapping().getIeGenericToyIDs();
                        return mGenericToyMapping;
                    }
                }

            }

            // Reached for an empty, unmatched or mapping-less country. It returns the US list, or
            // the initial empty list when there is no mapping.
            if (storage.getGenericToyMapping() != null) {
                mGenericToyMapping = storage.getGenericToyMapping().getUsGenericToyIDs();
            }
        }
        return mGenericToyMapping;
    }

    /**
     * Keeps only certificates whose applied flag is set, in their original order. A null list
     * gives a fresh empty list. Entries must not be null here, unlike in
     * getNumAppliedCertificates, which skips them.
     */
    public List<com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate> getAppliedCertificates() {
        List<com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate> appliedCertificates = new ArrayList<>();
        if (this.certificates == null) {
            return new ArrayList<>();
        }
        for (final com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate thisCertificate : this.certificates) {
            if (thisCertificate.applied) {
                appliedCertificates.add(thisCertificate);
            }
        }
        return appliedCertificates;
    }

    /**
     * Sums getAmountAsDouble over applied certificates only. Applied certificates worth 3 and 5
     * plus an unapplied one worth 2 give 8.0. A null list gives 0.
     */
    public double getCertificateAmount() {
        double amount = 0;
        if (this.certificates == null) {
            return 0;
        }
        for (com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate certificateItem : this.certificates) {
            if (certificateItem.applied) {
                amount = amount + (certificateItem.getAmountAsDouble());
            }
        }
        return amount;
    }

    /**
     * Computes the same sum as getCertificateAmount, then formats it. With the flag set it uses
     * formatAmountWithSymbol, otherwise formatRoundedCurrency. A null list formats 0.
     */
    public String getCertificateAmountString(boolean withSymbol) {
        double amount = 0;
        if (this.certificates != null) {
            for (com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate certificateItem : this.certificates) {
                if (certificateItem.applied) {
                    amount = amount + (certificateItem.getAmountAsDouble());
                }
            }
        }
        if (withSymbol) {
            return CurrencyFormatter.formatAmountWithSymbol(amount);
        } else {
            return CurrencyFormatter.formatRoundedCurrency(amount);
        }
    }

    /**
     * Counts applied certificates and skips null entries. A null list counts 0.
     */
    public int getNumAppliedCertificates() {
        int count = 0;
        if (this.certificates == null) {
            return 0;
        }
        for (com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate certificateItem : this.certificates) {
            if (certificateItem != null && certificateItem.applied) {
                count++;
            }
        }
        return count;
    }

    /**
     * Adding the promotion discount to a zero BigDecimal leaves it unchanged, so the deals amount
     * always equals getTotalDiscount.
     */
    public BigDecimal getDealsAmount() {
        return new BigDecimal(0).add(getTotalDiscount());
    }

    /**
     * Formats through formatBigDecimal and then formatPriceString. It yields the same text as
     * getDiscountsString because both start from getTotalDiscount.
     */
    public String getDealsAmountString() {
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(getDealsAmount()));
    }

    public String getDiscountsString() {
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(getTotalDiscount()));
    }

    /**
     * Formats the cash amount from Discounts. It is zero when totals or its discounts are missing.
     */
    public String getSubwayCashAmount() {
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatBigDecimal(getTotalDiscountSubwayCashAmount()));
    }

    /**
     * Returns exactly getOrderTotalAmount(storage). For delivery orders the driver tip is already
     * subtracted there.
     */
    public double getOrderTotalAmountForDriverTip(Storage storage) {
        double orderAmount = 0;
        orderAmount = getOrderTotalAmount(storage);
        return orderAmount;
    }

    /**
     * Works back from totals.total by adding discounts back and taking out tax, tip and fees.
     * Storage must not be null when totals exist, because the fulfillment type is read from it.
     * Null totals gives 0. Delivery example: total 20, promotion 2, cash 1, delivery saver 0, tax
     * 1.5, driver tip 3, delivery fee 2, service fee 1 and other fees 0 give 20 + 2 + 1 + 0 - 7.5
     * = 15.5.
     */
    public double getOrderTotalAmount(Storage storage) {
        double totalAmount = 0;

        if (getTotals() != null) {


            double totalCustomDiscountBySubwayApp = getTotals().getDiscounts() != null ? getTotals().getDiscounts().getSubwayCashAmount() : 0;
            double totalCouponDiscount = getTotals().getDiscounts() != null ? getTotals().getDiscounts().getTotalOffers() : 0;
            // A non-zero tax is kept and a zero tax stays zero, so this is simply the total tax.
            double totalTax = getTotals().getTotalTax() != 0 ? getTotals().getTotalTax() : 0;
            // Every fulfillment type other than pickup or curbside, including null, takes the
            // delivery path and uses the driver tip from delivery charges (0 when there are none).
            // Pickup and curbside use the tips field from totals instead.
            double tips = !"pickup".equalsIgnoreCase(storage.getFulfillmentType()) && !"curbside".equalsIgnoreCase(storage.getFulfillmentType())
                    ? getTotals().getDeliveryCharges() != null ? getTotals().getDeliveryCharges().getDriverTip() : 0
                    : getTotals().getTips();

            // The delivery, service, small-order and Prop22 fees and the getDspDiscount value are
            // read only on the delivery path; they are 0 for pickup and curbside. When delivery
            // charges exist they must carry a non-null fees object, because getFees() is called on
            // them directly.
            double deliveryFeeValue = !"pickup".equalsIgnoreCase(storage.getFulfillmentType()) && !"curbside".equalsIgnoreCase(storage.getFulfillmentType())
                    ? getTotals().getDeliveryCharges() != null ? getTotals().getDeliveryCharges().getFees().getDeliveryFee() : 0
                    : 0;
            double serviceFeeValue = !"pickup".equalsIgnoreCase(storage.getFulfillmentType()) && !"curbside".equalsIgnoreCase(storage.getFulfillmentType())
                    ? getTotals().getDeliveryCharges() != null ? getTotals().getDeliveryCharges().getFees().getServiceFee() : 0
                    : 0;
            double smallOrderFeeValue = ((!"pickup".equalsIgnoreCase(storage.getFulfillmentType()) && !"curbside".equalsIgnoreCase(storage.getFulfillmentType()))
                    ? getTotals().getDeliveryCharges() != null ? getTotals().getDeliveryCharges().getFees().getSmallOrderFee() : 0
                    : 0);
            double prop22FeeValue =((!"pickup".equalsIgnoreCase(storage.getFulfillmentType()) && !"curbside".equalsIgnoreCase(storage.getFulfillmentType()))
                    ? getTotals().getDeliveryCharges() != null ? getTotals().getDeliveryCharges().getFees().getProp22Fee() : 0
                    : 0);
            double deliverySaverDiscount = (!"pickup".equalsIgnoreCase(storage.getFulfillmentType()) && !"curbside".equalsIgnoreCase(storage.getFulfillmentType()) ?
                    getTotals().getDeliveryCharges() != null ? getTotals().getDeliveryCharges().getDspDiscount() : 0 : 0);

            // Coupon, cash and delivery saver discounts are added and the charges subtracted, so
            // the result can be negative. getOrderTotalString shows a negative result as zero.
            totalAmount = Totals.getTotalFrom(getTotals()) + totalCouponDiscount + totalCustomDiscountBySubwayApp + deliverySaverDiscount - (totalTax + tips + deliveryFeeValue + serviceFeeValue + smallOrderFeeValue + prop22FeeValue );

        }


        return totalAmount;
    }

    /**
     * Sums the cart lines rather than reading totals. Each line adds lineItemPrice times quantity,
     * except product 32053, which adds its lineItemPrice once. Example: a line at 5.5 with
     * quantity 2 plus a 32053 line at 1.0 with quantity 3 gives 12.0. Every item needs a non-null
     * productId.
     */
    public BigDecimal getOrderTotalAmountInBigDecimal() {
        BigDecimal totalAmount = new BigDecimal(0);

        for (CartItem ite : cartItems) {
            double totalLineItem = ite.getLineItemPrice();
            // product 32053 is counted once, regardless of quantity
            if (ite.getProductId().equals("32053")){
                totalAmount = totalAmount.add(BigDecimal.valueOf(totalLineItem));
            } else {
                // The multiplication happens in double before conversion, so BigDecimal.valueOf
                // receives the already rounded double product.
                totalAmount = totalAmount.add(BigDecimal.valueOf(totalLineItem * ite.getQuantity()));
            }
        }
        return totalAmount;
    }

    /**
     * Formats getOrderTotalAmount with the currency symbol. A negative amount is shown as
     * formatted zero, and the same storage precondition applies.
     */
    public String getOrderTotalString(Storage storage) {
        double totalAmount = getOrderTotalAmount(storage);
        return totalAmount < 0.0 ?
                CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(0.0)) :
                CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(totalAmount));
    }

    /**
     * Subtracts the driver tip from the given amount and clamps the result at zero. An amount of
     * 10 with tip 2 gives 8; 1 with tip 2 gives 0. When totals is null the argument is ignored and
     * 0 is returned; otherwise the argument must not be null.
     */
    public BigDecimal getPostGcTotalWithoutDriverTipAmount(BigDecimal gcAmountInBigDecimal) {
        double totalWithoutDriverTip = 0.0;
        if (totals != null) {
            totalWithoutDriverTip = gcAmountInBigDecimal.doubleValue();
            if (totals.getDeliveryCharges() != null) {
                totalWithoutDriverTip = totalWithoutDriverTip - totals.getDeliveryCharges().getDriverTip();
            }
        }
        return BigDecimal.valueOf(totalWithoutDriverTip < 0.0 ? 0.0 : totalWithoutDriverTip);
    }

    /**
     * Item total from getOrderTotalAmountInBigDecimal minus the promotion discount, never below
     * zero. 12 - 3 gives 9 and 2 - 3 gives 0. The clamp compares through doubleValue.
     */
    public BigDecimal getTotalBeforeRewardsAmount() {
        BigDecimal mTotalBeforeRewardsAmount = getOrderTotalAmountInBigDecimal().subtract(getDealsAmount());
        return mTotalBeforeRewardsAmount.doubleValue() < 0.0 ? new BigDecimal(0) : mTotalBeforeRewardsAmount;

    }

    /**
     * Promotion discount (JSON promotionAmount) as a BigDecimal, or zero when totals or its
     * discounts are null. The static accessors read the fields directly, so the null checks must
     * come first.
     */
    public BigDecimal getTotalDiscount() {
        return totals != null && Totals.getDiscountsFrom(totals) != null ? BigDecimal.valueOf(Discounts.getTotalOffersFrom(Totals.getDiscountsFrom(totals)))
                : new BigDecimal(0);
    }

    public BigDecimal getTotalDiscountSubwayCashAmount() {
        return totals != null && Totals.getDiscountsFrom(totals) != null ? BigDecimal.valueOf(Totals.getDiscountsFrom(totals).getSubwayCashAmount())
                : new BigDecimal(0);
    }

    /**
     * Formats totals.total with the symbol. When totals is missing or StringUtils.isNullOrZero
     * accepts the total, it formats the integer zero through formatIntCurrency instead.
     */
    public String getTotalString() {
        if (totals != null && !StringUtils.isNullOrZero(totals.getTotal())) {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(totals.getTotal()));
        } else {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        }
    }

    /**
     * Subtracts the tips field from the total, clamps at zero and formats the result. Null totals
     * shows formatted zero.
     */
    public String getTotalWithoutArtistTip() {
        double totalAmount = 0.0;
        // Total without sandwich tip
        if (totals != null) {
            totalAmount = totals.getTotal();
            totalAmount = totalAmount - totals.getTips();
        }
        totalAmount = totalAmount < 0.0 ? 0.0 : totalAmount;

        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(totalAmount));
    }

    /**
     * Number form of getTotalWithoutArtistTip: a total of 12 with tips of 2 gives 10.0, and a
     * negative difference becomes 0.0.
     */
    public double getTotalWithoutArtistTipAmount() {
        double totalAmount = 0.0;
        // Total without sandwich tip
        if (totals != null) {
            totalAmount = totals.getTotal();
            if (totals != null) {
                totalAmount = totalAmount - (totals.getTips());
            }
        }
        totalAmount = totalAmount < 0.0 ? 0.0 : totalAmount;

        return totalAmount;
    }

    /**
     * Subtracts the delivery driver tip from the total, clamps at zero and formats the result.
     * Without delivery charges only the clamp applies.
     */
    public String getTotalWithoutDriverTip() {
        double totalAmount = 0.0;
        if (totals != null) {
            totalAmount = totals.getTotal();
            if (totals.getDeliveryCharges() != null) {
                totalAmount = totalAmount - totals.getDeliveryCharges().getDriverTip();
            }
        }
        totalAmount = totalAmount < 0.0 ? 0.0 : totalAmount;
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(totalAmount));
    }

    /**
     * Number form of getTotalWithoutDriverTip, with the same clamp at zero.
     */
    public double getTotalWithoutDriverTipAmount() {
        double totalAmount = 0.0;
        if (totals != null) {
            totalAmount = totals.getTotal();
            if (totals.getDeliveryCharges() != null) {
                totalAmount = totalAmount - totals.getDeliveryCharges().getDriverTip();
            }
        }
        totalAmount = totalAmount < 0.0 ? 0.0 : totalAmount;
        return totalAmount;
    }

    /**
     * True when at least one offer is not a promo-code offer. Removing from a copy lets the loop
     * walk the original list without a ConcurrentModificationException. [promo, deal] leaves
     * [deal] and returns true; [promo] alone returns false. Null or empty offers give false, and
     * entries must not be null.
     */
    public boolean hasOffers() {
        if (offers != null && !offers.isEmpty()) {
            List<Offer> dupOffers = new ArrayList<>(offers);
            for (Offer offer : offers) {
                if (offer.isPromoCodeOffer()) {
                    dupOffers.remove(offer);
                }
            }
            return !dupOffers.isEmpty();
        }
        return false;
    }

    /**
     * True only when pointsToRedeem is present, both converted points and converted amount are
     * non-null, and each is positive when read through intValue. Any null along the chain gives
     * false.
     */
    public boolean isPointsRedeemed() {
        return getPointsToRedeem() != null
                && getPointsToRedeem().getConvertedPoints() != null
                && getPointsToRedeem().getConvertedAmount() != null
                && getPointsToRedeem().getConvertedAmount().intValue() > 0
                && getPointsToRedeem().getConvertedPoints().intValue() > 0;
    }

    /**
     * Sets each given item's productClassGroupID from CartUtils.getCategoryIdForProduct and the
     * storage's category mapping. This changes the passed items, and the method returns a new list
     * holding those same objects in order. The local list hides the cartItems field, which is not
     * touched. Items and storage must not be null.
     */
    public List<CartItem> setCategoryIdInCartItem(List<CartItem> items, Storage storage) {
        List<CartItem> cartItems = new ArrayList<>();

        for (CartItem cartItem : items) {
            // String.valueOf stores the category result as text to match the String field.
            cartItem.setProductClassGroupID(String.valueOf(CartUtils.getCategoryIdForProduct(cartItem.getProductId(), storage.getProductCategoryMapping())));
            cartItems.add(cartItem);
        }
        return cartItems;
    }

    /**
     * Adds up the cart lines with the same 32053 rule as getOrderTotalAmountInBigDecimal. For a
     * delivery type (ignoring case) it adds the delivery, service and small-order fees when fees
     * exist; the Prop22 fee is not added. Example: items of 12.0 with fees 2, 1 and 0.5 give 15.5.
     * The type must not be null.
     */
    public double getOrderTotalAmount(String orderFulfillmentType) {
        double totalAmount = 0;
        if (orderFulfillmentType.equalsIgnoreCase("delivery")) {
            for (CartItem cartItem : getCartItems()) {
                if (cartItem.getProductId().equals("32053")) {
                    totalAmount += cartItem.getLineItemPrice();
                } else {
                    totalAmount += cartItem.getLineItemPrice() * cartItem.getQuantity();
                }
            }
            return getTotals() != null && getTotals().getDeliveryCharges() != null
                    && getTotals().getDeliveryCharges().getFees() != null
                    ? totalAmount + (getTotals().getDeliveryCharges().getFees().getDeliveryFee()
                    + getTotals().getDeliveryCharges().getFees().getServiceFee()
                    + getTotals().getDeliveryCharges().getFees().getSmallOrderFee()) : totalAmount;
        }
        // Every type other than delivery returns the bare item total with no fees.
        for (CartItem cartItem : getCartItems()) {
            if (cartItem.getProductId().equals("32053")) {
                totalAmount += cartItem.getLineItemPrice();
            } else {
                totalAmount += cartItem.getLineItemPrice() * cartItem.getQuantity();
            }
        }
        return totalAmount;
    }

    /**
     * One cart line: the product, its chosen options and an optional combo, with prices from the
     * payload. It also holds display state with no JSON key: showAsUnavailable,
     * isComboUnavailable, missingIngredients, unavailableOptions and errorString.
     */
    public static class CartItem implements Parcelable {
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("productId")
        @Expose
        public String productId;

        /**
         * Has no JSON key. It is filled by setCategoryIdInCartItem or its setter and is carried
         * through the parcel.
         */
        public String productClassGroupID;

        @SerializedName("productName")
        @Expose
        public String productName;

        @SerializedName("images")
        @Expose
        private List<MenuImage> images;

        @SerializedName("description")
        @Expose
        public String description;

        public String favoriteName;

        @SerializedName("quantity")
        @Expose
        public int quantity;

        /**
         * Filled from JSON unitPrice or from price.
         */
        @SerializedName(value = "unitPrice", alternate = "price")
        @Expose
        public double unitPrice;

        @SerializedName("totalPrice")
        @Expose
        private double totalPrice;

        @SerializedName("isAvailable")
        @Expose
        private boolean isAvailable;

        @SerializedName("inStock")
        @Expose
        private boolean inStock;

        /**
         * Null by default. The string and extras builders check for null or empty before
         * iterating.
         */
        @SerializedName("options")
        @Expose
        private List<CartOption> options = null;

        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;

        @SerializedName("combo")
        @Expose
        private Combo combo;

        private boolean showAsUnavailable = false;

        private boolean isComboUnavailable = false;

        /**
         * Read by the order total helpers. It is multiplied by quantity except for product 32053.
         */
        @SerializedName("lineItemPrice")
        @Expose
        private double lineItemPrice;

        @SerializedName("totalLineItemPrice")
        @Expose
        private double totalLineItemPrice;

        @SerializedName("analytics")
        @Expose
        private Analytics analytics;

        @SerializedName("supplementalInfo")
        private SupplementalInfo supplementalInfo;

        @SerializedName("subCategoryName")
        @Expose
        private String subCategoryName;

        @SerializedName("orderItemCustomName")
        @Expose
        private String orderItemCustomName;

        @SerializedName("comboSourcePage")
        @Expose
        private String comboSourcePage;

        private String orderedDate;

        private String cartId;

        private String missingIngredients = "";

        private ArrayList<String> unavailableOptions = new ArrayList<>();

        private String errorString;

        /**
         * getExtraNameandPrice splits labels on this text, and only its first occurrence counts.
         */
        public static final String DOLLAR_SIGN = "$";

        public CartItem() {
        }


        /**
         * Builds a line from menu selection data. The Integer quantity is unboxed, so it must not
         * be null. Prices stay 0 until they are set.
         */
        public CartItem(String productId, String productName, Integer quantity, String imageUrl, List<CartOption> options) {
            this.productId = productId;
            this.productName = productName;
            this.quantity = quantity;
            this.imageUrl = imageUrl;
            this.options = options;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. lineItemPrice, analytics,
         * images and the other fields not listed there come back at their defaults.
         */
        public CartItem(Parcel in) {
            id = in.readString();
            productId = in.readString();
            productClassGroupID = in.readString();
            productName = in.readString();
            // quantity was written with writeValue as a boxed Integer, so it is read back with
            // readValue and cast. The two calls must stay paired.
            quantity = (Integer) in.readValue(int.class.getClassLoader());
            unitPrice = in.readDouble();
            totalPrice = in.readDouble();
            // The two boolean flags use the same boxed writeValue and readValue pairing.
            isAvailable = (Boolean) in.readValue(boolean.class.getClassLoader());
            inStock = (Boolean) in.readValue(boolean.class.getClassLoader());
            imageUrl = in.readString();
            // The option list and combo are read last, matching the end of writeToParcel.
            options = in.createTypedArrayList(CartOption.CREATOR);
            combo = in.readParcelable(Combo.class.getClassLoader());
        }

        public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator() {
            public CartItem createFromParcel(Parcel in) {
                return new CartItem(in);
            }

            public CartItem[] newArray(int size) {
                return new CartItem[size];
            }
        };

        /**
         * Media type ids that decide which MenuImage is shown. Each image's mediaTypeId is
         * compared against them.
         */
        private static final int MEDIA_TYPE_ID_PRODUCT = 51;
        private static final int MEDIA_TYPE_ID_PRODUCT_SIDES_DRINK = 57;

        /**
         * Returns the url of the first image whose mediaTypeId equals MEDIA_TYPE_ID_PRODUCT, or an
         * empty string if none matches. images must not be null.
         */
        private String getImagePath() {


            for (MenuImage menuImage : images) {
                if (menuImage.mediaTypeId == MEDIA_TYPE_ID_PRODUCT) {
                    return menuImage.imageUrl;
                }
            }

            return "";
        }

        /**
         * Looks only at the first option of the given item and returns the url of its first image
         * with MEDIA_TYPE_ID_PRODUCT_SIDES_DRINK, otherwise an empty string. The item's options
         * and that option's image list must not be null.
         */
        private String getImagePathSidesDrink(CartItem cartItem) {
            if (!cartItem.getOptions().isEmpty()) {
                for (MenuImage menuImage :
                        cartItem.getOptions().get(0).getImageUrls()) {
                    if (menuImage.mediaTypeId == MEDIA_TYPE_ID_PRODUCT_SIDES_DRINK) {
                        return menuImage.imageUrl;
                    }
                }
            }

            return "";
        }


        /**
         * Copies the store country's cheese id list into a new list, so callers may change the
         * result. Countries other than US, CA, PR, FI, GB, IE and DE give an empty list, as do an
         * empty country, a null mapping or a null per-country list. Only the store country is
         * used, never a delivery country.
         */
        public List<String> getCheeseIdMapping(Storage storage) {
            List<String> cheeseIds = new ArrayList<>();
            if (storage != null && !TextUtils.isEmpty(storage.getStoreCountry()) && storage.getCheeseIdMapping() != null) {
                if (storage.getStoreCountry().equalsIgnoreCase("US") && storage.getCheeseIdMapping().getUsCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseIdMapping().getUsCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("CA") && storage.getCheeseIdMapping().getCaCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseIdMapping().getCaCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("PR") && storage.getCheeseIdMapping().getPrCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseIdMapping().getPrCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("FI") && storage.getCheeseIdMapping().getFiCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseIdMapping().getFiCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("GB") && storage.getCheeseIdMapping().getGbCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseIdMapping().getGbCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("IE") && storage.getCheeseIdMapping().getIeCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseIdMapping().getIeCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("DE") && storage.getCheeseIdMapping().getDeCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseIdMapping().getDeCheeseIDs());
                }
            }
            return cheeseIds;
        }

        /**
         * Same country selection as getCheeseIdMapping, but reads storage.getCheeseMapping. The
         * string builders treat these ids as the extra-cheese option and fold it into the cheese
         * entry.
         */
        public List<String> getExtraCheeseMapping(Storage storage) {
            List<String> cheeseIds = new ArrayList<>();
            if (storage != null && !TextUtils.isEmpty(storage.getStoreCountry()) && storage.getCheeseMapping() != null) {
                if (storage.getStoreCountry().equalsIgnoreCase("US") && storage.getCheeseMapping().getUsCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseMapping().getUsCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("CA") && storage.getCheeseMapping().getCaCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseMapping().getCaCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("PR") && storage.getCheeseMapping().getPrCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseMapping().getPrCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("FI") && storage.getCheeseMapping().getFiCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseMapping().getFiCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("GB") && storage.getCheeseMapping().getGbCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseMapping().getGbCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("IE") && storage.getCheeseMapping().getIeCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseMapping().getIeCheeseIDs());
                } else if (storage.getStoreCountry().equalsIgnoreCase("DE") && storage.getCheeseMapping().getDeCheeseIDs() != null) {
                    cheeseIds.addAll(storage.getCheeseMapping().getDeCheeseIDs());
                }
            }
            return cheeseIds;
        }

        /**
         * Splits a label at its first dollar sign and trims both parts: "Bacon $1.50" gives name
         * "Bacon" and price "1.50". Returns null for empty input or a label without a dollar sign.
         */
        public ExtrasListDetails getExtraNameandPrice(String extraName) {
            if (!TextUtils.isEmpty(extraName) && extraName.contains(DOLLAR_SIGN)) {
                String name = extraName.substring(0, extraName.indexOf(DOLLAR_SIGN)).trim();
                String price = extraName.substring(extraName.indexOf(DOLLAR_SIGN) + 1).trim();
                return new ExtrasListDetails(name, price);
            }
            return null;
        }

        /**
         * Builds an analytics label: "Make It A Meal" followed by every combo item's option names
         * joined with underscores, so options Chips and Cola give "Make It A Meal_Chips_Cola". It
         * is empty when there is no combo or the combo has no items. Each combo item's option list
         * must not be null.
         */
        public String getMealOptionsStringForAnalytics() {
            StringBuilder stringBuilder = new StringBuilder();
            if (combo != null && !Combo.getComboItemsFrom(combo).isEmpty()) {
                stringBuilder.append("Make It A Meal");
                for (int i = 0; i < Combo.getComboItemsFrom(combo).size(); i++) {
                    for (CartOption option : (List<CartOption>) ComboItem.getCartOptionsFrom((ComboItem) Combo.getComboItemsFrom(combo).get(i))) {
                        // The builder already holds the prefix, so every option name is preceded
                        // by an underscore.
                        if (stringBuilder.length() > 0) stringBuilder.append("_");
                        stringBuilder.append(option.getOptionName());
                    }
                }
            }
            return stringBuilder.toString();
        }

        /**
         * For each option with an id, a name and a positive unit price, looks up the
         * ModifierOptions stored under that option id in the product group's "Extra" modifier
         * group. Ids not found there are skipped. The "Extra" group must exist whenever a priced
         * option is present.
         */
        public List<ModifierOptions> getOptionsExtras(MasterProductGroupItem masterProductsGroupitem) {
            List<ModifierOptions> modifierOptionsList = new ArrayList<>();
            if (options != null && !options.isEmpty()) {
                for (CartOption option : options) {
                    if (option.getOptionId() != null && option.getOptionName() != null && option.getUnitPrice() > 0) {
                        if (masterProductsGroupitem.modifierGroupMasterProduct.get("Extra").options.get(option.getOptionId()) != null) {
                            modifierOptionsList.add(masterProductsGroupitem.modifierGroupMasterProduct.get("Extra").options.get(option.getOptionId()));
                        }
                    }
                }
            }
            return modifierOptionsList;
        }

        /**
         * Builds the combo part of the description; each entry starts with a space or ", ". Items
         * with options list their option names, each carrying a " + <formatted upcharge>" suffix
         * when the upcharge is positive. Items without options show their product name plus the
         * suffix unless they are generic toys. Returns an empty string when there is no combo or
         * its item list is null.
         */
        public String getOptionsIfComboString(Storage storage) {
            StringBuilder stringBuilder = new StringBuilder();
            String comboPriceString = "";
            String comboOptionName;
            if (combo != null && combo.getComboItems() != null) {
                if (combo.getComboItems() != null && !combo.getComboItems().isEmpty()) {
                    for (ComboItem comboItem : combo.getComboItems()) {
                        String optionName;
                        // Only a strictly positive upcharge produces a suffix; zero gives none.
                        if (comboItem.getUpCharge() > 0.0) {
                            comboOptionName = " + " + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(comboItem.getUpCharge()));
                        } else {
                            comboOptionName = "";
                        }
                        if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                            optionName = comboOptionName;
                            // For a product where CartUtils.isCookieIdForCountry is true, the
                            // suffix is taken off the option and kept in comboPriceString, which
                            // is appended once at the very end. If several items match, the last
                            // one's suffix wins. The product id must parse as an Integer.
                            if (CartUtils.isCookieIdForCountry(storage, Integer.valueOf(ComboItem.getProductIdFrom(comboItem)), "")) {
                                optionName = "";
                                comboPriceString = comboOptionName;
                            }

                            // Only the first option's group decides the form here. A Non Food
                            // option whose id is a bottle deposit id shows as product name,
                            // suffix, a bullet and that option's name, joined by a plain space
                            // rather than a comma.
                            if (!comboItem.getCartOptions().isEmpty() && !StringUtils.isNullOrEmpty(comboItem.getCartOptions().get(0).getModifierGrpId()) && comboItem.getCartOptions().get(0).getModifierGrpId().equalsIgnoreCase("Non Food")
                                    && CartUtils.getBottleDepositIds().contains(comboItem.getCartOptions().get(0).getOptionId())) {
                                stringBuilder.append(" ")
                                        .append(comboItem.getProductName() + comboOptionName + " \u2022 ")
                                        .append(comboItem.getCartOptions().get(0).getOptionName());
                            } else if (!comboItem.getCartOptions().isEmpty() && !StringUtils.isNullOrEmpty(comboItem.getCartOptions().get(0).getModifierGrpId()) && comboItem.getCartOptions().get(0).getModifierGrpId().equalsIgnoreCase("Packaging")) {
                                // When the first option is in the Packaging group, only the
                                // product name is shown, again after a plain space.
                                stringBuilder.append(" ");
                                stringBuilder.append(comboItem.getProductName());
                            } else {
                                // Otherwise every non-empty option name is listed, with the first
                                // entry of the whole string after a space and later ones after ",
                                // ". Example: Chips with option Classic and Drink with option Cola
                                // at upcharge 0.50 give " Classic, Cola + <formatted 0.50>".
                                for (CartOption comboOptions : comboItem.getCartOptions()) {
                                    if (comboOptions != null) {
                                        if (!TextUtils.isEmpty(comboOptions.getOptionName())) {

                                            if (stringBuilder.length() > 0) {
                                                stringBuilder.append(", ").append(comboOptions.getOptionName() + optionName);
                                            } else {
                                                stringBuilder.append(" ").append(comboOptions.getOptionName() + optionName);
                                            }
                                        }
                                    }
                                }
                            }

                        } else if (!TextUtils.isEmpty(comboItem.getProductName()) && !getGenericToyMapping(storage).contains(ComboItem.getProductIdFrom(comboItem))) {
                            // Items without options use their product name. Ids from
                            // getGenericToyMapping are left out, and that lookup runs again for
                            // each such item.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(", ").append(comboItem.getProductName() + comboOptionName);
                            } else {
                                stringBuilder.append(" ").append(comboItem.getProductName() + comboOptionName);
                            }
                        }
                    }
                }
                // The cookie suffix, if any, goes after all entries.
                return stringBuilder.append(comboPriceString).toString();
            } else {
                return "";
            }

        }

        /**
         * Returns the item's own list, so changes made by the caller show up on the item.
         */
        public ArrayList<String> getUnavailableOptions() {
            return unavailableOptions;
        }

        /**
         * Builds a comma-separated ingredient list. Priced options show their name, a space and
         * the price with symbol. The extra-cheese option is hidden and merged into the cheese
         * entry as "<extra> - <cheese> + <price>". Example: Italian, Extra Cheese at 0.75 (extra
         * id) and American (cheese id) give "Italian, Extra Cheese - American + <formatted 0.75>".
         * Because it calls removeNotToastedOptionAsIngredient, it changes the option list.
         */
        public String getOptionsIngredientString(Storage storage) {

            StringBuilder stringBuilder = new StringBuilder();
            List<String> extraMapping = new ArrayList<>();
            List<String> cheeseMapping = new ArrayList<>();
            String extraPriceString = "";
            String extraOptionName = "";
            if (options != null && !options.isEmpty()) {
                if (storage != null) {
                    extraMapping = getExtraCheeseMapping(storage);
                    cheeseMapping = getCheeseIdMapping(storage);
                    // Scans every option for an extra-cheese id. If several match, the last one's
                    // name and price are used for the merge.
                    for (CartOption cartOption : options) {
                        if (extraMapping.contains(cartOption.getOptionId())) {
                            extraOptionName = cartOption.getOptionName();
                            extraPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(cartOption.getUnitPrice()));
                        }
                    }
                }
                // Runs after the scan and before the text is built, so the not-toasted option
                // never appears in the output.
                removeNotToastedOptionAsIngredient();
                for (CartOption opt : options) {
                    // A separator goes before every option once the text is non-empty, including
                    // before an extra-cheese option; that case removes the separator again further
                    // down.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(", ");
                    }
                    if (extraMapping == null) {
                        if (opt.getUnitPrice() > 0) {
                            stringBuilder.append(opt.getOptionName());
                            stringBuilder.append(" ");
                            stringBuilder.append(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(opt.getUnitPrice())));
                        } else {
                            stringBuilder.append(opt.getOptionName());
                        }
                    } else {
                        // A priced option that is not extra cheese is shown with its price. Priced
                        // cheese options also land here, so they show their own price instead of
                        // being merged.
                        if (opt.getUnitPrice() > 0 && !extraMapping.contains(opt.getOptionId())) {
                            stringBuilder.append(opt.getOptionName());
                            stringBuilder.append(" ");
                            stringBuilder.append(CurrencyFormatter.formatAmountWithSymbol(Double.valueOf(opt.getUnitPrice())));
                        } else if (!extraMapping.contains(opt.getOptionId())) {
                            // Unpriced cheese options merge with the extra-cheese name and price
                            // when one was found; otherwise they show their plain name.
                            if (cheeseMapping.contains(opt.getOptionId())) {


                                if (!StringUtils.isNullOrEmpty(extraOptionName)) {
                                    stringBuilder.append(extraOptionName).append(" - ").append(opt.getOptionName()).append(" + ").append(extraPriceString);
                                } else {
                                    stringBuilder.append(opt.getOptionName());
                                }


                            } else {
                                stringBuilder.append(opt.getOptionName());

                            }
                        } else {
                            if (extraMapping.contains(opt.getOptionId())) {

                                // Hides the extra-cheese option by trimming the ", " just added.
                                // Text of three or more characters loses its last two; shorter
                                // text is cleared. When extra cheese comes first the text is empty
                                // and stays empty.
                                StringBuilder stringBuilder1 = stringBuilder.length() >= 3 ? new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 2)) : new StringBuilder("");
                                stringBuilder = stringBuilder1;
                            }
                        }
                    }
                }
                return stringBuilder.toString();
            } else {
                return stringBuilder.toString();
            }
        }


        /**
         * Public access to getImagePath, with the same first-product-image rule and the same need
         * for a non-null image list.
         */
        public String getProductImagePath() {
            return getImagePath();
        }

        /**
         * Returns the name and price text of every option with an id, a name and a positive unit
         * price, in option order. The price is stored through String.valueOf, so 0.75 becomes
         * "0.75", which ExtrasListDetails later parses back into a number.
         */
        public List<ExtrasListDetails> getOptionsOnViewForExtras(List<String> ingredients) {
            List<ExtrasListDetails> extrasListDetails = new ArrayList<>();
            if (options != null && !options.isEmpty()) {
                for (CartOption opt : options) {
                    if (opt.getOptionId() != null && opt.getOptionName() != null && opt.getUnitPrice() > 0) {
                        extrasListDetails.add(new ExtrasListDetails(opt.getOptionName(), String.valueOf(opt.getUnitPrice())));
                    }

                }
            }
            return extrasListDetails;
        }

        /**
         * Plain description without storage. Every option is listed by name, and priced ones are
         * followed by a space and a formatCurrencyWithSymbol price. If the combo has items, its
         * name, bundled price and each combo item's option names or product name follow. Nothing
         * is produced, not even the combo, when the item has no options. It also removes the
         * not-toasted option from the list.
         */
        public String getOptionsString() {

            StringBuilder stringBuilder = new StringBuilder();

            if (options != null && !options.isEmpty()) {
                removeNotToastedOptionAsIngredient();

                for (CartOption opt : options) {

                    if (stringBuilder.length() > 0) stringBuilder.append(", ");

                    if (opt.getUnitPrice() > 0) {
                        stringBuilder.append(opt.getOptionName());
                        stringBuilder.append(" ");
                        stringBuilder.append(CurrencyFormatter.formatCurrencyWithSymbol(Double.valueOf(opt.getUnitPrice())));
                    } else {
                        stringBuilder.append(opt.getOptionName());
                    }
                }
                // The combo text comes after all options and starts with ", " unless nothing has
                // been written yet.
                if (combo != null && combo.getComboItems() != null) {
                    String comboPriceString = "";
                    if (combo.getComboItems() != null && !combo.getComboItems().isEmpty()) {
                        comboPriceString = CurrencyFormatter.formatCurrencyWithSymbol(Combo.getBundledPriceFrom(combo));

                        if (stringBuilder.length() > 0) stringBuilder.append(", ");
                        stringBuilder.append(Combo.getComboNameFrom(combo));
                        stringBuilder.append(" ");
                        stringBuilder.append(comboPriceString);

                        // Combo item entries are always preceded by ", ". Rebuilding the builder
                        // with concat gives the same text as appending.
                        for (ComboItem comboItem : combo.getComboItems()) {
                            if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                for (CartOption comboOptions : comboItem.getCartOptions()) {
                                    if (comboOptions != null) {
                                        if (!TextUtils.isEmpty(comboOptions.getOptionName()))
                                            stringBuilder = new StringBuilder(stringBuilder.toString().concat(", ")
                                                    .concat(comboOptions.getOptionName()));
                                    }
                                }
                            } else if (!TextUtils.isEmpty(comboItem.getProductName())) {
                                stringBuilder = new StringBuilder(stringBuilder.toString().concat(", ")
                                        .concat(comboItem.getProductName()));
                            }
                        }
                    }
                }


            }
            return stringBuilder.toString();
        }

        /**
         * Shows the unpriced ingredients. Protein ids are skipped entirely and cheese ids are
         * always shown. Any other option appears only when it has an id and a name, no positive
         * price, and is not "No Cheese". Example: Italian, Turkey (protein), American (cheese),
         * Lettuce and a priced Bacon give "Italian, American, Lettuce".
         */
        public String getOptionsOnView(Storage storage) {

            StringBuilder stringBuilder = new StringBuilder();
            List<String> extratMapping;
            List<String> cheeseMapping = new ArrayList<>();
            List<String> proteinMapping = new ArrayList<>();

            if (options != null && !options.isEmpty()) {


                // Without storage all three id lists stay empty, so no option is treated as
                // protein or cheese.
                if (storage != null) {
                    extratMapping = getExtraCheeseMapping(storage);
                    cheeseMapping = getCheeseIdMapping(storage);
                    proteinMapping = getProteinMapping(storage);

                    for (CartOption cartOption : options) {
                        if (extratMapping.contains(cartOption.getOptionId())) {
                            cartOption.getModifierGrpId();
                        }
                    }


                }
                for (CartOption opt : options) {
                    if (!proteinMapping.contains(opt.getOptionId())) {
                        if (stringBuilder.length() > 0) {
                            // A separator is written only before an option that passes the
                            // unpriced, non-"No Cheese" test, so skipped priced options leave no
                            // stray comma. The option name must not be null here.
                            if (opt.getOptionName() != null && (!(opt.getUnitPrice() > 0) && (!opt.getOptionName().equalsIgnoreCase("No Cheese")))) {
                                stringBuilder.append(", ");
                            }
                        }

                        if (cheeseMapping.contains(opt.getOptionId())) {
                            stringBuilder.append(opt.getOptionName());

                        } else if (opt.getOptionId() != null && opt.getOptionName() != null && !(opt.getUnitPrice() > 0) && !opt.getOptionName().equalsIgnoreCase("No Cheese")) {

                            stringBuilder.append(opt.getOptionName());

                        }
                    }
                }
            }
            return stringBuilder.toString();
        }

        /**
         * A combo counts as a meal only when it has at least one item. A present combo must have a
         * non-null item list.
         */
        public boolean isAMeal() {
            return combo != null && !Combo.getComboItemsFrom(combo).isEmpty();
        }

        /**
         * Removes only the first option named "o_BreadToastedNo", ignoring case, from the item's
         * own list. The break right after the removal is required: continuing the for-each over a
         * changed list would throw ConcurrentModificationException. The list must support removal.
         */
        public void removeNotToastedOptionAsIngredient() {
            if (options != null) {

                for (CartOption cartOption : options) {
                    if ("o_BreadToastedNo".equalsIgnoreCase(cartOption.getOptionName())) {
                        options.remove(cartOption);
                        break;
                    }
                }
            }
        }

        /**
         * Full description built with storage. Options are handled as in
         * getOptionsIngredientString, but protein ids are skipped and prices follow " + ".
         * Bottle-deposit handling comes next, then the combo section with its bundled price and
         * items. orderCategory is passed to the cookie check. shouldHideBottleDeposit must not be
         * null because it is unboxed.
         */
        public String getOptionsString(Storage storage, String orderCategory, Boolean shouldHideBottleDeposit) {

            StringBuilder stringBuilder = new StringBuilder();
            List<String> extratMapping = new ArrayList<>();
            List<String> cheeseMapping = new ArrayList<>();
            List<String> proteinMapping = new ArrayList<>();
            String extraPriceString = "";
            String extraOptionName = "";
            if (options != null && !options.isEmpty()) {

                // The removal happens before the extra-cheese scan here, so the scan never sees
                // the not-toasted option.
                removeNotToastedOptionAsIngredient();

                if (storage != null) {
                    extratMapping = getExtraCheeseMapping(storage);
                    cheeseMapping = getCheeseIdMapping(storage);
                    proteinMapping = getProteinMapping(storage);

                    for (CartOption cartOption : options) {
                        // The last matching extra-cheese option supplies the merged name and
                        // price, formatted with formatCurrencyWithSymbol and then
                        // formatPriceString.
                        if (extratMapping.contains(cartOption.getOptionId())) {
                            extraOptionName = cartOption.getOptionName();
                            extraPriceString = CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrencyWithSymbol(cartOption.getUnitPrice()));
                        }
                    }

                }

                for (CartOption opt : options) {
                    // Protein options add nothing to the text, not even a separator.
                    if (!proteinMapping.contains(opt.getOptionId())) {
                        if (stringBuilder.length() > 0) stringBuilder.append(", ");
                        if (extratMapping == null) {
                            if (opt.getUnitPrice() > 0) {
                                stringBuilder.append(opt.getOptionName());
                                stringBuilder.append(" + ");
                                stringBuilder.append(CurrencyFormatter.formatCurrencyWithSymbol(Double.valueOf(opt.getUnitPrice())));
                            } else {
                                stringBuilder.append(opt.getOptionName());
                            }
                        } else {
                            // Example: Italian, Extra Cheese at 0.75 and American cheese give
                            // "Italian, Extra Cheese - American + <formatted 0.75>". A Bacon
                            // option at 1.00 alone gives "Bacon + <formatted 1.00>".
                            if (opt.getUnitPrice() > 0 && !extratMapping.contains(opt.getOptionId())) {
                                stringBuilder.append(opt.getOptionName());
                                stringBuilder.append(" + ");
                                stringBuilder.append(CurrencyFormatter.formatCurrencyWithSymbol(Double.valueOf(opt.getUnitPrice())));

                            } else if (!extratMapping.contains(opt.getOptionId())) {
                                if (cheeseMapping.contains(opt.getOptionId())) {
                                    if (!StringUtils.isNullOrEmpty(extraOptionName)) {
                                        stringBuilder.append(extraOptionName).append(" - ").append(opt.getOptionName()).append(" + ").append(extraPriceString);
                                    } else {
                                        stringBuilder.append(opt.getOptionName());
                                    }

                                } else {
                                    stringBuilder.append(opt.getOptionName());

                                }
                            } else {
                                if (extratMapping.contains(opt.getOptionId())) {

                                    // Same trim as in getOptionsIngredientString: the ", " written
                                    // before the hidden extra-cheese option is removed, or the
                                    // text is cleared when it is shorter than three characters.
                                    StringBuilder stringBuilder1 = stringBuilder.length() >= 3 ? new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 2)) : new StringBuilder("");
                                    stringBuilder = stringBuilder1;
                                }
                            }
                        }
                    }
                }
                // Without combo items, a line whose first option is a Non Food bottle-deposit id
                // is treated as a deposit line. It is hidden when requested, otherwise replaced by
                // the analytics deposit text when set, otherwise shown as built. Any other line
                // returns the built text.
                if (combo == null || combo.getComboItems() == null) {
                    if (!(!CollectionUtils.isNullOrEmpty(options) && "Non Food".equalsIgnoreCase(options.get(0).getModifierGrpId()) && CartUtils.getBottleDepositIds().contains(options.get(0).getOptionId()))) {
                        return stringBuilder.toString();
                    } else {
                        if (shouldHideBottleDeposit) {
                            return "";
                        } else if (getAnalytics() != null && !StringUtils.isNullOrEmpty(getAnalytics().getBottleAndPrePackedDeposit())) {
                            return getAnalytics().getBottleAndPrePackedDeposit();
                        } else if (combo == null) {
                            return stringBuilder.toString();
                        }
                    }
                }
                // Holds the cookie upcharge suffix, which is appended once at the end. The last
                // cookie item wins.
                String optionName = "";
                // The combo header is ", " when needed, then the combo name, a space and the
                // bundled price.
                if (combo.getComboItems() != null && !combo.getComboItems().isEmpty()) {
                    String comboPriceString = CurrencyFormatter.formatCurrencyWithSymbol(Combo.getBundledPriceFrom(combo));
                    if (stringBuilder.length() > 0) stringBuilder.append(", ");
                    stringBuilder.append(Combo.getComboNameFrom(combo));
                    stringBuilder.append(" ");
                    stringBuilder.append(comboPriceString);

                    for (ComboItem comboItem : combo.getComboItems()) {
                        String comboOptionName;
                        String optionName1 = "";
                        // Upcharge suffix for this item; only a positive upcharge produces one.
                        if (comboItem.getUpCharge() > 0.0) {
                            comboOptionName = " + " + CurrencyFormatter.formatPriceString(CurrencyFormatter.formatCurrencyWithSymbol(comboItem.getUpCharge()));
                        } else {
                            comboOptionName = "";
                        }
                        if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                            optionName1 = comboOptionName;
                            // Cookie items drop their suffix from the option entries and pass it
                            // to optionName. The product id must parse as an Integer.
                            if (CartUtils.isCookieIdForCountry(storage, Integer.valueOf(ComboItem.getProductIdFrom(comboItem)), orderCategory)) {
                                optionName1 = "";
                                optionName = comboOptionName;
                            }
                            for (CartOption comboOptions : comboItem.getCartOptions()) {
                                if (comboOptions != null) {
                                    if (!TextUtils.isEmpty(comboOptions.getOptionName())) {

                                        // Unlike getOptionsIfComboString, each option's own group
                                        // is checked. Bottle-deposit options show product name,
                                        // suffix, a bullet and option name. Packaging options show
                                        // only the product name. All others show option name plus
                                        // suffix. Every entry follows ", ".
                                        if ("Non Food".equalsIgnoreCase(comboOptions.getModifierGrpId()) && CartUtils.getBottleDepositIds().contains(comboOptions.getOptionId())) {

                                            StringBuilder cpyStringBuilder = new StringBuilder(stringBuilder.toString().concat(", ")
                                                    .concat(comboItem.getProductName())
                                                    .concat(comboOptionName + " \u2022 " + comboOptions.getOptionName()));
                                            stringBuilder = cpyStringBuilder;


                                        } else if (!StringUtils.isNullOrEmpty(comboOptions.getModifierGrpId()) && (comboOptions.getModifierGrpId().equalsIgnoreCase("Packaging"))) {

                                            StringBuilder cpyStringBuilder = new StringBuilder(stringBuilder.toString().concat(", ")
                                                    .concat(comboItem.getProductName()));
                                            stringBuilder = cpyStringBuilder;

                                        } else {
                                            StringBuilder cpyStringBuilder = new StringBuilder(stringBuilder.toString().concat(", ")
                                                    .concat(comboOptions.getOptionName() + optionName1));
                                            stringBuilder = cpyStringBuilder;


                                        }
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(comboItem.getProductName()) && !getGenericToyMapping(storage).contains(ComboItem.getProductIdFrom(comboItem))) {
                            // Items without options show their product name plus suffix unless the
                            // id is a generic toy. With null storage getGenericToyMapping returns
                            // an empty list, so no item is excluded.
                            StringBuilder cpyStringBuilder = new StringBuilder(stringBuilder.toString().concat(", ")
                                    .concat(comboItem.getProductName() + comboOptionName));
                            stringBuilder = cpyStringBuilder;

                        }
                    }
                }
                // Appends the cookie suffix, which is empty if no cookie item was found.
                return new StringBuilder(stringBuilder.toString().concat(optionName)).toString();
            }
            // Reached only when the item has no options, so the combo is not described in that
            // case.
            return stringBuilder.toString();

        }


        /**
         * Chooses the image for a recent order. When the given item has exactly one option and
         * isSidesAndDrink is false, it uses that item's first-option sides-drink image. Otherwise
         * it uses this item's product image. The argument is used for the first case and this
         * object for the second, so the two may be different items.
         */
        public String getProductImagePathRecentOrder(CartItem cartItem, boolean isSidesAndDrink) {
            if (cartItem != null && !CollectionUtils.isNullOrEmpty(cartItem.getOptions()) && cartItem.getOptions().size() == 1 && !isSidesAndDrink) {
                return getImagePathSidesDrink(cartItem);
            }
            return getImagePath();
        }


        /**
         * Collects protein option ids for the order's country. Delivery orders always use the
         * nearest location's delivery address country. Other orders use the store country when it
         * is set, and fall back to that same delivery address country when it is empty. Example:
         * pickup with store CA gives the CA list; delivery with store CA and address country US
         * gives the US list. Storage and its fulfillment type must not be null.
         */
        public List<String> getProteinMapping(Storage storage) {
            List<String> proteinIds = new ArrayList<>();

            // This branch handles an order that is not delivery and has no store country.
            if (TextUtils.isEmpty(storage.getStoreCountry()) && !storage.getFulfillmentType().equalsIgnoreCase("delivery")) {

                if (storage.getNearestLocationInfo() != null && storage.getNearestLocationInfo().getDeliveryAddress() != null
                        && storage.getNearestLocationInfo().getDeliveryAddress().getCountry() != null) {

                    if (storage.getProteinMapping() != null) {
                        if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("US")) {
                            // A null per-country list adds nothing, so addAll never receives null.
                            // An unlisted country or missing location data leaves the result
                            // empty.
                            proteinIds.addAll(storage.getProteinMapping().getUsProtienIDs() != null ? storage.getProteinMapping().getUsProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("CA")) {
                            proteinIds.addAll(storage.getProteinMapping().getCaProtienIDs() != null ? storage.getProteinMapping().getCaProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("PR")) {
                            proteinIds.addAll(storage.getProteinMapping().getPrProtienIDs() != null ? storage.getProteinMapping().getPrProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("FI")) {
                            proteinIds.addAll(storage.getProteinMapping().getFiProtienIDs() != null ? storage.getProteinMapping().getFiProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("GB")) {
                            proteinIds.addAll(storage.getProteinMapping().getGbProtienIDs() != null ? storage.getProteinMapping().getGbProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("IE")) {
                            proteinIds.addAll(storage.getProteinMapping().getIeProtienIDs() != null ? storage.getProteinMapping().getIeProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("DE")) {
                            proteinIds.addAll(storage.getProteinMapping().getDeProtienIDs() != null ? storage.getProteinMapping().getDeProtienIDs() : new ArrayList<>());
                        }
                    }

                }

            } else if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                // Delivery uses the same source and country lookup as the branch above.
                if (storage.getNearestLocationInfo() != null && storage.getNearestLocationInfo().getDeliveryAddress() != null
                        && storage.getNearestLocationInfo().getDeliveryAddress().getCountry() != null) {
                    if (storage.getProteinMapping() != null) {
                        if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("US")) {


                            proteinIds.addAll(storage.getProteinMapping().getUsProtienIDs() != null ? storage.getProteinMapping().getUsProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("CA")) {
                            proteinIds.addAll(storage.getProteinMapping().getCaProtienIDs() != null ? storage.getProteinMapping().getCaProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("PR")) {
                            proteinIds.addAll(storage.getProteinMapping().getPrProtienIDs() != null ? storage.getProteinMapping().getPrProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("FI")) {
                            proteinIds.addAll(storage.getProteinMapping().getFiProtienIDs() != null ? storage.getProteinMapping().getFiProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("GB")) {
                            proteinIds.addAll(storage.getProteinMapping().getGbProtienIDs() != null ? storage.getProteinMapping().getGbProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("IE")) {
                            proteinIds.addAll(storage.getProteinMapping().getIeProtienIDs() != null ? storage.getProteinMapping().getIeProtienIDs() : new ArrayList<>());
                        } else if (storage.getNearestLocationInfo().getDeliveryAddress().getCountry().equalsIgnoreCase("DE")) {
                            proteinIds.addAll(storage.getProteinMapping().getDeProtienIDs() != null ? storage.getProteinMapping().getDeProtienIDs() : new ArrayList<>());
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(storage.getStoreCountry())) {
                // An order that is not delivery but has a store country is matched on the store
                // country alone.
                if (storage.getProteinMapping() != null) {
                    if (storage.getStoreCountry().equalsIgnoreCase("US")) {
                        proteinIds.addAll(storage.getProteinMapping().getUsProtienIDs() != null ? storage.getProteinMapping().getUsProtienIDs() : new ArrayList<>());
                    } else if (storage.getStoreCountry().equalsIgnoreCase("CA")) {
                        proteinIds.addAll(storage.getProteinMapping().getCaProtienIDs() != null ? storage.getProteinMapping().getCaProtienIDs() : new ArrayList<>());
                    } else if (storage.getStoreCountry().equalsIgnoreCase("PR")) {
                        proteinIds.addAll(storage.getProteinMapping().getPrProtienIDs() != null ? storage.getProteinMapping().getPrProtienIDs() : new ArrayList<>());
                    } else if (storage.getStoreCountry().equalsIgnoreCase("FI")) {
                        proteinIds.addAll(storage.getProteinMapping().getFiProtienIDs() != null ? storage.getProteinMapping().getFiProtienIDs() : new ArrayList<>());
                    } else if (storage.getStoreCountry().equalsIgnoreCase("GB")) {
                        proteinIds.addAll(storage.getProteinMapping().getGbProtienIDs() != null ? storage.getProteinMapping().getGbProtienIDs() : new ArrayList<>());
                    } else if (storage.getStoreCountry().equalsIgnoreCase("IE")) {
                        proteinIds.addAll(storage.getProteinMapping().getIeProtienIDs() != null ? storage.getProteinMapping().getIeProtienIDs() : new ArrayList<>());
                    } else if (storage.getStoreCountry().equalsIgnoreCase("DE")) {
                        proteinIds.addAll(storage.getProteinMapping().getDeProtienIDs() != null ? storage.getProteinMapping().getDeProtienIDs() : new ArrayList<>());
                    }
                }
            }
            return proteinIds;
        }


        public double getLineItemPrice() {
            return lineItemPrice;
        }

        public double getTotalLineItemPrice() {
            return totalLineItemPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Analytics getAnalytics() {
            return analytics;
        }

        public String getCartId() {
            return cartId;
        }

        public Combo getCombo() {
            return combo;
        }

        public String getComboSourcePage() {
            return comboSourcePage;
        }

        public String getDescription() {
            return description;
        }

        public String getErrorString() {
            return errorString;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public List<MenuImage> getImages() {
            return images;
        }

        public boolean getInStock() {
            return inStock;
        }

        public boolean getIsAvailable() {
            return isAvailable;
        }

        public boolean isComboUnavailable() {
            return isComboUnavailable;
        }

        public String getMissingIngredients() {
            return missingIngredients;
        }

        public List<CartOption> getOptions() {
            return options;
        }

        public String getOrderItemCustomName() {
            return orderItemCustomName;
        }

        public String getOrderedDate() {
            return orderedDate;
        }

        public String getProductClassGroupID() {
            return productClassGroupID;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public SupplementalInfo getSupplementalInfo() {
            return supplementalInfo;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public boolean isShowAsUnavailable() {
            return showAsUnavailable;
        }

        public void setAnalytics(Analytics analytics) {
            this.analytics = analytics;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setCombo(Combo combo) {
            this.combo = combo;
        }

        public void setComboSourcePage(String comboSourcePage) {
            this.comboSourcePage = comboSourcePage;
        }

        public void setComboUnavailable(boolean comboUnavailable) {
            isComboUnavailable = comboUnavailable;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setErroString(String errorString) {
            this.errorString = errorString;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImages(List<MenuImage> images) {
            this.images = images;
        }

        public void setInStock(boolean inStock) {
            this.inStock = inStock;
        }

        public void setIsAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setLineItemPrice(double lineItemPrice) {
            this.lineItemPrice = lineItemPrice;
        }

        public void setMissingIngredients(String missingIngredients) {
            this.missingIngredients = missingIngredients;
        }

        public void setOptions(List<CartOption> options) {
            this.options = options;
        }

        public void setOrderItemCustomName(String orderItemCustomName) {
            this.orderItemCustomName = orderItemCustomName;
        }

        public void setOrderedDate(String orderedDate) {
            this.orderedDate = orderedDate;
        }

        public void setProductClassGroupID(String productClassGroupID) {
            this.productClassGroupID = productClassGroupID;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setShowAsUnavailable(boolean showAsUnavailable) {
            this.showAsUnavailable = showAsUnavailable;
        }

        public void setSubCategoryName(String subCategoryName) {
            this.subCategoryName = subCategoryName;
        }

        public void setSupplementalInfo(SupplementalInfo supplementalInfo) {
            this.supplementalInfo = supplementalInfo;
        }

        public void setTotalLineItemPrice(double totalLineItemPrice) {
            this.totalLineItemPrice = totalLineItemPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUnavailableOptions(ArrayList<String> unavailableOptions) {
            this.unavailableOptions = unavailableOptions;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Write order must match CartItem(Parcel): id, productId, productClassGroupID,
         * productName, quantity, unitPrice, totalPrice, isAvailable, inStock, imageUrl, options,
         * combo. A new field must go into both methods at the same position.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(productId);
            dest.writeString(productClassGroupID);
            dest.writeString(productName);
            dest.writeValue(quantity);
            dest.writeDouble(unitPrice);
            dest.writeDouble(totalPrice);
            dest.writeValue(isAvailable);
            dest.writeValue(inStock);
            dest.writeString(imageUrl);
            // writeTypedList and writeParcelable need CartOption and Combo to be Parcelable. The
            // reader rebuilds them with CartOption.CREATOR and Combo's class loader.
            dest.writeTypedList(options);
            dest.writeParcelable(combo, flags);
        }
    }

    /**
     * Per-item tracking data plus the bottle deposit text that getOptionsString may return in
     * place of the option list. It is not Parcelable and is not part of CartItem's parcel.
     */
    public static class Analytics {


        @SerializedName("offerUri")
        @Expose
        private String offerUri;

        @SerializedName("sourceType")
        @Expose
        private String sourceType;

        @SerializedName("comboSource")
        @Expose
        private String comboSource;

        @SerializedName("subCategoryName")
        @Expose
        private String subCategoryName;

        @SerializedName("isBottleDeposit")
        @Expose
        private Boolean isBottleDeposit;

        @SerializedName("bottleAndPrePackedDeposit")
        @Expose
        private String bottleAndPrePackedDeposit;

        /**
         * Has no JSON annotation and is reached only through getId and setId.
         */
        private String oldItemId;

        public Analytics() {
        }

        public String getBottleAndPrePackedDeposit() {
            return bottleAndPrePackedDeposit;
        }

        /**
         * A missing or null value from the payload reads as false.
         */
        public Boolean getBottleDeposit() {
            return isBottleDeposit != null ? isBottleDeposit : false;
        }

        public String getComboSource() {
            return comboSource;
        }

        public String getId() {
            return oldItemId;
        }

        public String getOfferUri() {
            return offerUri;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

        public void setBottleAndPrePackedDeposit(String bottleAndPrePackedDeposit) {
            this.bottleAndPrePackedDeposit = bottleAndPrePackedDeposit;
        }

        public void setBottleDeposit(Boolean bottleDeposit) {
            isBottleDeposit = bottleDeposit;
        }

        public void setComboSource(String comboSource) {
            this.comboSource = comboSource;
        }

        public void setId(String id) {
            this.oldItemId = id;
        }

        public void setOfferUri(String offerUri) {
            this.offerUri = offerUri;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setSubCategoryName(String subCategoryName) {
            this.subCategoryName = subCategoryName;
        }
    }

    /**
     * Meal bundle attached to a cart item. Its items and bundled price feed CartItem's option
     * strings and its meal check.
     */
    public static class Combo implements Parcelable {
        @SerializedName("comboId")
        @Expose
        private String comboId;
        @SerializedName("comboName")
        @Expose
        private String comboName;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("bundledPrice")
        @Expose
        private double bundledPrice;
        @SerializedName("excludedFromPricing")
        @Expose
        private boolean excludedFromPricing;
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;
        @SerializedName("items")
        @Expose
        private List<ComboItem> comboItems;

        public Combo() {
        }

        /**
         * Reads in writeToParcel order; description is not part of the parcel. excludedFromPricing
         * is stored as one byte, where any non-zero value means true.
         */
        public Combo(Parcel in) {
            comboId = in.readString();
            comboName = in.readString();
            bundledPrice = in.readDouble();
            imageUrl = in.readString();
            comboItems = in.createTypedArrayList(ComboItem.CREATOR);
            excludedFromPricing = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Combo> CREATOR = new Parcelable.Creator() {
            public Combo createFromParcel(Parcel in) {
                return new Combo(in);
            }

            public Combo[] newArray(int size) {
                return new Combo[size];
            }
        };

        /**
         * These static accessors read fields directly and need a non-null combo. getComboItemsFrom
         * returns a raw List, so callers cast its elements to ComboItem.
         */
        public static double getBundledPriceFrom(Combo combo) {
            return combo.bundledPrice;
        }

        public static List getComboItemsFrom(Combo combo) {
            return combo.comboItems;
        }

        public static String getComboNameFrom(Combo combo) {
            return combo.comboName;
        }

        public double getBundledPrice() {
            return bundledPrice;
        }

        public String getComboId() {
            return comboId;
        }

        public List<ComboItem> getComboItems() {
            return comboItems;
        }

        public String getComboName() {
            return comboName;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isExcludedFromPricing() {
            return excludedFromPricing;
        }


        public int describeContents() {
            return 0;
        }

        public void setBundledPrice(double bundledPrice) {
            this.bundledPrice = bundledPrice;
        }

        public void setComboId(String comboId) {
            this.comboId = comboId;
        }

        public void setComboItems(List<ComboItem> comboItems) {
            this.comboItems = comboItems;
        }

        public void setComboName(String comboName) {
            this.comboName = comboName;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExcludedFromPricing(boolean excludedFromPricing) {
            this.excludedFromPricing = excludedFromPricing;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Order must match Combo(Parcel): comboId, comboName, bundledPrice, imageUrl, comboItems,
         * then excludedFromPricing as 1 or 0.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(comboId);
            dest.writeString(comboName);
            dest.writeDouble(bundledPrice);
            dest.writeString(imageUrl);
            dest.writeTypedList(comboItems);
            dest.writeByte((byte) (excludedFromPricing ? 1 : 0));
        }
    }

    /**
     * One member of a combo, with its own options and an upcharge that the string builders show as
     * a " + price" suffix.
     */
    public static class ComboItem implements Parcelable {
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("productName")
        @Expose
        private String productName;

        @SerializedName("quantity")
        @Expose
        private int quantity;

        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("orderItemCustomName")
        @Expose
        private String orderItemCustomName;

        @SerializedName("isAvailable")
        @Expose
        private boolean isAvailable;

        @SerializedName("inStock")
        @Expose
        private boolean inStock;

        @SerializedName("upcharge")
        @Expose
        private double upcharge;
        /**
         * Filled from JSON options or from cartOptions.
         */
        @Expose
        @SerializedName(value = "options", alternate = "cartOptions")
        private List<CartOption> cartOptions;

        /**
         * Filled from JSON analytics or from supplementalInfo, so either payload shape sets this
         * one field.
         */
        @Expose
        @SerializedName(value = "analytics", alternate = "supplementalInfo")
        private Analytics analytics;

        @SerializedName("description")
        @Expose
        private String description;

        //Get from Image Array
        @SerializedName("images")
        @Expose
        private List<MenuImage> imageUrls = null;

        @SerializedName("sharedUpchareId")
        @Expose
        private int sharedUpchareId;

        public ComboItem() {
        }

        /**
         * Reads in writeToParcel order. Analytics, description, images and sharedUpchareId are not
         * in the parcel and stay at their defaults.
         */
        public ComboItem(Parcel in) {
            productId = in.readString();
            productName = in.readString();
            quantity = in.readInt();
            price = in.readDouble();
            orderItemCustomName = in.readString();
            isAvailable = in.readByte() != 0;
            inStock = in.readByte() != 0;
            upcharge = in.readDouble();
            cartOptions = in.createTypedArrayList(CartOption.CREATOR);
        }

        public static final Parcelable.Creator<ComboItem> CREATOR = new Parcelable.Creator() {
            public ComboItem createFromParcel(Parcel source) {
                return new ComboItem(source);
            }

            public ComboItem[] newArray(int size) {
                return new ComboItem[size];
            }
        };

        /**
         * Raw-typed static accessors used by CartItem. Callers cast the list to List<CartOption>
         * and need a non-null item.
         */
        public static List getCartOptionsFrom(ComboItem comboItem) {
            return comboItem.cartOptions;
        }

        public static String getProductIdFrom(ComboItem comboItem) {
            return comboItem.productId;
        }

        public static Parcelable.Creator<ComboItem> getCREATOR() {
            return CREATOR;
        }

        public Analytics getAnalytics() {
            return analytics;
        }

        public List<CartOption> getCartOptions() {
            return cartOptions;
        }

        public String getDescription() {
            return description;
        }

        /**
         * The favorite name is an alias: the getter and setter both use productName.
         */
        public String getFavoriteName() {
            return productName;
        }

        public List<MenuImage> getImageUrls() {
            return imageUrls;
        }

        public String getOrderItemCustomName() {
            return orderItemCustomName;
        }

        public double getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getSharedUpchareId() {
            return sharedUpchareId;
        }

        /**
         * getUpCharge and getUpcharge read the same field, and the two setters write it.
         */
        public double getUpCharge() {
            return upcharge;
        }

        public double getUpcharge() {
            return upcharge;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public boolean isInStock() {
            return inStock;
        }

        public void setAnalytics(Analytics analytics) {
            this.analytics = analytics;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        public void setCartOptions(List<CartOption> subModifiers) {
            this.cartOptions = subModifiers;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFavoriteName(String gcFavourite) {
            this.productName = gcFavourite;
        }

        public void setImageUrls(List<MenuImage> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setInStock(boolean inStock) {
            this.inStock = inStock;
        }

        public void setOrderItemCustomName(String orderItemCustomName) {
            this.orderItemCustomName = orderItemCustomName;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSharedUpchareId(int sharedUpchareId) {
            this.sharedUpchareId = sharedUpchareId;
        }

        public void setUpCharge(double upCharge) {
            this.upcharge = upCharge;
        }

        public void setUpcharge(double upcharge) {
            this.upcharge = upcharge;
        }


        public int describeContents() {
            return 0;
        }

        /**
         * Order must match ComboItem(Parcel). The booleans are written as single bytes, 1 for
         * true.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(productId);
            dest.writeString(productName);
            dest.writeInt(quantity);
            dest.writeDouble(price);
            dest.writeString(orderItemCustomName);
            dest.writeByte((byte) (isAvailable ? 1 : 0));
            dest.writeByte((byte) (inStock ? 1 : 0));
            dest.writeDouble(upcharge);
            dest.writeTypedList(cartOptions);
        }
    }

    public static class Offers {
        @SerializedName("offerId")
        @Expose
        public String offerId;
        @SerializedName("offerCampaignUri")
        @Expose
        public String offerCampaignUri;
        @SerializedName("offerUri")
        @Expose
        public String offerUri;
        @SerializedName("applied")
        @Expose
        public boolean applied;
        @SerializedName("rewardExpirationDate")
        @Expose
        public String rewardExpirationDate;
        @SerializedName("offerDescription")
        @Expose
        public String offerDescription;

        public Offers() {
        }

        /**
         * Compares offerDescription with the given text, ignoring case. offerDescription must not
         * be null.
         */
        public boolean isBOGO(String buyOneGetOneFree) {
            return offerDescription.equalsIgnoreCase(buyOneGetOneFree);
        }
    }

    /**
     * A non-static inner class wrapping an Analytics object, so each instance is tied to an
     * enclosing response object.
     */
    public class SupplementalInfo {
        @SerializedName("analytics")
        @Expose
        private Analytics analytics;

        public Analytics getAnalytics() {
            return analytics;
        }

        public void setAnalytics(Analytics analytics) {
            this.analytics = analytics;
        }
    }

    /**
     * Reads the parcel in writeToParcel order. Customer, location, delivery, offers and the other
     * fields not listed there are not transported and keep their defaults. cartItems, payments and
     * certificates are replaced by fresh lists filled from the parcel.
     */
    public OrderFreshCartSummaryResponse(Parcel in) {
        cartId = in.readString();
        locationId = in.readString();
        pricingScheme = in.readString();
        fulfillmentType = in.readString();
        // dineIn was written as a boxed Boolean and is unboxed here.
        dineIn = (Boolean) in.readValue(Boolean.class.getClassLoader());
        pickupTime = in.readString();
        specialInstructions = in.readString();
        curbsideInstructions = in.readParcelable(Curbside.class.getClassLoader());
        // Each list element carries its class name from writeList, and that name is resolved with
        // the given class loader.
        cartItems = new ArrayList<>();
        in.readList(cartItems, CartItem.class.getClassLoader());
        payments = new ArrayList<>();
        in.readList(payments, Payments.class.getClassLoader());
        certificates = new ArrayList<>();
        in.readList(certificates, Certificate.class.getClassLoader());
        totals = in.readParcelable(Totals.class.getClassLoader());
    }

    /**
     * Order: cartId, locationId, pricingScheme, fulfillmentType, dineIn, pickupTime,
     * specialInstructions, curbside, cartItems, payments, certificates, totals. Any change must be
     * mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cartId);
        dest.writeString(locationId);
        dest.writeString(pricingScheme);
        dest.writeString(fulfillmentType);
        dest.writeValue(dineIn);
        dest.writeString(pickupTime);
        dest.writeString(specialInstructions);
        dest.writeParcelable(curbsideInstructions, flags);
        // writeList writes each element through writeValue, so each element type must be one that
        // Parcel supports, such as a Parcelable.
        dest.writeList(cartItems);
        dest.writeList(payments);
        dest.writeList(certificates);
        dest.writeParcelable(totals, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderFreshCartSummaryResponse> CREATOR = new Creator<OrderFreshCartSummaryResponse>() {
        @Override
        public OrderFreshCartSummaryResponse createFromParcel(Parcel in) {
            return new OrderFreshCartSummaryResponse(in);
        }

        @Override
        public OrderFreshCartSummaryResponse[] newArray(int size) {
            return new OrderFreshCartSummaryResponse[size];
        }
    };

    /**
     * Requires non-null totals, unlike the other money helpers, and formats the total tax with the
     * symbol.
     */
    public String getTaxString() {
        return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(totals.getTotalTax()));
    }

    /**
     * Returns a number, not text: the applied certificate sum plus the promotion discount, so 5.0
     * + 2.5 gives 7.5.
     */
    public double getTotalOrderDiscountAmountString() {
        return getCertificateAmount() + getDealsAmount().doubleValue();
    }

    /**
     * Postal address whose formatting helpers join the street lines, city and state with spaces
     * and a comma.
     */
    public static class Address {


        @SerializedName("streetAddress1")
        @Expose
        private String streetAddress1;
        @SerializedName("streetAddress2")
        @Expose
        private String streetAddress2;
        @SerializedName("streetAddress3")
        @Expose
        private String streetAddress3;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("postalCode")
        @Expose
        private String postalCode;
        @SerializedName("country")
        @Expose
        private String country;

        /**
         * Appends the delimiter only when the builder already has text, so a delimiter never
         * starts the result.
         */
        private void appendIfNonZero(StringBuilder stringBuilder, String delimeter) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(delimeter);
            }
        }

        public Address() {
        }

        /**
         * Returns null for an empty street line. The field itself must not be null, because equals
         * is called on it.
         */
        public String getStreetAddress1() {
            if (!streetAddress1.equals("")) {
                return streetAddress1;
            } else {
                return null;
            }
        }

        /**
         * Same empty-to-null rule for the second street line, with the same non-null requirement.
         */
        public String getStreetAddress2() {
            if (!streetAddress2.equals("")) {
                return streetAddress2;
            } else {
                return null;
            }
        }

        public String getStreetAddress3() {
            return streetAddress3;
        }

        /**
         * City and postal code never return null; a missing value becomes an empty string.
         */
        public String getCity() {
            if (city != null) {
                return city;
            } else {
                return "";
            }
        }

        public String getState() {
            return state;
        }

        public String getPostalCode() {
            if (postalCode != null) {
                return postalCode;
            } else {
                return "";
            }
        }

        public String getCountry() {
            return country;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setPostalCode(String postalCode) {
            this.postalCode = postalCode;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStreetAddress1(String streetAddress1) {
            this.streetAddress1 = streetAddress1;
        }

        public void setStreetAddress2(String streetAddress2) {
            this.streetAddress2 = streetAddress2;
        }

        public void setStreetAddress3(String streetAddress3) {
            this.streetAddress3 = streetAddress3;
        }


        public String getFormattedAddress() {
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(getStreetAddress1());
            appendIfNonZero(addressBuilder, " ");
            if (!StringUtils.isNullOrEmpty(streetAddress3)) {
                addressBuilder.append(streetAddress3);
                appendIfNonZero(addressBuilder, " ");
            }
            if (!StringUtils.isNullOrEmpty(streetAddress2)) {
                addressBuilder.append(getStreetAddress2());
            }

            return addressBuilder.toString();
        }

        /**
         * The formatted street address, a space, the city followed by ", ", then the state. With
         * city C and state T this gives "S1 S3 S2 C, T".
         */
        public String getFullPickupAddress() {
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append(getFormattedAddress());
            appendIfNonZero(addressBuilder, " ");
            if (!StringUtils.isNullOrEmpty(city)) {
                addressBuilder.append(city);
                appendIfNonZero(addressBuilder, ", ");
            }
            if (!StringUtils.isNullOrEmpty(state)) {
                addressBuilder.append(state);
            }
            return addressBuilder.toString();
        }
    }

    /**
     * Customer name and contact fields from the payload.
     */
    public static class Customer {

        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phoneNumber")
        @Expose
        private String phoneNumber;

        public Customer() {
        }

        /**
         * An empty or null first name reads as null.
         */
        public String getFirstName() {
            if (!StringUtils.isNullOrEmpty(firstName)) {
                return firstName;
            } else {
                return null;
            }
        }

        /**
         * An empty last name reads as null. The field must not be null, because equals is called
         * on it.
         */
        public String getLastName() {
            if (!lastName.equals("")) {
                return lastName;
            } else {
                return null;
            }
        }

        public String getEmail() {
            return email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Store location data: address, coordinates, phone number and time zone fields.
     */
    public static class Location {

        @SerializedName("address")
        @Expose
        private Address address;
        @SerializedName("address1")
        @Expose
        private String address1;
        @SerializedName("address2")
        @Expose
        private String address2;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("locationId")
        @Expose
        private String locationId;
        @SerializedName("locationPhoneNumber")
        @Expose
        private String locationPhoneNumber;
        @SerializedName("utcOffset")
        @Expose
        private String utcOffset;
        @SerializedName("locationTimeZone")
        @Expose
        private String locationTimeZone;
        @SerializedName("longitude")
        @Expose
        private Double longitude;
        @SerializedName("state")
        @Expose
        private String state;

        public Location() {
        }

        /**
         * An empty or null phone number reads as null.
         */
        public String getLocationPhoneNumber() {
            if (!TextUtils.isEmpty(locationPhoneNumber))
                return locationPhoneNumber;
            else
                return null;
        }

        public Address getAddress() {
            return address;
        }

        public String getAddress1() {
            return address1;
        }

        public String getAddress2() {
            return address2;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public Double getLatitude() {
            return latitude;
        }

        public String getLocationId() {
            return locationId;
        }

        public String getUtcOffset() {
            return utcOffset;
        }

        public String getLocationTimeZone() {
            return locationTimeZone;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getState() {
            return state;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }

        public void setLocationPhoneNumber(String locationPhoneNumber) {
            this.locationPhoneNumber = locationPhoneNumber;
        }

        public void setUtcOffset(String utcOffset) {
            this.utcOffset = utcOffset;
        }

        public void setLocationTimeZone(String locationTimeZone) {
            this.locationTimeZone = locationTimeZone;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * Certificate amounts held as ints. This nested type is separate from the loyalty Certificate
     * type used by the certificates field.
     */
    public static class Certificate implements Parcelable {

        @SerializedName("certificateValue")
        @Expose
        private int certificateValue;
        @SerializedName("certficateRedeemedValue")
        @Expose
        private int certficateRedeemedValue;
        @SerializedName("serialNumber")
        @Expose
        private int serialNumber;
        @SerializedName("applied")
        @Expose
        private boolean applied;

        public Certificate() {
        }

        /**
         * Each field was written with writeValue as a boxed value, so it is read back with
         * readValue and unboxed in the same order: serialNumber, certificateValue,
         * certficateRedeemedValue, applied.
         */
        public Certificate(Parcel in) {
            serialNumber = (int) in.readValue(Integer.class.getClassLoader());
            certificateValue = (int) in.readValue(Integer.class.getClassLoader());
            certficateRedeemedValue = (int) in.readValue(Integer.class.getClassLoader());
            applied = (boolean) in.readValue(Boolean.class.getClassLoader());
        }

        public static final Creator<Certificate> CREATOR = new Creator<Certificate>() {
            @Override
            public Certificate createFromParcel(Parcel in) {
                return new Certificate(in);
            }

            @Override
            public Certificate[] newArray(int size) {
                return new Certificate[size];
            }
        };

        public String getAmount() {
            return (StringUtils.isNullOrEmpty(certificateValue + "")) ? "2.0" : certificateValue + "";
        }

        /**
         * Widens the int value, so 5 becomes 5.0.
         */
        public double getAmountAsDouble() {
            return certificateValue;
        }

        public boolean getApplied() {
            return applied;
        }

        public int getCertficateRedeemedValue() {
            return certficateRedeemedValue;
        }

        public int getCertificateValue() {
            return certificateValue;
        }

        /**
         * Goes through the decimal text of the int, so 5 gives 5.0, the same result as widening.
         */
        public double getRedeemedAmountAsDouble() {
            return Double.parseDouble(certficateRedeemedValue + "");
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public void setCertficateRedeemedValue(int certficateRedeemedValue) {
            this.certficateRedeemedValue = certficateRedeemedValue;
        }

        public void setCertificateValue(int certificateValue) {
            this.certificateValue = certificateValue;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match Certificate(Parcel), and every value goes through writeValue boxed.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(serialNumber);
            dest.writeValue(certificateValue);
            dest.writeValue(certficateRedeemedValue);
            dest.writeValue(applied);
        }
    }

    /**
     * Name and price text of a priced extra. The price is kept as text and parsed when it is
     * formatted.
     */
    public static class ExtrasListDetails implements Parcelable {

        String extraName;
        String extraPrice;

        public ExtrasListDetails(String extraName, String extraPrice) {
            this.extraName = extraName;
            this.extraPrice = extraPrice;
        }

        public ExtrasListDetails(Parcel in) {
            extraName = in.readString();
            extraPrice = in.readString();
        }

        public static final Creator<ExtrasListDetails> CREATOR = new Creator<ExtrasListDetails>() {
            @Override
            public ExtrasListDetails createFromParcel(Parcel in) {
                return new ExtrasListDetails(in);
            }

            @Override
            public ExtrasListDetails[] newArray(int size) {
                return new ExtrasListDetails[size];
            }
        };

        public String getExtraName() {
            return extraName;
        }

        /**
         * Parses extraPrice as a double before formatting, so it must be numeric text such as
         * "0.75". A null or non-numeric value throws.
         */
        public String getExtraPrice() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.parseDouble(extraPrice)));
        }

        /**
         * Same parsing and formatting as getExtraPrice, with the same requirement for numeric
         * text.
         */
        public String getIngredientsExtraPrice() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(Double.parseDouble(extraPrice)));
        }

        public void setExtraName(String extraName) {
            this.extraName = extraName;
        }

        public void setExtraPrice(String extraPrice) {
            this.extraPrice = extraPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(extraName);
            dest.writeString(extraPrice);
        }
    }

    /**
     * Server totals for the order. Methods named with String format through CurrencyFormatter. The
     * fee helpers return zero, or a formatted zero, when deliveryCharges or its fees are missing.
     */
    public static class Totals implements Parcelable {

        @SerializedName("discounts")
        @Expose
        private Discounts discounts;
        @SerializedName("subTotal")
        @Expose
        private double subTotal;
        @SerializedName("lineItemSubTotal")
        @Expose
        private double lineItemSubTotal;
        @SerializedName("taxes")
        @Expose
        private List<Tax> taxes = null;
        @SerializedName("totalTax")
        @Expose
        private double totalTax;
        @SerializedName("tips")
        @Expose
        private double tips;
        @SerializedName("deliveryCharges")
        @Expose
        private DeliveryCharges deliveryCharges;
        /**
         * Starting point for getOrderTotalAmount and the total-without-tip helpers.
         */
        @SerializedName("total")
        @Expose
        private double total;

        public Totals() {
        }

        /**
         * Reads in writeToParcel order: discounts, subTotal, taxes, totalTax, tips, total.
         * lineItemSubTotal and deliveryCharges are not in the parcel.
         */
        public Totals(Parcel in) {
            discounts = in.readParcelable(Discounts.class.getClassLoader());
            subTotal = in.readDouble();
            in.readList(this.taxes = new ArrayList<>(), Tax.class.getClassLoader());
            totalTax = in.readDouble();
            // tips was written by writeValue as a boxed Double, and the cast restores it.
            tips = (Double) in.readValue(int.class.getClassLoader());
            total = in.readDouble();
        }

        public static final Creator<Totals> CREATOR = new Creator<Totals>() {
            @Override
            public Totals createFromParcel(Parcel in) {
                return new Totals(in);
            }

            @Override
            public Totals[] newArray(int size) {
                return new Totals[size];
            }
        };

        /**
         * These static accessors read the fields directly, so totals must not be null.
         */
        public static Discounts getDiscountsFrom(Totals totals) {
            return totals.discounts;
        }

        public static double getTotalFrom(Totals totals) {
            return totals.total;
        }

        public DeliveryCharges getDeliveryCharges() {
            return deliveryCharges;
        }

        public Discounts getDiscounts() {
            return discounts;
        }

        public double getLineItemSubTotal() {
            return lineItemSubTotal;
        }

        /**
         * Formats the tips field, the same value that getTotalWithoutArtistTip subtracts from the
         * total.
         */
        public String getSandwichTipString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(tips));
        }

        public double getSubTotal() {
            return subTotal;
        }

        public String getSubtotalString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(subTotal));
        }

        public List<Tax> getTaxes() {
            return taxes;
        }

        public double getTips() {
            return tips;
        }

        public double getTotal() {
            return total;
        }

        public String getTotalString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(total));
        }

        public double getTotalTax() {
            return totalTax;
        }

        public String getTotalTaxString() {
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(totalTax));
        }

        /**
         * Each fee string formats one field of deliveryCharges.getFees() and falls back to a
         * formatted integer zero when charges or fees are null. getOtherFeeString formats the
         * Prop22 fee.
         */
        public String getDeliveryFeeString() {
            return deliveryCharges != null && deliveryCharges.getFees() != null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getFees().getDeliveryFee()))
                    : CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        }

        public String getOtherFeeString() {
            return deliveryCharges != null && deliveryCharges.getFees() != null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getFees().getProp22Fee()))
                    : CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        }

        public String getSmallOrderFeeString() {
            return deliveryCharges != null && deliveryCharges.getFees() != null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getFees().getSmallOrderFee()))
                    : CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        }

        /**
         * Returns an empty string, not a formatted zero, when getDspDiscount is absent or zero by
         * StringUtils.isNullOrZero.
         */
        public String getExtraDealsString() {
            return deliveryCharges != null && !StringUtils.isNullOrZero(deliveryCharges.getDspDiscount()) ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getDspDiscount()))
                    : "";
        }

        /**
         * Prefers the customer-facing service value when it is non-zero, otherwise the service
         * fee. Values 0 and 1.5 give 1.5; values 1.2 and 1.5 give 1.2.
         */
        public double getServiceFeeAmount() {
            if (deliveryCharges != null && deliveryCharges.getFees() != null) {
                return deliveryCharges.getFees().getServiceValueForCustomer() != 0 ? deliveryCharges.getFees().getServiceValueForCustomer() : deliveryCharges.getFees().getServiceFee();
            } else {
                return 0;
            }
        }

        /**
         * Makes the same choice as getServiceFeeAmount, but tests the value with
         * StringUtils.isNullOrZero.
         */
        public String getServiceFeeString() {
            return deliveryCharges != null && deliveryCharges.getFees() != null ? (!StringUtils.isNullOrZero(deliveryCharges.getFees().getServiceValueForCustomer()) ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getFees().getServiceValueForCustomer())) : CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getFees().getServiceFee())))
                    : CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        }

        /**
         * Needs only deliveryCharges, not its fees, and formats zero when charges are absent.
         */
        public String getDriverTipString() {
            return deliveryCharges != null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getDriverTip())) : CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        }

        public double getSmallOrderFeeAmount() {
            return deliveryCharges != null && deliveryCharges.getFees() != null ? deliveryCharges.getFees().getSmallOrderFee() : 0;
        }

        public double getProp22FeeAmount() {
            return deliveryCharges != null && deliveryCharges.getFees() != null ? deliveryCharges.getFees().getProp22Fee() : 0;
        }

        public double getDriverTipAmount() {
            return deliveryCharges != null ? deliveryCharges.getDriverTip() : 0;
        }

        public String getOtherFeesTotalString() {
            return deliveryCharges != null && deliveryCharges.getFees() != null ? CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(deliveryCharges.getFees().getOtherFeesTotal()))
                    : CurrencyFormatter.formatPriceString(CurrencyFormatter.formatIntCurrency(0));
        }

        /**
         * Total tax plus, when requested and fees exist, the other fees total. Tax 1.2 and other
         * fees 0.8 give 2.0 before formatting.
         */
        public String getTaxesAndFeesTotalString(boolean shouldAddOtherFees) {
            double taxesAndFeesTotal = 0.0;

            if (shouldAddOtherFees) {
                if (deliveryCharges != null && deliveryCharges.getFees() != null) {
                    taxesAndFeesTotal = taxesAndFeesTotal + deliveryCharges.getFees().getOtherFeesTotal();
                }
            }
            taxesAndFeesTotal += totalTax;
            return CurrencyFormatter.formatPriceString(CurrencyFormatter.formatAmountWithSymbol(taxesAndFeesTotal));
        }

        /**
         * True only when fees exist and the delivery fee is exactly zero.
         */
        public boolean showDeliveryFeeMore() {
            return deliveryCharges != null && deliveryCharges.getFees() != null && deliveryCharges.getFees().getDeliveryFee() == 0;
        }

        public void setDeliveryCharges(DeliveryCharges deliveryCharges) {
            this.deliveryCharges = deliveryCharges;
        }

        public void setDiscounts(Discounts discounts) {
            this.discounts = discounts;
        }

        public void setLineItemSubTotal(double lineItemSubTotal) {
            this.lineItemSubTotal = lineItemSubTotal;
        }

        public void setSubTotal(double subTotal) {
            this.subTotal = subTotal;
        }

        public void setTaxes(List<Tax> taxes) {
            this.taxes = taxes;
        }

        public void setTips(double tips) {
            this.tips = tips;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public void setTotalTax(double totalTax) {
            this.totalTax = totalTax;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match Totals(Parcel). tips goes through writeValue as a boxed Double.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(discounts, flags);
            dest.writeDouble(subTotal);
            dest.writeList(taxes);
            dest.writeDouble(totalTax);
            dest.writeValue(tips);
            dest.writeDouble(total);
        }
    }

    /**
     * One payment on the order. getIssuerName maps the issuer text to a PaymentType description.
     */
    public static class Payments implements Parcelable {

        @SerializedName("paymentType")
        @Expose
        private String paymentType;
        @SerializedName("issuer")
        @Expose
        private String issuer;
        @SerializedName("cardAccountIdentifier")
        @Expose
        private String cardAccountIdentifier;
        @SerializedName("amount")
        @Expose
        private double amount;

        public Payments() {
        }


        /**
         * Matches the issuer exactly against the listed spellings, so any other capitalization
         * falls to the default of 0. A null issuer throws NullPointerException, as any switch on a
         * null String does. The returned int is whatever getDescription gives for the matched
         * PaymentType.
         */
        public int getIssuerName() {
            switch (issuer) {
                case "Subway":
                case "subway":
                    return PaymentType.SUBWAYGIFTCARD.getDescription();
                case "americanexpress":
                case "American Express":
                case "Amex":
                case "amex":
                    return PaymentType.AMERICANEXPRESS.getDescription();
                case "discover":
                case "Discover":
                    return PaymentType.DISCOVER.getDescription();
                case "Mastercard":
                case "mastercard":
                    return PaymentType.MASTERCARD.getDescription();
                case "visa":
                case "Visa":
                    return PaymentType.VISA.getDescription();
                case "JCB":
                    return PaymentType.JCB.getDescription();
                case "cup":
                    return PaymentType.CUP.getDescription();
                case "Google Pay":
                    return PaymentType.GOOGLEPAY.getDescription();
                case "Diners":
                case "DINERS":
                    return PaymentType.DINERS.getDescription();
                case "PayPal":
                case "paypal":
                    return PaymentType.PAYPAL.getDescription();

            }
            return 0;
        }

        /**
         * Field order is cardAccountIdentifier, paymentType, issuer, amount, matching
         * writeToParcel.
         */
        public Payments(Parcel in) {
            cardAccountIdentifier = in.readString();
            paymentType = in.readString();
            issuer = in.readString();
            amount = in.readDouble();
        }

        public static final Creator<Payments> CREATOR = new Creator<Payments>() {
            @Override
            public Payments createFromParcel(Parcel in) {
                return new Payments(in);
            }

            @Override
            public Payments[] newArray(int size) {
                return new Payments[size];
            }
        };

        /**
         * Fills an existing instance from a parcel in the same order as the Parcel constructor.
         */
        public void readFromParcel(Parcel in) {
            cardAccountIdentifier = in.readString();
            paymentType = in.readString();
            issuer = in.readString();
            amount = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public double getAmount() {
            return amount;
        }

        public String getCardAccountIdentifier() {
            return cardAccountIdentifier;
        }

        public String getIssuer() {
            return issuer;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCardAccountIdentifier(String cardAccountIdentifier) {
            this.cardAccountIdentifier = cardAccountIdentifier;
        }

        public void setIssuer(String issuer) {
            this.issuer = issuer;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cardAccountIdentifier);
            dest.writeString(paymentType);
            dest.writeString(issuer);
            dest.writeDouble(amount);
        }
    }

    /**
     * promotionAmount in JSON fills totalOffers and certificateAmount fills totalCertificates.
     */
    public static class Discounts implements Parcelable {

        @SerializedName("promotionAmount")
        @Expose
        private double totalOffers;
        @SerializedName("certificateAmount")
        @Expose
        private double totalCertificates;
        @SerializedName("subwayCashAmount")
        @Expose
        private double subwayCashAmount;

        public Discounts() {
        }

        /**
         * Reads totalOffers and totalCertificates as boxed Doubles written by writeValue. These
         * are the only two values in the parcel.
         */
        public Discounts(Parcel in) {
            totalOffers = (Double) in.readValue(int.class.getClassLoader());
            totalCertificates = (Double) in.readValue(int.class.getClassLoader());
        }

        public static final Creator<Discounts> CREATOR = new Creator<Discounts>() {
            @Override
            public Discounts createFromParcel(Parcel in) {
                return new Discounts(in);
            }

            @Override
            public Discounts[] newArray(int size) {
                return new Discounts[size];
            }
        };

        /**
         * Needs a non-null argument and reads the promotion amount directly.
         */
        public static double getTotalOffersFrom(Discounts discounts) {
            return discounts.totalOffers;
        }

        public double getSubwayCashAmount() {
            return subwayCashAmount;
        }

        public double getTotalCertificates() {
            return totalCertificates;
        }

        public double getTotalOffers() {
            return totalOffers;
        }

        public void setSubwayCashAmount(double subwayCashAmount) {
            this.subwayCashAmount = subwayCashAmount;
        }

        public void setTotalCertificates(double totalCertificates) {
            this.totalCertificates = totalCertificates;
        }

        public void setTotalOffers(double totalOffers) {
            this.totalOffers = totalOffers;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match Discounts(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(totalOffers);
            dest.writeValue(totalCertificates);
        }
    }

    /**
     * A named tax amount. getFormattedTaxAmount formats it with the currency symbol but does not
     * pass it through formatPriceString.
     */
    public static class Tax implements Parcelable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("amount")
        @Expose
        private double amount;

        public Tax() {
        }

        public Tax(Parcel in) {
            name = in.readString();
            amount = in.readDouble();
        }

        public static final Creator<Tax> CREATOR = new Creator<Tax>() {
            @Override
            public Tax createFromParcel(Parcel in) {
                return new Tax(in);
            }

            @Override
            public Tax[] newArray(int size) {
                return new Tax[size];
            }
        };

        public double getAmount() {
            return amount;
        }

        public String getFormattedTaxAmount() {
            return CurrencyFormatter.formatAmountWithSymbol(amount);
        }

        public String getName() {
            return name;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeDouble(amount);
        }
    }

    /**
     * An option with a portion and prices; CartItem and ComboItem hold CartOption objects instead.
     */
    public static class Option implements Parcelable {

        @SerializedName("optionId")
        @Expose
        private String optionId;
        @SerializedName("optionName")
        @Expose
        private String optionName;
        @SerializedName("portion")
        @Expose
        private double portion;
        @SerializedName(value = "unitPrice", alternate = "price")
        @Expose
        private double unitPrice;
        @SerializedName("totalPrice")
        @Expose
        private double totalPrice;
        @SerializedName("isAvailable")
        @Expose
        private boolean isAvailable;
        @SerializedName("inStock")
        @Expose
        private boolean inStock;
        @SerializedName("imageUrl")
        @Expose
        private String imageUrl;

        public Option() {
        }

        /**
         * portion is unboxed, so it must not be null. Prices stay 0 until set.
         */
        public Option(String optionId, String optionName, Double portion) {
            this.optionId = optionId;
            this.optionName = optionName;
            this.portion = portion;
        }

        /**
         * Reads in writeToParcel order. The two booleans are boxed values read back with
         * readValue.
         */
        public Option(Parcel in) {
            optionId = in.readString();
            optionName = in.readString();
            portion = in.readDouble();
            unitPrice = in.readDouble();
            totalPrice = in.readDouble();
            isAvailable = (Boolean) in.readValue(boolean.class.getClassLoader());
            inStock = (Boolean) in.readValue(boolean.class.getClassLoader());
            imageUrl = in.readString();
        }

        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel in) {
                return new Option(in);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean getInStock() {
            return inStock;
        }

        public boolean getIsAvailable() {
            return isAvailable;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getOptionName() {
            return optionName;
        }

        public double getPortion() {
            return portion;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInStock(boolean inStock) {
            this.inStock = inStock;
        }

        public void setIsAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public void setPortion(double portion) {
            this.portion = portion;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match Option(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(optionId);
            dest.writeString(optionName);
            dest.writeDouble(portion);
            dest.writeDouble(unitPrice);
            dest.writeDouble(totalPrice);
            dest.writeValue(isAvailable);
            dest.writeValue(inStock);
            dest.writeString(imageUrl);
        }
    }

    public String getCountry() {
        return country;
    }

    public String getCurbSideNotes() {
        return curbSideNotes;
    }

    /**
     * Reports whether curbside instructions are present. It does not read the curbSidePickup field
     * that setCurbSidePickup sets.
     */
    public Boolean getCurbSidePickup() {
        return curbsideInstructions != null;
    }

    public Customer getCustomer() {
        return customer;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public String getFulfillmentType() {
        return fulfillmentType;
    }

    public Location getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public PointsToRedeem getPointsToRedeem() {
        return pointsToRedeem;
    }

    public String getPricingScheme() {
        return pricingScheme;
    }

    public Totals getTotals() {
        return totals;
    }

    public String getCartId() {
        return cartId;
    }

    /**
     * Never returns null. A null field yields a new empty list that is not stored, so adding to it
     * does not change the cart.
     */
    public List<CartItem> getCartItems() {
        return cartItems != null ? cartItems : new ArrayList<>();
    }

    public List<com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate> getCertificates() {
        return certificates;
    }

    public Curbside getCurbsideInstructions() {
        return curbsideInstructions;
    }

    /**
     * getDineIn and isDineIn return the same field.
     */
    public boolean getDineIn() {
        return dineIn;
    }

    public boolean isDineIn() {
        return dineIn;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Returns the whole offers list, the same as getOffers, without filtering by applied state.
     */
    public List<Offer> getAppliedOffers() {
        return offers;
    }

    public String getOrderReceivedTime() {
        return orderReceivedTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderedDate() {
        return orderedDate;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public ArrayList<Payments> getPayments() {
        return payments;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public String getReceiptShortNumber() {
        return receiptShortNumber;
    }

    public SubwayCashRedemption getSubwayCashRedemption() {
        return subwayCashRedemption;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCartItems(List<CartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public void setCertificates(List<com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate> certificates) {
        this.certificates = certificates;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurbSideNotes(String curbSideNotes) {
        this.curbSideNotes = curbSideNotes;
    }

    public void setCurbSidePickup(Boolean curbSidePickup) {
        this.curbSidePickup = curbSidePickup;
    }

    public void setCurbsideInstructions(Curbside curbsideInstructions) {
        this.curbsideInstructions = curbsideInstructions;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public void setDineIn(boolean dineIn) {
        this.dineIn = dineIn;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderedDate(String orderedDate) {
        this.orderedDate = orderedDate;
    }

    public void setOrderReceivedTime(String orderReceivedTime) {
        this.orderReceivedTime = orderReceivedTime;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayments(ArrayList<Payments> payments) {
        this.payments = payments;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPointsToRedeem(PointsToRedeem pointsToRedeem) {
        this.pointsToRedeem = pointsToRedeem;
    }

    public void setPricingScheme(String pricingScheme) {
        this.pricingScheme = pricingScheme;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setReceiptShortNumber(String receiptShortNumber) {
        this.receiptShortNumber = receiptShortNumber;
    }

    public void setSubwayCashRedemption(SubwayCashRedemption subwayCashRedemption) {
        this.subwayCashRedemption = subwayCashRedemption;
    }

    public void setTotals(Totals totals) {
        this.totals = totals;
    }

}
