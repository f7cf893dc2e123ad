/*
 * Carries a status code and message that Gson maps from the "Code" and "Message" keys.
 */
package com.gallavex.mobile.subwayapp03.model.platform.account.objects;

import com.google.gson.annotations.SerializedName;

public class Status {

    @SerializedName("Code")
    private String mCode;

    @SerializedName("Message")
    private String mMessage;

    private static final String SUCCESS_CODE = "0";

    /**
     * Success means the code equals "0" ignoring case; a null code or "00" reads as not
     * successful.
     */
    public boolean isSuccess() {
        return SUCCESS_CODE.equalsIgnoreCase(mCode);
    }

    public String getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }
}
