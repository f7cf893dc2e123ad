package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body passed to the Dine In API
 */
public class DineInBody {
    /**
     * Boxed types let a field stay null, which Gson omits from the JSON by default instead of
     * sending false.
     */
    @Expose
    @SerializedName("clear")
    public Boolean clear;

    @Expose
    @SerializedName("pricingScheme")
    public String pricingScheme;

    /**
     * Sent together with dineIn in one POST to the same path as CART_SUMMARY, so the server tells
     * this call apart by body shape, not by URL.
     */
    @Expose
    @SerializedName("fulfillmentType")
    public String fulfillmentType;

    @Expose
    @SerializedName("dineIn")
    public Boolean dineIn;

    /**
     * Instantiate dine in property for cart
     * @param clear boolean
     * @param pricingScheme string
     * @param fulfillmentType string
     * @param dineIn boolean
     */
    public DineInBody(Boolean clear, String pricingScheme, String fulfillmentType, Boolean dineIn) {
        // Fields are assigned as given; a null argument leaves that key out of the serialized
        // body.
        this.clear = clear;
        this.pricingScheme = pricingScheme;
        this.fulfillmentType = fulfillmentType;
        this.dineIn = dineIn;
    }
}
