/*
 * Request body for paying a cart amount with a single card number plus contact info; getLastFour
 * reads back the tail of that number.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import android.text.TextUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPayWithSubwayBody extends PaymentPayWith {

    /**
     * The device session ID and riskInfo are not set here and stay null unless assigned later.
     */
    public PaymentPayWithSubwayBody(String cartId, String gcNumber, BigDecimal amount, ContactInfo contactInfo) {
        this.cartId = cartId;
        this.amount = amount;
        this.cardNumber = gcNumber;
        this.contactInfo = contactInfo;
    }

    @SerializedName("cartID")
    public String cartId;
    @SerializedName("cardNumber")
    public String cardNumber;
    @SerializedName("amount")
    public BigDecimal amount;

    @Expose
    @SerializedName("contactInfo")
    private ContactInfo contactInfo = null;

    /**
     * Returns "" for a null or empty number, the whole number up to four characters, and otherwise
     * the last four; for example, "1234567" gives "4567".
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
}
