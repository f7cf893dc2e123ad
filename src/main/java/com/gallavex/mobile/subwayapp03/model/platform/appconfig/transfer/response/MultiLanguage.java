/*
 * Holds a status string, a list of language strings and a widgetName string, which Gson reads from
 * JSON keys of the same names.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MultiLanguage {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts as an empty list, so a response without the language key gives an empty list from
     * getLanguage. setLanguage replaces the list and may store null.
     */
    @SerializedName("language")
    @Expose
    private List<String> language = new ArrayList<String>();
    @SerializedName("widgetName")
    @Expose
    private String widgetName;

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        // Returns null when the status key was absent, with no default applied.
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The language
     */
    public List<String> getLanguage() {
        return language;
    }

    /**
     * 
     * @param language
     *     The language
     */
    public void setLanguage(List<String> language) {
        this.language = language;
    }

    /**
     * 
     * @return
     *     The widgetName
     */
    public String getWidgetName() {
        return widgetName;
    }

    /**
     * 
     * @param widgetName
     *     The widgetName
     */
    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

}
