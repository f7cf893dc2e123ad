/*
 * Gson model of the summary shown for an order, mostly under short JSON keys, and the base class
 * that Order extends with detail fields. All fields are reference types, so any key absent from
 * the JSON leaves its field null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class OrderSummary {

    @SerializedName("id")
    public String id;

    @SerializedName("cartID")
    public String cartId;

    @SerializedName("fv")
    public Boolean favorite;

    @SerializedName("fn")
    public String favoriteName;

    @SerializedName("st")
    public String orderStatus;

    @SerializedName("on")
    public Integer orderNumber;

    @SerializedName("nt")
    public String specialInstructions;

    /**
     * total is an Integer under the key "total", while orderTotal below is a Double under
     * "orderTotal"; they are separate JSON fields.
     */
    @SerializedName("total")
    public Integer total;

    @SerializedName("pickupDate")
    public String orderPickupDate;

    @SerializedName("orderTotal")
    public Double orderTotal;

    @SerializedName("no")
    public String orderTrackingNumber;

    @SerializedName("storeID")
    public Integer storeId;

    @SerializedName("sa")
    public String storeAddress;

    @SerializedName("inm")
    public String orderFirstItemDescription;

    @SerializedName("iqt")
    public Integer orderFirstItemTotal;

    @SerializedName("ipr")
    public Double orderFirstItemPrice;
}
