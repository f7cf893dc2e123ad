/*
 * Wraps a single PromoDescription under the JSON key "description"; the field is null when that
 * key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig;

import com.google.gson.annotations.SerializedName;

public class PromoLegalDisclaimer {

    @SerializedName("description")
    private PromoDescription description;

    public PromoDescription getDescription() {
        return description;
    }

    public void setDescription(PromoDescription description) {
        this.description = description;
    }
}
