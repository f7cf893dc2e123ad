/*
 * Holds a list of string ids for each country key ("CA", "DE", "FI", "GB", "IE", "US"), parsed by
 * Gson. Five of the getters return the stored list as is, so they yield null when their key is
 * absent. Only getUsGenericToyIDs substitutes an empty list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericToyMapping {

    @SerializedName("CA")
    @Expose
    private List<String> caGenericToyIDs;
    @SerializedName("DE")
    @Expose
    private List<String> deGenericToyIDs;
    @SerializedName("FI")
    @Expose
    private List<String> fiGenericToyIDs;
    @SerializedName("GB")
    @Expose
    private List<String> gbGenericToyIDs;
    @SerializedName("IE")
    @Expose
    private List<String> ieGenericToyIDs;
    @SerializedName("US")
    @Expose
    private List<String> usGenericToyIDs;

    public List<String> getCaGenericToyIDs() {
        return caGenericToyIDs;
    }

    public List<String> getDeGenericToyIDs() {
        return deGenericToyIDs;
    }

    public List<String> getFiGenericToyIDs() {
        return fiGenericToyIDs;
    }

    public List<String> getGbGenericToyIDs() {
        return gbGenericToyIDs;
    }

    public List<String> getIeGenericToyIDs() {
        return ieGenericToyIDs;
    }

    public List<String> getUsGenericToyIDs() {
        // A null field gives a new ArrayList on every call, so elements added to that result are
        // not stored. When the field is set, the stored list itself is returned and changes to it
        // persist.
        return null == usGenericToyIDs ? new ArrayList<String>() : usGenericToyIDs;
    }

    public void setFiGenericToyIDs(List<String> fiGenericToyIDs) {
        this.fiGenericToyIDs = fiGenericToyIDs;
    }

    public void setGbGenericToyIDs(List<String> gbGenericToyIDs) {
        this.gbGenericToyIDs = gbGenericToyIDs;
    }

    public void setIeGenericToyIDs(List<String> ieGenericToyIDs) {
        this.ieGenericToyIDs = ieGenericToyIDs;
    }

}
