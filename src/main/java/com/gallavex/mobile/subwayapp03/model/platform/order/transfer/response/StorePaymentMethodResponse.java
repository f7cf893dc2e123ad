/*
 * Pairs a card type with an image URL, read by Gson from the short JSON keys "ct" and "iur".
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.google.gson.annotations.SerializedName;

public class StorePaymentMethodResponse {
    @SerializedName(value = "ct")
    public String cardType;

    @SerializedName(value = "iur")
    public String imageUrl;
}
