package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a banner's legal disclaimer: background and close-icon colours as raw strings, a
 * BannerLegalDescription body and a title of type Title. The m-prefixed fields are read only under
 * the JSON keys in their annotations, and the accessors drop the prefix. Missing keys leave fields
 * null.
 */
public class BannerLegalDisclaimer {

    @SerializedName("backgroundColor")
    private String mBackgroundColor;
    @SerializedName("closeIconColor")
    private String mCloseIconColor;
    @SerializedName("description")
    private BannerLegalDescription mDescription;
    @SerializedName("title")
    private Title mTitle;

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(String mBackgroundColor) {
        this.mBackgroundColor = mBackgroundColor;
    }

    public String getCloseIconColor() {
        return mCloseIconColor;
    }

    public void setCloseIconColor(String mCloseIconColor) {
        this.mCloseIconColor = mCloseIconColor;
    }

    public BannerLegalDescription getDescription() {
        return mDescription;
    }

    public void setDescription(BannerLegalDescription mDescription) {
        this.mDescription = mDescription;
    }

    public Title getTitle() {
        return mTitle;
    }

    public void setTitle(Title mTitle) {
        this.mTitle = mTitle;
    }

}
