/*
 * Maps the market keys CA, PR and US to lists of pasta ID strings. With getters only, the values
 * come from Gson deserialization, and a market absent from the JSON gives a null list rather than
 * an empty one.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PastaMapping {

    @Expose
    @SerializedName("CA")
    private List<String> caPastaIDs;

    @Expose
    @SerializedName("PR")
    private List<String> prPastaIDs;

    @Expose
    @SerializedName("US")
    private List<String> usPastaIDs;

    public List<String> getCaPastaIDs() {
        return caPastaIDs;
    }

    public List<String> getPrPastaIDs() {
        return prPastaIDs;
    }

    public List<String> getUsPastaIDs() {
        return usPastaIDs;
    }
}
