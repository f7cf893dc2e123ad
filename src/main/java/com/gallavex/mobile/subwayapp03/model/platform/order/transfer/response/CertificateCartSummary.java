/*
 * Pairs a cart id with a list of loyalty certificates; the only constructor takes both, and the
 * fields are public, so they can be reassigned after construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Certificates with the cart ID
 */

public class CertificateCartSummary {

    @SerializedName("cartId")
    public String cartId;

    @SerializedName("certs")
    public List<Certificate> certs;

    public CertificateCartSummary(String cartId, List<Certificate> certs) {
        this.cartId = cartId;
        this.certs = certs;
    }
}
