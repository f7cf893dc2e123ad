/*
 * Base layout for a card, bound from JSON by Gson and overwritten in place by
 * CardTypeConfig.getCardConfig with any mobile overrides. Fields stay null when their keys are
 * absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DefaultCardConfig {

    @SerializedName("badgeIconImage")
    private String mBadgeIconImage;
    @SerializedName("badgeIconSquareColor")
    private String mBadgeIconSquareColor;
    @SerializedName("cardCTA")
    private List<CardCTA> mCardCTA;
    @SerializedName("imageBackgroundColor")
    private String mImageBackgroundColor;
    @SerializedName("imageFullBleed")
    private Boolean mImageFullBleed;
    @SerializedName("showCardTitle")
    private Boolean mShowCardTitle;

    public String getBadgeIconImage() {
        return mBadgeIconImage;
    }

    public String getBadgeIconSquareColor() {
        return mBadgeIconSquareColor;
    }

    /**
     * May be null when "cardCTA" is absent. After a merge, it can be the same list instance that
     * the mobile config holds.
     */
    public List<CardCTA> getCardCTA() {
        return mCardCTA;
    }

    public String getImageBackgroundColor() {
        return mImageBackgroundColor;
    }

    /**
     * Returned as a nullable Boolean, so callers must handle an absent value themselves.
     */
    public Boolean getImageFullBleed() {
        return mImageFullBleed;
    }

    /**
     * Null maps to false, so this reports true only when "showCardTitle" is explicitly true.
     */
    public boolean getShowCardTitle() {
        return (null != mShowCardTitle && mShowCardTitle.booleanValue()) ? true : false;
    }

    public void setBadgeIconImage(String badgeIconImage) {
        mBadgeIconImage = badgeIconImage;
    }

    public void setBadgeIconSquareColor(String badgeIconSquareColor) {
        mBadgeIconSquareColor = badgeIconSquareColor;
    }

    public void setCardCTA(List<CardCTA> cardCTA) {
        mCardCTA = cardCTA;
    }

    public void setImageBackgroundColor(String imageBackgroundColor) {
        mImageBackgroundColor = imageBackgroundColor;
    }

    public void setImageFullBleed(Boolean imageFullBleed) {
        mImageFullBleed = imageFullBleed;
    }

    public void setShowCardTitle(Boolean showCardTitle) {
        mShowCardTitle = showCardTitle;
    }

}
