/*
 * Gson model that pairs a cart delivery address with a quote id. Both fields carry @Expose, so
 * Gson keeps them even when it is set to serialize only exposed fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delivery {

    @Expose
    @SerializedName("deliveryAddress")
    private CartDeliveryAddress cartDeeliveryAddress;
    @Expose
    @SerializedName("quoteId")
    private String quoteId;

    public CartDeliveryAddress getCartDeeliveryAddress() {
        return cartDeeliveryAddress;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setCartDeliveryAddress(CartDeliveryAddress cartDeeliveryAddress) {
        this.cartDeeliveryAddress = cartDeeliveryAddress;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }
}
