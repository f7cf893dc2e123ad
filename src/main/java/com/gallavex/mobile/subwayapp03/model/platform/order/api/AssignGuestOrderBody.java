package com.gallavex.mobile.subwayapp03.model.platform.order.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The POST body class passed during the call to assign a guest order.
 */
public class AssignGuestOrderBody {
    /**
     * Serialized as "id" in the request body, so renaming this field does not change the JSON key.
     */
    @Expose
    @SerializedName("id")
    public String cartId;
    @Expose
    @SerializedName("type")
    public String orderType;

    public AssignGuestOrderBody(String cartId, String orderType) {
        this.cartId = cartId;
        this.orderType = orderType;

    }
}
