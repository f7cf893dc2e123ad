package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import kc.a_2;
import kc.c_2;

public class AddCertificate
{

    @c_2("amount")
    @a_2
    private Integer amount;

    @c_2("serialNumber")
    @a_2
    private String serialNumber;

    @c_2("expirationDate")
    @a_2
    private String expirationDate;

    /**
     * The amount comes in as text and is parsed here. A non-numeric value throws
     * NumberFormatException.
     */
    public AddCertificate(String amount, String expirationDate, String serialNumber)
    {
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
