/*
 * Wraps the JSON promotions object as a map from key to promotion data. The field starts as an
 * empty LinkedHashMap, so it is empty rather than null when the JSON has no promotions key, and
 * getPromotions returns that live map.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

public class RewardsPromotionResponse {

    @SerializedName("promotions")
    private Map<String, RewardsPromotionData> promotions = new LinkedHashMap<>();

    public Map<String, RewardsPromotionData> getPromotions(){
        return promotions;
    }
}
