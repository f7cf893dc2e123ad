/*
 * Maps the catalog JSON object keyed by currency code onto three fixed fields, one per code. Keys
 * for any other currency have no field, so Gson drops them, and a missing code leaves its getter
 * null.
 */
package com.gallavex.mobile.subwayapp03.model.platform.cydero.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class CurrencyCatalog {

    @SerializedName("AUD")
    private Currency audCurrency;
    @SerializedName("CAD")
    private Currency cadCurrency;
    @SerializedName("USD")
    private Currency usdCurrency;

    public Currency getAUD() {
        return audCurrency;
    }

    public Currency getCAD() {
        return cadCurrency;
    }

    public Currency getUSD() {
        return usdCurrency;
    }

    public void setAUD(Currency audCurrency) {
        this.audCurrency = audCurrency;
    }

    public void setCAD(Currency cadCurrency) {
        this.cadCurrency = cadCurrency;
    }

    public void setUSD(Currency usdCurrency) {
        this.usdCurrency = usdCurrency;
    }
}
