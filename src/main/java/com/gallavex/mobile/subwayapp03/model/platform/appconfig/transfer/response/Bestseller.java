/*
 * Wraps one nested DefaultStore object read from the defaultStore key; Gson leaves it null when
 * the key is absent, so callers must check before use.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bestseller {

    @Expose
    @SerializedName("defaultStore")
    private DefaultStore defaultStore;

    public DefaultStore getDefaultStore() {
        return defaultStore;
    }

    public void setDefaultStore(DefaultStore defaultStore) {
        this.defaultStore = defaultStore;
    }
}
