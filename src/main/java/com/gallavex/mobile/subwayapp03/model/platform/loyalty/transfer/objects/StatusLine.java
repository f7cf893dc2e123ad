/*
 * Holds the protocol version, reason phrase and numeric status code of the wrapped HTTP response
 * that Response exposes through getStatusLine.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class StatusLine {

    @SerializedName("protoVersion")
    private String protoVersion;

    @SerializedName("reasonPhrase")
    private String reasonPhrase;

    /**
     * An int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("statusCode")
    private int statusCode;

    public String getProtoVersion() {
        return protoVersion;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setProtoVersion(String protoVersion) {
        this.protoVersion = protoVersion;
    }

    public void setReasonPhrase(String reasonPhrase) {
        this.reasonPhrase = reasonPhrase;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

}
