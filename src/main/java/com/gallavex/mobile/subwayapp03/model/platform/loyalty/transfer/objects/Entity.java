package com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The entity of a wrapped SOAP response: its envelope, mapped to JSON.
 */
public class Entity {
    @SerializedName("soap:Envelope")
    @Expose
    private SoapEnvelope soapEnvelope;

    public SoapEnvelope getSoapEnvelope() {
        return soapEnvelope;
    }

    public void setSoapEnvelope(SoapEnvelope soapEnvelope) {
        this.soapEnvelope = soapEnvelope;
    }
}
