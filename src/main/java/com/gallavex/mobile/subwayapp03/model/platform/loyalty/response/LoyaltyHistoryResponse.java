/*
 * Holds one page of loyalty history entries together with the Paging data for the next request.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyHistoryResponse {

    @SerializedName("loyaltyHistory")
    @Expose
    private List<LoyaltyHistory> loyaltyHistory;

    @SerializedName("paging")
    @Expose
    private Paging paging;

    /**
     * Starts with an empty list, so getLoyaltyHistory is not null when the JSON omits
     * loyaltyHistory; setLoyaltyHistory can still replace it with null.
     */
    public LoyaltyHistoryResponse(){
        loyaltyHistory = new ArrayList<>();
    }


    public List<LoyaltyHistory> getLoyaltyHistory() {
        return loyaltyHistory;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setLoyaltyHistory(List<LoyaltyHistory> loyaltyHistory) {
        this.loyaltyHistory = loyaltyHistory;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }
}
