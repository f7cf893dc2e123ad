/*
 * Pairs the loyalty history payload with the service's responseDetails, as one link of the chain
 * Response.getLoyaltyHistoryDTO walks; either field stays null when its key is absent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class LoyaltyHistoryResponseMessage {

    /**
     * The getter is named getGetLoyaltyHistory because the field itself is called
     * getLoyaltyHistory.
     */
    @SerializedName("getLoyaltyHistory")
    private GetLoyaltyHistory getLoyaltyHistory;

    @SerializedName("responseDetails")
    private ResponseDetails responseDetails;

    public GetLoyaltyHistory getGetLoyaltyHistory() {
        return getLoyaltyHistory;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setGetLoyaltyHistory(GetLoyaltyHistory getLoyaltyHistory) {
        this.getLoyaltyHistory = getLoyaltyHistory;
    }

    public void setResponseDetails(ResponseDetails responseDetails) {
        this.responseDetails = responseDetails;
    }

}
