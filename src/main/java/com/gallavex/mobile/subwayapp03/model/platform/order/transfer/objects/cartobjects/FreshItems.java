/*
 * Groups cart item changes for Gson into lists to add, to update and to delete, reusing the
 * CartItem type from the fresh-cart summary response.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreshItems {
    /**
     * All three lists start null, and Gson omits null fields unless told to serialize nulls, so
     * only the lists that were set reach the JSON.
     */
    @SerializedName("add")
    @Expose
    private List<OrderFreshCartSummaryResponse.CartItem> add = null;
    @SerializedName("update")
    @Expose
    private List<OrderFreshCartSummaryResponse.CartItem> update = null;

    @SerializedName("delete")
    @Expose
    private List<String> delete = null;

    public List<OrderFreshCartSummaryResponse.CartItem> getAdd() {
        return add;
    }

    public List<String> getDelete() {
        return delete;
    }

    /**
     * Named getUpdateItems but reads the field under the update key.
     */
    public List<OrderFreshCartSummaryResponse.CartItem> getUpdateItems() {
        return update;
    }

    public void setAdd(List<OrderFreshCartSummaryResponse.CartItem> add) {
        this.add = add;
    }

    public void setDelete(List<String> delete) {
        this.delete = delete;
    }

    public void setUpdateItems(List<OrderFreshCartSummaryResponse.CartItem> update) {
        this.update = update;
    }
}
