/*
 * Gson mapping for a payment response that extends BasicResponse with cart, order, result code and
 * transaction fields, plus nested Action, Redirect and Detail objects. All fields are private and
 * carry @Expose, so a Gson instance that only handles exposed fields still reads them. The getters
 * hand back exactly what was parsed, and no field is given a default. Any key missing from the
 * JSON leaves its field null, so callers check each value before using it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.Action;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.Detail;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.Redirect;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentAdyenPaypalResponse extends BasicResponse {
    @SerializedName("action")
    @Expose
    private Action action;

    @SerializedName("cartID")
    @Expose
    private String cartID;

    /**
     * The class has an implicit no-argument constructor, so Gson runs this initializer. When the
     * response has no "details" array, the field therefore stays null and never becomes an empty
     * list.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;

    @SerializedName("notes")
    @Expose
    private String notes;

    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;

    @SerializedName("paymentData")
    @Expose
    private String paymentData;

    @SerializedName("redirect")
    @Expose
    private Redirect redirect;

    /**
     * Kept as the raw string from the response. No mapping to a fixed set of values happens here.
     */
    @SerializedName("resultCode")
    @Expose
    private String resultCode;

    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    public Action getAction() {
        return action;
    }

    public String getCartID() {
        return cartID;
    }

    /**
     * Returns the stored list itself, or null when "details" was absent. It does not substitute an
     * empty list the way PaymentMethodsResponse does.
     */
    public List<Detail> getDetails() {
        return details;
    }

    public String getNotes() {
        return notes;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public Redirect getRedirect() {
        return redirect;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setCartID(String cartID) {
        this.cartID = cartID;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setRedirect(Redirect redirect) {
        this.redirect = redirect;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

}
