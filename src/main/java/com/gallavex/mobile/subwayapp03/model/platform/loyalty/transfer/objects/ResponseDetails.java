/*
 * Carries the service's result code, message and success flag, with toString printing all three.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class ResponseDetails {

    @SerializedName("responseCode")
    private String responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    /**
     * A primitive, so a missing key leaves false, which cannot be told apart from an explicit
     * false.
     */
    @SerializedName("responseSuccess")
    private boolean responseSuccess;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Named with get rather than is; Gson binds the field directly, so the accessor name does not
     * affect parsing.
     */
    public boolean getResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
    }

    @Override
    public String toString() {
        // The boolean is printed in quotes like the strings, e.g. responseSuccess='true'.
        return "ResponseDetails{" +
                "responseMessage='" + responseMessage + '\'' +
                ", responseCode='" + responseCode + '\'' +
                ", responseSuccess='" + responseSuccess + '\'' +
                '}';
    }

}
