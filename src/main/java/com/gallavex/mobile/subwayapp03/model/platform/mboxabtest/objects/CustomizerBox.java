/*
 * Adds a see-all-toppings label whose getter returns the caller's default when the value is null
 * or empty.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.SerializedName;

public class CustomizerBox extends BaseABTestBox {
    @SerializedName("seeAllToppingsText")
    public String seeAllToppingsText;

    public String getSeeAllToppingsText(String defaultValue) {
        return seeAllToppingsText != null && !seeAllToppingsText.isEmpty() ? seeAllToppingsText : defaultValue;
    }
}
