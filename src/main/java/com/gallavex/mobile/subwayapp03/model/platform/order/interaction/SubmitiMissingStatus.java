package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a missing-points claim: its status, whose code "0" means the claim was accepted.
 */
public class SubmitiMissingStatus {
    @SerializedName("status")
    @Expose
    private SubmitStatus status;

    /**
     * The status of the claim: its code and message.
     */
    public static class SubmitStatus {
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("message")
        @Expose
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public SubmitStatus getStatus() {
        return status;
    }

    public void setStatus(SubmitStatus status) {
        this.status = status;
    }
}
