/*
 * Builds the certificate part of a cart update as either an add list or a delete list, never both.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects;

import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartCertificates
{

    @SerializedName("add")
    @Expose
    private List<AddCertificate> add;

    @SerializedName("delete")
    @Expose
    private List<String> delete;

    public CartCertificates(List<Certificate> certificates, boolean isAdding)
    {
        // With isAdding, each certificate becomes an AddCertificate, its amount turned into text
        // for parsing; otherwise only serial numbers go into delete. The other list stays null,
        // which Gson leaves out by default, and an empty input gives an empty list.
        if (isAdding)
        {
            add = new ArrayList<>();
            for (Certificate certificate : certificates)
            {
                add.add(new AddCertificate(certificate.amount + "", certificate.getExpirationDate(), certificate.getSerialNumber()));
            }
        }
        else
        {
            delete = new ArrayList<>();
            for (Certificate certificate : certificates)
            {
                delete.add(certificate.getSerialNumber());
            }
        }
    }

    public List<AddCertificate> getAdd()
    {
        return add;
    }

    public List<String> getDelete()
    {
        return delete;
    }

    public void setAdd(List<AddCertificate> add)
    {
        this.add = add;
    }

    public void setDelete(List<String> delete)
    {
        this.delete = delete;
    }

}
