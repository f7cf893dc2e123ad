package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import java.math.BigDecimal;

import app.util.CurrencyFormatter;

import kc.c_2;

/**
 * This class is for Tax Details.
 */
public class Tax
{
    //Extra Details about Tax
    @c_2("description")
    public String taxDescription;

    @c_2("amount")
    public BigDecimal taxAmount;

    /**
     * Formatting of a null amount is left to CurrencyFormatter.
     */
    public String getFormattedTaxAmount()
    {
        return CurrencyFormatter.formatBigDecimal(taxAmount);
    }

}
