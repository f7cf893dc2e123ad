package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import kc.c_2;

/**
 * Body for adding value to a card. Wire keys are abbreviated, e.g. "am" for amount.
 */
public class PaymentAddCardValueBody {

    /**
     * The constructor never assigns id, so it stays null unless it is set directly.
     */
    @c_2("id")
    public String id;
    @c_2("cn")
    public String cardNumber;
    @c_2("cr")
    public String currency;
    /**
     * Amount is a boxed Double, so null is accepted.
     */
    @c_2("am")
    public Double amount;
    @c_2("nm")
    public String fullName;
    @c_2("phn")
    public String phoneNumber;
    @c_2("rsn")
    public String reason;
    @c_2("sn")
    public String storeNumber;

    public PaymentAddCardValueBody(String cardNumber, String currency, Double amount,
                                   String fullName, String phoneNumber, String storeNumber,
                                   String reason) {

        this.cardNumber = cardNumber;
        this.currency = currency;
        this.amount = amount;
        this.fullName = fullName;
        this.phoneNumber = phoneNumber;
        this.reason = reason;
        this.storeNumber = storeNumber;
    }

}
