/*
 * Gson maps an offer payload onto this model through the JSON keys in the annotations, and the
 * model adapts those fields to the BasePromotion accessors. Headline, title and description text
 * come straight from the offer fields, with HTML markup stripped from the headline. getLegal joins
 * the entries of LegalDisclaimersList into the legal text. Three image methods pick a URL from
 * imagesList based on list size, channel type, size-type tag, screen density or screen width. The
 * location flag is not tied to any JSON key and is set by callers through setCurrentlyAvailable.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import android.text.Html;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.CTAList;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.ImagesList;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each BasePromotion override below reads one of the fields declared here, or is derived from
 * them, so callers never touch the JSON keys directly.
 */
public class PaydiantPromotion extends BasePromotion {

    public static final String SD = "SD";
    public static final String NON_SD = "NON_SD";
    public static final String IMAGE_CHANNEL_TYPE = "Mobile";
    public static final String DEFAULT_IMAGE_SIZE_TYPE = "default";

    /**
     * getDescription returns this detailed text, while the shorter offerDescription below is what
     * getTitle returns and what hasTitle tests.
     */
    @SerializedName("offerDetailedDescription")
    public String offerDetailedDescription;
    @SerializedName("offerDescription")
    public String offerDescription;
    @SerializedName("expirationDate")
    public String expirationDate;
    /**
     * The field is public and also has a setter, but there is no matching getter in this class.
     */
    @SerializedName("propositionGuid")
    public String propositionGuid;
    @SerializedName("offerStatus")
    public String offerStatus;
    @SerializedName("offerId")
    public String offerId;
    /**
     * Gson fills this field from either "offerType" or "rewardType"; if a payload has both keys,
     * Gson keeps the one parsed last, and when writing it always uses "offerType".
     */
    @SerializedName(alternate = "rewardType", value = "offerType")
    public String offerType;
    @SerializedName("offerTitle")
    public String offerTitle;
    @SerializedName("offerExpirationDateTime")
    public String offerExpirationDateTime;
    @SerializedName("offerStartDateTime")
    public String offerStartDateTime;
    /**
     * Kept as raw text; nothing in this class parses any of the date or time strings.
     */
    @SerializedName("startDate")
    public String startDate;
    /**
     * Private, unlike most fields here, so the promo code is reached only through getPromoCode and
     * setPromoCode.
     */
    @SerializedName("promoCode")
    private String promoCode;
    @SerializedName("offerCampaignUri")
    public String offerCampaignUri;
    @SerializedName("offerUri")
    public String offerUri;
    @Expose
    @SerializedName("CTAList")
    private List<CTAList> cTAList = null;
    @Expose
    @SerializedName("ImagesList")
    public List<ImagesList> imagesList = null;

    /**
     * getLegal joins the legalText of each entry here into one string.
     */
    @SerializedName("LegalDisclaimersList")
    public List<LegalDisclaimer> legalDisclaimersList;
    /**
     * Read and written through getDisclaimerTitle and setDisclaimerTitle, not under its own field
     * name.
     */
    @SerializedName("LegalDisclaimersDisplayTitle")
    private String legalDisclaimersDisplayTitle;

    /**
     * Starts false and, within this class, changes only through setCurrentlyAvailable.
     */
    private boolean isAvailableAtCurrentLocation = false;

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPropositionGuid(String propositionGuid) {
        this.propositionGuid = propositionGuid;
    }

    public String getOfferStartDateTime() {
        return offerStartDateTime;
    }

    public String setOfferStartDateTime() {
        return offerStartDateTime;
    }

    public String getOfferExpirationDateTime() {
        return offerExpirationDateTime;
    }

    public void setOfferExpirationDateTime(String offerExpirationDateTime) {
        this.offerExpirationDateTime = offerExpirationDateTime;
    }

    public String getOfferUri() {
        return offerUri;
    }

    public void setOfferUri(String offerUri) {
        this.offerUri = offerUri;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getDisclaimerTitle() {
        return legalDisclaimersDisplayTitle;
    }

    public void setDisclaimerTitle(String disclaimerTitle) {
        this.legalDisclaimersDisplayTitle = disclaimerTitle;
    }

    public String getOfferCampaignUri() {
        return offerCampaignUri;
    }

    public void setOfferCampaignUri(String offerCampaignUri) {
        this.offerCampaignUri = offerCampaignUri;
    }

    public String getOfferDetailedDescription() {
        return offerDetailedDescription;
    }

    public void setOfferDetailedDescription(String offerDetailedDescription) {
        this.offerDetailedDescription = offerDetailedDescription;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getOfferDescription() {
        return offerDescription;
    }

    public void setOfferDescription(String offerDescription) {
        this.offerDescription = offerDescription;
    }

    public List<CTAList> getcTAList() {
        return cTAList;
    }

    public void setcTAList(List<CTAList> cTAList) {
        this.cTAList = cTAList;
    }

    public List<ImagesList> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<ImagesList> imagesList) {
        this.imagesList = imagesList;
    }

    @Override
    public String getDescription() {
        return offerDetailedDescription;
    }

    @Override
    public String getDetails() {
        // Always empty, so any detail text has to come from getTitle or getDescription.
        return "";
    }

    @Override
    public String getHeadline() {
        // Html.fromHtml parses the title as HTML and toString drops the markup, e.g. "<b>6&quot;
        // Sub</b>" becomes 6" Sub.
        return Html.fromHtml(offerTitle).toString();
    }

    @Override
    public String getTitle() {
        return offerDescription;
    }

    @Override
    public boolean hasDetails() {
        // True only when both offerDescription and expirationDate are non-empty.
        return hasTitle() && hasSubDetails();
    }

    @Override
    public boolean hasTitle() {
        // TextUtils.isEmpty is true for both null and "", so this is true only for text with at
        // least one character.
        return offerDescription != null && !TextUtils.isEmpty(offerDescription);
    }

    @Override
    public boolean hasSubDetails() {
        return expirationDate != null && !TextUtils.isEmpty(expirationDate);
    }

    @Override
    public String getLegal() {
        final StringBuilder sb = new StringBuilder();

        // A payload without "LegalDisclaimersList" is treated like an empty list.
        if (legalDisclaimersList == null) {
            return sb.toString();
        }
        for (final LegalDisclaimer disclaimer : legalDisclaimersList) {
            // The newline goes between entries only, never first or last: texts "A" and "B" give
            // "A\nB". An empty first text leaves the builder empty, so "" then "B" gives "B".
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(disclaimer.legalText);
        }
        return sb.toString();
    }

    @Override
    public String getPromoImageForDensity(float density) {
        final String promoImage;
        // At least two images are required and the second must be non-null; otherwise the result
        // is null for any density.
        if (imagesList != null && imagesList.size() > 1 && imagesList.get(1) != null) {
            // Android density 1.5 is hdpi. Any higher value, such as 2.0 or 3.0, looks for
            // "android-xhdpi", while 1.5 and below look for "android-hdpi".
            if (density > 1.5f) {
                // With exactly two images, the second one is used whatever its size type is.
                if (imagesList.size() == 2) {
                    promoImage = imagesList.get(1).getOfferImageURL();
                } else {
                    // With three or more images, the first one whose size type matches exactly
                    // (case-sensitive) is returned, and null is returned if none matches.
                    for (final ImagesList image : imagesList) {
                        if (image.getOfferImageSizeType().equals("android-xhdpi")) {
                            return image.getOfferImageURL();
                        }
                    }
                    promoImage = null;
                }
            } else {
                if (imagesList.size() == 2) {
                    promoImage = imagesList.get(1).getOfferImageURL();
                } else {
                    for (final ImagesList image : imagesList) {
                        if (image.getOfferImageSizeType().equals("android-hdpi")) {
                            return image.getOfferImageURL();
                        }
                    }
                    promoImage = null;
                }
            }
        } else {
            promoImage = null;
        }
        return promoImage;
    }

    /**
     * A null list gives null. Exactly two images give the second image's URL. Otherwise the first
     * image whose channel type is "Mobile" and size type is "default" wins, with both compared
     * ignoring case. With no such image, the result is null.
     */
    public String getDefaultDeviceSpecificPromoImage() {
        String promoImage = null;
        if (imagesList != null) {
            if (imagesList.size() == 2) {
                promoImage = imagesList.get(1).getOfferImageURL();
            } else {
                for (final ImagesList image : imagesList) {
                    if (image.getOfferImageChannelType().equalsIgnoreCase(IMAGE_CHANNEL_TYPE) &&
                            image.getOfferImageSizeType().equalsIgnoreCase(DEFAULT_IMAGE_SIZE_TYPE)) {
                        return image.getOfferImageURL();
                    }
                }
            }
        }
        return promoImage;
    }

    /**
     * Apart from the two-image shortcut, the result depends on the first image whose channel type
     * is "mobile" (any case). A null list, an empty list, or no mobile image gives null.
     */
    public String getDeviceSpecificPromoImage(final int widthInPixels) {
        String promoImage = null;
        if (imagesList != null) {
            if (imagesList.size() == 2) {
                return imagesList.get(1).getOfferImageURL();
            } else {
                // The first mobile-channel image decides the result.
                for (final ImagesList image : imagesList) {
                    if (image.getOfferImageChannelType().equalsIgnoreCase("mobile")) {

                        // Every band from 120 px up takes the URL of that first mobile image,
                        // since both branches of each size-type test assign the same value. For
                        // example, width 360 falls in the 320–479 band and gets that image's URL.
                        if (widthInPixels >= 120 && widthInPixels < 240) {
                            if (image.getOfferImageSizeType().equals("android-mdpi")) {
                                promoImage = image.getOfferImageURL();
                            } else {
                                promoImage = image.getOfferImageURL();
                            }

                        } else if (widthInPixels >= 240 && widthInPixels < 320) {
                            if (image.getOfferImageSizeType().equals("android-hdpi")) {
                                promoImage = image.getOfferImageURL();
                            } else {
                                promoImage = image.getOfferImageURL();
                            }

                        } else if (widthInPixels >= 320 && widthInPixels < 480) {
                            if (image.getOfferImageSizeType().equals("android-xhdpi")) {
                                promoImage = image.getOfferImageURL();
                            } else {
                                promoImage = image.getOfferImageURL();
                            }
                        } else if (widthInPixels >= 480 && widthInPixels < 640) {
                            if (image.getOfferImageSizeType().equals("android-xxhdpi")) {
                                promoImage = image.getOfferImageURL();
                            } else {
                                promoImage = image.getOfferImageURL();
                            }
                        } else if (widthInPixels >= 640) {
                            if (image.getOfferImageSizeType().equals("android-xxxhdpi")) {
                                promoImage = image.getOfferImageURL();
                            } else {
                                promoImage = image.getOfferImageURL();
                            }
                        } else if (imagesList.size() >= 2) {
                            promoImage = imagesList.get(1).getOfferImageURL();
                        } else {
                            promoImage = image.getOfferImageURL();
                        }
                        // Stops at the first mobile image, so any later images are never
                        // considered.
                        break;
                    }
                }
            }
        }
        return promoImage;
    }

    public boolean isAvailableAtCurrentLocation() {
        return isAvailableAtCurrentLocation;
    }

    public void setCurrentlyAvailable(final boolean isAvailableAtCurrentLocation) {
        this.isAvailableAtCurrentLocation = isAvailableAtCurrentLocation;
    }

    /**
     * The argument must not be null because equalsIgnoreCase is called on it. If this offer's own
     * offerType is null, the result is false.
     */
    public boolean isLocationBased(final String offerType) {
        return offerType.equalsIgnoreCase(this.offerType);
    }
}
