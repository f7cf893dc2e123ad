/*
 * Builds the request body that attaches offers to a cart, converting each promotion to an
 * OfferTransfer at construction.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body;

import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.OfferTransfer;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddOfferBody {

    @SerializedName("cartId")
    public String cartId;

    @SerializedName("offers")
    List<OfferTransfer> offers = new ArrayList<>();

    public AddOfferBody(String cartId, List<PaydiantPromotion> offers) {
        this.cartId = cartId;

        // Keeps input order; an empty list yields an empty offers array, and a null list throws
        // NullPointerException.
        for (PaydiantPromotion offer : offers) {
            this.offers.add(OfferTransfer.from(offer));
        }
    }
}
