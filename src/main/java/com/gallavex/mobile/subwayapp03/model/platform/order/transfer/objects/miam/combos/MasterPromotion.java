/*
 * Holds one combo promotion parsed from JSON and turns its raw lists and maps into display values.
 * The price, calorie and image lookups each scan the parsed data on every call and fall back to
 * 0.0, 0 or an empty string when nothing matches. The min and max nutrition maps feed both calorie
 * strings and getComboNutritionValue through one shared private key lookup, so a change to that
 * lookup changes all three.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.combos;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterPromotion {

    @SerializedName("minNutrition")
    @Expose
    private Map<String, Double> minNutrition = new LinkedHashMap<>();
    @SerializedName("maxNutrition")
    @Expose
    private Map<String, Double> maxNutrition = new LinkedHashMap<>();
    @SerializedName("masterPromotionId")
    @Expose
    private Integer masterPromotionId;
    @SerializedName("masterPromotionName")
    @Expose
    private String masterPromotionName;
    @SerializedName("remainingChoices")
    @Expose
    private Integer remainingChoices;
    @SerializedName("promotionTypeId")
    @Expose
    private Integer promotionTypeId;
    @SerializedName("promotionTypeName")
    @Expose
    private String promotionTypeName;
    @SerializedName("minBundledPrice")
    @Expose
    private List<PricingSchema> minBundledPrice;
    @SerializedName("translations")
    @Expose
    private List<LocationMenuImageTranslation> translations;

    /**
     * Pricing scheme that getBundledPrice selects from minBundledPrice.
     */
    private static final int PRICING_SCHEME = 1;

    /**
     * Media channel and media type that the no-argument getImagePath requires together; the
     * one-argument overload keeps only the type.
     */
    private static final int MEDIA_CHANNEL_ID = 3;
    private static final int MEDIA_TYPE_ID = 1;

    public MasterPromotion() {
    }

    /**
     * Returns the price of the first entry in minBundledPrice whose pricingScheme equals
     * PRICING_SCHEME, or 0.0 when the list is null or empty or has no such entry. Example: schemes
     * [2, 1, 1] with prices [5.0, 4.5, 4.0] give 4.5, because the loop breaks at the first match.
     */
    public Double getBundledPrice() {
        Double bundledPrice = 0.0;
        if (minBundledPrice != null && !minBundledPrice.isEmpty()) {
            for (PricingSchema p : minBundledPrice) {
                if (p.pricingScheme == PRICING_SCHEME) {
                    bundledPrice = p.price;
                    break;
                }
            }
        }

        return bundledPrice;
    }

    /**
     * Formats min and max calories as whole numbers in the device's default locale; intValue
     * truncates, so 349.9 and 610.2 give "349 - 610", and a missing side shows as 0.
     */
    public String getCaloriesRange() {
        return String.format(Locale.getDefault(), "%d - %d",
                getCalories(minNutrition).intValue(),
                getCalories(maxNutrition).intValue());
    }

    /**
     * Shared by all three calorie getters: reads the value under key "2" and gives 0.0 when the
     * map is null or the key is absent or maps to null, so the callers' intValue never runs on
     * null.
     */
    private Double getCalories(Map<String, Double> nutrition) {
        if (nutrition != null && nutrition.get("2") != null) {
            return nutrition.get("2");
        }
        return 0.0;
    }

    /**
     * Shows only the max value, so a promotion with max 610.7 yields "610".
     */
    public String getCaloriesRangeForUpsell() {
        return String.format(Locale.getDefault(), "%d",
                getCalories(maxNutrition).intValue());
    }

    /**
     * Walks translations in list order and, within each, its images, returning the first url on
     * media channel MEDIA_CHANNEL_ID with media type MEDIA_TYPE_ID; a null list or no match yields
     * an empty string.
     */
    public String getImagePath() {
        String path = "";
        if (translations == null) {
            return path;
        }
        for (LocationMenuImageTranslation translation : translations) {
            for (MenuImage menuImage : translation.images) {
                if (menuImage.mediaChannelId == MEDIA_CHANNEL_ID && menuImage.mediaTypeId == MEDIA_TYPE_ID) {
                    return menuImage.imageUrl;
                }
            }
        }

        return path;
    }

    /**
     * Same search as the no-argument getImagePath, but the caller picks the media channel while
     * the media type stays MEDIA_TYPE_ID.
     */
    public String getImagePath(int mediaChannelId) {
        String path = "";
        if (translations == null) {
            return path;
        }
        for (LocationMenuImageTranslation translation : translations) {
            for (MenuImage menuImage : translation.images) {
                if (menuImage.mediaChannelId == mediaChannelId && menuImage.mediaTypeId == MEDIA_TYPE_ID) {
                    return menuImage.imageUrl;
                }
            }
        }
        return path;
    }

    /**
     * Unlike getCaloriesRange, returns the max value as a raw Double without truncation, or 0.0
     * when it is absent.
     */
    public Double getComboNutritionValue() {
        return getCalories(maxNutrition);
    }

    public Integer getMasterPromotionId() {
        return masterPromotionId;
    }

    public String getMasterPromotionName() {
        return masterPromotionName;
    }

    public List<PricingSchema> getMinBundledPrice() {
        return minBundledPrice;
    }

    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }

    public void setMinBundledPrice(List<PricingSchema> minBundledPriceNew) {
        this.minBundledPrice = minBundledPriceNew;
    }

    public void setTranslations(List<LocationMenuImageTranslation> translations) {
        this.translations = translations;
    }

    /**
     * Both translated getters read only the first translation rather than one matched by culture;
     * a null or empty list gives an empty string.
     */
    public String getTranslatedName() {
        if (translations != null && !translations.isEmpty()) {
            return translations.get(0).displayName;
        }
        return "";
    }

    public String getTranslatedDescriptionName() {
        if (translations != null && !translations.isEmpty()) {
            return translations.get(0).productDescription;
        }
        return "";
    }
}
