/*
 * A Gson model for a promo-code lookup result: an "offer" object plus a "status" string. The offer
 * carries identifiers, titles, descriptions and date strings, along with three lists of small
 * nested records for images, call-to-action links and legal disclaimers. Every value is kept as
 * the raw JSON string, so dates are neither parsed nor validated here, and absent keys leave
 * fields null. The nested types are static, so they can be created without an enclosing
 * VoucherInquiryResponse instance.
 */
package com.gallavex.mobile.subwayapp03.model.platform.vanity_code.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherInquiryResponse {

    /**
     * Null when the body has no "offer" key, so callers should check it before reading any offer
     * field.
     */
    @SerializedName("offer")
    @Expose
    private OffersList offer;

    /**
     * Free-form status text; no set of allowed values is enforced here.
     */
    @SerializedName("status")
    @Expose
    private String status;


    public OffersList getOffer() {
        return offer;
    }

    public String getStatus() {
        return status;
    }

    public void setOffer(final OffersList offer) {
        this.offer = offer;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * Holds one offer (the object under "offer"), not a collection.
     */
    public static class OffersList {

        /**
         * There are two expiry keys, "expirationDate" and "offerExpirationDateTime", and likewise
         * two start keys. Each is stored separately, and nothing here compares or reconciles them.
         */
        @SerializedName("expirationDate")
        @Expose
        private String expirationDate;

        /**
         * The keys "ImagesList", "CTAList" and "LegalDisclaimersList" start with a capital letter,
         * and Gson matches names exactly, so the annotations must keep that casing.
         */
        @SerializedName("ImagesList")
        @Expose
        private List<ImagesList> imagesList = null;

        /**
         * The list fields start as null and stay null when their key is absent, so code iterating
         * the CTA, image or disclaimer lists needs a null check first.
         */
        @SerializedName("CTAList")
        @Expose
        private List<CTAList> cTAList = null;

        @SerializedName("offerCampaignUri")
        @Expose
        private String offerCampaignUri;

        @SerializedName("offerDescription")
        @Expose
        private String offerDescription;

        @SerializedName("offerDetailedDescription")
        @Expose
        private String offerDetailedDescription;

        @SerializedName("offerExpirationDateTime")
        @Expose
        private String offerExpirationDateTime;

        @SerializedName("LegalDisclaimersList")
        @Expose
        private List<LegalDisclaimersList> legalDisclaimersList = null;

        /**
         * The identifier is kept as a string, so a numeric id is neither parsed nor range-checked.
         */
        @SerializedName("offerId")
        @Expose
        private String offerId;

        /**
         * This is the status of the offer itself, separate from the top-level response status.
         */
        @SerializedName("offerStatus")
        @Expose
        private String offerStatus;

        @SerializedName("offerTitle")
        @Expose
        private String offerTitle;

        @SerializedName("offerType")
        @Expose
        private String offerType;

        @SerializedName("offerUri")
        public String offerUri;

        public String getOfferStartDateTime() {
            return offerStartDateTime;
        }

        /**
         * The start date-time is kept as the raw JSON string, with no format or time zone applied.
         */
        @SerializedName("offerStartDateTime")
        @Expose
        private String offerStartDateTime;

        /**
         * This field has no getter or setter, so only Gson reads or writes it.
         */
        @SerializedName("promoCode")
        @Expose
        private String promoCode;

        @SerializedName("propositionGuid")
        @Expose
        private String propositionGuid;

        @SerializedName("startDate")
        @Expose
        private String startDate;

        /**
         * Returns the stored list itself, so changes the caller makes to it are visible through
         * this object.
         */
        public List<CTAList> getCTAList() {
            return cTAList;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public List<ImagesList> getImagesList() {
            return imagesList;
        }

        public List<LegalDisclaimersList> getLegalDisclaimersList() {
            return legalDisclaimersList;
        }


        public String getOfferCampaignUri() {
            return offerCampaignUri;
        }

        public String getOfferDescription() {
            return offerDescription;
        }

        public String getOfferDetailedDescription() {
            return offerDetailedDescription;
        }

        public String getOfferExpirationDateTime() {
            return offerExpirationDateTime;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferStatus() {
            return offerStatus;
        }

        public String getOfferTitle() {
            return offerTitle;
        }

        public String getOfferType() {
            return offerType;
        }

        public String getOfferUri() {
            return offerUri;
        }

        public String getPropositionGuid() {
            return propositionGuid;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setCTAList(final List<CTAList> cTAList) {
            this.cTAList = cTAList;
        }

        public void setExpirationDate(final String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setImagesList(final List<ImagesList> imagesList) {
            this.imagesList = imagesList;
        }

        public void setLegalDisclaimersList(final List<LegalDisclaimersList> legalDisclaimersList) {
            this.legalDisclaimersList = legalDisclaimersList;
        }

        public void setOfferCampaignUri(final String offerCampaignUri) {
            this.offerCampaignUri = offerCampaignUri;
        }

        public void setOfferDescription(final String offerDescription) {
            this.offerDescription = offerDescription;
        }

        public void setOfferDetailedDescription(final String offerDetailedDescription) {
            this.offerDetailedDescription = offerDetailedDescription;
        }

        public void setOfferExpirationDateTime(final String offerExpirationDateTime) {
            this.offerExpirationDateTime = offerExpirationDateTime;
        }

        public void setOfferId(final String offerId) {
            this.offerId = offerId;
        }

        public String setOfferStartDateTime() {
            return offerStartDateTime;
        }

        public void setOfferStatus(final String offerStatus) {
            this.offerStatus = offerStatus;
        }

        public void setOfferTitle(final String offerTitle) {
            this.offerTitle = offerTitle;
        }

        public void setOfferType(final String offerType) {
            this.offerType = offerType;
        }

        public void setOfferUri(final String offerUri) {
            this.offerUri = offerUri;
        }

        public void setPropositionGuid(final String propositionGuid) {
            this.propositionGuid = propositionGuid;
        }

        public void setStartDate(final String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * Holds one disclaimer text for each entry in "LegalDisclaimersList".
     */
    public static class LegalDisclaimersList {

        @SerializedName("legalDisclaimer")
        @Expose
        private String legalDisclaimer;

        public String getLegalDisclaimer() {
            return legalDisclaimer;
        }

        public void setLegalDisclaimer(final String legalDisclaimer) {
            this.legalDisclaimer = legalDisclaimer;
        }
    }

    /**
     * A call-to-action pair made of a display title and a target URL, both kept as raw strings.
     */
    public static class CTAList {

        @SerializedName("offerClickToActionTitle")
        @Expose
        private String offerClickToActionTitle;

        @SerializedName("offerClickToActionUrl")
        @Expose
        private String offerClickToActionUrl;

        public String getOfferClickToActionTitle() {
            return offerClickToActionTitle;
        }

        public String getOfferClickToActionUrl() {
            return offerClickToActionUrl;
        }

        public void setOfferClickToActionTitle(final String offerClickToActionTitle) {
            this.offerClickToActionTitle = offerClickToActionTitle;
        }

        public void setOfferClickToActionUrl(final String offerClickToActionUrl) {
            this.offerClickToActionUrl = offerClickToActionUrl;
        }
    }

    /**
     * An image entry with channel, size and type strings plus a URL. Only channel type and URL
     * have accessors, so the size and image type values are stored but not readable from outside.
     */
    public static class ImagesList {

        @SerializedName("offerImageChannelType")
        @Expose
        private String offerImageChannelType;

        @SerializedName("offerImageSizeType")
        @Expose
        private String offerImageSizeType;

        @SerializedName("offerImageType")
        @Expose
        private String offerImageType;

        @SerializedName("offerImageURL")
        @Expose
        private String offerImageURL;

        public String getOfferImageChannelType() {
            return offerImageChannelType;
        }

        public String getOfferImageURL() {
            return offerImageURL;
        }

        public void setOfferImageChannelType(final String offerImageChannelType) {
            this.offerImageChannelType = offerImageChannelType;
        }

        public void setOfferImageURL(final String offerImageURL) {
            this.offerImageURL = offerImageURL;
        }
    }

}
