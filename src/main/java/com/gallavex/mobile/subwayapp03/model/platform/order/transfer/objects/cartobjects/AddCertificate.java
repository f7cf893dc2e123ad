/*
 * Carries one certificate to add to a cart, with amount, serial number and expiration date as
 * exposed JSON fields that keep the names given here.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCertificate
{

    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("serialNumber")
    @Expose
    private String serialNumber;

    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;

    public AddCertificate(String amount, String expirationDate, String serialNumber)
    {
        // The amount arrives as text and is parsed with Integer.valueOf, so "5" becomes 5, while
        // "5.0", "null" or an empty string throw NumberFormatException.
        this.amount = Integer.valueOf(amount);
        this.serialNumber = serialNumber;
        this.expirationDate = expirationDate;
    }

    public Integer getAmount()
    {
        return amount;
    }

    public String getExpirationDate()
    {
        return expirationDate;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setAmount(Integer amount)
    {
        this.amount = amount;
    }

    public void setExpirationDate(String expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

}
