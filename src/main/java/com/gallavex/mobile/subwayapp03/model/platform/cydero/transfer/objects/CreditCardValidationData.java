/*
 * Groups card-validation rules by card brand, with each of the four JSON keys mapped to its own
 * CreditCardValidationInfo. When a brand's key is missing from the JSON, its getter returns null,
 * so callers need a null check before reading the rules.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class CreditCardValidationData {
    @SerializedName("americanexpress")
    private CreditCardValidationInfo americanexpress;
    @SerializedName("discovercard")
    private CreditCardValidationInfo discovercard;
    @SerializedName("mastercard")
    private CreditCardValidationInfo mastercard;
    @SerializedName("visa")
    private CreditCardValidationInfo visa;

    public CreditCardValidationInfo getAmericanexpress() {
        return americanexpress;
    }

    public CreditCardValidationInfo getDiscovercard() {
        return discovercard;
    }

    public CreditCardValidationInfo getMastercard() {
        return mastercard;
    }

    public CreditCardValidationInfo getVisa() {
        return visa;
    }

    public void setAmericanexpress(CreditCardValidationInfo americanexpress) {
        this.americanexpress = americanexpress;
    }

    public void setDiscovercard(CreditCardValidationInfo discovercard) {
        this.discovercard = discovercard;
    }

    public void setMastercard(CreditCardValidationInfo mastercard) {
        this.mastercard = mastercard;
    }

    public void setVisa(CreditCardValidationInfo visa) {
        this.visa = visa;
    }
}
