/*
 * Gson-mapped first call to action (JSON key cta1). BasePromotion reads its deeplink and intcmp
 * for Paydiant promotions.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

public class CallToActionLeft {

    @SerializedName("title")
    public String title;

    @SerializedName("deeplink")
    public String deeplink;

    @SerializedName("intCmp")
    public String intcmp;
}
