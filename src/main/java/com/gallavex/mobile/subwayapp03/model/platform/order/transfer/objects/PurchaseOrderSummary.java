package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import java.util.List;

import json.Exposed;
import json.SerializedName;

/**
 * One order in purchase history, filled from JSON; every field may be null when the response omits
 * it.
 */
public class PurchaseOrderSummary {

    /**
     * Inner (non-static) class, so each instance is tied to an enclosing PurchaseOrderSummary.
     */
    public class DeltaList {

        @Exposed
        @SerializedName("alchemyId")
        public String alchemyId;
        @Exposed
        @SerializedName("xref")
        public String xref;
        @Exposed
        @SerializedName("loyaltyHistoryType")
        public String loyaltyHistoryType;
        /**
         * Stays null unless the response contains deltaDTO.
         */
        @Exposed
        @SerializedName("deltaDTO")
        public List<DeltaDTO> deltaDTO = null;

    }

    /**
     * Its fields are private with no accessors here, so only the JSON mapper fills them.
     */
    public class DeltaDTO {

        @Exposed
        @SerializedName("rollingBalance")
        private String rollingBalance;
        @Exposed
        @SerializedName("itemList")
        private ItemList itemList;
        @Exposed
        @SerializedName("netBalance")
        private String netBalance;
        @Exposed
        @SerializedName("rewardType")
        private String rewardType;
        @Exposed
        @SerializedName("bucketList")
        private BucketList bucketList;

    }

    @Exposed
    @SerializedName("orderStatus")
    public String orderStatus;
    /**
     * Order total kept as a Double; null when the server sends none.
     */
    @Exposed
    @SerializedName("total")
    public Double total;
    @Exposed
    @SerializedName("orderId")
    public String orderId;
    /**
     * Loyalty entries for the order; null when the response has no deltaList.
     */
    @Exposed
    @SerializedName("deltaList")
    public List<DeltaList> deltaList = null;
    @Exposed
    @SerializedName("fulfillmentType")
    public String fulfillmentType;
    @Exposed
    @SerializedName("expectedReadyTime")
    public String expectedReadyTime;
    @Exposed
    @SerializedName("location")
    public PurchaseHistoryLocation location;
    /**
     * Object type, because the shape of the instructions is not fixed; the mapper decides what it
     * holds.
     */
    @Exposed
    @SerializedName("orderInstructions")
    public Object orderInstructions;
    @Exposed
    @SerializedName("lineItemCount")
    public Integer lineItemCount;
    @Exposed
    @SerializedName("orderReceivedTime")
    public String orderReceivedTime;
    @Exposed
    @SerializedName("receiptShortNumber")
    public String receiptShortNumber;

}
