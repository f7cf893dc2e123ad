/*
 * Models a wrapped HTTP response with entity, headers and status line. It also offers one shortcut
 * that digs the loyalty history items out of the SOAP body inside the entity.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("entity")
    private Entity entity;

    @SerializedName("headers")
    private Headers headers;

    @SerializedName("statusLine")
    private StatusLine statusLine;

    /**
     * Walks entity, SOAP envelope, body, namespaced response, response message, GetLoyaltyHistory
     * and LoyaltyHistoryList in turn, returning null as soon as any link is null. A null result
     * can therefore mean either a missing link or a list holder whose loyaltyHistoryDTO key was
     * absent, and callers cannot tell these apart.
     */
    public List<LoyaltyHistoryDTOItem> getLoyaltyHistoryDTO() {

        if (null != entity) {
            SoapEnvelope soapEnvelope = entity.getSoapEnvelope();

            if (null != soapEnvelope) {
                SoapBody soapBody = soapEnvelope.getSoapBody();

                if (null != soapBody) {
                    Ns2GetLoyaltyHistoryResponse ns2GetLoyaltyHistoryResponse = soapBody.getNs2GetLoyaltyHistoryResponse();

                    if (null != ns2GetLoyaltyHistoryResponse) {
                        LoyaltyHistoryResponseMessage loyaltyHistoryResponseMessage = ns2GetLoyaltyHistoryResponse.getLoyaltyHistoryResponseMessage();

                        if (null != loyaltyHistoryResponseMessage) {
                            GetLoyaltyHistory getLoyaltyHistory = loyaltyHistoryResponseMessage.getGetLoyaltyHistory();

                            if (null != getLoyaltyHistory) {
                                LoyaltyHistoryList loyaltyHistoryList = getLoyaltyHistory.getLoyaltyHistoryList();

                                if (null != loyaltyHistoryList) {
                                    // Returns the holder's own list, not a copy, so changes made
                                    // by the caller show up in the holder.
                                    return loyaltyHistoryList.getLoyaltyHistoryDTO();
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    public Entity getEntity() {
        return entity;
    }

    public Headers getHeaders() {
        return headers;
    }

    public StatusLine getStatusLine() {
        return statusLine;
    }

    public void setEntity(Entity entity) {
        this.entity = entity;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setStatusLine(StatusLine statusLine) {
        this.statusLine = statusLine;
    }
}
