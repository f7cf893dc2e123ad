/*
 * Models the master promotion returned when a combo is validated: ids and names for the promotion
 * and its type, translations, a bundled price list, a nutrition map, and two maps from string keys
 * to MainItemChoices, one read from "choices" and one from "mainItem". The object is plain state:
 * each getter returns the stored reference and each setter replaces it without copying.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterPromotions {

    /**
     * Unlike the three maps below, this list has no empty default, so getBundledPrice returns null
     * until a value is assigned.
     */
    @Expose
    @SerializedName("bundledPrice")
    private List<PricingSchema> bundledPrice = null;

    /**
     * choices and mainItem share the MainItemChoices type; which map an entry lands in depends
     * only on the JSON key it arrives under.
     */
    @Expose
    @SerializedName("choices")
    private Map<String, MainItemChoices> choices = new LinkedHashMap<>();

    @Expose
    @SerializedName("nutrition")
    private Map<String, Double> nutrition = new LinkedHashMap<String, Double>();

    @Expose
    @SerializedName("mainItem")
    private Map<String, MainItemChoices> mainItem = new LinkedHashMap<>();

    /**
     * Ids are kept as the strings received, with no parsing or validation.
     */
    @Expose
    @SerializedName("masterPromotionId")
    private String masterPromotionId;

    @Expose
    @SerializedName("masterPromotionName")
    private String masterPromotionName;

    @Expose
    @SerializedName("promotionTypeId")
    private String promotionTypeId;

    @Expose
    @SerializedName("promotionTypeName")
    private String promotionTypeName;

    /**
     * No initializer, so this is null until set, unlike the maps.
     */
    @Expose
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations;

    public List<PricingSchema> getBundledPrice() {
        return bundledPrice;
    }

    public Map<String, MainItemChoices> getChoices() {
        return choices;
    }

    public Map<String, MainItemChoices> getMainItem() {
        return mainItem;
    }

    public String getMasterPromotionId() {
        return masterPromotionId;
    }

    public String getMasterPromotionName() {
        return masterPromotionName;
    }

    public Map<String, Double> getNutrition() {
        return nutrition;
    }

    public String getPromotionTypeId() {
        return promotionTypeId;
    }

    public String getPromotionTypeName() {
        return promotionTypeName;
    }

    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }

    public void setBundledPrice(List<PricingSchema> bundledPrice) {
        this.bundledPrice = bundledPrice;
    }

    /**
     * Replaces the map reference; passing null makes getChoices return null afterwards.
     */
    public void setChoices(Map<String, MainItemChoices> choices) {
        this.choices = choices;
    }

    /**
     * As with setChoices, the previous map is discarded, not merged.
     */
    public void setMainItem(Map<String, MainItemChoices> mainItem) {
        this.mainItem = mainItem;
    }

    public void setMasterPromotionId(String masterPromotionId) {
        this.masterPromotionId = masterPromotionId;
    }

    public void setMasterPromotionName(String masterPromotionName) {
        this.masterPromotionName = masterPromotionName;
    }

    public void setNutrition(Map<String, Double> nutrition) {
        this.nutrition = nutrition;
    }

    public void setPromotionTypeId(String promotionTypeId) {
        this.promotionTypeId = promotionTypeId;
    }

    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }

    public void setTranslations(List<LocationMenuImageTranslation> translations) {
        this.translations = translations;
    }
}
