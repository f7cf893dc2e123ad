/*
 * Reads a JSON array under the key mapping into a list of entries. Each entry pairs a
 * fulfillmentType string with an integer mediaChannelId.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaChannelMappingConfiguration {

    /**
     * Initial value of mediaChannelId, so -1 signals that the JSON entry carried no id.
     */
    public static final int UNDEFINED = -1;

    /**
     * Starts as an empty list. Gson runs the implicit no-arg constructor, so when the mapping key
     * is absent the list stays empty rather than null.
     */
    @SerializedName("mapping")
    @Expose
    private ArrayList<MediaChannelMappingData> mediaChannelMappingData = new ArrayList<>();

    public ArrayList<MediaChannelMappingData> getMediaChannelMappingData() {
        return mediaChannelMappingData;
    }

    public void setMediaChannelMappingData(ArrayList<MediaChannelMappingData> mediaChannelMappingData) {
        this.mediaChannelMappingData = mediaChannelMappingData;
    }

    public static class MediaChannelMappingData {
        @SerializedName("fulfillmentType")
        @Expose
        private String fulfillmentType;
        /**
         * Example: an entry {"fulfillmentType":"x"} parses with mediaChannelId still -1, so
         * compare the id against UNDEFINED rather than 0.
         */
        @SerializedName("mediaChannelId")
        @Expose
        private int mediaChannelId = UNDEFINED;

        public String getFulfillmentType() {
            return fulfillmentType;
        }

        public int getMediaChannelId() {
            return mediaChannelId;
        }

        public void setFulfillmentType(String fulfillmentType) {
            this.fulfillmentType = fulfillmentType;
        }

        public void setMediaChannelId(int mediaChannelId) {
            this.mediaChannelId = mediaChannelId;
        }
    }

}
