/*
 * Maps seven country-code keys ("US", "CA", "PR", "DE", "GB", "FI", "IE") to lists of sidekick ID
 * strings read by Gson. Unlike ShareableDessertIdMapping and SideOfBaconIdMapping, no field has an
 * initializer and no getter substitutes a default. Any country missing from the payload therefore
 * yields null from its getter, and callers must check before iterating. Each getter returns the
 * stored list itself, so changes a caller makes to it show up in later calls.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SidekickMapping {
    @SerializedName("US")
    @Expose
    private List<String> usSidekicksIDs;
    @SerializedName("CA")
    @Expose
    private List<String> caSidekicksIDs;
    @SerializedName("PR")
    @Expose
    private List<String> prSidekicksIDs;
    /**
     * The DE list has a getter but no setter, so it is filled by deserialization alone.
     */
    @SerializedName("DE")
    @Expose
    private List<String> deSidekicksIDs;
    @SerializedName("GB")
    @Expose
    private List<String> gbSidekicksIDs;
    @SerializedName("FI")
    @Expose
    private List<String> fiSidekicksIDs;
    @SerializedName("IE")
    @Expose
    private List<String> ieSidekicksIDs;

    public List<String> getCaSidekicksIDs() {
        return caSidekicksIDs;
    }

    public List<String> getDeSidekicksIDs() {
        return deSidekicksIDs;
    }

    public List<String> getFiSidekicksIDs() {
        return fiSidekicksIDs;
    }

    public List<String> getGbSidekicksIDs() {
        return gbSidekicksIDs;
    }

    public List<String> getIeSidekicksIDs() {
        return ieSidekicksIDs;
    }

    public List<String> getPrSidekicksIDs() {
        return prSidekicksIDs;
    }

    public List<String> getUsSidekicksIDs() {
        return usSidekicksIDs;
    }

    public void setCaSidekicksIDs(List<String> caSidekicksIDs) {
        this.caSidekicksIDs = caSidekicksIDs;
    }

    public void setFiSidekicksIDs(List<String> fiSidekicksIDs) {
        this.fiSidekicksIDs = fiSidekicksIDs;
    }

    public void setGbSidekicksIDs(List<String> gbSidekicksIDs) {
        this.gbSidekicksIDs = gbSidekicksIDs;
    }

    public void setIeSidekicksIDs(List<String> ieSidekicksIDs) {
        this.ieSidekicksIDs = ieSidekicksIDs;
    }

    public void setPrSidekicksIDs(List<String> prSidekicksIDs) {
        this.prSidekicksIDs = prSidekicksIDs;
    }

    public void setUsSidekicksIDs(List<String> usSidekicksIDs) {
        this.usSidekicksIDs = usSidekicksIDs;
    }
}
