/*
 * Wraps a "products" JSON object whose entries are each a ComboResponse, so promotions nest first
 * by product key, then by promotion key; getMasterPromotions returns that outer products map.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComboResponseWithMultipleProducts {
    @SerializedName("products")
    @Expose
    private Map<String, ComboResponse> products = new LinkedHashMap<>();

    public Map<String, ComboResponse> getMasterPromotions() {
        return products;
    }
}
