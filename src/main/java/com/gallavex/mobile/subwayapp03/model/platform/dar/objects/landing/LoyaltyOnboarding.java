/*
 * Holds a list of pages parsed from JSON by Gson. Each page has a title, a description, colors, a
 * call-to-action string and an image with Android density buckets and iOS scale keys.
 * getImagesForLoyaltyOnboarding takes a density and a page index, picks that page from the list
 * and walks its image to the Android URL for the density. It returns an empty string when the
 * density is at most 1.0 or when a checked link is null. The nested Android, Image and Ios classes
 * are separate types from the like-named ones in GuestUserDialogModel.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OnBoarding details
 */
public class LoyaltyOnboarding {

    /**
     * Stays null when the onboarding key is absent from the JSON. The getter returns this same
     * list object, so changes made through it show up here.
     */
    @SerializedName("onboarding")
    @Expose
    private List<Onboarding> onboarding = null;

    public List<Onboarding> getOnboarding() {
        return onboarding;
    }

    public void setOnboarding(List<Onboarding> onboarding) {
        this.onboarding = onboarding;
    }

    /**
     * Holds four URL strings, one per density bucket, and getImagesForLoyaltyOnboarding reads one
     * at a time.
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

        public void setHdpi(String hdpi) {
            this.hdpi = hdpi;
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

    /**
     * Only the android side is read within this class.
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

        public void setAndroid(Android android) {
            this.android = android;
        }

        public Ios getIos() {
            return ios;
        }

        public void setIos(Ios ios) {
            this.ios = ios;
        }

    }

    public class Ios {

        @SerializedName("1x")
        @Expose
        private String oneX;
        @SerializedName("2x")
        @Expose
        private String twoX;
        @SerializedName("3x")
        @Expose
        private String threeX;

        public String getOneX() {
            return oneX;
        }

        public void setOneX(String oneX) {
            this.oneX = oneX;
        }

        public String getTwoX() {
            return twoX;
        }

        public void setTwoX(String twoX) {
            this.twoX = twoX;
        }

        public String getThreeX() {
            return threeX;
        }

        public void setThreeX(String threeX) {
            this.threeX = threeX;
        }

    }

    /**
     * Returns the image URL for page index at the given density, or "" when the density is at most
     * 1.0, or the URL is null. The index is not range-checked, so an index outside
     * the list throws IndexOutOfBoundsException.
     */
    public String getImagesForLoyaltyOnboarding(float density, int index) {

        // Covers every density up to and including 1.0, so 0, negative values and 1.0 return an
        // empty string before the list is touched.
        if(density <= 0.75 || (density >= 0.75 && density <= 1.0)) {
            return  "";
        } else if (density>1.0 && density<=1.5){
            // The && chain stops at the first null, so a page with no image or no android object
            // gives an empty string. Each link is fetched from the list again for every test.
            if (onboarding != null && getOnboarding().get(index).getImage() != null && getOnboarding().get(index).getImage().getAndroid() != null
                    && getOnboarding().get(index).getImage().getAndroid().getHdpi()!=null)
                return getOnboarding().get(index).getImage().getAndroid().getHdpi();
            else
                return "";
        } else if(density>1.5 && density<=2.0){
            // A null xhdpi URL gives an empty string and no other bucket is tried in its place.
            // Example: a density of 2.0 lands here, not in the xxhdpi branch.
            if (getOnboarding().get(index) != null && getOnboarding().get(index).getImage() != null && getOnboarding().get(index).getImage().getAndroid() != null &&
                    getOnboarding().get(index).getImage().getAndroid().getXhdpi()!=null)
                return getOnboarding().get(index).getImage().getAndroid().getXhdpi();
            else
                return "";
        } else if(density>2.0 && density<=3.0){
            // Example: a density of 2.625 lands here and returns the page's xxhdpi URL when it is
            // set.
            if (getOnboarding().get(index) != null && getOnboarding().get(index).getImage() != null && getOnboarding().get(index).getImage().getAndroid() != null &&
                    getOnboarding().get(index).getImage().getAndroid().getXxhdpi()!=null)
                return getOnboarding().get(index).getImage().getAndroid().getXxhdpi();
            else
                return "";
        } else if(density>3.0){
            // Example: density 3.0 takes the xxhdpi branch above, while 3.01 and 4.0 land here.
            if (getOnboarding().get(index) != null && getOnboarding().get(index).getImage() != null && getOnboarding().get(index).getImage().getAndroid() != null &&
                    getOnboarding().get(index).getImage().getAndroid().getXxxhdpi()!=null)
                return getOnboarding().get(index).getImage().getAndroid().getXxxhdpi();
            else
                return "";
        } else {
            // NaN ends here, since every comparison with NaN is false.
            return "";
        }
    }

    /**
     * One page's content; every field except image is a raw string, and each stays null when its
     * key is absent.
     */
    public class Onboarding {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("image")
        @Expose
        private Image image;
        @SerializedName("imageTitle")
        private String imageTitle;
        @SerializedName("backgroundColor")
        private String backgroundColor;
        @SerializedName("descriptionTextColor")
        private String descriptionTextColor;
        @SerializedName("ctaTextColor")
        private String ctaTextColor;
        /**
         * The JSON key is upper-case CTA, while the field and its accessors use lower-case cta.
         */
        @SerializedName("CTA")
        @Expose
        private String cta;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Image getImage() {
            return image;
        }

        public void setImage(Image image) {
            this.image = image;
        }

        public String getImageTitle() {
            return imageTitle;
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getDescriptionTextColor() {
            return descriptionTextColor;
        }

        public void setDescriptionTextColor(String descriptionTextColor) {
            this.descriptionTextColor = descriptionTextColor;
        }

        public String getCtaTextColor() {
            return ctaTextColor;
        }

        public void setCtaTextColor(String ctaTextColor) {
            this.ctaTextColor = ctaTextColor;
        }

        public String getCta() {
            return cta;
        }

        public void setCta(String cta) {
            this.cta = cta;
        }

    }
}
