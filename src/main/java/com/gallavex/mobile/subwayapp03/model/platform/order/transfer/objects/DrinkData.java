/*
 * Wraps one drink's menu data, built from translations, price schemes and nutrition entries, and
 * answers display questions about it. Images and disclaimer text are found by scanning the
 * translations for an entry whose media channel and media type both match. Named constants choose
 * the media type for the product tile, the main product page image and the legal disclaimer. Price
 * and calories come from the first list entry with a fixed scheme or id, and these lookups fall
 * back to an empty string or zero when nothing matches. productId and productName are not set by
 * the constructor and come only through setters.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import android.util.Log;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.Badges;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.PricingSchema;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.NutritionMasterItem;

import java.util.HashMap;
import java.util.List;

import app.util.CurrencyFormatter;

public class DrinkData {
    /**
     * Media type ids passed to getImageUrl and getPDPDisclaimerDescription; each lookup also needs
     * the caller's media channel id.
     */
    private final static int MEDIA_TYPE_ID_PRODUCT_TILE = 57;
    private final static int MEDIA_TYPE_ID_MAIN_PDP_IMAGE = 43;
    private final static int MEDIA_TYPE_ID_LEGAL_DISCLAIMER = 14;
    private List<LocationMenuImageTranslation> translations;
    private String id;
    private String masterProductId;
    public List<PricingSchema> prices;
    public List<NutritionMasterItem> nutrition;
    private String tileImageUrl;
    private boolean showPrice,showNutrition;
    private boolean isInStock;
    private String productId;
    private String productName;

    /**
     * tileImageUrl is stored as given. It is separate from the image that getProductTileImage
     * finds in the translations.
     */
    public DrinkData(String id, String masterProductId, List<LocationMenuImageTranslation> locationMenuImageTranslation,
                     List<PricingSchema> prices, List<NutritionMasterItem> nutritionMasterItem,
                     String tileImageUrl, boolean showPrice, boolean showNutrition,
                     boolean isInStock) {
        this.id = id;
        this.masterProductId = masterProductId;
        this.translations = locationMenuImageTranslation;
        this.prices = prices;
        this.nutrition = nutritionMasterItem;
        this.showPrice = showPrice;
        this.showNutrition = showNutrition;
        this.tileImageUrl = tileImageUrl;
        this.isInStock = isInStock;
    }

    public String getId() {
        return id;
    }

    public String getMasterProductId() {
        return masterProductId;
    }

    public List<NutritionMasterItem> getNutrition() {
        return nutrition;
    }

    public List<PricingSchema> getPrices() {
        return prices;
    }

    public String getProductTileImage(int mediaChannelId) {
        return getImageUrl(MEDIA_TYPE_ID_PRODUCT_TILE, mediaChannelId);
    }

    public String getMainProductImageForPDP(int mediaChannelId) {
        return getImageUrl(MEDIA_TYPE_ID_MAIN_PDP_IMAGE, mediaChannelId);
    }

    /**
     * Walks translations in list order and returns the first image whose mediaChannelId and
     * mediaTypeId both equal the arguments. A translation whose image list is null ends the search
     * at once with an empty string, so later translations are not checked. No match anywhere also
     * gives an empty string.
     */
    public String getImageUrl(int mediaTypeId, int mediaChannelId) {
        Log.i("PicassoUtils", "To Load (mediaTypeId) -> " + mediaTypeId);
        if (translations != null) {
            for (LocationMenuImageTranslation imageTranslation : translations) {
                if (imageTranslation.images!=null){
                    for (MenuImage image : imageTranslation.images) {
                        if ((image.mediaChannelId == mediaChannelId)
                                && (image.mediaTypeId == mediaTypeId)) {
                            Log.i("PicassoUtils", "mediaTypeId -> " + mediaTypeId + "   image.imageUrl -> " + image.imageUrl);
                            return image.imageUrl;
                        }
                    }
                }
                else return "";
            }
        }
        return "";
    }

    /**
     * Returns the price of the first entry with pricingScheme 1, or 0 when prices is null or has
     * no such entry.
     */
    public double getPrice() {
        if (prices == null)
            return 0;
        for (PricingSchema pricingSchema : prices) {
            if (pricingSchema.pricingScheme == 1) {
                return pricingSchema.price;
            }
        }
        return 0;
    }

    /**
     * Uses the same entry as getPrice and formats it with the currency symbol through
     * CurrencyFormatter. The fallback is String.valueOf(0.0), the plain text 0.0 with no symbol.
     */
    public String getFormattedPrice() {
        if (prices == null)
            return String.valueOf(0.0d);
        for (PricingSchema pricingSchema : prices) {
            if (pricingSchema.pricingScheme == 1) {
                return CurrencyFormatter.formatAmountWithSymbol(pricingSchema.price);
            }
        }
        return String.valueOf(0.0d);
    }

    /**
     * Returns the nutrition value of the first entry whose id parses to 2, or 0.0 when there is
     * none. Each id checked up to the match must parse as an integer, or parseInt throws
     * NumberFormatException.
     */
    public Double getCalories() {
        if (nutrition == null) {
            return 0.0d;
        }
        for (NutritionMasterItem pricingSchema : nutrition) {
            if (Integer.parseInt(pricingSchema.getId()) == 2) {
                return pricingSchema.getNutritionValue();
            }
        }
        return 0.0d;
    }

    public String getTileImageUrl() {
        return tileImageUrl;
    }

    /**
     * Returns the description of the first badge matching both ids, turning a null description
     * into an empty string. A translation with a null or empty badge list ends the search with an
     * empty string, so badges on later translations are not reached.
     */
    public String getPDPDisclaimerDescription(int mediaTypeId, int mediaChannelId) {
        if (translations == null || translations.isEmpty()) {
            return "";
        }
        for (LocationMenuImageTranslation translation : translations) {
            if (translation.getBadges() == null || translation.getBadges().isEmpty()) {
                return "";
            }
            for (Badges badges : translation.getBadges()) {
                if (badges.getMediaChannelId() == mediaChannelId
                        && badges.getMediaTypeId() == mediaTypeId) {
                    if (badges.getDescription() == null)
                        return "";
                    return badges.getDescription();
                }
            }
        }
        return "";
    }

    /**
     * Looks up the legal disclaimer badge through getPDPDisclaimerDescription.
     */
    public String getDisclaimerBadgesDescription(int mediaChannelId) {
        return getPDPDisclaimerDescription(MEDIA_TYPE_ID_LEGAL_DISCLAIMER, mediaChannelId);
    }

    public boolean isPriceShown() {
        return showPrice;
    }

    public boolean isNutritionShown() {
        return showNutrition;
    }

    /**
     * Returns an empty string rather than null while no product id has been set.
     */
    public String getProductId() {
        if (productId == null)
            return "";
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }

    public void setTranslations(List<LocationMenuImageTranslation> translations) {
        this.translations = translations;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Builds a map from each group's product name to the group, without touching this object's
     * fields. String.valueOf turns a null name into the key "null", and when two groups share a
     * name the later one replaces the earlier. A null list throws.
     */
    public HashMap<String, MasterProductGroupItem> getProducts(List<MasterProductGroupItem> productGroupItems) {
        HashMap<String, MasterProductGroupItem> productGroupItemHashMap = new HashMap<>();
        for (MasterProductGroupItem group : productGroupItems) {
            productGroupItemHashMap.put(String.valueOf(group.getProductName()), group);
        }
        return productGroupItemHashMap;
    }

    /**
     * Uses only the first translation's displayName, which may itself be null. An absent or empty
     * list gives an empty string.
     */
    public String getTranslatedName() {
        if (translations == null || translations.isEmpty())
            return "";
        return translations.get(0).displayName;
    }

    public boolean isInStock() {
        return isInStock;
    }

    public void setInStock(boolean inStock) {
        isInStock = inStock;
    }

    public void setNutrition(List<NutritionMasterItem> nutrition) {
        this.nutrition = nutrition;
    }

    public void setPrices(List<PricingSchema> prices) {
        this.prices = prices;
    }
}
