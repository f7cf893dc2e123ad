/*
 * Builds one request that adds a list of loyalty certificates to a cart, and returns an observable
 * of the updated cart summary. The constructor stores the cart id, the certificates and the
 * forfeitable flag. interact hands all three to OrderPlatform.addCertificates. The cart id is the
 * only field that can change after construction: setCartId can point an existing instance at
 * another cart, because interact reads the field each time it runs.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.transfer.objects.Certificate;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import java.util.List;

import app.mvp.BasePresenter;

public abstract class AddCertificatesInteraction extends
        AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes before interact runs
     * reach the request.
     */
    private final List<Certificate> loyaltyCertificates;
    private String cartId;
    private final boolean forfeitable;

    public AddCertificatesInteraction(final BasePresenter presenter,
                                      final OrderPlatform orderPlatform,
                                      final AzurePlatform azurePlatform,
                                      final String cartId, List<Certificate> loyaltyCertificates,
                                      boolean forfeitable) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.loyaltyCertificates = loyaltyCertificates;
        this.forfeitable = forfeitable;
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform orderPlatform) {
        return orderPlatform.addCertificates(cartId, loyaltyCertificates, forfeitable);
    }

    public void setCartId(String cartId) {
        this.cartId=cartId;
    }
}
