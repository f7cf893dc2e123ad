/*
 * Result of a pay-with request, extending BasicResponse with order, tracking, transaction and
 * card-approval fields, all public and read directly.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import com.google.gson.annotations.SerializedName;

public class PaymentPayWithResponse extends BasicResponse {
    @SerializedName("orderNumber")
    public String orderNumber;

    @SerializedName("trackingNumber")
    public String trackingNumber;

    @SerializedName("transactionDate")
    public String transactionDate;

    /**
     * The Java name differs in case from the JSON key "transactionID", so only that exact key
     * fills it.
     */
    @SerializedName("transactionID")
    public String transactionId;

    @SerializedName("notes")
    public String notes;

    /**
     * Either "cartID" or "cartId" in the JSON fills this field.
     */
    @SerializedName(value = "cartID", alternate = {"cartId"})
    public String cartId;

    @SerializedName("approvalNumber")
    public String approvalNumber;

    @SerializedName("cardType")
    public String cardType;

    @SerializedName("creditCardLast4")
    public String creditCardLast4;
}
