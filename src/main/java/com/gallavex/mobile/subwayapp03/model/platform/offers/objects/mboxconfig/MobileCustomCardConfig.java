/*
 * Mobile overrides for a card's layout, using the same JSON keys as DefaultCardConfig and bound by
 * Gson. Every getter returns the raw value, because CardTypeConfig.getCardConfig treats null as
 * "no override". It copies only the non-null values onto the default card settings.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MobileCustomCardConfig {

    @SerializedName("badgeIconImage")
    private String mBadgeIconImage;
    @SerializedName("badgeIconSquareColor")
    private String mBadgeIconSquareColor;
    /**
     * An empty list is treated like null during the merge, so it cannot be used to clear the
     * default CTAs.
     */
    @SerializedName("cardCTA")
    private List<CardCTA> mCardCTA;
    @SerializedName("imageBackgroundColor")
    private String mImageBackgroundColor;
    /**
     * Nullable so that null leaves the default's value in place, while an explicit false overrides
     * a default of true.
     */
    @SerializedName("imageFullBleed")
    private Boolean mImageFullBleed;
    /**
     * Returned raw by getShowCardTitle, unlike the default config's getter, which maps null to
     * false. Collapsing null here would make every absent key override the default with false.
     */
    @SerializedName("showCardTitle")
    private Boolean mShowCardTitle;

    /**
     * 
     * @return
     *     The badgeIconImage
     */
    public String getBadgeIconImage() {
        return mBadgeIconImage;
    }

    /**
     * 
     * @param badgeIconImage
     *     The badgeIconImage
     */
    public void setBadgeIconImage(String badgeIconImage) {
        mBadgeIconImage = badgeIconImage;
    }

    /**
     * 
     * @return
     *     The badgeIconSquareColor
     */
    public String getBadgeIconSquareColor() {
        return mBadgeIconSquareColor;
    }

    /**
     * 
     * @param badgeIconSquareColor
     *     The badgeIconSquareColor
     */
    public void setBadgeIconSquareColor(String badgeIconSquareColor) {
        mBadgeIconSquareColor = badgeIconSquareColor;
    }

    /**
     * 
     * @return
     *     The cardCTA
     */
    public List<CardCTA> getCardCTA() {
        return mCardCTA;
    }

    /**
     * 
     * @param cardCTA
     *     The cardCTA
     */
    public void setCardCTA(List<CardCTA> cardCTA) {
        mCardCTA = cardCTA;
    }

    /**
     * 
     * @return
     *     The imageBackgroundColor
     */
    public String getImageBackgroundColor() {
        return mImageBackgroundColor;
    }

    /**
     * 
     * @param imageBackgroundColor
     *     The imageBackgroundColor
     */
    public void setImageBackgroundColor(String imageBackgroundColor) {
        mImageBackgroundColor = imageBackgroundColor;
    }

    /**
     * 
     * @return
     *     The imageFullBleed
     */
    public Boolean getImageFullBleed() {
        return mImageFullBleed;
    }

    /**
     * 
     * @param imageFullBleed
     *     The imageFullBleed
     */
    public void setImageFullBleed(Boolean imageFullBleed) {
        mImageFullBleed = imageFullBleed;
    }

    /**
     * 
     * @return
     *     The showCardTitle
     */
    public Boolean getShowCardTitle() {
        return mShowCardTitle;
    }

    /**
     * 
     * @param showCardTitle
     *     The showCardTitle
     */
    public void setShowCardTitle(Boolean showCardTitle) {
        mShowCardTitle = showCardTitle;
    }

}
