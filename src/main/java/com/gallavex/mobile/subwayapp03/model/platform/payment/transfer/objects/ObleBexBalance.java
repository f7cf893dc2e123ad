/*
 * Gson holder for the balance fields of a card. Each numeric getter turns a missing value into
 * zero, so ObleBex can compare and format amounts without null checks. The currency getter returns
 * its value unchanged, so it may be null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class ObleBexBalance {
    @SerializedName(value = "availableBalance")
    public Double availableBalance;

    @SerializedName(value = "availableBalance_cad")
    public Double availableBalanceCad;

    /**
     * The "available" CAD and USD fields are separate from cad and usd; ObleBex uses these for
     * amounts and those for display.
     */
    @SerializedName(value = "availableBalance_usd")
    public Double availableBalanceUsd;

    @SerializedName(value = "points")
    public Integer points;

    @SerializedName(value = "cad")
    public Double cad;

    @SerializedName(value = "usd")
    public Double usd;

    @SerializedName(value = "currency")
    public String currency;

    public Double getAvailableBalance() {
        // The 0 and the boxed value meet as a double, so a missing field gives 0.0 rather than
        // null.
        return availableBalance == null ? 0 : availableBalance;
    }

     public Double getCadBalance() {
        return cad == null ? 0 : cad;
     }

    public String getCurrency() {
        return currency;
    }

    public Double getDoubleAvailableBalanceCad() {
        return availableBalanceCad == null ? 0 : availableBalanceCad;
    }


    public Double getDoubleAvailableBalanceUsd() {
        return availableBalanceUsd == null ? 0 : availableBalanceUsd;
    }

    public Double getUsdBalance() {
        return usd == null ? 0 : usd;
    }

    /**
     * These setters write the availableBalance_cad and availableBalance_usd fields despite the
     * different method names.
     */
    public void setDoubleAvailableBalanceCad(Double availableBalanceCad) {
        this.availableBalanceCad = availableBalanceCad;
    }

    public void setDoubleAvailableBalanceUsd(Double availableBalanceUsd) {
        this.availableBalanceUsd = availableBalanceUsd;
    }


}
