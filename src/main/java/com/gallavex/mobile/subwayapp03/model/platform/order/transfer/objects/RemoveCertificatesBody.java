/*
 * Builds a JSON body that names a cart and the certificates to remove from it, reducing each
 * Certificate to an object holding only its serial number inside certs.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RemoveCertificatesBody {

    @SerializedName("cartId")
    public String cartId;
    @SerializedName("certs")
    public List<CertSerialNumber> certs;

    /**
     * Keeps the list's order and any duplicates; an empty list gives an empty certs array, and a
     * null list throws.
     */
    public RemoveCertificatesBody(String cartId, List<Certificate> certsList) {
        this.cartId = cartId;
        certs = new ArrayList<>();
        for (Certificate cert : certsList) {
            certs.add(new CertSerialNumber(cert.getSerialNumber()));
        }
    }

    public class CertSerialNumber {

        @SerializedName("serialNumber")
        public String serialNumber;

        public CertSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }
    }

}
