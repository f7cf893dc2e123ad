/*
 * Gson model that maps the JSON key legalDisclaimer onto legalText.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects;

import com.google.gson.annotations.SerializedName;

public class LegalDisclaimer {

    @SerializedName("legalDisclaimer")
    public String legalText;
}
