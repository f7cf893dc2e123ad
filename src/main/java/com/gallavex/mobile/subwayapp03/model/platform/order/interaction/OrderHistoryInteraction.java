/*
 * Requests order history from the order platform as an Rx Observable, using a date filter string
 * fixed at construction and a constant newest-first sort on order date; subclasses build on the
 * generic authenticated platform interaction with BasicResponse as its second type.
 */
package com.gallavex.mobile.subwayapp03.model.platform.order.interaction;

import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.common.interaction.AuthenticatedPlatformInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderHistoryResponse;

import rx.Observable;

import app.mvp.BasePresenter;

public abstract class OrderHistoryInteraction extends AuthenticatedPlatformInteraction<OrderHistoryResponse, BasicResponse, OrderPlatform> {

    private String mOrderDateFilterString;

    public OrderHistoryInteraction(BasePresenter presenter, OrderPlatform platform, AzurePlatform azurePlatform, String orderDateFilterString) {

        super(presenter, BasicResponse.class, platform, azurePlatform);

        this.mOrderDateFilterString = orderDateFilterString;

    }

    @Override
    public Observable<OrderHistoryResponse> interact(OrderPlatform platform) {

        // Only the filter varies per instance; the sort expression is always the same literal.
        return platform.orderHistory(mOrderDateFilterString, "orderDate desc");

    }

}
