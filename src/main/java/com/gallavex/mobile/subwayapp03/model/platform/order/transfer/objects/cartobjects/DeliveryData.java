/*
 * Carries the delivery details of a cart order for Gson: an address object, free-text
 * instructions, a tip, a quote id and a contactless flag, each under its @SerializedName key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.CartDeliveryAddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryData {
    /**
     * Maps the JSON key deliveryAddress onto a field named cartDeliveryAddress, so renaming the
     * field leaves the wire format unchanged.
     */
    @SerializedName("deliveryAddress")
    @Expose
    private CartDeliveryAddress cartDeliveryAddress;
    @SerializedName("deliveryInstructions")
    @Expose
    private String deliveryInstructions;
    @SerializedName("driverTip")
    @Expose
    private int driverTip;
    @SerializedName("quoteId")
    @Expose
    private String quoteId;
    /**
     * The key is given explicitly, so JSON keeps the isContactlessDelivery name even though the
     * setter drops the "is"; a missing key reads as false.
     */
    @SerializedName("isContactlessDelivery")
    @Expose
    private boolean isContactlessDelivery;

    public CartDeliveryAddress getCartDeliveryAddress() {
        return cartDeliveryAddress;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public int getDriverTip() {
        return driverTip;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public boolean isContactlessDelivery() {
        return isContactlessDelivery;
    }

    public void setCartDeliveryAddress(CartDeliveryAddress cartDeliveryAddress) {
        this.cartDeliveryAddress = cartDeliveryAddress;
    }

    public void setContactlessDelivery(boolean contactlessDelivery) {
        isContactlessDelivery = contactlessDelivery;
    }

    public void setDeliveryInstructions(String deliveryInstructions) {
        this.deliveryInstructions = deliveryInstructions;
    }

    public void setDriverTip(int driverTip) {
        this.driverTip = driverTip;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }
}
