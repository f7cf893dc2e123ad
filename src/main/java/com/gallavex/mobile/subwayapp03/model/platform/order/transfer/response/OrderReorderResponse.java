/*
 * Reads the cart ID produced by a reorder from the first result of a Gson-parsed response, which
 * must exist; each result also carries error code, title, status and message fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderReorderResponse {

    @SerializedName("results")
    public List<Reorder> results;

    public String getCartId() {
        Reorder reorder = results.get(0);

        return reorder.cartId;
    }

    public class Reorder {
        @SerializedName("errorCode")
        public String errorCode;

        @SerializedName("title")
        public String title;

        @SerializedName("status")
        public String status;

        /**
         * Accepts message or messageBody in incoming JSON.
         */
        @SerializedName(alternate = "messageBody", value = "message")
        public String message;

        @SerializedName(alternate = "cartID", value = "cartId")
        public String cartId;

        private Reorder() {}
    }
}
