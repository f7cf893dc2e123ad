/*
 * Carries a single product URL read by Gson from the "productUrl" JSON key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.google.gson.annotations.SerializedName;

public class ProductCheckResponse {
    @SerializedName(value = "productUrl")
    public String productUrl;
}
