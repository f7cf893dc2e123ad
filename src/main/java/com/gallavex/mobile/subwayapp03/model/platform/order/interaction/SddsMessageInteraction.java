/*
 * Posts a curbside notification for a single order to the order platform, returning the platform's
 * Observable of SddsMessageNoticationResponse; the order id is the only input.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.SddsMessageNoticationResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class SddsMessageInteraction extends AuthenticatedPlatformInteraction<SddsMessageNoticationResponse, BasicResponse, OrderPlatform> {

    /**
     * Set only by the constructor and the sole value sent with the request.
     */
    private String orderId;

    public SddsMessageInteraction(BasePresenter presenter,
                                  OrderPlatform platform, AzurePlatform azurePlatform, String orderId) {

        super(presenter, BasicResponse.class, platform, azurePlatform);
        this.orderId = orderId;
    }

    @Override
    public Observable<SddsMessageNoticationResponse> interact(OrderPlatform platform) {

        // Each interact call sends a new notification request for the stored order id.
        return platform.postCurbsideNotification(orderId);

    }

}
