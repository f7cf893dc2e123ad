package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.SerializedName;

/**
 * The allergen disclaimer document of the app config: the path of the document the product
 * details screen opens.
 */
public class AllergenData {
    @SerializedName("path")
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
