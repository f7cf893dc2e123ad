/*
 * Gathers the fields of a new-cart request into one mutable bean that callers fill through setters
 * before Gson turns it into JSON. There is no constructor with arguments, so every field starts
 * null and only the ones a caller sets carry a value. The nested discounts, items, curbside and
 * delivery objects are stored by reference, so changes made to them after the setter call still
 * show when the body is serialized.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.Delivery;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Curbside;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Discounts;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that starts a new cart: the store, its pricing scheme and fulfillment type,
 * and what the cart starts with (items, discounts, instructions, pickup time, curbside or delivery
 * details). Fields left null are not sent.
 */
public class OrderNewCartBody {
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("pricingScheme")
    @Expose
    private String pricingScheme;
    /**
     * Boxed Boolean rather than boolean, so "not set" (null) stays distinct from false. The getter
     * can return null, and unboxing that into a primitive boolean throws a NullPointerException.
     */
    @SerializedName("clear")
    @Expose
    private Boolean clear;
    @SerializedName("fulfillmentType")
    @Expose
    private String fulfillmentType;
    /**
     * Held as a plain string, so its time format is whatever the caller puts in; nothing in this
     * class parses or checks it.
     */
    @SerializedName("expectedReadyTime")
    @Expose
    private String expectedReadyTime;
    /**
     * Also boxed, for the same reason as clear: null means no value was chosen, which is distinct
     * from false.
     */
    @SerializedName("dineIn")
    @Expose
    private Boolean dineIn;
    @SerializedName("orderInstructions")
    @Expose
    private String orderInstructions;
    @SerializedName("discounts")
    @Expose
    private Discounts discounts;
    /**
     * The JSON key is "items" while the Java field and its accessors use the name freshItems.
     * Renaming the field is harmless, but changing this annotation changes the name sent to the
     * server.
     */
    @SerializedName("items")
    @Expose
    private FreshItems freshItems;
    /**
     * Curbside and delivery are independent fields, and nothing here stops both from being set at
     * once. The caller decides which one matches the chosen fulfillment type.
     */
    @SerializedName("curbside")
    @Expose
    private Curbside curbside;
    @SerializedName("delivery")
    @Expose
    private Delivery delivery;

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getPricingScheme() {
        return pricingScheme;
    }

    public void setPricingScheme(String pricingScheme) {
        this.pricingScheme = pricingScheme;
    }

    public Boolean getClear() {
        return clear;
    }

    public void setClear(Boolean clear) {
        this.clear = clear;
    }

    public String getFulfillmentType() {
        return fulfillmentType;
    }

    public void setFulfillmentType(String fulfillmentType) {
        this.fulfillmentType = fulfillmentType;
    }

    public String getExpectedReadyTime() {
        return expectedReadyTime;
    }

    public void setExpectedReadyTime(String expectedReadyTime) {
        this.expectedReadyTime = expectedReadyTime;
    }

    public Boolean getDineIn() {
        return dineIn;
    }

    public void setDineIn(Boolean dineIn) {
        this.dineIn = dineIn;
    }

    public String getOrderInstructions() {
        return orderInstructions;
    }

    public void setOrderInstructions(String orderInstructions) {
        this.orderInstructions = orderInstructions;
    }

    public Discounts getDiscounts() {
        return discounts;
    }

    public void setDiscounts(Discounts discounts) {
        this.discounts = discounts;
    }

    public FreshItems getFreshItems() {
        return freshItems;
    }

    public void setFreshItems(FreshItems freshItems) {
        this.freshItems = freshItems;
    }

    public Curbside getCurbside() {
        return curbside;
    }

    public void setCurbside(Curbside curbside) {
        this.curbside = curbside;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }
}
