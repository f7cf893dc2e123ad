package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import json.Exposed;
import json.SerializedName;

/**
 * Store location in a purchase-history entry. Time zone and UTC offset stay as the strings the
 * server sent.
 */
public class PurchaseHistoryLocation {

    @Exposed
    @SerializedName("locationTimeZone")
    public String locationTimeZone;
    @Exposed
    @SerializedName("address")
    public PurchaseHistoryAddress address;
    @Exposed
    @SerializedName("utcOffset")
    public String utcOffset;
    @Exposed
    @SerializedName("locationId")
    public String locationId;
    @Exposed
    @SerializedName("locationPhoneNumber")
    public String locationPhoneNumber;

}
