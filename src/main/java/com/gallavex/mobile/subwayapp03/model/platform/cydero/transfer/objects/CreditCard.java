/*
 * Carries the purchaser's card number, security code, expiry and billing address, nested under the
 * creditCard key of EgiftPlaceOrderBody when Gson serializes the order. The constructor and
 * setters store values unchanged, with no format checks, trimming or masking. Every field is a
 * String, which keeps leading zeros: a month "05" or a code "012" would lose them if stored as an
 * int.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class CreditCard {

    /**
     * Field order differs from the constructor's parameter order; reordering either one does not
     * change how JSON keys match, because Gson goes by the annotation names.
     */
    @SerializedName("street2")
    private String street2;
    @SerializedName("phone")
    private String phone;
    @SerializedName("street")
    private String street;
    @SerializedName("state")
    private String state;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("city")
    private String city;
    /**
     * Text, so leading zeros survive; "0123" stays four characters.
     */
    @SerializedName("securityCode")
    private String securityCode;
    /**
     * Month and year are separate strings, and nothing here checks range or format, so "5", "05"
     * and "13" are all accepted as given.
     */
    @SerializedName("expirationMonth")
    private String expirationMonth;
    @SerializedName("expirationYear")
    private String expirationYear;
    @SerializedName("zipCode")
    private String zipCode;
    /**
     * The full number as passed; no Luhn check, masking or removal of spaces happens in this
     * class.
     */
    @SerializedName("creditCardNumber")
    private String creditCardNumber;
    @SerializedName("purchaserLastName")
    private String purchaserLastName;
    @SerializedName("purchaserEmail")
    private String purchaserEmail;
    @SerializedName("creditCardType")
    private String creditCardType;
    @SerializedName("purchaserFirstName")
    private String purchaserFirstName;

    /**
     * Fifteen positional String parameters, so two swapped arguments still compile; the last four
     * are first name, last name, email and card type, which is not the order of the field
     * declarations. Nulls are stored as they are and, with Gson's default settings, left out of
     * the JSON rather than written as null.
     */
    public CreditCard(String street2,
                      String phone,
                      String street,
                      String state,
                      String countryCode,
                      String city,
                      String securityCode,
                      String expirationMonth,
                      String expirationYear,
                      String zipCode,
                      String creditCardNumber,
                      String purchaserFirstName,
                      String purchaserLastName,
                      String purchaserEmail,
                      String creditCardType) {
        this.street2 = street2;
        this.phone = phone;
        this.street = street;
        this.state = state;
        this.countryCode = countryCode;
        this.city = city;
        this.securityCode = securityCode;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.zipCode = zipCode;
        this.creditCardNumber = creditCardNumber;
        this.purchaserLastName = purchaserLastName;
        this.purchaserEmail = purchaserEmail;
        this.creditCardType = creditCardType;
        this.purchaserFirstName = purchaserFirstName;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getPhone() {
        return phone;
    }

    public String getPurchaserEmail() {
        return purchaserEmail;
    }

    public String getPurchaserFirstName() {
        return purchaserFirstName;
    }

    public String getPurchaserLastName() {
        return purchaserLastName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getStreet2() {
        return street2;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
    }

    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPurchaserEmail(String purchaserEmail) {
        this.purchaserEmail = purchaserEmail;
    }

    public void setPurchaserFirstName(String purchaserFirstName) {
        this.purchaserFirstName = purchaserFirstName;
    }

    public void setPurchaserLastName(String purchaserLastName) {
        this.purchaserLastName = purchaserLastName;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

}
