/*
 * Represents one selectable item within a choice group, filled from JSON or built directly by the
 * two constructors. The calorie, price and image getters derive display values from the nutrition
 * map, the prices list and the translations list. choiceId, baseChoiceGroupId, isExpnded and
 * mealCookie have no SerializedName and are set through setters or the five-argument constructor.
 * Each choice may also carry its own modifier groups, keyed by string, whose options hold separate
 * prices.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.nextchoice;

import android.util.Log;

import app.combo.ModifierOption;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.AllergenInfo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ContainsInfo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.UomPrices;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Choice {

    @SerializedName("uomPrices")
    public UomPrices uomPrices;
    @SerializedName("containsInfo")
    public List<ContainsInfo> containsInfo;
    @SerializedName("allergenInfo")
    public List<AllergenInfo> allergenInfo;
    @SerializedName("packagedItem")
    public Boolean packagedItem;
    @SerializedName("servingSizeUOM")
    public String servingSizeUOM;
    @SerializedName("vendorContactInfo")
    public String vendorContactInfo;
    @SerializedName("standardNutrition")
    public List<NutritionMasterItem> standardNutrition;


    @Expose
    @SerializedName("nutrition")
    private Map<String, Double> nutrition = new LinkedHashMap<>();
    @Expose
    @SerializedName("inStock")
    private boolean inStock;
    @Expose
    @SerializedName("translations")
    private List<LocationMenuImageTranslation> translations = null;
    @Expose
    @SerializedName("prices")
    public List<PricingSchema> prices = null;
    @Expose
    @SerializedName("modifierGroups")
    private Map<String,MiamModifierGroup> modifierGroupMasterProduct=new LinkedHashMap<>();
    @Expose
    @SerializedName("upcharge")
    private Double upcharge;
    /**
     * Set through setChoiceId, setBaseChoiceGroupId or the five-argument constructor rather than
     * through a SerializedName key.
     */
    private String choiceId;
    private String baseChoiceGroupId;


    /**
     * Pricing scheme that getPrice selects from prices.
     */
    private static final int PRICING_SCHEME = 1;
    /**
     * getRelativeImageUrl uses media type 57 when isSpecial is true and 51 otherwise.
     */
    private static final int MEDIA_TYPE_ID_GENERAL = 51;
    private static final int MEDIA_TYPE_ID_SPECIAL = 57;
    /**
     * Nutrition map keys read by getCalories and getPrepackedNutrition respectively.
     */
    private static final String NUTRITION_ID = "2";
    private static final String PREPACKED_NUTRITION_ID_ONE = "1";
    public ModifierOption getMealCookie() {
        return mealCookie;
    }

    public void setMealCookie(ModifierOption mealCookie) {
        this.mealCookie = mealCookie;
    }


    private ModifierOption mealCookie;

    /**
     * Returns the value under NUTRITION_ID, or 0.0 when the map is null or empty or lacks the key;
     * a key that is present with a null value returns null, because containsKey passes.
     */
    public Double getCalories() {
        Double nutritionValue = 0.0;
        if (nutrition != null && !nutrition.isEmpty() && nutrition.containsKey(NUTRITION_ID)) {
            nutritionValue = nutrition.get(NUTRITION_ID);
        }
        return nutritionValue;
    }

    /**
     * Same lookup as getCalories but for key PREPACKED_NUTRITION_ID_ONE; on the map {"1": 90.0,
     * "2": 210.0} this returns 90.0 while getCalories returns 210.0.
     */
    public Double getPrepackedNutrition() {
        Double nutritionPrepackedValue = 0.0;
        if (nutrition != null && !nutrition.isEmpty() && nutrition.containsKey(PREPACKED_NUTRITION_ID_ONE)) {
            nutritionPrepackedValue = nutrition.get(PREPACKED_NUTRITION_ID_ONE);
        }
        return nutritionPrepackedValue;
    }

    /**
     * Returns the price of the first entry in prices whose pricingScheme is PRICING_SCHEME, or 0.0
     * when none matches; the loop reads prices directly, so it must be non-null before this runs.
     */
    public double getPrice() {
        double price = 0.0;
        for (PricingSchema p : prices) {
            if (p.pricingScheme == PRICING_SCHEME) {
                price = p.price;
                break;
            }
        }

        return price;
    }

    /**
     * Chooses the media type from isSpecial, then returns the url of the first image, in
     * translation order, that matches both that type and mediaChannelId; translations with no
     * images list are skipped. Example: isSpecial false with channel 3 looks for type 51 on
     * channel 3.
     */
    public String getRelativeImageUrl(int mediaChannelId, boolean isSpecial) {
        String url = "";
        int mediaTypeIdForImage = isSpecial ? MEDIA_TYPE_ID_SPECIAL : MEDIA_TYPE_ID_GENERAL;
        // Logs under the PicassoUtils tag the media type being searched for, and logs again at the
        // match.
        Log.i("PicassoUtils", "To Load (mediaTypeIdForImage) -> " + mediaTypeIdForImage);
        // A null translations list yields the empty url, as getTranslatedName also checks for null.
        if (translations == null) {
            return url;
        }
        for (LocationMenuImageTranslation translation : translations) {
            if (translation.images == null) {
                continue;
            }
            for (MenuImage menuImage : translation.images) {
                if (menuImage.mediaChannelId == mediaChannelId && menuImage.mediaTypeId == mediaTypeIdForImage) {
                    Log.i("PicassoUtils", "mediaTypeIdForImage -> " + menuImage.mediaTypeId + "   image.imageUrl -> " + menuImage.imageUrl);
                    return menuImage.imageUrl;
                }
            }
        }

        return url;
    }

    public boolean isInStock() {
        return inStock;
    }

    /**
     * Reads only the first translation's displayName; returns an empty string when translations is
     * null or empty.
     */
    public String getTranslatedName() {
        if (translations != null && !translations.isEmpty()) {
            return translations.get(0).displayName;
        }
        return "";
    }

    /**
     * Defaults to false; neither constructor sets it, only setExpnded does.
     */
    private boolean isExpnded = false;

    /**
     * Builds a choice without JSON; nutritionQ replaces the default empty map, so a null there
     * makes both nutrition getters return 0.0, while modifierGroupMasterProduct stays an empty map
     * and prices must be non-null before getPrice runs.
     */
    public Choice(boolean inStock, Map<String, Double> nutritionQ, List<LocationMenuImageTranslation> translations, List<PricingSchema> prices) {
        this.inStock = inStock;
        this.nutrition = nutritionQ;
        this.translations = translations;
        this.prices = prices;
    }

    /**
     * Same as the four-argument constructor, and also sets the base choice group id.
     */
    public Choice(boolean inStock, Map<String, Double> nutritionQ, List<LocationMenuImageTranslation> translations, List<PricingSchema> prices, String baseChoiceGroup) {
        this.inStock = inStock;
        this.nutrition = nutritionQ;
        this.translations = translations;
        this.prices = prices;
        this.baseChoiceGroupId = baseChoiceGroup;
    }

    public boolean isExpnded() {
        return isExpnded;
    }

    public void setExpnded(boolean expnded) {
        isExpnded = expnded;
    }


    public String getChoiceId() {
        return choiceId;
    }

    public void setChoiceId(String choiceId) {
        this.choiceId = choiceId;
    }

    public String getBaseChoiceGroupId() {
        return baseChoiceGroupId;
    }

    public void setBaseChoiceGroupId(String baseChoiceGroupId) {
        this.baseChoiceGroupId = baseChoiceGroupId;
    }

    public List<LocationMenuImageTranslation> getImageTranslation() {
        return translations;
    }

    public Map<String, MiamModifierGroup> getModifierGroupMasterProduct() {
        return modifierGroupMasterProduct;
    }

    public Double getUpCharge() {
        return upcharge;
    }

    public void setUpCharge(Double upCharge) {
        this.upcharge = upCharge;
    }


    /**
     * Reports false when packagedItem was never set or is null.
     */
    public Boolean getPackagedItem() {
        return (packagedItem != null) ? packagedItem : false;
    }

    public void setPackagedItem(Boolean packagedItem) {
        this.packagedItem = packagedItem;
    }

    public String getServingSizeUOM() {
        return servingSizeUOM;
    }

    public void setServingSizeUOM(String servingSizeUOM) {
        this.servingSizeUOM = servingSizeUOM;
    }

    public String getVendorContactInfo() {
        return vendorContactInfo;
    }

    public void setVendorContactInfo(String vendorContactInfo) {
        this.vendorContactInfo = vendorContactInfo;
    }

    public List<ContainsInfo> getContainsInfo() {
        return containsInfo;
    }

    public void setContainsInfo(List<ContainsInfo> containsInfo) {
        this.containsInfo = containsInfo;
    }

    public List<AllergenInfo> getAllergenInfo() {
        return allergenInfo;
    }

    public void setAllergenInfo(List<AllergenInfo> allergenInfo) {
        this.allergenInfo = allergenInfo;
    }

    public List<NutritionMasterItem> getStandardNutrition() {
        return standardNutrition;
    }

    public void setStandardNutrition(List<NutritionMasterItem> standardNutrition) {
        this.standardNutrition = standardNutrition;
    }


}
