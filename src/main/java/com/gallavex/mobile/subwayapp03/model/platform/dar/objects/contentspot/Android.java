/*
 * Gson model holding one image URL per Android screen-density bucket. Its getImageUrl maps a
 * device dpi to a bucket and returns that bucket's URL from the instance passed in, not from the
 * receiver's own fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.contentspot;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Android {

    @SerializedName(value = "mdpi")
    @Expose
    private String mdpi;

    @SerializedName(value = "hdpi")
    @Expose
    private String hdpi;

    @SerializedName(value = "xhdpi")
    @Expose
    private String xhdpi;

    @SerializedName(value = "xxhdpi")
    @Expose
    private String xxhdpi;

    @SerializedName(value = "xxxhdpi")
    @Expose
    private String xxxhdpi;

    private static final long serialVersionUID = 2735537275372668232L;

    public String getMdpi() {
        return mdpi;
    }

    public String getHdpi() {
        return hdpi;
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

    public void setMdpi(String mdpi) {
        this.mdpi = mdpi;
    }

    public void setHdpi(String hdpi) {
        this.hdpi = hdpi;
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

    /* Picks the image URL for the density bucket of the given dpi; empty if that bucket has none. */
    public String getImageUrl(int dpi, Android androidImageSource) {
        // Starting from an empty string means callers get "" rather than null whenever no branch
        // matches.
        String imageUrl = "";

        // The ranges are checked in ascending order with an inclusive upper bound, so exactly one
        // range applies to any dpi, and zero or negative values fall into mdpi. A bucket counts
        // only when its URL is non-empty, there is no fallback to a neighbouring bucket, and a
        // null source throws NullPointerException.
        if(dpi <= 160 && androidImageSource.getMdpi() != null
                && !TextUtils.isEmpty(androidImageSource.getMdpi())) {
            imageUrl = androidImageSource.getMdpi();

        }else if(dpi > 160 && dpi <= 240 && androidImageSource.getHdpi() != null
                && !TextUtils.isEmpty(androidImageSource.getHdpi())) {
            imageUrl = androidImageSource.getHdpi();

        }else if(dpi > 240 && dpi <= 320 && androidImageSource.getXhdpi() != null
                && !TextUtils.isEmpty(androidImageSource.getXhdpi())) {
            // Example: dpi 320 fails the first two ranges and lands here, while dpi 321 would go
            // to xxhdpi instead.
            imageUrl = androidImageSource.getXhdpi();

        }else if(dpi > 320 && dpi <= 480 && androidImageSource.getXxhdpi() != null
                && !TextUtils.isEmpty(androidImageSource.getXxhdpi())) {
            imageUrl = androidImageSource.getXxhdpi();

        }else if(dpi > 480 && androidImageSource.getXxxhdpi() != null
                && !TextUtils.isEmpty(androidImageSource.getXxxhdpi())) {
            // Anything above 480 uses xxxhdpi, and an empty xxxhdpi yields "" even if lower
            // buckets are filled.
            imageUrl = androidImageSource.getXxxhdpi();
        }
        return imageUrl;
    }
}
