/*
 * Gson model for the warning header: an image string, a title and a flag saying whether the header
 * is enabled, with a getter and setter for each field.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderConfig {
    @SerializedName("headerImage")
    @Expose
    private String headerImage;
    @SerializedName("headerTitle")
    @Expose
    private String headerTitle;
    @SerializedName("isHeaderEnabled")
    @Expose
    private Boolean isHeaderEnabled;

    public String getHeaderImage() {
        return headerImage;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    /**
     * Boxed, so a missing isHeaderEnabled key reads as null rather than false; unboxing that null
     * throws NullPointerException.
     */
    public Boolean getIsHeaderEnabled() {
        return isHeaderEnabled;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setIsHeaderEnabled(Boolean isHeaderEnabled) {
        this.isHeaderEnabled = isHeaderEnabled;
    }
}
