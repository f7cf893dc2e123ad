/*
 * Requests a certificate update on a cart through an authenticated interaction: the cart
 * identifier, a forfeitable flag and a maximum certificate count are fixed at construction, and
 * interact forwards them to OrderPlatform.updateCertificates, whose Observable yields the cart
 * summary.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class UpdateCertificateInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    private final boolean forfeitable;
    /**
     * Boxed, so it may be null; it is forwarded as is, with no default applied.
     */
    private final Integer maxNumberOfCerts;

    public UpdateCertificateInteraction(BasePresenter presenter,
                                        OrderPlatform orderPlatform,
                                        AzurePlatform azurePlatform,
                                        String cartId,
                                        Integer maxNumberOfCerts,
                                        boolean forfeitable) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.forfeitable = forfeitable;
        this.maxNumberOfCerts = maxNumberOfCerts;
    }

    /**
     * Arguments go out as cartId, forfeitable, maxNumberOfCerts, while the constructor takes the
     * count before the flag; keep each side's order in mind when editing either.
     */
    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {
        return platform.updateCertificates(cartId, forfeitable, maxNumberOfCerts);
    }
}
