/*
 * Common reply envelope filled by Gson: error code and message under several key spellings, a
 * nested error stack of the same type, region, raw body, exception details, a Detail object, title
 * and status. Helpers derive success, timeout and the first nested error code from these fields.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Basic response message
 */
public class BasicResponse {

    private static final String SUCCESS = "OK";

    @SerializedName(value = "errorCode", alternate = {"errorcode", "code"})
    public String errorCode;

    @SerializedName(value = "messageBody", alternate = {"messagebody", "Message", "message"})
    public String messageBody;

    @SerializedName("errorStack")
    public List<BasicResponse> errorStack;

    @SerializedName(value = "aws-executed-region", alternate = "awsExecutedRegion")
    public String awsExecutedRegion;

    @SerializedName("httpBody")
    public String httpBody;

    @SerializedName("ExceptionMessage")
    public String exceptionMessage;

    @SerializedName("ExceptionType")
    public String exceptionType;

    @SerializedName("StackTrace")
    public String stackTrace;

    @SerializedName("detail")
    public Detail detail;

    @SerializedName("title")
    public String title;

    @SerializedName("status")
    public String status;

    /**
     * Returns the errorCode of the first errorStack entry, an empty string when the stack is null
     * or empty, and null when that entry has no code.
     */
    public String getChildErrorCode() {
        return errorStack != null && !errorStack.isEmpty() ? errorStack.get(0).errorCode : "";
    }

    /**
     * True only when status equals "OK" exactly; null or any other casing gives false.
     */
    public boolean isSuccess() {
        return SUCCESS.equals(status);
    }

    public boolean isTimeout() {
        return "408".equals(errorCode);
    }

    public String getAwsExecutedRegion() {
        return awsExecutedRegion;
    }

    public Detail getDetail() {
        return detail;
    }

    public String getHttpBody() {
        return httpBody;
    }

    /**
     * A default Gson writes each field under its primary name, such as "errorCode" for a value
     * read from "code", and omits null fields.
     */
    public String getSerializedResponse() {
        return new Gson().toJson(this);
    }

    public void setAwsExecutedRegion(String awsExecutedRegion) {
        this.awsExecutedRegion = awsExecutedRegion;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setHttpBody(String httpBody) {
        this.httpBody = httpBody;
    }

}
