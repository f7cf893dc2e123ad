/*
 * Holds the two promo modal sections parsed from JSON and turns the full-screen section into
 * display strings. Each derived getter walks a chain of getters starting at
 * fullScreenConfiguration and returns "" as soon as any link is null, so callers never get null
 * from them. The banner section is only passed through by its plain accessors. Nothing is cached:
 * each getter reads the current fields on every call, so a setter takes effect on the next read.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.Mobile;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class NewPromoModalWindow {

    /**
     * Mapped from the JSON key "bannerConfiguration"; none of the derived getters read it, so it
     * is reachable only through its plain getter and setter.
     */
    @SerializedName("bannerConfiguration")
    private BannerConfiguration bannerConfiguration;

    /**
     * Source for every derived getter in this class; while it is null, each of them returns "".
     */
    @SerializedName("fullScreenConfiguration")
    private FullScreenConfiguration fullScreenConfiguration;

    // BEGIN FULL SCREEN CONFIGURATION METHODS

    public String getCloseIconUrl() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getCloseIconImage() == null) return "";
        return fullScreenConfiguration.getCloseIconImage();
    }

    /**
     * Scans the CTA's mobile entries in order and returns the deep link of the first non-null
     * entry whose deep link is non-null. An empty list, or a list whose entries are all null or
     * lack a link, yields "". Only null is skipped, so an empty-string link in the first entry is
     * returned as it is.
     */
    public String getPromoCTADeepLink() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getCTA() == null) return "";
        if(fullScreenConfiguration.getCTA().getMobile() == null) return "";
        for(Mobile m : fullScreenConfiguration.getCTA().getMobile()) {
            if(m == null) continue;
            if(m.getDeeplink() == null) continue;
            return m.getDeeplink();
        }
        return "";
    }

    /**
     * Scans the entries separately from getPromoCTADeepLink. If the first entry has a link but no
     * text, the text comes from a later entry than the link.
     */
    public String getPromoCTAText() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getCTA() == null) return "";
        if(fullScreenConfiguration.getCTA().getMobile() == null) return "";
        for(Mobile m : fullScreenConfiguration.getCTA().getMobile()) {
            if(m == null) continue;
            if(m.getDisplayText() == null) continue;
            return m.getDisplayText();
        }
        return "";
    }

    public String getPromoHeaderText() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getHeadline() == null) return "";
        if(fullScreenConfiguration.getHeadline().getDisplayText() == null) return "";
        return fullScreenConfiguration.getHeadline().getDisplayText();
    }

    public String getPromoHeaderTextColor() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getHeadline() == null) return "";
        if(fullScreenConfiguration.getHeadline().getColor() == null) return "";
        return fullScreenConfiguration.getHeadline().getColor();
    }

    /**
     * Returns only the Android value of the size object, as the raw string from JSON; nothing here
     * parses it into a number.
     */
    public String getPromoHeaderTextSize() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getHeadline() == null) return "";
        if(fullScreenConfiguration.getHeadline().getSize() == null) return "";
        if(fullScreenConfiguration.getHeadline().getSize().getAndroid() == null) return "";
        return fullScreenConfiguration.getHeadline().getSize().getAndroid();
    }

    /**
     * Reads only the xxxhdpi URL of the Android image set; when that value is null the result is
     * "" and no other density is tried.
     */
    public String getPromoImageUrl() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getImage() == null) return "";
        if(fullScreenConfiguration.getImage().getAndroid() == null) return "";
        if(fullScreenConfiguration.getImage().getAndroid().getXxxhdpi() == null) return "";
        return fullScreenConfiguration.getImage().getAndroid().getXxxhdpi();
    }

    public String getPromoSubHeaderText() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getSubHeadline() == null) return "";
        if(fullScreenConfiguration.getSubHeadline().getDisplayText() == null) return "";
        return fullScreenConfiguration.getSubHeadline().getDisplayText();
    }

    public String getPromoSubHeaderTextColor() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getSubHeadline() == null) return "";
        if(fullScreenConfiguration.getSubHeadline().getColor() == null) return "";
        return fullScreenConfiguration.getSubHeadline().getColor();
    }

    public String getPromoSubHeaderTextSize() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getSubHeadline() == null) return "";
        if(fullScreenConfiguration.getSubHeadline().getSize() == null) return "";
        if(fullScreenConfiguration.getSubHeadline().getSize().getAndroid() == null) return "";
        return fullScreenConfiguration.getSubHeadline().getSize().getAndroid();
    }

    public String getPromoTermsAndConditionsSize() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer() == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer().getDescription() == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer().getDescription().getSize() == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer().getDescription().getSize().getAndroid() == null) return "";
        return fullScreenConfiguration.getLegalDisclaimer().getDescription().getSize().getAndroid();
    }

    /**
     * Returns the first displayText entry for which StringUtils.isNullOrEmpty returns false, or ""
     * when the array is empty or every entry is rejected. This check is stricter than the plain
     * null checks in the CTA loops.
     */
    public String getPromoTermsAndConditionsText() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer() == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer().getDescription() == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer().getDescription().getDisplayText() == null) return "";
        for(String text : fullScreenConfiguration.getLegalDisclaimer().getDescription().getDisplayText()) {
            if(StringUtils.isNullOrEmpty(text)) continue;
            return text;
        }
        return "";
    }

    public String getPromoTermsAndConditionsTextColor() {
        if(fullScreenConfiguration == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer() == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer().getDescription() == null) return "";
        if(fullScreenConfiguration.getLegalDisclaimer().getDescription().getColor() == null) return "";
        return fullScreenConfiguration.getLegalDisclaimer().getDescription().getColor();
    }

    // END FULL SCREEN CONFIGURATION METHODS

    public BannerConfiguration getBannerConfiguration() {
        // Unlike the derived getters, these accessors return the field as it is, which may be
        // null.
        return bannerConfiguration;
    }

    public FullScreenConfiguration getFullScreenConfiguration() {
        return fullScreenConfiguration;
    }

    public void setBannerConfiguration(BannerConfiguration bannerConfiguration) {
        this.bannerConfiguration = bannerConfiguration;
    }

    /**
     * The derived getters pick up the replacement on their next call, since none of them keeps a
     * copy.
     */
    public void setFullScreenConfiguration(FullScreenConfiguration fullScreenConfiguration) {
        this.fullScreenConfiguration = fullScreenConfiguration;
    }
}
