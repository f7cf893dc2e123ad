/*
 * Request body for paying a cart with a saved payment ID. It has four constructors that differ
 * only in which optional parts they fill: CVV, contact info and risk info. Any field a constructor
 * skips stays null. Only the eight-argument constructor fills all three optional parts.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class PaymentPayWithStoredBody extends PaymentPayWith {
    @SerializedName("paymentID")
    public String paymentId;
    @SerializedName("amount")
    public BigDecimal amount;
    @SerializedName("cartID")
    public String cartId;
    @SerializedName("svaRefNumber")
    public String svaRefNumber;
    @SerializedName("clientMetadataId")
    public String clientMetadataId;
    @SerializedName("contactInfo")
    public ContactInfo contactInfo;
    @SerializedName("encryptedSecurityCode")
    public String encryptedSecurityCode;

    /**
     * Fills every field. riskInfo goes through setRisBody because it is private to the base class,
     * and the cvv argument is stored in encryptedSecurityCode as passed.
     */
    public PaymentPayWithStoredBody(String cartId, String paymentId, BigDecimal amount, String svaRefNumber, String clientRefId, String cvv, ContactInfo contactInfo, RiskInfo riskInfo) {
        this.cartId = cartId;
        this.amount = amount;
        this.paymentId = paymentId;
        this.svaRefNumber = svaRefNumber;
        this.clientMetadataId = clientRefId;
        this.encryptedSecurityCode = cvv;
        this.contactInfo = contactInfo;
        setRisBody(riskInfo);
    }

    /**
     * Adds only the CVV to the base set of cart, payment ID, amount, reference number and client
     * metadata; contactInfo and riskInfo stay null.
     */
    public PaymentPayWithStoredBody(String cartId,
                                    String paymentId,
                                    BigDecimal amount,
                                    String svaRefNumber,
                                    String clientRefId,
                                    String cvv) {
        this.cartId = cartId;
        this.amount = amount;
        this.paymentId = paymentId;
        this.svaRefNumber = svaRefNumber;
        this.clientMetadataId = clientRefId;
        this.encryptedSecurityCode = cvv;
    }

    /**
     * The minimal form: no CVV, contact info or risk info, so those three stay null.
     */
    public PaymentPayWithStoredBody(String cartId,
                                    String paymentId,
                                    BigDecimal amount,
                                    String svaRefNumber,
                                    String clientRefId) {
        this.cartId = cartId;
        this.amount = amount;
        this.paymentId = paymentId;
        this.svaRefNumber = svaRefNumber;
        this.clientMetadataId = clientRefId;
    }

    /**
     * Sets contact info and risk info but no CVV, so encryptedSecurityCode stays null.
     */
    public PaymentPayWithStoredBody(String cartId,
                                    String paymentId,
                                    BigDecimal amount,
                                    String svaRefNumber,
                                    String clientRefId,
                                    ContactInfo contactInfo,
                                    RiskInfo riskInfo) {
        this.cartId = cartId;
        this.amount = amount;
        this.paymentId = paymentId;
        this.svaRefNumber = svaRefNumber;
        this.clientMetadataId = clientRefId;
        this.contactInfo = contactInfo;
        setRisBody(riskInfo);
    }
}
