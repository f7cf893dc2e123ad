/*
 * Gson holder for promotion images read from the JSON key "android".
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

public class PromoImages {

    @SerializedName("android")
    public AndroidImages androidImages;

}
