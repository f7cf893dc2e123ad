/*
 * Extends OrderSummary with the full detail of one order: dates, subtotal, currency, taxes,
 * promotions, items, payment methods, a transaction id and a scheduled flag. Gson maps all of
 * these from short JSON keys and also fills the inherited summary fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;

import java.util.List;

public class Order extends OrderSummary{
    @SerializedName("cdt")
    public String orderCreationDate;
    @SerializedName("tdt")
    public String transactionDate;
    @SerializedName("stl")
    public Double orderSubtotal;
    @SerializedName("cr")
    public String currency;
    @SerializedName("tx")
    public List<Tax> taxesApplied;
    @SerializedName("prm")
    public List<AdobePromotion> promotions;
    @SerializedName("itm")
    public List<Item> items;
    @SerializedName("pm")
    public List<OrderPaymentMethod> paymentMethods;
    @SerializedName("tid")
    public String transactionId;
    @SerializedName("so")
    public Boolean scheduledOrder;
}
