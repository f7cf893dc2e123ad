/*
 * Carries a full card payment request: card data, cardholder name, address, amount, contact info
 * and a list of split payments. Each value is set through its own setter, since there are no
 * constructor arguments. Only payments and contactInfo have initial values, an empty list and
 * null; every other field is null until set. getLastFour reads the current card number on each
 * call, so it reflects whichever number was set last.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for paying with a new credit card, set field by field through setters. Every field has the
 * Expose annotation.
 */
public class PaymentPayWithCreditBody extends PaymentPayWith {

    @Expose
    @SerializedName("addressInfo")
    private AddressInfo addressInfo;

    /**
     * This is a Double, so null is allowed and binary floating-point rounding applies, unlike the
     * BigDecimal amounts in PaymentPayWithStoredBody.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("cardHolderName")
    private String cardHolderName;

    @Expose
    @SerializedName("cardNumber")
    private String cardNumber;

    @Expose
    @SerializedName("cardType")
    private String cardType;

    @Expose
    @SerializedName("cartID")
    private String cartID;

    @Expose
    @SerializedName("contactInfo")
    private ContactInfo contactInfo = null;

    @Expose
    @SerializedName("cvv2")
    private String cvv2;

    @Expose
    @SerializedName("expiryMonth")
    private String expMonth;

    @Expose
    @SerializedName("expiryYear")
    private String expYear;

    /**
     * This is kept separately from expMonth and expYear. Nothing here derives one from the others,
     * unlike CardPaymentAddBody, so callers fill all three themselves.
     */
    @Expose
    @SerializedName("expiration")
    private String expiration;

    /**
     * Starting as an empty list means getPayments returns a non-null list until setPayments
     * replaces it, possibly with null.
     */
    @Expose
    @SerializedName("payments")
    private List<SplitPaymentBody> payments = new ArrayList<>();

    @Expose
    @SerializedName("zip")
    private String zip;

    /**
     * Returns "" for a null or empty number, the whole number when it has four characters or
     * fewer, and otherwise the last four; for example, "123456789" gives "6789".
     */
    public String getLastFour() {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        } else if (cardNumber.length() <= 4) {
            return cardNumber;
        } else {
            return cardNumber.substring(cardNumber.length() - 4);
        }
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCartID() {
        return cartID;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getExpiration() {
        return expiration;
    }

    public List<SplitPaymentBody> getPayments() {
        return payments;
    }

    public String getZip() {
        return zip;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     * Replacing the number changes what getLastFour returns on its next call, because nothing is
     * cached.
     */
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCartID(String cartID) {
        this.cartID = cartID;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }

    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setPayments(List<SplitPaymentBody> payments) {
        this.payments = payments;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
