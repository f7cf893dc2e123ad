/*
 * Request body for paying a cart through a list of Paypal entries, together with contact info,
 * currency, payment method names and a complete-order flag. The constructor fills every field,
 * including the inherited device session ID, and the getters and setters give plain read and write
 * access; getDeviceSessionID and setDeviceSessionID reach that inherited field. No list is copied,
 * so a caller who changes a list after passing it also changes the body.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentPayWithAdyenPaypalBody extends PaymentPayWith {

    @SerializedName("cartID")
    private String cartID;

    @SerializedName("completeOrder")
    private Boolean completeOrder;

    @SerializedName("contactInfo")
    private ContactInfo contactInfo;

    @SerializedName("currency")
    private String currency;

    @SerializedName("paymentMethods")
    private List<String> paymentMethods;

    /**
     * Each Paypal element carries an amount, a redirect URL and an addToWallet flag.
     */
    @SerializedName("paypal")
    private List<Paypal> paypal;

    /**
     * completeOrder is a Boolean, so null is accepted. riskInfo is not set here and stays null
     * unless setRisBody is called.
     */
    public PaymentPayWithAdyenPaypalBody(String cartID, String deviceSessionID, ContactInfo contactInfo, String currency, List<String> paymentMethods, List<Paypal> paypal, Boolean completeOrder) {
        this.cartID = cartID;
        this.deviceSessionId = deviceSessionID;
        this.contactInfo = contactInfo;
        this.currency = currency;
        this.paymentMethods = paymentMethods;
        this.paypal = paypal;
        this.completeOrder = completeOrder;
    }

    public String getCartID() {
        return cartID;
    }

    public Boolean getCompleteOrder() {
        return completeOrder;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDeviceSessionID() {
        return deviceSessionId;
    }

    public List<String> getPaymentMethods() {
        return paymentMethods;
    }

    public List<Paypal> getPaypal() {
        return paypal;
    }

    public void setCartID(String cartID) {
        this.cartID = cartID;
    }

    public void setCompleteOrder(Boolean completeOrder) {
        this.completeOrder = completeOrder;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDeviceSessionID(String deviceSessionID) {
        this.deviceSessionId = deviceSessionID;
    }

    public void setPaymentMethods(List<String> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setPaypal(List<Paypal> paypal) {
        this.paypal = paypal;
    }

}
