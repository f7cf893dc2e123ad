/*
 * Holds the cart id and a region string returned when a cart is created. Both getters turn null
 * into an empty string, so callers never receive null. An empty id can therefore also mean the key
 * was missing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderFreshCreateCartResponse {

        @SerializedName("awsCreatedRegion")
        @Expose
        private String awsCreatedRegion;

    @SerializedName("cartId")
    @Expose
    private String cartId;

    public String getAwsCreatedRegion() {
        return awsCreatedRegion == null? "" : awsCreatedRegion;
    }

    public String getCartId() {
        return cartId == null? "" : cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

}
