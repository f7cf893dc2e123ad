/*
 * Gson maps the autocomplete JSON onto this bean: the "predictions" array becomes a list of
 * Prediction, and "status" keeps the service's raw status text. The class is Serializable, and so
 * is Prediction, so a whole result can go through Java serialization.
 */
package com.gallavex.mobile.subwayapp03.model.platform.location.transfer;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Place predictions for a typed address or city, in the order given.
 */
public class AutocompleteResponse implements Serializable {
    /**
     * Null, not an empty list, when the JSON has no "predictions" key, so check for null before
     * iterating.
     */
    @SerializedName("predictions")
    @Expose
    private List<Prediction> predictions;
    /**
     * Kept as a raw string; nothing here checks it against known status values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public List<Prediction> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<Prediction> predictions) {
        this.predictions = predictions;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
