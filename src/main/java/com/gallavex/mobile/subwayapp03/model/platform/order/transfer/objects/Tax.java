package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import java.math.BigDecimal;

import app.util.CurrencyFormatter;

import com.google.gson.annotations.SerializedName;

/**
 * This class is for Tax Details.
 */
public class Tax
{
    //Extra Details about Tax
    @SerializedName("description")
    public String taxDescription;

    @SerializedName("amount")
    public BigDecimal taxAmount;

    /**
     * Formatting of a null amount is left to CurrencyFormatter.
     */
    public String getFormattedTaxAmount()
    {
        return CurrencyFormatter.formatBigDecimal(taxAmount);
    }

}
