/*
 * Holds one image string per Android screen-density bucket, mdpi through xxxhdpi, read by Gson
 * from JSON keys with the same lowercase names. Each getter returns null for a bucket the JSON
 * omits, and the class picks no fallback between densities.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Android {

    /**
     * Five fixed fields rather than a map, so a density key outside these five is ignored on read.
     */
    @SerializedName("hdpi")
    @Expose
    private String hdpi;
    @SerializedName("mdpi")
    @Expose
    private String mdpi;
    @SerializedName("xhdpi")
    @Expose
    private String xhdpi;
    @SerializedName("xxhdpi")
    @Expose
    private String xxhdpi;
    @SerializedName("xxxhdpi")
    @Expose
    private String xxxhdpi;

    public String getHdpi() {
        return hdpi;
    }

    public void setHdpi(String hdpi) {
        this.hdpi = hdpi;
    }

    public String getMdpi() {
        return mdpi;
    }

    public void setMdpi(String mdpi) {
        this.mdpi = mdpi;
    }

    public String getXhdpi() {
        return xhdpi;
    }

    public void setXhdpi(String xhdpi) {
        this.xhdpi = xhdpi;
    }

    public String getXxhdpi() {
        return xxhdpi;
    }

    public void setXxhdpi(String xxhdpi) {
        this.xxhdpi = xxhdpi;
    }

    public String getXxxhdpi() {
        return xxxhdpi;
    }

    public void setXxxhdpi(String xxxhdpi) {
        this.xxxhdpi = xxxhdpi;
    }
}
