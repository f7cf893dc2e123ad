/*
 * Top-level Gson target for the recent-orders reply: an offset string plus the list of Order
 * entries, which stays null if the orders key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentOrderResponse {

        @Expose
        @SerializedName("offset")
        public String offset;

        @Expose
        @SerializedName("orders")
        public List<Order> orders;
}
