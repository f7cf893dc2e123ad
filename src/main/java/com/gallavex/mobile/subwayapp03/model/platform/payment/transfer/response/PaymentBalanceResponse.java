/*
 * Balance entry with public fields. The amount is a BigDecimal, so a decimal such as 12.50 is kept
 * exactly, while the rate stays a string.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class PaymentBalanceResponse {

    @SerializedName("amount")
    public BigDecimal amount;

    @SerializedName("currency")
    public String currency;

    @SerializedName("rate")
    public String rate;

    @SerializedName("status")
    public String status;

}
