package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product ids of the bottled drinks. Starts empty, so a missing key reads as no ids.
 */
public class BottledDrinksProductIds {
    @SerializedName("productIds")
    @Expose
    private List<String> productIds = new ArrayList<>();

    public List<String> getProductIds() {
        return productIds;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
