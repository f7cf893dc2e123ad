/*
 * Maps seven market keys (CA, DE, FI, GB, IE, PR and US) to lists of protein ID strings, with one
 * getter per market. With no setters, only deserialization fills the lists, and markets absent
 * from the JSON stay null. The field and getter names are spelled "Protien", so calling code must
 * use that spelling.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProteinMapping {

    @Expose
    @SerializedName("CA")
    private List<String> caProtienIDs;

    @Expose
    @SerializedName("DE")
    private List<String> deProtienIDs;

    @Expose
    @SerializedName("FI")
    private List<String> fiProtienIDs;

    @Expose
    @SerializedName("GB")
    private List<String> gbProtienIDs;

    @Expose
    @SerializedName("IE")
    private List<String> ieProtienIDs;

    @Expose
    @SerializedName("PR")
    private List<String> prProtienIDs;

    @Expose
    @SerializedName("US")
    private List<String> usProtienIDs;

    public List<String> getCaProtienIDs() {
        return caProtienIDs;
    }

    public List<String> getDeProtienIDs() {
        return deProtienIDs;
    }

    public List<String> getFiProtienIDs() {
        return fiProtienIDs;
    }

    public List<String> getGbProtienIDs() {
        return gbProtienIDs;
    }

    public List<String> getIeProtienIDs() {
        return ieProtienIDs;
    }

    public List<String> getPrProtienIDs() {
        return prProtienIDs;
    }

    public List<String> getUsProtienIDs() {
        return usProtienIDs;
    }
}
