/*
 * Holds header and instruction text from the "headerText" and "instructionText" keys, with no
 * defaults, so either getter returns null when its key is absent. Its shape matches
 * ShowCurbSideNotSelected field for field, so changes to one usually belong in both.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowCurbSideSelected {

    @SerializedName("headerText")
    @Expose
    private String headerText;
    @SerializedName("instructionText")
    @Expose
    private String instructionText;

    public String getHeaderText() {
        return headerText;
    }

    public String getInstructionText() {
        return instructionText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setInstructionText(String instructionText) {
        this.instructionText = instructionText;
    }
}
