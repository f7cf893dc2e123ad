/*
 * Describes the store tied to a past purchase: its time zone name, UTC offset kept as text, id,
 * phone number and a nested PurchaseHistoryAddress, each read by Gson from the matching JSON key.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseHistoryLocation {

    @Expose
    @SerializedName("locationTimeZone")
    public String locationTimeZone;
    @Expose
    @SerializedName("address")
    public PurchaseHistoryAddress address;
    @Expose
    @SerializedName("utcOffset")
    public String utcOffset;
    @Expose
    @SerializedName("locationId")
    public String locationId;
    @Expose
    @SerializedName("locationPhoneNumber")
    public String locationPhoneNumber;

}
