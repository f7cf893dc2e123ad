package com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects;

import kc.Exposed;
import kc.SerializedName;

/**
 * It holds only an icon URL and may be null when the key is absent.
 */
public class Image {

    @SerializedName("iconUrl")
    @Exposed
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

}
