/*
 * Holds the body of the SOAP envelope, whose only mapped child is the namespaced loyalty history
 * response under the key ns2:getLoyaltyHistoryResponse. Gson ignores any other body content.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class SoapBody {

    @SerializedName("ns2:getLoyaltyHistoryResponse")
    private Ns2GetLoyaltyHistoryResponse ns2GetLoyaltyHistoryResponse;

    public Ns2GetLoyaltyHistoryResponse getNs2GetLoyaltyHistoryResponse() {
        return ns2GetLoyaltyHistoryResponse;
    }

    public void setNs2GetLoyaltyHistoryResponse(Ns2GetLoyaltyHistoryResponse ns2GetLoyaltyHistoryResponse) {
        this.ns2GetLoyaltyHistoryResponse = ns2GetLoyaltyHistoryResponse;
    }

}
