/*
 * Builds a two-entry payments list that splits one cart between a primary method and a gift card.
 * Both constructors classify the primary method the same way. If PaymentHelper.isObleBex accepts
 * it, it is sent as a GiftCardPaymentMethod; otherwise it is sent as a stored token entry that
 * carries the CVV only when one is given. The gift card is always the second entry. The longer
 * constructor also sets contact info and the inherited risk info, which the shorter one leaves
 * null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentMethod;

import app.payment.PaymentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentPayWithMultipleBody extends PaymentPayWith {

    public PaymentPayWithMultipleBody(String cartID,
                                      PaymentMethod primaryMethod,
                                      BigDecimal primaryAmount,
                                      PaymentMethod giftCardMethod,
                                      BigDecimal giftCardAmount,
                                      String cvv) {

        this.cartId = cartID;

        paymentMethods = new ArrayList<>();

        // Primary payment method
        if (PaymentHelper.isObleBex(primaryMethod)) {
            paymentMethods.add(new GiftCardPaymentMethod(primaryMethod, primaryAmount));
        } else if (cvv != null && !cvv.isEmpty()) {
            paymentMethods.add(new StoredPaymentMethod(primaryMethod, primaryAmount, cvv));
        } else {
            paymentMethods.add(new StoredPaymentMethod(primaryMethod, primaryAmount));
        }

        // Gift card payment method
        paymentMethods.add(new GiftCardPaymentMethod(giftCardMethod, giftCardAmount));
    }

    public PaymentPayWithMultipleBody(String cartId,
                                      PaymentMethod primaryMethod,
                                      BigDecimal primaryAmount,
                                      PaymentMethod giftCardMethod,
                                      BigDecimal giftCardAmount,
                                      String cvv,
                                      ContactInfo contactInfo,
                                      RiskInfo riskInfo) {

        this.cartId = cartId;
        this.contactInfo = contactInfo;
        // This goes through the base setter because riskInfo is private to PaymentPayWith.
        setRisBody(riskInfo);

        paymentMethods = new ArrayList<>();

        // Primary payment method
        if (PaymentHelper.isObleBex(primaryMethod)) {
            paymentMethods.add(new GiftCardPaymentMethod(primaryMethod, primaryAmount));
        } else if (cvv != null && !cvv.isEmpty()) {
            paymentMethods.add(new StoredPaymentMethod(primaryMethod, primaryAmount, cvv));
        } else {
            paymentMethods.add(new StoredPaymentMethod(primaryMethod, primaryAmount));
        }

        // Gift card payment method
        paymentMethods.add(new GiftCardPaymentMethod(giftCardMethod, giftCardAmount));

    }
    @SerializedName("cartID")
    public String cartId;

    @SerializedName("contactInfo")
    public ContactInfo contactInfo;

    @SerializedName("payments")
    public List<Object> paymentMethods;

    /**
     * Represents a saved method by its payment ID, always with the fixed card type "Token". The
     * constructor with a CVV also fills encryptedSecurityCode.
     */
    public class StoredPaymentMethod {

        /**
         * paymentMethod must be non-null; only its paymentId is read.
         */
        public StoredPaymentMethod(PaymentMethod paymentMethod, BigDecimal amount, String cvv) {
            this.amount = amount;
            this.paymentId = paymentMethod.paymentId;
            this.cardType = "Token";
            this.encryptedSecurityCode = cvv;
        }

        public StoredPaymentMethod(PaymentMethod paymentMethod, BigDecimal amount) {
            this.amount = amount;
            this.paymentId = paymentMethod.paymentId;
            this.cardType = "Token";
        }

        @SerializedName("amount")
        private BigDecimal amount;

        @SerializedName("cardType")
        private String cardType;

        @SerializedName("paymentID")
        private String paymentId;

        @SerializedName("encryptedSecurityCode")
        public String encryptedSecurityCode;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCardType() {
            return cardType;
        }

        public String getPaymentId() {
            return paymentId;
        }
    }

    public class GiftCardPaymentMethod {

        /**
         * The method's paymentId is stored as cardNumber here, whereas StoredPaymentMethod stores
         * it as paymentId; the card type is a fixed literal.
         */
        public GiftCardPaymentMethod(PaymentMethod paymentMethod, BigDecimal amount) {
            this.amount = amount;
            this.cardNumber = paymentMethod.paymentId;
            this.cardType = "Subway";
        }

        @SerializedName("amount")
        private BigDecimal amount;

        /**
         * Returns "" for a null or empty value, the whole value up to four characters, and
         * otherwise the last four; for example, "98765" gives "8765".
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

        @SerializedName("cardType")
        private String cardType;

        @SerializedName("cardNumber")
        private String cardNumber;

        public BigDecimal getAmount() {
            return amount;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getCardType() {
            return cardType;
        }

    }

}
