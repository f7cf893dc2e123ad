package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import json.Exposed;
import json.SerializedName;

/**
 * Street address from a purchase-history response. All fields are strings and may be absent.
 */
public class PurchaseHistoryAddress {

    @Exposed
    @SerializedName("state")
    public String state;
    @Exposed
    @SerializedName("streetAddress1")
    public String streetAddress1;
    @Exposed
    @SerializedName("country")
    public String country;
    @Exposed
    @SerializedName("streetAddress2")
    public String streetAddress2;
    @Exposed
    @SerializedName("streetAddress3")
    public String streetAddress3;
    @Exposed
    @SerializedName("postalCode")
    public String postalCode;
    @Exposed
    @SerializedName("city")
    public String city;

}
