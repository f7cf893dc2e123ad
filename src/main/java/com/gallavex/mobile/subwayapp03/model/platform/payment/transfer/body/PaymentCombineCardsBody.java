package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import kc.c_2;

/**
 * Body for combining two cards. Wire keys are "c1n" (from) and "c2n" (to).
 */
public class PaymentCombineCardsBody {
    @c_2("c1n")
    public String fromCard;
    @c_2("c2n")
    public String toCard;

    public PaymentCombineCardsBody(String fromCard, String toCard) {
        this.fromCard = fromCard;
        this.toCard = toCard;
    }
}
