/*
 * Exposes one flag from the "showOneToOneDeals" key. It has no setter, so only deserialization
 * fills it, and a missing key reads as false.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScanToPay {
    @SerializedName("showOneToOneDeals")
    @Expose
    private boolean showOneToOneDeals;

    public boolean getIsOneToOneDealsOption() {
        return showOneToOneDeals;
    }

}
