/*
 * Parsed challenge-rewards reply made of a status string and a reason object that holds a code and
 * a message.
 */
package com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.object;

import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChallengeResponse {
    /**
     * Gson reads this from the "response" or the "reason" key; if neither is present it stays
     * null, and getCode, getMessage and toString then throw.
     */
    @SerializedName(value = "response", alternate = "reason")
    private Reason reason;

    @SerializedName("status")
    private String status;

    private List<String> successCode = Arrays.asList("0", "1");

    /**
     * Case-insensitive, so "SUCCESS" counts; a null status gives false.
     */
    public boolean isSuccess() {
        return "Success".equalsIgnoreCase(status);
    }

    @Override
    public String toString() {
        return "ChallengeResponse{" +
                "reason=" + reason.toString() +
                ", status='" + status + '\'' +
                '}';
    }

    public String getCode() {
        return reason.getCode();
    }

    public String getMessage() {
        return reason.getMessage();
    }

    public Reason getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    /**
     * True only for code "0" or "1"; for example, "2" gives false.
     */
    public boolean isChallengeRewardSuccessCode() {
        return successCode.contains(getCode());
    }
}
