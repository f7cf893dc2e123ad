/*
 * Holds one entry from the recent-orders JSON, filled by Gson through the @SerializedName keys.
 * Fields are public and read directly, and location nests the store's Location. Times and status
 * stay unparsed strings, and lineItemCount and total are boxed Integers, so any of them is null
 * when its key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

        @Expose
        @SerializedName("orderId")
        public String orderId;

        @Expose
        @SerializedName("fulfillmentType")
        public String fulfillmentType;

        @Expose
        @SerializedName("expectedReadyTime")
        public String expectedReadyTime;

        @Expose
        @SerializedName("lineItemCount")
        public Integer lineItemCount;

        @Expose
        @SerializedName("orderInstructions")
        public String orderInstructions;

        @Expose
        @SerializedName("orderReceivedTime")
        public String orderReceivedTime;

        @Expose
        @SerializedName("orderStatus")
        public String orderStatus;

        @Expose
        @SerializedName("receiptShortNumber")
        public String receiptShortNumber;

        @Expose
        @SerializedName("total")
        public Integer total;

        @Expose
        @SerializedName("location")
        public Location location;
}
