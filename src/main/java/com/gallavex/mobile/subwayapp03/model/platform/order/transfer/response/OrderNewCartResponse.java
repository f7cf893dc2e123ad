/*
 * Reads the ID of a newly created cart from a Gson-parsed response: getCartId takes the first
 * result, which must exist.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderNewCartResponse {
    @SerializedName("results")
    private List<NewCart> carts;

    public String getCartId() {
        NewCart cart = carts.get(0);

        return cart.cartId;
    }

    public class NewCart {
        /**
         * Accepts cartId or cartID in incoming JSON.
         */
        @SerializedName(alternate = "cartID", value = "cartId")
        public String cartId;

        private NewCart() {}
    }
}
