/*
 * Holds the list of curbside vehicles a reply carries, each with its type, color and last-update
 * text as Gson reads them. An outer class holds the list, an inner vehicle class holds each entry,
 * and both are read and filled through getters and setters.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurbsideVehicleResponse {

    /**
     * Null by default, so an absent curbsideVehicles key makes getCurbsideVehicles return null,
     * not an empty list.
     */
    @Expose
    @SerializedName("curbsideVehicles")
    private List<CurbsideVehicle> curbsideVehicles = null;

    public List<CurbsideVehicle> getCurbsideVehicles() {
        return curbsideVehicles;
    }

    public void setCurbsideVehicles(List<CurbsideVehicle> curbsideVehicles) {
        this.curbsideVehicles = curbsideVehicles;
    }

    /**
     * An inner class, not a static one, so code that creates one needs a CurbsideVehicleResponse
     * instance.
     */
    public class CurbsideVehicle {

        /**
         * Kept as the raw string; no date parsing happens here.
         */
        @Expose
        @SerializedName("lastUpdated")
        private String lastUpdated;
        @Expose
        @SerializedName("vehicleColor")
        private String vehicleColor;
        @Expose
        @SerializedName("vehicleType")
        private String vehicleType;

        public String getLastUpdated() {
            return lastUpdated;
        }

        public String getVehicleColor() {
            return vehicleColor;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setVehicleColor(String vehicleColor) {
            this.vehicleColor = vehicleColor;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

    }
}
