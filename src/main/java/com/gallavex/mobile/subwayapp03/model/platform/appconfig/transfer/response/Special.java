/*
 * Pairs an ImageConfig from "config" with a list of category strings from "categories", and both
 * stay null when their key is absent. The class and its accessors are final, so it cannot be
 * subclassed and no accessor can be overridden.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class Special {
    @SerializedName("config")
    private ImageConfig config;
    @SerializedName("categories")
    private List<String> categories;

    public final List<String> getCategories() {
        return this.categories;
    }

    public final ImageConfig getConfig() {
        return this.config;
    }

    public final void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public final void setConfig(ImageConfig config) {
        this.config = config;
    }
}
