/*
 * Request body for paying a cart amount with a nonce and a client metadata ID, plus an
 * svaRefNumber. The JSON key for the cart is cartId here, whereas the other bodies in this package
 * use cartID.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class PaymentPayWithPaypalBody extends PaymentPayWith {
    @SerializedName("cartId")
    public String cartId;
    @SerializedName("amount")
    public BigDecimal amount;
    @SerializedName("nonce")
    public String nonce;
    @SerializedName("clientMetadataId")
    public String clientMetadataId;
    @SerializedName("svaRefNumber")
    public String svaRefNumber;

    /**
     * The parameter order is cartId, nonce, clientRefId, amount, svaRefNumber, which differs from
     * the field order. clientRefId is stored in clientMetadataId.
     */
    public PaymentPayWithPaypalBody(String cartId,
                                    String nonce,
                                    String clientRefId,
                                    BigDecimal amount,
                                    String svaRefNumber) {
        this.cartId = cartId;
        this.amount = amount;
        this.nonce = nonce;
        this.clientMetadataId = clientRefId;
        this.svaRefNumber = svaRefNumber;
    }
}
