/*
 * Gson-mapped second call to action (JSON key cta2). It has a title, which hasSecondCta checks,
 * plus a deeplink and an intcmp.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

public class CallToActionRight {

    @SerializedName("title")
    public String title;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("intCmp")
    public String intcmp;
}
