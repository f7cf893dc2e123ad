/*
 * Holds the envelope's soap:Body child and its xmlns:soap namespace value;
 * Response.getLoyaltyHistoryDTO reads only the body.
 */
package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class SoapEnvelope {

    @SerializedName("soap:Body")
    private SoapBody soapBody;

    @SerializedName("@xmlns:soap")
    private String xmlnsSoap;

    public SoapBody getSoapBody() {
        return soapBody;
    }

    public String getXmlnsSoap() {
        return xmlnsSoap;
    }

    public void setSoapBody(SoapBody soapBody) {
        this.soapBody = soapBody;
    }

    public void setXmlnsSoap(String xmlnsSoap) {
        this.xmlnsSoap = xmlnsSoap;
    }

}
