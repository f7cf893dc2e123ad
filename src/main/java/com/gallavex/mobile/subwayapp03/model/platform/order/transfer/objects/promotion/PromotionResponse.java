/*
 * Top-level promotions reply holding a map from string keys to PromotionData; the map starts
 * empty, so the getter returns it rather than null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class PromotionResponse {

    @SerializedName("promotions")
    private Map<String, PromotionData> promotions = new LinkedHashMap<>();

    public Map<String, PromotionData> getPromotions() {
        return promotions;
    }
}
