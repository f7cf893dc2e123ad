package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Default constructor present so the serializer can instantiate it.
 */
public class RemoveCartItemRequest {

    @SerializedName("items")
    @Expose
    private Items items;

    /**
     * Primitive int, so an unset tip is 0 rather than null.
     */
    @SerializedName("tips")
    @Expose
    private int tips;

    /**
     * No args constructor for use in serialization
     *
     */
    public RemoveCartItemRequest() {
    }


    /**
     *
     * @return
     * The items
     */
    public Items getItems() {
        return items;
    }

    /**
     *
     * @param items
     * The items
     */
    public void setItems(Items items) {
        this.items = items;
    }

    /**
     *
     * @return
     * The tips
     */
    public int getTips() {
        return tips;
    }

    /**
     *
     * @param tips
     * The tips
     */
    public void setTips(int tips) {
        this.tips = tips;
    }

    /**
     * Inner, not static, so each Items is tied to an enclosing RemoveCartItemRequest.
     * Serialization needs that link when creating one.
     */
    public class Items {

        @SerializedName("delete")
        @Expose
        private List<String> deleteItems = null;

        /**
         * No args constructor for use in serialization
         *
         */
        public Items() {
        }

        public List<String> getDeleteItems() {
            return deleteItems;
        }

        public void setDeleteItems(List<String> deleteItems) {
            this.deleteItems = deleteItems;
        }

    }
}
