package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import java.util.List;

import kc.c_2;

public class OrderNewCartResponse {
    @c_2("results")
    private List<NewCart> carts;

    /**
     * Throws if results is null or empty.
     */
    public String getCartId() {
        NewCart cart = carts.get(0);

        return cart.cartId;
    }

    public class NewCart {
        /**
         * Accepts either "cartId" or "cartID".
         */
        @c_2(alternate = "cartID", value = "cartId")
        public String cartId;

        private NewCart() {}
    }
}
