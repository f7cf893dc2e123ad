/*
 * Request body naming two card numbers, a source and a target, sent under the keys c1n and c2n;
 * the constructor stores both as given.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class PaymentCombineCardsBody {
    @SerializedName("c1n")
    public String fromCard;
    @SerializedName("c2n")
    public String toCard;

    public PaymentCombineCardsBody(String fromCard, String toCard) {
        this.fromCard = fromCard;
        this.toCard = toCard;
    }
}
