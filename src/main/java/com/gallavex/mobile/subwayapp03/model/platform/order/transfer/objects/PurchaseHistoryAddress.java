/*
 * Street address of a purchase-history location, filled by Gson from the JSON key named on each
 * field. @Expose marks every field for inclusion when Gson is set to skip fields that lack it; the
 * class holds data only.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseHistoryAddress {

    @Expose
    @SerializedName("state")
    public String state;
    @Expose
    @SerializedName("streetAddress1")
    public String streetAddress1;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("streetAddress2")
    public String streetAddress2;
    @Expose
    @SerializedName("streetAddress3")
    public String streetAddress3;
    @Expose
    @SerializedName("postalCode")
    public String postalCode;
    @Expose
    @SerializedName("city")
    public String city;

}
