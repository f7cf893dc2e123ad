package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import java.math.BigDecimal;

import kc.c_2;

/**
 * PayPal pay-with body.
 */
public class PaymentPayWithPaypalBody extends PaymentPayWith {
    /**
     * Its key is "cartId", spelled differently from the "cartID" used by the other bodies in this
     * package.
     */
    @c_2("cartId")
    public String cartId;
    @c_2("amount")
    public BigDecimal amount;
    @c_2("nonce")
    public String nonce;
    @c_2("clientMetadataId")
    public String clientMetadataId;
    @c_2("svaRefNumber")
    public String svaRefNumber;

    /**
     * The clientRefId argument is sent as clientMetadataId.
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
