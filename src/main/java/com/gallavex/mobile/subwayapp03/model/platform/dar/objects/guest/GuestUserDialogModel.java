/*
 * Holds content parsed from JSON by Gson: a headline, a subheadline, an image with per-platform
 * URL sets, a background color and a close-icon string, each field bound to its JSON key by
 * @SerializedName. The nested classes follow the JSON nesting. Headline and SubHeadline pair a
 * size and a color with a DisplayText or DisplayText1 object that holds one string per language
 * key. Image splits into Android density buckets and Ios scale keys. getPromoImageUrl walks from
 * image to android to one bucket chosen by screen density, and returns an empty string wherever
 * that path breaks. The isHdpi to isXxxhdpi checks apply the same density ranges on their own.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.guest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The top-level fields are public, so callers can read or replace them directly as well as through
 * the getters and setters below. Each field has no initializer, so it stays null when its key is
 * absent from the JSON.
 */
public class GuestUserDialogModel {

    @SerializedName("headline")
    @Expose
    public Headline headline;

    @SerializedName("subHeadline")
    @Expose
    public SubHeadline subHeadline;

    @SerializedName("image")
    @Expose
    public Image image;

    /**
     * Kept as the raw string from the JSON; nothing in this class parses it into a color value.
     */
    @SerializedName("backgroundColor")
    @Expose
    public String backgroundColor;

    /**
     * A single string with no density or platform variants, unlike image.
     */
    @SerializedName("closeIconImage")
    @Expose
    public String closeIconImage;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCloseIconImage() {
        return closeIconImage;
    }

    public Headline getHeadline() {
        return headline;
    }

    public Image getImage() {
        return image;
    }

    public SubHeadline getSubHeadline() {
        return subHeadline;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCloseIconImage(String closeIconImage) {
        this.closeIconImage = closeIconImage;
    }

    public void setHeadline(Headline headline) {
        this.headline = headline;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setSubHeadline(SubHeadline subHeadline) {
        this.subHeadline = subHeadline;
    }

    /**
     * Holds one URL string per Android density bucket, and getPromoImageUrl reads exactly one of
     * them. Like every nested class here it is a non-static inner class, so creating one with new
     * in Java needs an enclosing GuestUserDialogModel, as in model.new Android().
     */
    public class Android {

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

    /**
     * Holds one string per language key in the JSON. A key missing from the payload leaves its
     * getter returning null, and no getter falls back to another language.
     */
    public class DisplayText {

        @SerializedName("en_fi")
        @Expose
        private String enFI;
        @SerializedName("fi_fi")
        @Expose
        private String fiFI;
        @SerializedName("en_ca")
        @Expose
        private String enCa;
        @SerializedName("fr_ca")
        @Expose
        private String frCa;
        @SerializedName("en_us")
        @Expose
        private String enUs;
        @SerializedName("es_pr")
        @Expose
        private String esPR;
        @SerializedName("de_de")
        @Expose
        private String deDE;
        @SerializedName("en_de")
        @Expose
        private String enDE;

        public String getDeDE() {
            return deDE;
        }

        public String getEnCa() {
            return enCa;
        }

        public String getEnDE() {
            return enDE;
        }

        public String getEnFI() {
            return enFI;
        }

        public String getEnUs() {
            return enUs;
        }

        public String getEsPR() {
            return esPR;
        }

        public String getFiFI() {
            return fiFI;
        }

        public String getFrCa() {
            return frCa;
        }

        public void setDeDE(String deDE) {
            this.deDE = deDE;
        }

        public void setEnCa(String enCa) {
            this.enCa = enCa;
        }

        public void setEnDE(String enDE) {
            this.enDE = enDE;
        }

        public void setEnFI(String enFI) {
            this.enFI = enFI;
        }

        public void setEnUs(String enUs) {
            this.enUs = enUs;
        }

        public void setEsPR(String esPR) {
            this.esPR = esPR;
        }

        public void setFiFI(String fiFI) {
            this.fiFI = fiFI;
        }

        public void setFrCa(String frCa) {
            this.frCa = frCa;
        }
    }

    /**
     * Has the same keys and accessors as DisplayText but is a separate type. SubHeadline uses it
     * while Headline uses DisplayText, so an instance of one cannot be passed where the other is
     * expected.
     */
    public class DisplayText1 {

        @SerializedName("en_fi")
        @Expose
        private String enFI;
        @SerializedName("fi_fi")
        @Expose
        private String fiFI;
        @SerializedName("en_ca")
        @Expose
        private String enCa;
        @SerializedName("fr_ca")
        @Expose
        private String frCa;
        @SerializedName("en_us")
        @Expose
        private String enUs;
        @SerializedName("es_pr")
        @Expose
        private String esPR;
        @SerializedName("de_de")
        @Expose
        private String deDE;
        @SerializedName("en_de")
        @Expose
        private String enDE;

        public String getDeDE() {
            return deDE;
        }

        public String getEnCa() {
            return enCa;
        }

        public String getEnDE() {
            return enDE;
        }

        public String getEnFI() {
            return enFI;
        }

        public String getEnUs() {
            return enUs;
        }

        public String getEsPR() {
            return esPR;
        }

        public String getFiFI() {
            return fiFI;
        }

        public String getFrCa() {
            return frCa;
        }

        public void setDeDE(String deDE) {
            this.deDE = deDE;
        }

        public void setEnCa(String enCa) {
            this.enCa = enCa;
        }

        public void setEnDE(String enDE) {
            this.enDE = enDE;
        }

        public void setEnFI(String enFI) {
            this.enFI = enFI;
        }

        public void setEnUs(String enUs) {
            this.enUs = enUs;
        }

        public void setEsPR(String esPR) {
            this.esPR = esPR;
        }

        public void setFiFI(String fiFI) {
            this.fiFI = fiFI;
        }

        public void setFrCa(String frCa) {
            this.frCa = frCa;
        }
    }

    /**
     * Describes the headline text: an Integer-based Size per platform, a color string, a bold flag
     * and the per-language strings.
     */
    public class Headline {

        @SerializedName("size")
        @Expose
        private Size size;

        @SerializedName("color")
        @Expose
        private String color;

        /**
         * This is a boxed Boolean, so it is null when the key is absent; assigning getIsBold() to
         * a primitive boolean then throws NullPointerException.
         */
        @SerializedName("isBold")
        @Expose
        private Boolean isBold;

        @SerializedName("displayText")
        @Expose
        private DisplayText displayText;

        public String getColor() {
            return color;
        }

        public DisplayText getDisplayText() {
            return displayText;
        }

        public Boolean getIsBold() {
            return isBold;
        }

        public Size getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(DisplayText displayText) {
            this.displayText = displayText;
        }

        public void setIsBold(Boolean isBold) {
            this.isBold = isBold;
        }

        public void setSize(Size size) {
            this.size = size;
        }
    }

    /**
     * Groups the Android and iOS variants of the image; getPromoImageUrl reads only the android
     * side.
     */
    public class Image {

        @SerializedName("android")
        @Expose
        private Android android;

        @SerializedName("ios")
        @Expose
        private Ios ios;

        public Android getAndroid() {
            return android;
        }

        public Ios getIos() {
            return ios;
        }

        public void setAndroid(Android android) {
            this.android = android;
        }

        public void setIos(Ios ios) {
            this.ios = ios;
        }

    }

    public class Ios {

        @SerializedName("1x")
        @Expose
        private String x1;

        @SerializedName("2x")
        @Expose
        private String x2;

        @SerializedName("3x")
        @Expose
        private String x3;

        public String get1x() {
            return x1;
        }

        public String get2x() {
            return x2;
        }

        public String get3x() {
            return x3;
        }

        public void set1x(String x1) {
            this.x1 = x1;
        }

        public void set2x(String x2) {
            this.x2 = x2;
        }

        public void set3x(String x3) {
            this.x3 = x3;
        }

    }

    /**
     * Gson reads these values as Integer, so the JSON must hold whole numbers here. A value such
     * as 14.5 makes parsing fail, whereas Size1 accepts it.
     */
    public class Size {

        @SerializedName("ios")
        @Expose
        private Integer ios;

        @SerializedName("android")
        @Expose
        private Integer android;

        public Integer getAndroid() {
            return android;
        }

        public Integer getIos() {
            return ios;
        }

        public void setAndroid(Integer android) {
            this.android = android;
        }

        public void setIos(Integer ios) {
            this.ios = ios;
        }

    }

    /**
     * Uses the same ios and android keys as Size but as Double, and only SubHeadline's size uses
     * it.
     */
    public class Size1 {

        @SerializedName("ios")
        @Expose
        private Double ios;

        @SerializedName("android")
        @Expose
        private Double android;
        public Double getAndroid() {
            return android;
        }

        public Double getIos() {
            return ios;
        }

        public void setAndroid(Double android) {
            this.android = android;
        }

        public void setIos(Double ios) {
            this.ios = ios;
        }

    }

    /**
     * Works like Headline but has no bold flag, and uses Size1 and DisplayText1 in place of Size
     * and DisplayText.
     */
    public class SubHeadline {

        @SerializedName("size")
        @Expose
        private Size1 size;

        @SerializedName("color")
        @Expose
        private String color;

        @SerializedName("displayText")
        @Expose
        private DisplayText1 displayText;

        public String getColor() {
            return color;
        }

        public DisplayText1 getDisplayText() {
            return displayText;
        }

        public Size1 getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(DisplayText1 displayText) {
            this.displayText = displayText;
        }

        public void setSize(Size1 size) {
            this.size = size;
        }

    }

    /**
     * Each range excludes its lower edge and includes its upper one, so the four checks never
     * overlap. For example, 1.5 counts as hdpi and not xhdpi, and 1.0 or less matches none of
     * them.
     */
    public boolean isHdpi(float density) {
        return (density > 1.0 && density <= 1.5);
    }

    /**
     * Example: 2.0 returns true here, while isXxhdpi(2.0f) returns false.
     */
    public boolean isXhdpi(float density) {
        return (density > 1.5 && density <= 2);
    }

    /**
     * Example: 2.625 and 3.0 both return true, while 3.0001 belongs to isXxxhdpi.
     */
    public boolean isXxhdpi(float density) {
        return (density > 2 && density <= 3);
    }

    /**
     * There is no upper bound, so a density of 4.0 or more is xxxhdpi too.
     */
    public boolean isXxxhdpi(float density) {
        return (density > 3);
    }
    /**
     * Picks a URL from image.android by density, using the same edges as isHdpi to isXxxhdpi, and
     * never returns null because every miss gives an empty string. Example: 2.625 fails the first
     * three tests, passes density > 2.0 && density <= 3.0, and returns the xxhdpi URL if image,
     * android and that URL are all non-null.
     */
    public String getPromoImageUrl(float density) {
       // The two halves together cover every density up to and including 1.0. So 0, negative
       // values, 0.75 and 1.0 all return an empty string without looking at the image.
       if(density <= 0.75 || (density >= 0.75 && density <= 1.0)) {
            return  "";
        } else if (density>1.0 && density<=1.5){
            // The && chain runs left to right and stops at the first null, so a missing image or
            // android object yields an empty string instead of a NullPointerException.
            if (getImage() != null && getImage().getAndroid() != null && getImage().getAndroid().getHdpi() != null)
                return getImage().getAndroid().getHdpi();
            else
                return "";
        } else if(density>1.5 && density<=2.0){
            // A null xhdpi URL is not replaced by another bucket, so the result is an empty string
            // even when hdpi or xxhdpi is set.
            if (getImage() != null && getImage().getAndroid() != null && getImage().getAndroid().getXhdpi() != null)
                return getImage().getAndroid().getXhdpi();
            else
                return "";
        } else if(density>2.0 && density<=3.0){
            // Example: 3.0 matches here because the upper edge is inclusive.
            if (getImage() != null && getImage().getAndroid() != null && getImage().getAndroid().getXxhdpi() != null)
                return getImage().getAndroid().getXxhdpi();
            else
                return "";
        } else if(density>3.0){
            // Example: 3.5, 4.0 and above all pick xxxhdpi.
            if (getImage() != null && getImage().getAndroid() != null && getImage().getAndroid().getXxxhdpi() != null)
                return getImage().getAndroid().getXxxhdpi();
            else
                return "";
        } else {
            // Only NaN reaches this branch, because every earlier comparison is false for NaN.
            return "";
        }
    }

}
