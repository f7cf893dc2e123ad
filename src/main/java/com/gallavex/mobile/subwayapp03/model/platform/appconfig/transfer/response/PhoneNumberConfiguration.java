/*
 * Carries a title, a description and two labels under the keys "CTA1" and "CTA2". With getters
 * only, the values come from deserialization and are null when missing. The fields lack @Expose,
 * so an expose-only Gson would skip them.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for Mobile phone number configuration.
 *
 */

public class PhoneNumberConfiguration {

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("CTA1")
    private String cta1;

    @SerializedName("CTA2")
    private String cta2;

    public String getCta1() {
        return cta1;
    }

    public String getCta2() {
        return cta2;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
