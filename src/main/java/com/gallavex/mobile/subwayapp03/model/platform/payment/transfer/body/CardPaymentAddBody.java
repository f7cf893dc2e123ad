/*
 * Holds the card details shared by card add requests. From one MM/yy expiry string it derives
 * three JSON fields: month, year and a compact combined form. The constructor runs both private
 * parsers only when an expiry is given, so with a null expiry all three fields stay null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body;

import android.util.Pair;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Address;

import com.google.gson.annotations.SerializedName;

public class CardPaymentAddBody {

    @SerializedName("cardNumber")
    public String cardNumber;
    @SerializedName("cvv2")
    public String cvv;
    @SerializedName("expiration")
    public String expirationDate;
    @SerializedName("expiryMonth")
    public String expMonth;
    @SerializedName("expiryYear")
    public String expYear;
    @SerializedName("firstName")
    public String firstName;
    @SerializedName("lastName")
    public String lastName;
    @SerializedName("cardHolderAddress")
    public Address address;

    public CardPaymentAddBody(String cardNumber, String cvv, String expirationDate, String firstName,
                              String lastName, Address address) {
        this.cardNumber = cardNumber;
        this.cvv = cvv;
        if (expirationDate != null) {
            // For "07/26" this gives expMonth "07", expYear "26" and expirationDate "072026". If
            // the split does not yield exactly two parts, month and year become empty strings.
            Pair<String, String> expMonthAndYear = getExpMonthAndYear(expirationDate);
            this.expMonth = expMonthAndYear.first;
            this.expYear = expMonthAndYear.second;
            this.expirationDate = formatExpiration(expirationDate);
        }
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
    }

    private String formatExpiration(String exp) {
        //Turns MM/yy into MM20yy
        String[] tokens = exp.split("/");
        // This needs at least two tokens, while getExpMonthAndYear needs exactly two. For example,
        // "12/" splits to one token, because split drops trailing empty strings, so it is returned
        // unchanged.
        if (tokens.length > 1) {
            return tokens[0] + "20" + tokens[1];
        }
        return exp;
    }

    private Pair<String, String> getExpMonthAndYear(String exp) {
        String[] parsedString = exp.split("/");
        String month = "";
        String year = "";
        if (parsedString.length == 2) {
            month = parsedString[0];
            year = String.format("%s", parsedString[1]);
        }
        return new Pair<>(month, year);
    }

}
