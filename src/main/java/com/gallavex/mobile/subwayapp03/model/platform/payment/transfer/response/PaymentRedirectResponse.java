/*
 * Final response type that extends BasicResponse and describes whether a payment needs a redirect,
 * plus the URL and token for that redirect. Cart, redirect, token and order fields are public,
 * while expiration, notes and transactionDate are private behind final accessors. Every field
 * carries @Expose.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PaymentRedirectResponse extends BasicResponse {
    @Expose
    @SerializedName(value = "cartID", alternate = {"cartId"})
    public String cartId;

    /**
     * A primitive boolean, so it reads as false when the key is absent or null.
     */
    @Expose
    @SerializedName("redirectRequired")
    public boolean redirectRequired;

    /**
     * Accepts both "redirectUrl" and "redirectURL", because servers may send either casing.
     */
    @Expose
    @SerializedName(value = "redirectUrl", alternate = {"redirectURL"})
    public String redirectUrl;

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("expiration")
    private String expiration;

    @Expose
    @SerializedName("orderNumber")
    public String orderNumber;

    @Expose
    @SerializedName("notes")
    private String notes;

    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;

    public final String getExpiration() {
        return expiration;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getTransactionDate() {
        return transactionDate;
    }

    public final void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }
}
