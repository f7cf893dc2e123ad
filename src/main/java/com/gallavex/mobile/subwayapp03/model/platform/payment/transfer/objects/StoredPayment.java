/*
 * Represents a saved payment read by Gson, holding a type string, an identifier and an expiry.
 * getPaymentType maps the type string to a PaymentType, and getLastFour trims the identifier for
 * display. The alternate serialized names let the same class read either the
 * paymentType/description keys or the cardType/cardAccountIdentifier keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class StoredPayment extends PaymentMethod {
    public static final String PAYMENT_TYPE_VISA_TEXT = "Visa";
    public static final String PAYMENT_TYPE_MASTERCARD_TEXT = "Mastercard";
    public static final String PAYMENT_TYPE_DISCOVER_TEXT = "Discover";
    public static final String PAYMENT_TYPE_AMEX_TEXT = "Amex";
    public static final String PAYMENT_TYPE_AMERICAN_EX_TEXT = "American Express";
    public static final String PAYMENT_TYPE_PAYPAL_TEXT = "PayPal";
    public static final String PAYMENT_TYPE_GIFTCARD_TEXT = "Subway";
    public static final String PAYMENT_TYPE_JCB_TEXT = "JCB";
    public static final String PAYMENT_TYPE_DINERS_TEXT = "DINERS";
    public static final String PAYMENT_TYPE_GOOGLELEPAY_TEXT ="Google Pay";

    public static final String PAYMENT_TYPE_GIFT_CARD_TEXT = "Gift Card";
    public static final String PAYMENT_TYPE_CREDIT_CARD_TEXT = "Credit Card";
    public static final String PAYMENT_TYPE_DEBIT_CARD_TEXT = "Debit Card";
    public static final String PAYMENT_TYPE_DINERS_TEXT_LOWER = "Diners";

    public static final String PAYMENT_TYPE_DISCOVER_TEXT_LOWER = "discover";
    public static final String PAYMENT_TYPE_AMEX_TEXT_LOWER= "amex";
    public static final String PAYMENT_TYPE_AMERICAN_EX_TEXT_LOWER = "americanexpress";
    public static final String PAYMENT_TYPE_MASTERCARD_TEXT_LOWER= "mastercard";
    public static final String PAYMENT_TYPE_PAYPAL_TEXT_LOWER = "paypal";
    public static final String PAYMENT_TYPE_GIFTCARD_TEXT_LOWER = "subway";
    public static final String PAYMENT_TYPE_VISA_TEXT_LOWER = "visa";


    public static final String PAYMENT_TYPE_CREDIT= "credit";
    public static final String PAYMENT_TYPE_CUP_TEXT= "cup";

    @SerializedName(value = "paymentType", alternate = {"cardType"})
    public String paymentType;

    /**
     * Holds the whole identifier from JSON, not only four characters; getLastFour does the
     * trimming.
     */
    @SerializedName(value = "description", alternate = {"cardAccountIdentifier"})
    public String lastFour;

    @SerializedName(value = "expiry")
    public String expiry;

    /**
     * Marked transient, so Gson neither reads nor writes it; the JSON "description" key goes into
     * lastFour instead.
     */
    public transient String description;

    public StoredPayment() {
        super();
    }

    /**
     * Empty or short identifiers are returned whole. Longer ones keep their last four characters,
     * so "4111111111111111" gives "1111", except that a PayPal type keeps the whole value. Only
     * this longer case reads paymentType, which must then be non-null.
     */
    public String getLastFour() {

        if (lastFour == null || lastFour.length() == 0) {
            return "";
        } else if (lastFour.length() <= 4) {
            return lastFour;
        } else {

            if (getPaymentType() == PaymentType.PAYPAL) {
                return lastFour;
            }
            return lastFour.substring(lastFour.length() - 4, lastFour.length());
        }
    }

    public PaymentType getPaymentType() {
        // Matching is exact and case-sensitive: "Visa" and "VISA" map to VISA but "visa" gives
        // UNKNOWN, and a null paymentType throws NullPointerException.
        switch (paymentType) {
            case PAYMENT_TYPE_VISA_TEXT:
            case "VISA":
                return PaymentType.VISA;

            case "MASTERCARD":
            case PAYMENT_TYPE_MASTERCARD_TEXT:
                return PaymentType.MASTERCARD;
            case "AMEX":
            case PAYMENT_TYPE_AMEX_TEXT:
                return PaymentType.AMERICANEXPRESS;
            case PAYMENT_TYPE_DINERS_TEXT:
            case PAYMENT_TYPE_DINERS_TEXT_LOWER:
                return PaymentType.DINERS;
            case PAYMENT_TYPE_GIFTCARD_TEXT:
                return PaymentType.SUBWAYGIFTCARD;
            case PAYMENT_TYPE_JCB_TEXT:
                return PaymentType.JCB;
            case "DISCOVER":
            case PAYMENT_TYPE_DISCOVER_TEXT:
                return PaymentType.DISCOVER;
            case PAYMENT_TYPE_PAYPAL_TEXT:
                return PaymentType.PAYPAL;
            case PAYMENT_TYPE_CUP_TEXT:
                return PaymentType.CUP;
            default:
                return PaymentType.UNKNOWN;
        }
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    /**
     * Stores the enum name, so a later getPaymentType returns the same type only when that name
     * equals one of the case labels above.
     */
    public void setPaymentType(PaymentType type) {
        this.paymentType = type.name();
    }
}
