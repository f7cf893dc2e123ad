/*
 * Request body carrying a card number, currency, amount, name, phone number, store number and
 * reason under short JSON keys. The id field is never set by the constructor and stays null unless
 * assigned afterwards.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import com.google.gson.annotations.SerializedName;

public class PaymentAddCardValueBody {

    @SerializedName("id")
    public String id;
    @SerializedName("cn")
    public String cardNumber;
    @SerializedName("cr")
    public String currency;
    @SerializedName("am")
    public Double amount;
    @SerializedName("nm")
    public String fullName;
    @SerializedName("phn")
    public String phoneNumber;
    @SerializedName("rsn")
    public String reason;
    @SerializedName("sn")
    public String storeNumber;

    /**
     * The parameter order differs from the field order: storeNumber comes before reason here, so
     * positional calls must follow this order.
     */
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
