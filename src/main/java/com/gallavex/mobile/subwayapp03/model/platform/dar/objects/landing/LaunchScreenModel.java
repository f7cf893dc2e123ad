/*
 * Holds the landing configuration that Gson parses from JSON: the delivery options, the launch
 * screen and the sign-in screen, each built from inner classes whose fields follow the JSON keys
 * through @SerializedName. The outer helper methods walk these nested objects with short-circuit
 * null checks and reduce them to plain strings, returning "" when any link in the chain is
 * missing. The image helpers turn a display density factor into exactly one Android density bucket
 * (above 1 to 1.5 hdpi, to 2 xhdpi, to 3 xxhdpi, above 3 xxxhdpi) and never fall back to a
 * neighbouring bucket. The model keeps no state beyond its three sub-objects, so each helper reads
 * whatever the setters or the parser last stored.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.landing;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LaunchScreenModel {

    @SerializedName("deliveryConfiguration")
    @Expose
    private DeliveryConfiguration deliveryConfiguration;
    /**
     * Source for getBackGroundImageUrl, getPromoImageUrl and the four headline and subheadline
     * helpers. It is null when the JSON lacks the key, which is why each helper checks it before
     * going deeper.
     */
    @SerializedName("launchScreenConfiguration")
    @Expose
    private LaunchScreenConfiguration launchScreenConfiguration;
    /**
     * Among the helpers, only getPromoImageUrlSingInGuest reads this field, through its image; the
     * headline, subheadline and disclaimer inside it are reached only through getters.
     */
    @SerializedName("signInScreenConfiguration")
    @Expose
    private SignInScreenConfiguration signInScreenConfiguration;

    /**
     * Picks the background image URL for the screen density. For example, 1.5 gives the hdpi URL,
     * 2.0 gives xhdpi, 2.75 gives xxhdpi and 3.5 or 4.0 gives xxxhdpi. Anything at or below 1, or
     * NaN ends in "".
     */
    public String getBackGroundImageUrl(float deviceDensity) {
        // The condition reduces to deviceDensity <= 1, because the second half covers exactly 0.75
        // to 1. Since this branch returns nothing, 0.75 or 1.0 falls through to the final return
        // "".
        if (deviceDensity <= 0.75 || (deviceDensity >= 0.75 && deviceDensity <= 1)) {
            // no image for low densities
        } else if (deviceDensity > 1 && deviceDensity <= 1.5) {
            // The && chain short-circuits from left to right, so a missing backgroundImage or
            // android object stops the chain before the next getter is called. If the hdpi URL
            // itself is null, the result is "" even when other buckets hold URLs; for 1.3 with
            // only xhdpi set, the method returns "".
            if(launchScreenConfiguration != null && launchScreenConfiguration.getBackgroundImage() != null && launchScreenConfiguration.getBackgroundImage().getAndroid() != null && launchScreenConfiguration.getBackgroundImage().getAndroid().getHdpi() != null) {
                return launchScreenConfiguration.getBackgroundImage().getAndroid().getHdpi();
            }
        } else if (deviceDensity > 1.5 && deviceDensity <= 2) {
            // Covers 1.5 exclusive to 2.0 inclusive, so 1.5 stays in the hdpi branch above and 2.0
            // lands here.
            if(launchScreenConfiguration != null && launchScreenConfiguration.getBackgroundImage() != null && launchScreenConfiguration.getBackgroundImage().getAndroid() != null && launchScreenConfiguration.getBackgroundImage().getAndroid().getXhdpi() != null) {
                return launchScreenConfiguration.getBackgroundImage().getAndroid().getXhdpi();
            }
        } else {
            // This else is reached for every density above 2 and also for NaN, because NaN fails
            // each earlier comparison. The two ifs below are separate rather than else-if, but
            // their ranges do not overlap, so at most one runs. For 2.5 with a null xxhdpi URL,
            // the second test (2.5 > 3) is false and the result is "".
            if (deviceDensity > 2 && deviceDensity <= 3) {
                if(launchScreenConfiguration != null && launchScreenConfiguration.getBackgroundImage() != null && launchScreenConfiguration.getBackgroundImage().getAndroid() != null && launchScreenConfiguration.getBackgroundImage().getAndroid().getXxhdpi() != null) {
                    return launchScreenConfiguration.getBackgroundImage().getAndroid().getXxhdpi();
                }
            }
            // There is no upper bound, so a density of 4.0 or above gets the xxxhdpi image too.
            if (deviceDensity > 3) {
                if(launchScreenConfiguration != null && launchScreenConfiguration.getBackgroundImage() != null && launchScreenConfiguration.getBackgroundImage().getAndroid() != null && launchScreenConfiguration.getBackgroundImage().getAndroid().getXxxhdpi() != null) {
                    return launchScreenConfiguration.getBackgroundImage().getAndroid().getXxxhdpi();
                }
            }
        }
        // Reached when the density matched no bucket, or when the matching bucket, or any object
        // on the way to it, was null.
        return "";
    }

    /**
     * Follows the same density buckets as getBackGroundImageUrl but reads
     * launchScreenConfiguration.image instead of backgroundImage. It has no explicit low-density
     * branch, so 0.75 or 1.0 drops into the final else, where neither > 2 nor > 3 holds, and ends
     * in "", the same outcome as the background helper.
     */
    public String getPromoImageUrl(float deviceDensity) {
        if (deviceDensity > 1 && deviceDensity <= 1.5) {
            if(launchScreenConfiguration != null && launchScreenConfiguration.getImage() != null && launchScreenConfiguration.getImage().getAndroid() != null && launchScreenConfiguration.getImage().getAndroid().getHdpi() != null) {
                return launchScreenConfiguration.getImage().getAndroid().getHdpi();
            }
        } else if (deviceDensity > 1.5 && deviceDensity <= 2) {
            if(launchScreenConfiguration != null && launchScreenConfiguration.getImage() != null && launchScreenConfiguration.getImage().getAndroid() != null && launchScreenConfiguration.getImage().getAndroid().getXhdpi() != null) {
                return launchScreenConfiguration.getImage().getAndroid().getXhdpi();
            }
        } else {
            if (deviceDensity > 2 && deviceDensity <= 3) {
                if(launchScreenConfiguration != null && launchScreenConfiguration.getImage() != null && launchScreenConfiguration.getImage().getAndroid() != null && launchScreenConfiguration.getImage().getAndroid().getXxhdpi() != null) {
                    return launchScreenConfiguration.getImage().getAndroid().getXxhdpi();
                }
            }
            // There is no upper bound here, so 4.0 picks xxxhdpi. NaN fails this test and the one
            // above it.
            if (deviceDensity > 3) {
                if(launchScreenConfiguration != null && launchScreenConfiguration.getImage() != null && launchScreenConfiguration.getImage().getAndroid() != null && launchScreenConfiguration.getImage().getAndroid().getXxxhdpi() != null) {
                    return launchScreenConfiguration.getImage().getAndroid().getXxxhdpi();
                }
            }
        }
        return "";
    }

    /**
     * Uses the same buckets as the launch-screen image helpers but walks
     * signInScreenConfiguration.image, whose type is Image1 holding Android1. A density of 2.0
     * therefore returns the sign-in image's xhdpi URL, or "" if that URL is null.
     */
    public String getPromoImageUrlSingInGuest(float deviceDensity) {
        // As in the background helper, this reduces to deviceDensity <= 1 and deliberately returns
        // nothing, leaving the final return "".
        if (deviceDensity <= 0.75 || (deviceDensity >= 0.75 && deviceDensity <= 1)) {
            // no image for low densities
        } else if (deviceDensity > 1 && deviceDensity <= 1.5) {
            if(signInScreenConfiguration != null && signInScreenConfiguration.getImage() != null && signInScreenConfiguration.getImage().getAndroid() != null && signInScreenConfiguration.getImage().getAndroid().getHdpi() != null) {
                return signInScreenConfiguration.getImage().getAndroid().getHdpi();
            }
        } else if (deviceDensity > 1.5 && deviceDensity <= 2) {
            if(signInScreenConfiguration != null && signInScreenConfiguration.getImage() != null && signInScreenConfiguration.getImage().getAndroid() != null && signInScreenConfiguration.getImage().getAndroid().getXhdpi() != null) {
                return signInScreenConfiguration.getImage().getAndroid().getXhdpi();
            }
        } else {
            if (deviceDensity > 2 && deviceDensity <= 3) {
                if(signInScreenConfiguration != null && signInScreenConfiguration.getImage() != null && signInScreenConfiguration.getImage().getAndroid() != null && signInScreenConfiguration.getImage().getAndroid().getXxhdpi() != null) {
                    return signInScreenConfiguration.getImage().getAndroid().getXxhdpi();
                }
            }
            if (deviceDensity > 3) {
                if(signInScreenConfiguration != null && signInScreenConfiguration.getImage() != null && signInScreenConfiguration.getImage().getAndroid() != null && signInScreenConfiguration.getImage().getAndroid().getXxxhdpi() != null) {
                    return signInScreenConfiguration.getImage().getAndroid().getXxxhdpi();
                }
            }
        }
        // Reached for densities at or below 1, for NaN, or when the chosen sign-in URL or any
        // parent object is absent.
        return "";
    }
    /**
     * Returns the headline text exactly as parsed. A headline that is absent and one whose text is
     * an empty string both yield "", so callers cannot tell the two apart.
     */
    public String getPromoHeaderText() {
        if(launchScreenConfiguration !=null && launchScreenConfiguration.getHeadline()!=null && launchScreenConfiguration.getHeadline().getDisplayText()!=null){
            return launchScreenConfiguration.getHeadline().getDisplayText();
        }
        return "";
    }

    /**
     * The color comes back as the raw JSON string and is not parsed or checked here; "" means no
     * color was supplied.
     */
    public String getPromoHeaderTextColor() {
        if(launchScreenConfiguration !=null && launchScreenConfiguration.getHeadline()!=null && launchScreenConfiguration.getHeadline().getColor()!=null){
            return launchScreenConfiguration.getHeadline().getColor();
        }
        return "";
    }

    /**
     * Only the Android size is used and the iOS value is ignored. String.valueOf turns the Integer
     * into decimal text, so a size of 18 becomes "18".
     */
    public String getPromoHeaderTextSize() {
        if(launchScreenConfiguration !=null && launchScreenConfiguration.getHeadline()!=null && launchScreenConfiguration.getHeadline().getSize()!=null){
            return String.valueOf(launchScreenConfiguration.getHeadline().getSize().getAndroid());
        }
        return "";
    }

    /**
     * Mirrors getPromoHeaderText but reads subHeadline, whose type differs from the headline's.
     */
    public String getPromoSubHeaderText() {
        if(launchScreenConfiguration !=null && launchScreenConfiguration.getSubHeadline()!=null && launchScreenConfiguration.getSubHeadline().getDisplayText()!=null){
            return launchScreenConfiguration.getSubHeadline().getDisplayText();
        }
        return "";
    }

    /**
     * The raw color string of the subheadline, or "" when the subheadline or its color is missing.
     */
    public String getPromoSubHeaderTextColor() {
        if(launchScreenConfiguration !=null && launchScreenConfiguration.getSubHeadline()!=null && launchScreenConfiguration.getSubHeadline().getColor()!=null){
            return launchScreenConfiguration.getSubHeadline().getColor();
        }
        return "";
    }

    /**
     * The subheadline size is a Size1 holding an Integer, so 14 is returned as "14"; iOS values
     * are ignored.
     */
    public String getPromoSubHeaderTextSize() {
        if(launchScreenConfiguration !=null && launchScreenConfiguration.getSubHeadline()!=null && launchScreenConfiguration.getSubHeadline().getSize()!=null){
            return String.valueOf(launchScreenConfiguration.getSubHeadline().getSize().getAndroid());
        }
        return "";
    }

    /**
     * Returns the stored object unchanged. It is null when the JSON had no deliveryConfiguration
     * key and no setter has supplied one.
     */
    public DeliveryConfiguration getDeliveryConfiguration() {
        return deliveryConfiguration;
    }

    /**
     * Returns the live object, not a copy, so callers can reach fields for which no outer helper
     * exists, such as the buttons and the legal disclaimer.
     */
    public LaunchScreenConfiguration getLaunchScreenConfiguration() {
        return launchScreenConfiguration;
    }

    public SignInScreenConfiguration getSignInScreenConfiguration() {
        return signInScreenConfiguration;
    }

    /**
     * Uses the same range as the hdpi branches of the image helpers: 1.5 gives true, 1.0 gives
     * false and 1.51 gives false.
     */
    public boolean isHdpi(float deviceDensity){
        return (deviceDensity > 1 && deviceDensity <= 1.5);
    }


    /**
     * Replaces the whole sub-object; the helpers keep no cached values, so later calls see the new
     * one at once.
     */
    public void setDeliveryConfiguration(DeliveryConfiguration deliveryConfiguration) {
        this.deliveryConfiguration = deliveryConfiguration;
    }

    /**
     * Setting this to null makes every launch-screen helper return "" instead of failing.
     */
    public void setLaunchScreenConfiguration(LaunchScreenConfiguration launchScreenConfiguration) {
        this.launchScreenConfiguration = launchScreenConfiguration;
    }

    public void setSignInScreenConfiguration(SignInScreenConfiguration signInScreenConfiguration) {
        this.signInScreenConfiguration = signInScreenConfiguration;
    }

    /**
     * One URL per Android density bucket; any of them may be null. The launch-screen image helpers
     * pick exactly one of the four according to the density range.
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
     * Legal disclaimer body for the launch screen. Its displayText is a list of strings, unlike
     * the single string in Headline, and no outer helper reads it.
     */
    public class Description {

        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("size")
        @Expose
        private Size2 size;
        /**
         * The explicit null is the same as Java's default for a field, so an absent key still
         * leaves this null.
         */
        @SerializedName("displayText")
        @Expose
        private List<String> displayText = null;

        public String getColor() {
            return color;
        }

        public List<String> getDisplayText() {
            return displayText;
        }

        public Size2 getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(List<String> displayText) {
            this.displayText = displayText;
        }

        public void setSize(Size2 size) {
            this.size = size;
        }

    }

    /**
     * Android and iOS integer sizes used by Description. It has the same shape as Size, Size1,
     * Size3 and Size5, but as a separate type it is not assignable to them.
     */
    public class Size2 {

        @SerializedName("android")
        @Expose
        private Integer android;
        @SerializedName("ios")
        @Expose
        private Integer ios;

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
     * Pairs the Android and iOS variants of one image. LaunchScreenConfiguration uses this type
     * for both backgroundImage and image, so both image helpers walk the same getAndroid path.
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

    /**
     * Launch-screen settings. Of its members, the outer helpers read only backgroundImage, image,
     * headline and subHeadline; the buttons, legal disclaimer, colors and close icon are reached
     * only through getters.
     */
    public class LaunchScreenConfiguration {

        @SerializedName("backgroundColor")
        @Expose
        private String backgroundColor;
        @SerializedName("backgroundImage")
        @Expose
        private Image backgroundImage;
        /**
         * The JSON key is "CTA", while the Java field is buttonCTA; renaming the field is
         * harmless, but the annotation value must match the payload.
         */
        @SerializedName("CTA")
        @Expose
        private ButtonCTA buttonCTA;
        @SerializedName("closeIconImage")
        @Expose
        private String closeIconImage;
        /**
         * The three button fields share the Button type and are read only through their getters.
         */
        @SerializedName("continueAsGuestButton")
        @Expose
        private Button continueAsGuestButton;
        @SerializedName("headline")
        @Expose
        private Headline headline;
        @SerializedName("image")
        @Expose
        private Image image;
        @SerializedName("legalDisclaimer")
        @Expose
        private LegalDisclaimer legalDisclaimer;
        @SerializedName("signInButton")
        @Expose
        private Button signInButton;
        @SerializedName("signUpButton")
        @Expose
        private Button signUpButton;
        @SerializedName("subHeadline")
        @Expose
        private SubHeadline subHeadline;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public Image getBackgroundImage() {
            return backgroundImage;
        }

        public ButtonCTA getButtonCTA() {
            return buttonCTA;
        }

        public String getCloseIconImage() {
            return closeIconImage;
        }

        public Button getContinueAsGuestButton() {
            return continueAsGuestButton;
        }

        public Headline getHeadline() {
            return headline;
        }

        public Image getImage() {
            return image;
        }

        public LegalDisclaimer getLegalDisclaimer() {
            return legalDisclaimer;
        }

        public Button getSignInButton() {
            return signInButton;
        }

        public Button getSignUpButton() {
            return signUpButton;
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

        public void setContinueAsGuestButton(Button continueAsGuestButton) {
            this.continueAsGuestButton = continueAsGuestButton;
        }

        public void setHeadline(Headline headline) {
            this.headline = headline;
        }

        public void setLegalDisclaimer(LegalDisclaimer legalDisclaimer) {
            this.legalDisclaimer = legalDisclaimer;
        }

        public void setSignInButton(Button signInButton) {
            this.signInButton = signInButton;
        }

        public void setSignUpButton(Button signUpButton) {
            this.signUpButton = signUpButton;
        }

        public void setSubHeadline(SubHeadline subHeadline) {
            this.subHeadline = subHeadline;
        }

    }

    /**
     * Unlike the other model classes, its fields are public, so callers can read or write them
     * directly as well as through the accessors. Its size uses Size, the same type as Headline.
     */
    public class Button {

        @SerializedName("color")
        @Expose
        public String color;
        @SerializedName("displayText")
        @Expose
        public String displayText;
        @SerializedName("size")
        @Expose
        public Size size;

        public String getColor() {
            return color;
        }

        public String getDisplayText() {
            return displayText;
        }

        public Size getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setSize(Size size) {
            this.size = size;
        }

    }

    /**
     * Wraps a single Description, adding one level to the JSON path that reaches the disclaimer
     * text.
     */
    public class LegalDisclaimer {

        @SerializedName("description")
        @Expose
        private Description description;

        public Description getDescription() {
            return description;
        }

        public void setDescription(Description description) {
            this.description = description;
        }

    }

    /**
     * Launch-screen headline. getPromoHeaderText, getPromoHeaderTextColor and
     * getPromoHeaderTextSize read displayText, color and size from it. isBold is a boxed Boolean
     * and stays null when the key is absent.
     */
    public class Headline {

        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("displayText")
        @Expose
        private String displayText;
        @SerializedName("isBold")
        @Expose
        private Boolean isBold;
        @SerializedName("size")
        @Expose
        private Size size;

        public String getColor() {
            return color;
        }

        public String getDisplayText() {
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

        public void setDisplayText(String displayText) {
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
     * Integer sizes shared by Headline and Button. getPromoHeaderTextSize reads only the android
     * value.
     */
    public class Size {

        @SerializedName("android")
        @Expose
        private Integer android;
        @SerializedName("ios")
        @Expose
        private Integer ios;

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
     * Launch-screen subheadline. Its size is Size1 rather than Size, so a Size object cannot be
     * passed to setSize.
     */
    public class SubHeadline {

        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("displayText")
        @Expose
        private String displayText;
        @SerializedName("size")
        @Expose
        private Size1 size;

        public String getColor() {
            return color;
        }

        public String getDisplayText() {
            return displayText;
        }

        public Size1 getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setSize(Size1 size) {
            this.size = size;
        }
    }

    /**
     * Same shape as Size, but a separate type. getPromoSubHeaderTextSize reads its android value.
     */
    public class Size1 {

        @SerializedName("android")
        @Expose
        private Integer android;
        @SerializedName("ios")
        @Expose
        private Integer ios;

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
     * Tells which fulfilment modes the payload enables. Each getter maps a missing value to false,
     * so callers can unbox the result without a null check.
     */
    public class DeliveryConfiguration {

        @SerializedName("curbsidePickup")
        @Expose
        private Boolean curbsidePickup;

        @SerializedName("delivery")
        @Expose
        private Boolean delivery;

        @SerializedName("instorePickup")
        @Expose
        private Boolean instorePickup;

        public Boolean getCurbsidePickup() {
            // For example, a JSON object without curbsidePickup leaves the field null and the
            // getter returns false, while an explicit true is returned as true.
            return curbsidePickup != null ? curbsidePickup : false;
        }

        public Boolean getDelivery() {
            return delivery != null ? delivery : false;
        }

        public Boolean getInstorePickup() {
            // Same null-to-false rule: an absent instorePickup flag reads as false, never null.
            return instorePickup != null ? instorePickup: false;
        }

        public void setCurbsidePickup(Boolean curbsidePickup) {
            this.curbsidePickup = curbsidePickup;
        }

        public void setDelivery(Boolean delivery) {
            this.delivery = delivery;
        }

        public void setInstorePickup(Boolean instorePickup) {
            this.instorePickup = instorePickup;
        }
    }

    /**
     * Per-density URLs for the sign-in image, with the same buckets as Android.
     * getPromoImageUrlSingInGuest picks one of them.
     */
    public class Android1 {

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
     * Sign-in counterpart of Description. It holds a list of display strings and a Size5, and no
     * outer helper reads it.
     */
    public class Description1 {

        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("size")
        @Expose
        private Size5 size;
        @SerializedName("displayText")
        @Expose
        private List<String> displayText = null;

        public String getColor() {
            return color;
        }

        public List<String> getDisplayText() {
            return displayText;
        }

        public Size5 getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(List<String> displayText) {
            this.displayText = displayText;
        }

        public void setSize(Size5 size) {
            this.size = size;
        }

    }

    /**
     * Integer sizes for Description1. Its shape matches Size, but the types are separate.
     */
    public class Size5 {

        @SerializedName("android")
        @Expose
        private Integer android;
        @SerializedName("ios")
        @Expose
        private Integer ios;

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
     * Sign-in headline, shaped like Headline but sized with Size3. No outer helper reads it, so
     * its text, color, bold flag and size are reached only through SignInScreenConfiguration's
     * getter.
     */
    public class Headline1 {

        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("displayText")
        @Expose
        private String displayText;
        @SerializedName("isBold")
        @Expose
        private Boolean isBold;
        @SerializedName("size")
        @Expose
        private Size3 size;

        public String getColor() {
            return color;
        }

        public String getDisplayText() {
            return displayText;
        }

        public Boolean getIsBold() {
            return isBold;
        }

        public Size3 getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setIsBold(Boolean isBold) {
            this.isBold = isBold;
        }

        public void setSize(Size3 size) {
            this.size = size;
        }

    }

    /**
     * Integer sizes used only by Headline1.
     */
    public class Size3 {

        @SerializedName("android")
        @Expose
        private Integer android;
        @SerializedName("ios")
        @Expose
        private Integer ios;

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
     * iOS scale variants of the sign-in image. As in Ios, the digit-leading JSON keys map to x1,
     * x2 and x3.
     */
    public class Ios1 {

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
     * Sign-in image pair, typed with Android1 and Ios1 so that it stays separate from the
     * launch-screen Image.
     */
    public class Image1 {

        @SerializedName("android")
        @Expose
        private Android1 android;
        @SerializedName("ios")
        @Expose
        private Ios1 ios;

        public Android1 getAndroid() {
            return android;
        }

        public Ios1 getIos() {
            return ios;
        }

        public void setAndroid(Android1 android) {
            this.android = android;
        }

        public void setIos(Ios1 ios) {
            this.ios = ios;
        }

    }

    /**
     * Wraps the sign-in Description1; reached only through
     * SignInScreenConfiguration.getLegalDisclaimer.
     */
    public class LegalDisclaimer1 {

        @SerializedName("description")
        @Expose
        private Description1 description;

        public Description1 getDescription() {
            return description;
        }

        public void setDescription(Description1 description) {
            this.description = description;
        }

    }

    /**
     * Sign-in screen settings. It has no button fields, unlike LaunchScreenConfiguration. Only
     * image is read by an outer helper; the rest is reached only through getters.
     */
    public class SignInScreenConfiguration {

        @SerializedName("backgroundColor")
        @Expose
        private String backgroundColor;
        @SerializedName("closeIconImage")
        @Expose
        private String closeIconImage;
        @SerializedName("headline")
        @Expose
        private Headline1 headline;
        /**
         * Walked by getPromoImageUrlSingInGuest; when this is null, that helper returns "" for
         * every density.
         */
        @SerializedName("image")
        @Expose
        private Image1 image;
        @SerializedName("legalDisclaimer")
        @Expose
        private LegalDisclaimer1 legalDisclaimer;
        @SerializedName("subHeadline")
        @Expose
        private SubHeadline1 subHeadline;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getCloseIconImage() {
            return closeIconImage;
        }

        public Headline1 getHeadline() {
            return headline;
        }

        public Image1 getImage() {
            return image;
        }

        public LegalDisclaimer1 getLegalDisclaimer() {
            return legalDisclaimer;
        }

        public SubHeadline1 getSubHeadline() {
            return subHeadline;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setCloseIconImage(String closeIconImage) {
            this.closeIconImage = closeIconImage;
        }

        public void setHeadline(Headline1 headline) {
            this.headline = headline;
        }

        public void setImage(Image1 image) {
            this.image = image;
        }

        public void setLegalDisclaimer(LegalDisclaimer1 legalDisclaimer) {
            this.legalDisclaimer = legalDisclaimer;
        }

        public void setSubHeadline(SubHeadline1 subHeadline) {
            this.subHeadline = subHeadline;
        }

    }

    /**
     * Sign-in subheadline. Its size type Size4 differs from every other size class in using
     * floating-point fields.
     */
    public class SubHeadline1 {

        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("displayText")
        @Expose
        private String displayText;
        @SerializedName("size")
        @Expose
        private Size4 size;

        public String getColor() {
            return color;
        }

        public String getDisplayText() {
            return displayText;
        }

        public Size4 getSize() {
            return size;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public void setSize(Size4 size) {
            this.size = size;
        }

    }

    /**
     * Holds fractional sizes: a JSON value of 16.5 keeps its fraction instead of failing to fit an
     * Integer. No outer helper converts it to text.
     */
    public class Size4 {

        /**
         * Boxed Float while ios is a Double; each stays null when its key is absent.
         */
        @SerializedName("android")
        @Expose
        private Float android;
        @SerializedName("ios")
        @Expose
        private Double ios;

        public Float getAndroid() {
            return android;
        }

        public Double getIos() {
            return ios;
        }

        public void setAndroid(Float android) {
            this.android = android;
        }

        public void setIos(Double ios) {
            this.ios = ios;
        }

    }

}
