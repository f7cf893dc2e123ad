/*
 * Wraps one icon URL string, used by NewItemStyle.
 */
package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("iconUrl")
    @Expose
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

}
