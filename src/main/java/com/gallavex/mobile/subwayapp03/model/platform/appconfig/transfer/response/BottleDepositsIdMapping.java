/*
 * Maps a JSON object keyed by the codes US, CA, IE, FI, DE, PR and GB to seven string lists, one
 * field per key, each with its own getter and setter. Gson fills the fields through
 * @SerializedName; a key absent from the payload leaves its list null rather than empty, and keys
 * outside these seven are ignored. There is no lookup by code string, so callers pick the list for
 * a code by calling the matching getter.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BottleDepositsIdMapping {

    /**
     * Field names differ from the JSON keys, so the annotation value, not the field name, decides
     * which key fills each list.
     */
    @Expose
    @SerializedName("US")
    private List<String> usBottleDepositIDs;
    @Expose
    @SerializedName("CA")
    private List<String> caBottleDepositIDs;
    @Expose
    @SerializedName("IE")
    private List<String> ieBottleDepositIDs;
    @Expose
    @SerializedName("FI")
    private List<String> fiBottleDepositIDs;
    @Expose
    @SerializedName("DE")
    private List<String> deBottleDepositIDs;
    @Expose
    @SerializedName("PR")
    private List<String> prBottleDepositIDs;
    @Expose
    @SerializedName("GB")
    private List<String> gbBottleDepositIDs;

    public List<String> getUsBottleDepositIDs() {
        return usBottleDepositIDs;
    }

    /**
     * Setters keep the caller's list reference as given, so later changes to that list show
     * through the getter.
     */
    public void setUsBottleDepositIDs(List<String> usBottleDepositIDs) {
        this.usBottleDepositIDs = usBottleDepositIDs;
    }

    public List<String> getCaBottleDepositIDs() {
        return caBottleDepositIDs;
    }

    public void setCaBottleDepositIDs(List<String> caBottleDepositIDs) {
        this.caBottleDepositIDs = caBottleDepositIDs;
    }

    public List<String> getIeBottleDepositIDs() {
        return ieBottleDepositIDs;
    }

    public void setIeBottleDepositIDs(List<String> ieBottleDepositIDs) {
        this.ieBottleDepositIDs = ieBottleDepositIDs;
    }

    public List<String> getFiBottleDepositIDs() {
        return fiBottleDepositIDs;
    }

    public void setFiBottleDepositIDs(List<String> fiBottleDepositIDs) {
        this.fiBottleDepositIDs = fiBottleDepositIDs;
    }

    public List<String> getDeBottleDepositIDs() {
        return deBottleDepositIDs;
    }

    public void setDeBottleDepositIDs(List<String> deBottleDepositIDs) {
        this.deBottleDepositIDs = deBottleDepositIDs;
    }

    public List<String> getPrBottleDepositIDs() {
        return prBottleDepositIDs;
    }

    public void setPrBottleDepositIDs(List<String> prBottleDepositIDs) {
        this.prBottleDepositIDs = prBottleDepositIDs;
    }

    public List<String> getGbBottleDepositIDs() {
        return gbBottleDepositIDs;
    }

    public void setGbBottleDepositIDs(List<String> gbBottleDepositIDs) {
        this.gbBottleDepositIDs = gbBottleDepositIDs;
    }


}
