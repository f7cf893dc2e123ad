/*
 * Carries one cart item to add or update: cart, product, quantity, options and combo, all set once
 * in the constructor.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Combo;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.Option;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderAddUpdateItemBody {

    /**
     * Gson writes cartId but also accepts cartID when reading.
     */
    @SerializedName(value = "cartId", alternate = {"cartID"})
    public String cartId;

    @SerializedName("productId")
    public Integer productId;

    @SerializedName("quantity")
    public Integer quantity;

    @SerializedName("options")
    public List<Option> options;

    @SerializedName("combo")
    public Combo combo;

    /**
     * Stores every argument as given, nulls included; Gson's default output then drops the null
     * ones.
     */
    public OrderAddUpdateItemBody(String cartId, Integer productId, Integer quantity, List<Option> options, Combo combo) {
        this.cartId = cartId;
        this.productId = productId;
        this.quantity = quantity;
        this.options = options;
        this.combo = combo;
    }
}
