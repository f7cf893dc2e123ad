/*
 * Carries the code and message of a call's outcome as Gson reads them, with plain getters and
 * setters.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outcome detail of a challenge-reward or app-version call: a code and its message.
 */
public class Reason {
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Gson reads the text from either "message" or "description"; when both occur, the one parsed
     * last wins, and writing always uses "message".
     */
    @SerializedName(value = "message", alternate = {"description"})
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
