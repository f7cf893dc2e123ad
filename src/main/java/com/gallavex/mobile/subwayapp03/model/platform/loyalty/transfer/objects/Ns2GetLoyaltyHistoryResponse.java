/*
 * Binds the namespaced history response element, holding the response message that
 * Response.getLoyaltyHistoryDTO walks through next, plus the namespace declaration text.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class Ns2GetLoyaltyHistoryResponse {

    @SerializedName("loyaltyHistoryResponseMessage")
    private LoyaltyHistoryResponseMessage loyaltyHistoryResponseMessage;

    /**
     * The key starts with @ and carries the ns2 namespace value; nothing here reads it beyond the
     * getter.
     */
    @SerializedName("@xmlns:ns2")
    private String xmlnsNs2;

    public LoyaltyHistoryResponseMessage getLoyaltyHistoryResponseMessage() {
        return loyaltyHistoryResponseMessage;
    }

    public String getXmlnsNs2() {
        return xmlnsNs2;
    }

    public void setLoyaltyHistoryResponseMessage(LoyaltyHistoryResponseMessage loyaltyHistoryResponseMessage) {
        this.loyaltyHistoryResponseMessage = loyaltyHistoryResponseMessage;
    }

    public void setXmlnsNs2(String xmlnsNs2) {
        this.xmlnsNs2 = xmlnsNs2;
    }

}
