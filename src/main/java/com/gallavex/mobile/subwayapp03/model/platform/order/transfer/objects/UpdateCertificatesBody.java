package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import kc.c_2;

public class UpdateCertificatesBody
{


    @c_2("cartId")
    public String cartId;

    @c_2("forfeitable")
    public Boolean canForfeit;

    @c_2("maxNumberOfCerts")
    public Integer maxNumberOfCerts;

    /**
     * The primitives are boxed, so these serialized fields are never null when built here.
     */
    public UpdateCertificatesBody(String cartId, boolean canForfeit, int maxNumberOfCerts)
    {
        this.cartId = cartId;
        this.canForfeit = canForfeit;
        this.maxNumberOfCerts = maxNumberOfCerts;
    }
}
