/*
 * Gson model for one location's product details: the menu's last update as raw text, the location
 * id, and master products keyed by string.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ProductDetailsResponse {

    @SerializedName("menuLastUpdatedDateTime")
    public String menuLastUpdatedDateTime;

    @SerializedName("locationId")
    public String locationId;

    //Map with string key
    @SerializedName("masterProducts")
    public Map<String, MasterProductDetailsResponse> masterProducts;
}
