/*
 * Summarizes a master promotion for the promotions feed: id, name, type name and type id, plus
 * translations, all filled by Gson from the annotated keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.promotion;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MasterPromotion {

    @SerializedName("masterPromotionId")
    private String masterPromotionId;

    @SerializedName("masterPromotionName")
    private String masterPromotionName;

    @SerializedName("promotionTypeName")
    private String promotionTypeName;

    @SerializedName("promotionTypeId")
    private String promotionTypeId;

    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations = null;

    /**
     * Gson can build instances through this no-argument constructor; only the id and translations
     * have getters.
     */
    public MasterPromotion() {
    }

    public String getMasterPromotionId() {
        return masterPromotionId;
    }

    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }
}
