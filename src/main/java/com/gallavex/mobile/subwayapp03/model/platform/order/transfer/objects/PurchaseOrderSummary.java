/*
 * Summarises one past order as Gson reads it from JSON: status, total, ids, fulfilment type,
 * times, the store location and a list of loyalty changes. The nested DeltaList and DeltaDTO types
 * hold those loyalty changes, and each DeltaList carries its own DeltaDTO entries.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.BucketList;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseOrderSummary {

    /**
     * A non-static inner class, so at the language level each instance is tied to an enclosing
     * PurchaseOrderSummary.
     */
    public class DeltaList {

        @Expose
        @SerializedName("alchemyId")
        public String alchemyId;
        @Expose
        @SerializedName("xref")
        public String xref;
        @Expose
        @SerializedName("loyaltyHistoryType")
        public String loyaltyHistoryType;
        @Expose
        @SerializedName("deltaDTO")
        public List<DeltaDTO> deltaDTO = null;

    }

    public class DeltaDTO {

        /**
         * These fields are private with no accessors here, so they are filled through Gson's
         * reflection rather than through setters.
         */
        @Expose
        @SerializedName("rollingBalance")
        private String rollingBalance;
        @Expose
        @SerializedName("itemList")
        private ItemList itemList;
        @Expose
        @SerializedName("netBalance")
        private String netBalance;
        @Expose
        @SerializedName("rewardType")
        private String rewardType;
        @Expose
        @SerializedName("bucketList")
        private BucketList bucketList;

    }

    @Expose
    @SerializedName("orderStatus")
    public String orderStatus;
    /**
     * Boxed, so a total missing from the JSON stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("total")
    public Double total;
    @Expose
    @SerializedName("orderId")
    public String orderId;
    @Expose
    @SerializedName("deltaList")
    public List<DeltaList> deltaList = null;
    @Expose
    @SerializedName("fulfillmentType")
    public String fulfillmentType;
    @Expose
    @SerializedName("expectedReadyTime")
    public String expectedReadyTime;
    @Expose
    @SerializedName("location")
    public PurchaseHistoryLocation location;
    /**
     * Declared as Object, so Gson fills it with its generic form of whatever JSON arrives: a map,
     * a list, a string, a number or a boolean.
     */
    @Expose
    @SerializedName("orderInstructions")
    public Object orderInstructions;
    @Expose
    @SerializedName("lineItemCount")
    public Integer lineItemCount;
    @Expose
    @SerializedName("orderReceivedTime")
    public String orderReceivedTime;
    @Expose
    @SerializedName("receiptShortNumber")
    public String receiptShortNumber;

}
