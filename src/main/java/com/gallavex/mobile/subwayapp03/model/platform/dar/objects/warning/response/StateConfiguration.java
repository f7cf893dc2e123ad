/*
 * Gson model tying a state code to a list of city strings, read from the JSON keys StateCode and
 * City.
 */
package com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateConfiguration {
    @SerializedName("City")
    @Expose
    private List<String> city = null;
    @SerializedName("StateCode")
    @Expose
    private String stateCode;

    /**
     * Returns the list Gson built, or null when the City key is missing, which matches the
     * explicit null initializer.
     */
    public List<String> getCity() {
        return city;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
