/*
 * Removes a list of loyalty certificates from a cart on the order platform, returning the
 * platform's Observable of the updated cart summary.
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

public abstract class RemoveCertificatesInteraction extends AuthenticatedPlatformInteraction<OrderFreshCartSummaryResponse, BasicResponse, OrderPlatform> {

    private final String cartId;
    /**
     * Stores the caller's list reference, not a copy, so changes the caller makes to that list
     * before interact runs are what get sent.
     */
    private final List<Certificate> loyaltyCertificates;

    public RemoveCertificatesInteraction(final BasePresenter presenter, final OrderPlatform platform, final AzurePlatform azurePlatform, final String cartId, final List<Certificate> loyaltyCertificates) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.cartId = cartId;
        this.loyaltyCertificates = loyaltyCertificates;
    }

    @Override
    public Observable<OrderFreshCartSummaryResponse> interact(OrderPlatform platform) {

        // The list is forwarded as given; an empty or null list reaches removeCertificates without
        // any check here.
        return platform.removeCertificates(cartId, loyaltyCertificates);

    }

}
