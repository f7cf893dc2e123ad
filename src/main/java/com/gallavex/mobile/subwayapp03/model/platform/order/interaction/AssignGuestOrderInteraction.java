/*
 * Calls OrderPlatform.assignGuestOrder with a cart id and an order type, both stored at
 * construction, and returns its observable. The result type is the raw OkHttp ResponseBody rather
 * than a parsed model, so whatever consumes it gets an unparsed HTTP body, which OkHttp expects to
 * be read or closed.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;

import rx.Observable;

import okhttp3.ResponseBody;

import app.mvp.BasePresenter;

public abstract class AssignGuestOrderInteraction extends
        AuthenticatedPlatformInteraction<ResponseBody, BasicResponse, OrderPlatform> {

    private String cartId;
    private String orderType;

    public AssignGuestOrderInteraction(final BasePresenter presenter,
                                       final OrderPlatform orderPlatform,
                                       final AzurePlatform azurePlatform,
                                       final String cartId,final String orderType) {
        super(presenter, BasicResponse.class, orderPlatform, azurePlatform);
        this.cartId = cartId;
        this.orderType = orderType;
    }

    @Override
    public Observable<ResponseBody> interact(OrderPlatform orderPlatform) {
        // The arguments go in the order cart id, then order type; neither is checked for null.
        return orderPlatform.assignGuestOrder(cartId,orderType);
    }
}
