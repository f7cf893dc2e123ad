/*
 * Gson model with two exposed text fields, the legal copy text and the terms-and-privacy text.
 * Each has a plain getter and setter, and the class has no other logic.
 */
package com.gallavex.mobile.subwayapp03.model.platform.delivery.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LegalCopy {

    @Expose
    @SerializedName("legalCopyText")
    private String legalCopyText;

    @Expose
    @SerializedName("termsAndPrivacyText")
    private String termsAndPrivacyText;

    public String getLegalCopyText() {
        return legalCopyText;
    }

    public String getTermsAndPrivacyText() {
        return termsAndPrivacyText;
    }

    public void setLegalCopyText(String legalCopyText) {
        this.legalCopyText = legalCopyText;
    }

    public void setTermsAndPrivacyText(String termsAndPrivacyText) {
        this.termsAndPrivacyText = termsAndPrivacyText;
    }
}
