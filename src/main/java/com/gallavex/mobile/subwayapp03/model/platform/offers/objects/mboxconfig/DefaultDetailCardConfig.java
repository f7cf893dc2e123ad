/*
 * Base settings for a card's detail page, bound from JSON by Gson and overwritten in place by
 * CardTypeConfig.getCardDetailsConfig with mobile overrides. Visibility flags are stored as
 * nullable Booleans so that an absent key can be told apart from false. Most getters still
 * collapse null to false; only the QR code flag is exposed raw.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.SerializedName;

public class DefaultDetailCardConfig {

    @SerializedName("detailIcon")
    private String mDetailIcon;
    @SerializedName("detailIconDisplayText")
    private String mDetailIconDisplayText;
    @SerializedName("detailPageDisplayText")
    private String mDetailPageDisplayText;
    /**
     * Gson fills this flag from either "showDetailCardAddCalendar" or "showAddCalendar". When
     * writing JSON, Gson uses the first name.
     */
    @SerializedName(value = "showDetailCardAddCalendar", alternate = {"showAddCalendar"})
    private Boolean mShowDetailCardAddCalendar;
    @SerializedName("showDetailCardBadgeIcon")
    private Boolean mShowDetailCardBadgeIcon;
    @SerializedName("showDetailCardCTA")
    private Boolean mShowDetailCardCTA;
    @SerializedName("showDetailCardDescription")
    private Boolean mShowDetailCardDescription;
    @SerializedName("showDetailCardExpiry")
    private Boolean mShowDetailCardExpiry;
    @SerializedName("showDetailCardImage")
    private Boolean mShowDetailCardImage;
    @SerializedName("showDetailCardTitle")
    private Boolean mShowDetailCardTitle;
    @SerializedName("showQRCode")
    private Boolean mShowQRCode;

    public String getDetailIcon() {
        return mDetailIcon;
    }

    public String getDetailIconDisplayText() {
        return mDetailIconDisplayText;
    }

    public String getDetailPageDisplayText() {
        return mDetailPageDisplayText;
    }

    public boolean getShowDetailCardAddCalendar() {
        // Null and false both give false, so this reports true only for an explicit true.
        return (null == mShowDetailCardAddCalendar || !mShowDetailCardAddCalendar.booleanValue()) ? false : true;
    }

    public boolean getShowDetailCardBadgeIcon() {
        // The same null-to-false rule applies to this flag and the show flags that follow, so a
        // missing key reports false.
        return (null == mShowDetailCardBadgeIcon || !mShowDetailCardBadgeIcon.booleanValue()) ? false : true;
    }

    public boolean getShowDetailCardCTA() {
        return (null == mShowDetailCardCTA || !mShowDetailCardCTA.booleanValue()) ? false : true;
    }

    public boolean getShowDetailCardDescription() {
        return (null == mShowDetailCardDescription || !mShowDetailCardDescription.booleanValue()) ? false : true;
    }

    public boolean getShowDetailCardExpiry() {
        return (null == mShowDetailCardExpiry || !mShowDetailCardExpiry.booleanValue()) ? false : true;
    }

    public boolean getShowDetailCardImage() {
        return (null == mShowDetailCardImage || !mShowDetailCardImage.booleanValue()) ? false : true;
    }

    public boolean getShowDetailCardTitle() {
        return (null == mShowDetailCardTitle || !mShowDetailCardTitle.booleanValue()) ? false : true;
    }

    /**
     * Unlike the other flags, this returns the raw Boolean. It is null when neither the default
     * JSON nor a mobile override set it, and unboxing it directly would throw
     * NullPointerException.
     */
    public Boolean getShowQRCode() {
        return mShowQRCode;
    }

    public void setDetailIcon(String detailIcon) {
        mDetailIcon = detailIcon;
    }

    public void setDetailIconDisplayText(String detailIconDisplayText) {
        mDetailIconDisplayText = detailIconDisplayText;
    }

    public void setDetailPageDisplayText(String detailPageDisplayText) {
        mDetailPageDisplayText = detailPageDisplayText;
    }

    /**
     * Accepts null, which the matching getter then reports as false; CardTypeConfig calls these
     * setters only with non-null values.
     */
    public void setShowDetailCardAddCalendar(Boolean showDetailCardAddCalendar) {
        mShowDetailCardAddCalendar = showDetailCardAddCalendar;
    }

    public void setShowDetailCardBadgeIcon(Boolean showDetailCardBadgeIcon) {
        mShowDetailCardBadgeIcon = showDetailCardBadgeIcon;
    }

    public void setShowDetailCardCTA(Boolean showDetailCardCTA) {
        mShowDetailCardCTA = showDetailCardCTA;
    }

    public void setShowDetailCardDescription(Boolean showDetailCardDescription) {
        mShowDetailCardDescription = showDetailCardDescription;
    }

    public void setShowDetailCardExpiry(Boolean showDetailCardExpiry) {
        mShowDetailCardExpiry = showDetailCardExpiry;
    }

    public void setShowDetailCardImage(Boolean showDetailCardImage) {
        mShowDetailCardImage = showDetailCardImage;
    }

    public void setShowDetailCardTitle(Boolean showDetailCardTitle) {
        mShowDetailCardTitle = showDetailCardTitle;
    }

    public void setShowQRCode(Boolean showQRCode) {
        mShowQRCode = showQRCode;
    }

}
