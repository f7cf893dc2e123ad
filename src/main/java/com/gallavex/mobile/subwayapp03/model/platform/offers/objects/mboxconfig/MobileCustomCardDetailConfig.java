/*
 * Gson fills this bean from the mobile part of a detail card config. Three strings name the icon
 * and the display texts, and eight boxed flags choose which parts of the card show.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The mobile overrides of a detail card. Every field is nullable, and a null field leaves the
 * matching default in place when the configs are merged.
 */
public class MobileCustomCardDetailConfig {
    /**
     * A string stays null when its key is absent; an empty string in the JSON arrives as "" rather
     * than null.
     */
    @SerializedName("detailIcon")
    @Expose
    private String detailIcon;
    @SerializedName("detailIconDisplayText")
    @Expose
    private String detailIconDisplayText;
    @SerializedName("detailPageDisplayText")
    @Expose
    private String detailPageDisplayText;
    /**
     * A boxed Boolean keeps three states: true, false, and null for a key the JSON lacks. A
     * primitive would turn a missing key into false and lose the difference.
     */
    @SerializedName("showDetailCardAddCalendar")
    @Expose
    private Boolean showDetailCardAddCalendar;
    /**
     * Each flag below follows the same three-state rule as showDetailCardAddCalendar.
     */
    @SerializedName("showDetailCardBadgeIcon")
    @Expose
    private Boolean showDetailCardBadgeIcon;
    @SerializedName("showDetailCardCTA")
    @Expose
    private Boolean showDetailCardCTA;
    @SerializedName("showDetailCardDescription")
    @Expose
    private Boolean showDetailCardDescription;
    @SerializedName("showDetailCardExpiry")
    @Expose
    private Boolean showDetailCardExpiry;
    @SerializedName("showDetailCardImage")
    @Expose
    private Boolean showDetailCardImage;
    @SerializedName("showDetailCardTitle")
    @Expose
    private Boolean showDetailCardTitle;
    /**
     * The JSON key is "showQRCode", with a capital QR, and the getter and setter use the same
     * capitalisation.
     */
    @SerializedName("showQRCode")
    @Expose
    private Boolean showQRCode;

    public String getDetailIcon() {
        return detailIcon;
    }

    public void setDetailIcon(String detailIcon) {
        this.detailIcon = detailIcon;
    }

    public String getDetailIconDisplayText() {
        return detailIconDisplayText;
    }

    public void setDetailIconDisplayText(String detailIconDisplayText) {
        this.detailIconDisplayText = detailIconDisplayText;
    }

    public String getDetailPageDisplayText() {
        return detailPageDisplayText;
    }

    public void setDetailPageDisplayText(String detailPageDisplayText) {
        this.detailPageDisplayText = detailPageDisplayText;
    }

    /**
     * Returns the boxed value. Assigning a null result to a boolean unboxes it and throws
     * NullPointerException, so test for null or use Boolean.TRUE.equals.
     */
    public Boolean getShowDetailCardAddCalendar() {
        return showDetailCardAddCalendar;
    }

    /**
     * Accepts null, which returns the field to the unset state.
     */
    public void setShowDetailCardAddCalendar(Boolean showDetailCardAddCalendar) {
        this.showDetailCardAddCalendar = showDetailCardAddCalendar;
    }

    public Boolean getShowDetailCardBadgeIcon() {
        return showDetailCardBadgeIcon;
    }

    public void setShowDetailCardBadgeIcon(Boolean showDetailCardBadgeIcon) {
        this.showDetailCardBadgeIcon = showDetailCardBadgeIcon;
    }

    public Boolean getShowDetailCardCTA() {
        return showDetailCardCTA;
    }

    public void setShowDetailCardCTA(Boolean showDetailCardCTA) {
        this.showDetailCardCTA = showDetailCardCTA;
    }

    public Boolean getShowDetailCardDescription() {
        return showDetailCardDescription;
    }

    public void setShowDetailCardDescription(Boolean showDetailCardDescription) {
        this.showDetailCardDescription = showDetailCardDescription;
    }

    public Boolean getShowDetailCardExpiry() {
        return showDetailCardExpiry;
    }

    public void setShowDetailCardExpiry(Boolean showDetailCardExpiry) {
        this.showDetailCardExpiry = showDetailCardExpiry;
    }

    public Boolean getShowDetailCardImage() {
        return showDetailCardImage;
    }

    public void setShowDetailCardImage(Boolean showDetailCardImage) {
        this.showDetailCardImage = showDetailCardImage;
    }

    public Boolean getShowDetailCardTitle() {
        return showDetailCardTitle;
    }

    public void setShowDetailCardTitle(Boolean showDetailCardTitle) {
        this.showDetailCardTitle = showDetailCardTitle;
    }

    /**
     * Like the other flags, this can return null, so it needs the same null check before unboxing.
     */
    public Boolean getShowQRCode() {
        return showQRCode;
    }

    public void setShowQRCode(Boolean showQRCode) {
        this.showQRCode = showQRCode;
    }
}
