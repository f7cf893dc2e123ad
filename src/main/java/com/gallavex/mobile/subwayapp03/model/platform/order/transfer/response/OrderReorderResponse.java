package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import java.util.List;

import kc.c_2;

public class OrderReorderResponse {

    @c_2("results")
    public List<Reorder> results;

    /**
     * Throws if results is null or empty.
     */
    public String getCartId() {
        Reorder reorder = results.get(0);

        return reorder.cartId;
    }

    public class Reorder {
        @c_2("errorCode")
        public String errorCode;

        @c_2("title")
        public String title;

        @c_2("status")
        public String status;

        /**
         * Accepts either "message" or "messageBody".
         */
        @c_2(alternate = "messageBody", value = "message")
        public String message;

        @c_2(alternate = "cartID", value = "cartId")
        public String cartId;

        private Reorder() {}
    }
}
