/*
 * Extends the product details response with id, name, translations, product maps, categories and
 * stock state. Its main job is to find media in the translations. Each image getter passes one
 * named media-type constant, together with the caller's channel id, to getImagePath, which returns
 * the first matching image URL. getMainProductImagePathForPDP picks which constant to use from two
 * size flags. Disclaimer text is found the same way, by matching the badges on each translation
 * against a media type and a channel id. Every lookup returns "" rather than null when the
 * translations list is missing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.Badges;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuImageTranslation;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.MenuImage;

import app.util.StringUtils;

import java.util.List;
import java.util.Map;

public class MasterProductDetailsResponse extends ProductDetailsResponse {


    /**
     * These media type ids are compared with MenuImage.mediaTypeId in getImagePath, and the
     * legal-disclaimer id is compared with the badge media type in getPDPDisclaimerDescription.
     */
    private static final int MEDIA_TYPE_ID_PRODUCT = 1;
    private static final int MEDIA_TYPE_ID_THUMBNAIL = 2;
    private static final int MEDIA_TYPE_ID_TILE_PRODUCT_SIX_INCH = 57;
    private static final int MEDIA_TYPE_ID_TILE_PRODUCT_FOOT_LONG = 58;
    private static final int MEDIA_TYPE_ID_TILE_PRODUCT_FOOT_LONG_PRO = 59;
    private static final int MEDIA_TYPE_ID_MAIN_PRODUCT_FOOT_LONG = 44;
    private static final int MEDIA_TYPE_ID_MAIN_PRODUCT_FOOT_LONG_PRO = 65;
    private static final int MEDIA_TYPE_ID_LEGAL_DISCLAIMER = 14;
    private static final int MEDIA_TYPE_ID_MAIN_PRODUCT_OTHER = 43;
    private static final int MEDIA_TYPE_ID_TILE_PRODUCT_SPECIAL_CATEGORY = 51;

    @SerializedName("id")
    public Integer id;

    @SerializedName("name")
    public String name;

    @SerializedName("translations")
    public List<LocationMenuImageTranslation> translations;


    /**
     * The JSON product and products keys are parsed into separate maps, and nothing shown here
     * merges them.
     */
    public @SerializedName("product")
    Map<String, MasterProductGroupItem> product;

    public @SerializedName("products")
    Map<String, MasterProductGroupItem> products;

    @Expose
    @SerializedName("categories")
    private List<String> categories = null;

    @Expose
    @SerializedName("categoryIds")
    private List<String> categoryIds = null;

    @SerializedName("inStock")
    private boolean inStock;


    public String getProductImagePath(int mediaChannelId) {
        return getImagePath(MEDIA_TYPE_ID_PRODUCT, mediaChannelId);
    }

    public  String getThumbnailImagePath(int mediaChannelId) {
        return getImagePath(MEDIA_TYPE_ID_THUMBNAIL, mediaChannelId);
    }

    public String getSixInchTileImagePathForPDP(int mediaChannelId){
        return getImagePath(MEDIA_TYPE_ID_TILE_PRODUCT_SIX_INCH, mediaChannelId);
    }

    public String getFootlongProTileImagePathForPDP(int mediaChannelId){
        return getImagePath(MEDIA_TYPE_ID_TILE_PRODUCT_FOOT_LONG_PRO, mediaChannelId);
    }

    public String getFootlongTileImagePathForPDP(int mediaChannelId){
        return getImagePath(MEDIA_TYPE_ID_TILE_PRODUCT_FOOT_LONG, mediaChannelId);
    }

    public String getTileImagePathForSpecialOnPDP(int mediaChannelId) {
        return getImagePath(MEDIA_TYPE_ID_TILE_PRODUCT_SPECIAL_CATEGORY, mediaChannelId);
    }

    /**
     * hasFootlongPro is checked before isFootlong. With the pro flag set, the pro main image is
     * used, and if it is missing the footlong main image is used instead. For example, (true,
     * true) with no pro image gives the footlong path, and (false, false) gives the "other" image.
     * The result can still be "" when nothing matches.
     */
    public String getMainProductImagePathForPDP(int mediaChannelId, boolean hasFootlongPro, boolean isFootlong){
        String mainProductPath;
        if (hasFootlongPro){
            mainProductPath = getImagePath(MEDIA_TYPE_ID_MAIN_PRODUCT_FOOT_LONG_PRO, mediaChannelId);
            if(StringUtils.isNullOrEmpty(mainProductPath)){
                mainProductPath = getImagePath(MEDIA_TYPE_ID_MAIN_PRODUCT_FOOT_LONG, mediaChannelId);
            }
        }else if (isFootlong){
            mainProductPath = getImagePath(MEDIA_TYPE_ID_MAIN_PRODUCT_FOOT_LONG, mediaChannelId);
        }else{
            mainProductPath = getImagePath(MEDIA_TYPE_ID_MAIN_PRODUCT_OTHER, mediaChannelId);
        }
        return mainProductPath;
    }

    /**
     * Searches the translations in order and returns the description of the first badge whose
     * channel id and media type id both match, with a null description mapped to "". A translation
     * whose badges list is null or empty ends the search at once with "", so later translations
     * are not examined.
     */
    public String getPDPDisclaimerDescription(int mediaTypeId, int mediaChannelId){
        if(translations == null || translations.isEmpty()){
            return "";
        }

        for(LocationMenuImageTranslation translation : translations){
            List<Badges> badges = translation.getBadges();
            if(badges!=null && !badges.isEmpty()){
                for (Badges badge : badges){
                    if (badge.getMediaChannelId() == mediaChannelId && badge.getMediaTypeId() == mediaTypeId ){
                       return (badge.getDescription() == null) ? "" : badge.getDescription();
                    }
                }
            } else {
                return "";
            }
        }
        return "";
    }

    public String getDisclaimerBadgesDescription(int mediaChannelId){
        return getPDPDisclaimerDescription(MEDIA_TYPE_ID_LEGAL_DISCLAIMER, mediaChannelId);
    }

    /**
     * First image matching both ids wins, in translation order. Missing translations or images
     * lists are skipped; this assumes the image ids are non-null. Returns "" when nothing matches.
     */
    public String getImagePath(int mediaTypeId, int mediaChannelId){
        if(translations == null){
            return "";
        }

        for(LocationMenuImageTranslation translation : translations){
            if(translation.images == null){
                continue;
            }
            for(MenuImage menuImage : translation.images){
                if(menuImage.mediaChannelId.intValue() == mediaChannelId && menuImage.mediaTypeId.intValue() == mediaTypeId){
                    return menuImage.imageUrl;
                }
            }
        }
        return "";
    }


    /**
     * Uses only the first translation and returns "" when there is none.
     */
    public String getTranslatedName() {

        if(translations == null || translations.isEmpty()){
            return "";
        }
        return translations.get(0).displayName;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }


    public List<LocationMenuImageTranslation> getTranslations() {
        return translations;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<String> categoryIds) {
        this.categoryIds = categoryIds;
    }
}
