/*
 * Request body carrying a cart id, whether certificates may be forfeited, and a cap on
 * certificates; the constructor boxes its primitive arguments, so all three fields are set when
 * built through it.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects;

import com.google.gson.annotations.SerializedName;

public class UpdateCertificatesBody
{


    @SerializedName("cartId")
    public String cartId;

    @SerializedName("forfeitable")
    public Boolean canForfeit;

    @SerializedName("maxNumberOfCerts")
    public Integer maxNumberOfCerts;

    public UpdateCertificatesBody(String cartId, boolean canForfeit, int maxNumberOfCerts)
    {
        this.cartId = cartId;
        this.canForfeit = canForfeit;
        this.maxNumberOfCerts = maxNumberOfCerts;
    }
}
