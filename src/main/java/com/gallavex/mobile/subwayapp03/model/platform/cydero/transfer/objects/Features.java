/*
 * Carries feature switches from a JSON object, filled by Gson and read through plain getters and
 * setters. The switches are Strings rather than booleans, so Gson reads a JSON true or false as
 * the text "true" or "false" and callers compare text themselves. One nested object, an
 * UploadEgcPhotoBrandOverlayFaceplate, is carried alongside the switches.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Features {
    /**
     * Null when the key is absent, so any check on this value must handle null as well as the text
     * values.
     */
    @SerializedName("cardAccessoriesEnabled")
    private String cardAccessoriesEnabled;
    @SerializedName("isRecipientSMSEnabled")
    private String isRecipientSMSEnabled;
    @SerializedName("promoBoxEnabled")
    private String promoBoxEnabled;
    /**
     * This field has no SerializedName, so Gson matches it through its field naming policy, which
     * by default is the field name itself; renaming the field can therefore change which JSON key
     * fills it.
     */
    private UploadEgcPhotoBrandOverlayFaceplate uploadEgcPhotoBrandOverlayFaceplate;
    @SerializedName("uploadEgcPhotoEnabled")
    private String uploadEgcPhotoEnabled;
    @SerializedName("uploadEgcVideoEnabled")
    private String uploadEgcVideoEnabled;
    @SerializedName("uploadPlasticPhotoEnabled")
    private String uploadPlasticPhotoEnabled;

    public String getCardAccessoriesEnabled() {
        return cardAccessoriesEnabled;
    }

    public void setCardAccessoriesEnabled(String cardAccessoriesEnabled) {
        this.cardAccessoriesEnabled = cardAccessoriesEnabled;
    }

    public String getIsRecipientSMSEnabled() {
        return isRecipientSMSEnabled;
    }

    public void setIsRecipientSMSEnabled(String isRecipientSMSEnabled) {
        this.isRecipientSMSEnabled = isRecipientSMSEnabled;
    }

    public String getPromoBoxEnabled() {
        return promoBoxEnabled;
    }

    public void setPromoBoxEnabled(String promoBoxEnabled) {
        this.promoBoxEnabled = promoBoxEnabled;
    }

    public UploadEgcPhotoBrandOverlayFaceplate getUploadEgcPhotoBrandOverlayFaceplate() {
        return uploadEgcPhotoBrandOverlayFaceplate;
    }

    public void setUploadEgcPhotoBrandOverlayFaceplate(UploadEgcPhotoBrandOverlayFaceplate uploadEgcPhotoBrandOverlayFaceplate) {
        this.uploadEgcPhotoBrandOverlayFaceplate = uploadEgcPhotoBrandOverlayFaceplate;
    }

    public String getUploadEgcPhotoEnabled() {
        return uploadEgcPhotoEnabled;
    }

    public void setUploadEgcPhotoEnabled(String uploadEgcPhotoEnabled) {
        this.uploadEgcPhotoEnabled = uploadEgcPhotoEnabled;
    }

    public String getUploadEgcVideoEnabled() {
        return uploadEgcVideoEnabled;
    }

    public void setUploadEgcVideoEnabled(String uploadEgcVideoEnabled) {
        this.uploadEgcVideoEnabled = uploadEgcVideoEnabled;
    }

    public String getUploadPlasticPhotoEnabled() {
        return uploadPlasticPhotoEnabled;
    }

    public void setUploadPlasticPhotoEnabled(String uploadPlasticPhotoEnabled) {
        this.uploadPlasticPhotoEnabled = uploadPlasticPhotoEnabled;
    }
}
