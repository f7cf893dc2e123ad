/*
 * Holds the single client token returned for a PayPal payment step.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import com.google.gson.annotations.SerializedName;

public class PaymentPaypalTokenResponse {
    @SerializedName("clientToken")
    public String clientToken;
}
