/*
 * Gson model of a banner's appearance: background colour, headline, sub-headline, legal disclaimer
 * and two image values, each read from the JSON key in its annotation. The nested headline,
 * sub-headline and disclaimer objects map to their own Banner classes. Any key missing from the
 * payload leaves its field null. The getters and setters only read and write the fields, with no
 * checks or defaults.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

public class BannerConfiguration {

    /**
     * Kept as the raw JSON string; no colour parsing happens in this model.
     */
    @SerializedName("backgroundColor")
    private String backgroundColor;
    @SerializedName("headline")
    private BannerHeadline headline;
    /**
     * Like thumbnailImage below, this is a plain string from JSON and is not resolved into an
     * image here.
     */
    @SerializedName("infoIconImage")
    private String infoIconImage;
    @SerializedName("legalDisclaimer")
    private BannerLegalDisclaimer legalDisclaimer;
    @SerializedName("subHeadline")
    private BannerSubHeadline subHeadline;
    @SerializedName("thumbnailImage")
    private String thumbnailImage;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public BannerHeadline getHeadline() {
        return headline;
    }

    public void setHeadline(BannerHeadline headline) {
        this.headline = headline;
    }

    public String getInfoIconImage() {
        return infoIconImage;
    }

    public void setInfoIconImage(String infoIconImage) {
        this.infoIconImage = infoIconImage;
    }

    public BannerLegalDisclaimer getLegalDisclaimer() {
        return legalDisclaimer;
    }

    public void setLegalDisclaimer(BannerLegalDisclaimer legalDisclaimer) {
        this.legalDisclaimer = legalDisclaimer;
    }

    public BannerSubHeadline getSubHeadline() {
        return subHeadline;
    }

    public void setSubHeadline(BannerSubHeadline subHeadline) {
        this.subHeadline = subHeadline;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

}
