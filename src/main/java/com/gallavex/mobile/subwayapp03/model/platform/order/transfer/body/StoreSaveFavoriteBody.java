/*
 * Pairs a store id with an email in a two-key JSON object. Both values are set only by the
 * constructor, so saving another store needs a new instance.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Saves a store as a favorite of the guest with this email.
 */
public class StoreSaveFavoriteBody {
    @SerializedName("storeId")
    @Expose
    private String storeId;
    @SerializedName("email")
    @Expose
    private String email;

    public StoreSaveFavoriteBody(String storeId, String email) {
        this.storeId = storeId;
        this.email = email;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getEmail() {
        return email;
    }
}
