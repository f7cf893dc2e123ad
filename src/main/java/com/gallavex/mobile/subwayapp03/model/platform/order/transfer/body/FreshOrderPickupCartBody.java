/*
 * Assembles the cart request from location, pricing, fulfillment, timing, instructions, tips,
 * discounts, items, curbside and delivery data. Callers start from one of three constructors,
 * which seed at most discounts and items, then fill the rest through setters. Gson writes each
 * field under its annotated key. Several keys differ from the field names, so the JSON a
 * maintainer sees must be matched against the annotations, not the getters.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Curbside;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.DeliveryData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * FreshOrderPickupCartBody is used to represent the body of a request
 * sent to the fresh order cart
 */
public class FreshOrderPickupCartBody {

    @Expose
    @SerializedName("locationId")
    private String locationId;

    @Expose
    @SerializedName("pricingScheme")
    private String pricingScheme;

    /**
     * clear, dineIn and tips are wrapper types, so while null they are left out of Gson's default
     * output instead of being sent as false or 0.
     */
    @Expose
    @SerializedName("clear")
    private Boolean clear;

    @Expose
    @SerializedName("fulfillmentType")
    private String fulfillmentType;

    /**
     * Sent as expectedReadyTime, though stored and accessed as pickupTime.
     */
    @Expose
    @SerializedName("expectedReadyTime")
    private String pickupTime;

    @Expose
    @SerializedName("dineIn")
    private Boolean dineIn;

    /**
     * Sent as orderInstructions; the accessors use specialInstructions.
     */
    @Expose
    @SerializedName("orderInstructions")
    private String specialInstructions;

    @Expose
    @SerializedName("tips")
    private Integer tips;

    @Expose
    @SerializedName("discounts")
    private Discounts discounts;

    /**
     * Sent under the items key; the accessors use freshItems.
     */
    @Expose
    @SerializedName("items")
    private FreshItems freshItems;


    @Expose
    @SerializedName("curbside")
    private Curbside curbside;


    @Expose
    @SerializedName("delivery")
    private DeliveryData delivery;

    /**
     * Leaves every field null, so an unfilled body serializes as an empty JSON object.
     */
    public FreshOrderPickupCartBody(
    ) {
    }

    /**
     * Sets only discounts, leaving items and everything else null.
     */
    public FreshOrderPickupCartBody(Discounts discounts) {
        this.discounts = discounts;
    }

    /**
     * Sets items and discounts; the other fields stay null until their setters run.
     */
    public FreshOrderPickupCartBody(Discounts discounts, FreshItems items) {
        this.freshItems = items;
        this.discounts = discounts;
    }

    public Boolean getClear() {
        return clear;
    }

    public Curbside getCurbside() {
        return curbside;
    }

    public DeliveryData getDelivery() {
        return delivery;
    }

    public Boolean getDineIn() {
        return dineIn;
    }

    public Discounts getDiscounts() {
        return discounts;
    }

    public FreshItems getFreshItems() {
        return freshItems;
    }

    public String getFulfillmentType() {
        return fulfillmentType;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getPricingScheme() {
        return pricingScheme;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    /**
     * Unboxes tips, so calling this before setTips or a deserialized value has set it throws
     * NullPointerException.
     */
    public int getTips() {
        return tips;
    }

    public void setClear(Boolean clear) {
        this.clear = clear;
    }

    public void setCurbside(Curbside curbside) {
        this.curbside = curbside;
    }

    public void setDelivery(DeliveryData delivery) {
        this.delivery = delivery;
    }

    public void setDineIn(Boolean dineIn) {
        this.dineIn = dineIn;
    }

    public void setDiscounts(Discounts discounts) {
        this.discounts = discounts;
    }

    public void setFreshItems(FreshItems freshItems) {
        this.freshItems = freshItems;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setPricingScheme(String pricingScheme) {
        this.pricingScheme = pricingScheme;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    /**
     * Takes a primitive, so a body passed through setTips always sends a tips value, including 0.
     */
    public void setTips(int tips) {
        this.tips = tips;
    }
}
