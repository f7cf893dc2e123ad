package com.gallavex.mobile.subwayapp03.ui.order;

import app.productdetails.ProductDetailsPresenter;

/**
 * The module's Adyen model is given as the cart update callback for product details.
 */
public final class OrderStateProvider implements dagger.internal.Factory {
    public static ProductDetailsPresenter.CartUpdateCallback provideOrderState(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdyenModel());
    }
}
