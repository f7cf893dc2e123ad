/*
 * Describes the payment methods and billing countries that a JSON object allows, as filled by Gson
 * through the annotated keys. Flags are kept as Strings, so enablement is text to be compared, and
 * the credit card validation data arrives as its own nested object. Getters return the stored
 * references directly, and setters replace them without checks.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Payment {
    @SerializedName("allowAllInternationalBillingCountries")
    private String allowAllInternationalBillingCountries;
    /**
     * The getter returns this same list, not a copy, so adding or removing countries through it
     * changes this object; the list is null when the key is absent.
     */
    @SerializedName("allowedBillingCountries")
    private List<String> allowedBillingCountries;
    @SerializedName("applePayEnabled")
    private String applePayEnabled;
    @SerializedName("creditCardEnabled")
    private String creditCardEnabled;
    @SerializedName("creditCardStatementName")
    private String creditCardStatementName;
    /**
     * Gson builds this nested object from the JSON object under the same key, and it stays null if
     * that key is missing.
     */
    @SerializedName("creditCardValidationData")
    private CreditCardValidationData creditCardValidationData;
    /**
     * The PayPal client identifier and environment are passed through as received, and nothing
     * here checks their format.
     */
    @SerializedName("paypalClientID")
    private String paypalClientID;
    @SerializedName("paypalEnv")
    private String paypalEnv;

    public String getAllowAllInternationalBillingCountries() {
        return allowAllInternationalBillingCountries;
    }

    public void setAllowAllInternationalBillingCountries(String allowAllInternationalBillingCountries) {
        this.allowAllInternationalBillingCountries = allowAllInternationalBillingCountries;
    }

    public List<String> getAllowedBillingCountries() {
        return allowedBillingCountries;
    }

    public void setAllowedBillingCountries(List<String> allowedBillingCountries) {
        this.allowedBillingCountries = allowedBillingCountries;
    }

    public String getApplePayEnabled() {
        return applePayEnabled;
    }

    public void setApplePayEnabled(String applePayEnabled) {
        this.applePayEnabled = applePayEnabled;
    }

    public String getCreditCardEnabled() {
        return creditCardEnabled;
    }

    public void setCreditCardEnabled(String creditCardEnabled) {
        this.creditCardEnabled = creditCardEnabled;
    }

    public String getCreditCardStatementName() {
        return creditCardStatementName;
    }

    public void setCreditCardStatementName(String creditCardStatementName) {
        this.creditCardStatementName = creditCardStatementName;
    }

    public CreditCardValidationData getCreditCardValidationData() {
        return creditCardValidationData;
    }

    public void setCreditCardValidationData(CreditCardValidationData creditCardValidationData) {
        this.creditCardValidationData = creditCardValidationData;
    }

    public String getPaypalClientID() {
        return paypalClientID;
    }

    public void setPaypalClientID(String paypalClientID) {
        this.paypalClientID = paypalClientID;
    }

    public String getPaypalEnv() {
        return paypalEnv;
    }

    public void setPaypalEnv(String paypalEnv) {
        this.paypalEnv = paypalEnv;
    }
}
