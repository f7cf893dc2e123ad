package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import android.text.TextUtils;

import java.math.BigDecimal;

import kc.a_2;
import kc.c_2;

/**
 * Body for paying with a Subway gift card. gcNumber is sent under the key "cardNumber".
 */
public class PaymentPayWithSubwayBody extends PaymentPayWith {

    public PaymentPayWithSubwayBody(String cartId, String gcNumber, BigDecimal amount, ContactInfo contactInfo) {
        this.cartId = cartId;
        this.amount = amount;
        this.cardNumber = gcNumber;
        this.contactInfo = contactInfo;
    }

    @c_2("cartID")
    public String cartId;
    @c_2("cardNumber")
    public String cardNumber;
    @c_2("amount")
    public BigDecimal amount;

    @a_2
    @c_2("contactInfo")
    private ContactInfo contactInfo = null;

    /**
     * Last four characters of the card number. Null or empty gives "", and four or fewer
     * characters come back whole.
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
