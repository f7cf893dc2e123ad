/*
 * Holds one choice within a combo-validation response, read by Gson from the JSON keys named in
 * each annotation. It carries a price list, translations, modifier groups keyed by string, a
 * nutrition map of string to number, an upcharge, a quantity and a stock flag. The getters hand
 * back the stored collections themselves, so edits made through them change this object.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainItemChoices {
    /**
     * Filled from the JSON key "prices", not "bundledPrice"; with no initializer it stays null
     * until set.
     */
    @Expose
    @SerializedName("prices")
    private List<PricingSchema> bundledPrice;

    @Expose
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations = null;

    /**
     * Starts as an empty map so getModifierGroup returns an empty map rather than null until
     * something replaces it; the setter accepts null.
     */
    @Expose
    @SerializedName("modifierGroups")
    private Map<String, ModifierGroup> modifierGroup = new LinkedHashMap<String, ModifierGroup>();

    @Expose
    @SerializedName("nutrition")
    private Map<String, Double> nutrition = new LinkedHashMap<String, Double>();

    /**
     * Boxed Double, so a missing upcharge reads as null rather than 0.0; callers that unbox it
     * must check for null first.
     */
    @Expose
    @SerializedName("upcharge")
    private Double upCharge;

    /**
     * Primitive fields default to 0 and false when not set.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("inStock")
    private boolean inStock;

    public List<PricingSchema> getBundledPrice() {
        return bundledPrice;
    }

    public Map<String, ModifierGroup> getModifierGroup() {
        return modifierGroup;
    }

    public Map<String, Double> getNutrition() {
        return nutrition;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }

    public Double getUpCharge() {
        return upCharge;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setBundledPrice(List<PricingSchema> bundledPrice) {
        this.bundledPrice = bundledPrice;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setModifierGroup(Map<String, ModifierGroup> modifierGroup) {
        this.modifierGroup = modifierGroup;
    }

    public void setNutrition(Map<String, Double> nutrition) {
        this.nutrition = nutrition;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTranslations(List<LocationMenuImageTranslation> translations) {
        this.translations = translations;
    }

    public void setUpCharge(Double upCharge) {
        this.upCharge = upCharge;
    }
}
