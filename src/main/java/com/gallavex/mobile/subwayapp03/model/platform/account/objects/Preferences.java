/*
 * Holds one preference as a type/value string pair under the JSON keys "Type" and "Value", the
 * element type of Account's preference list.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import com.google.gson.annotations.SerializedName;

public class Preferences {

    @SerializedName("Type")
    public String prefType;

    @SerializedName("Value")
    public String prefValue;

    /**
     * Leaves both fields null until the setters run.
     */
    public Preferences()
    {

    }

    public Preferences(String prefType, String prefValue)
    {
        this.prefType = prefType;
        this.prefValue = prefValue;
    }

    public String getPrefType() {
        return prefType;
    }

    public String getPrefValue() {
        return prefValue;
    }

    public void setPrefType(String prefType) {
        this.prefType = prefType;
    }

    public void setPrefValue(String prefValue) {
        this.prefValue = prefValue;
    }
}
