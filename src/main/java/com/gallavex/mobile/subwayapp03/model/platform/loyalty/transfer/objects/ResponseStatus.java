/*
 * Gson fills this bean from the opt-in answer. All three values are strings, so each one is null
 * when its key is missing.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the loyalty opt-in: its status, message and the guest id it was given.
 */
public class ResponseStatus {
    /**
     * No success check lives here; the status is the raw text of the answer.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null whenever the answer has no "guestId" key, so check it before use.
     */
    @SerializedName("guestId")
    @Expose
    private String guestId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }
}
