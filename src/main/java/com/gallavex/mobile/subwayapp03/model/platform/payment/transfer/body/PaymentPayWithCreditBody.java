package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Body for paying with a new credit card, set field by field through setters. Every field has the
 * a_2 annotation.
 */
public class PaymentPayWithCreditBody extends PaymentPayWith {

    @a_2
    @c_2("addressInfo")
    private AddressInfo addressInfo;

    @a_2
    @c_2("amount")
    private Double amount;

    @a_2
    @c_2("cardHolderName")
    private String cardHolderName;

    @a_2
    @c_2("cardNumber")
    private String cardNumber;

    @a_2
    @c_2("cardType")
    private String cardType;

    @a_2
    @c_2("cartID")
    private String cartID;

    @a_2
    @c_2("contactInfo")
    private ContactInfo contactInfo = null;

    @a_2
    @c_2("cvv2")
    private String cvv2;

    @a_2
    @c_2("expiryMonth")
    private String expMonth;

    @a_2
    @c_2("expiryYear")
    private String expYear;

    @a_2
    @c_2("expiration")
    private String expiration;

    /**
     * Starts as an empty list, not null. setPayments can still replace it with null.
     */
    @a_2
    @c_2("payments")
    private List<SplitPaymentBody> payments = new ArrayList<>();

    @a_2
    @c_2("zip")
    private String zip;

    /**
     * Returns the last four characters of the card number. Example: "4111111111111111" gives
     * "1111". An input of four or fewer characters comes back whole. Null or empty gives "".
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
