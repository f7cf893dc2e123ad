/*
 * Picks one badge image URL for a screen density from five per-density strings held in the nested
 * Android type. getImageUrl maps dpi to a bucket: up to 160 uses mdpi, 161 to 240 hdpi, 241 to 320
 * xhdpi, 321 to 480 xxhdpi, and above 480 xxxhdpi.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomizerBadgeImage {

    @SerializedName("android")
    @Expose
    public Android android;

    /**
     * Reads the android argument, not this object's field. The argument must be non-null, since
     * every dpi value reaches a branch that calls it. Only one bucket is tried: with dpi 320 and
     * an empty xhdpi, no other density is consulted and the result is an empty string.
     */
    public String getImageUrl(int dpi,Android android) {
        if(dpi <= 160 && android.getMdpi()!=null && !TextUtils.isEmpty(android.getMdpi())){
            return android.getMdpi();
        } else if(dpi > 160 && dpi <= 240 && android.getHdpi()!=null && !TextUtils.isEmpty(android.getHdpi())){
            return android.getHdpi();
        } else if(dpi > 240 && dpi <= 320 && android.getXhdpi()!=null && !TextUtils.isEmpty(android.getXhdpi())){
            return android.getXhdpi();
        } else if(dpi > 320 && dpi <= 480 && android.getXxhdpi()!=null && !TextUtils.isEmpty(android.getXxhdpi())){
            return android.getXxhdpi();
        } else if(dpi > 480 && android.getXxxhdpi()!=null && !TextUtils.isEmpty(android.getXxxhdpi())){
            return android.getXxxhdpi();
        }

        return "";
    }


    /**
     * A non-static inner class whose fields come from the android key.
     */
    public class Android {

        @SerializedName("mdpi")
        @Expose
        private String mdpi;
        @SerializedName("hdpi")
        @Expose
        private String hdpi;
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
        public String getMdpi() {
            return mdpi;
        }

        public String getXhdpi() {
            return xhdpi;
        }

        public String getXxhdpi() {
            return xxhdpi;
        }

        public String getXxxhdpi() {
            return xxxhdpi;
        }

        public void setHdpi(String hdpi) {
            this.hdpi = hdpi;
        }

        public void setMdpi(String mdpi) {
            this.mdpi = mdpi;
        }

        public void setXhdpi(String xhdpi) {
            this.xhdpi = xhdpi;
        }

        public void setXxhdpi(String xxhdpi) {
            this.xxhdpi = xxhdpi;
        }

        public void setXxxhdpi(String xxxhdpi) {
            this.xxxhdpi = xxxhdpi;
        }
    }

}
