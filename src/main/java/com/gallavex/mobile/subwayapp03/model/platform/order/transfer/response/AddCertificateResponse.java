package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response;

import com.gallavex.mobile.subwayapp03.model.platform.common.transfer.BasicRoResponse;

/**
 * Add certificate response
 */
public class AddCertificateResponse extends BasicRoResponse<CertificateCartSummary> {

    /**
     * @return the first element of the results list
     */
    public CertificateCartSummary getResult() {
        // Throws if results is empty, and throws NullPointerException if results is null.
        return results.get(0);
    }
}
