/*
 * Wraps a list of strings as the body of a store promotions request.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetStorePromosBody {

    /**
     * Uses the capitalized key Plus, unlike the field name.
     */
    @SerializedName("Plus")
    public List<String> availablePlus;

    public GetStorePromosBody(List<String> availablePlus) {
        this.availablePlus = availablePlus;
    }
}
