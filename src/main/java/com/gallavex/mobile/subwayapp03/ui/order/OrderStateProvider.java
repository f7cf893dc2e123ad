package com.gallavex.mobile.subwayapp03.ui.order;

import app.productdetails.ProductDetailsPresenter;

/**
 * The module's Adyen model is given as the cart update callback for product details.
 */
public final class OrderStateProvider implements tj.a_2 {
    public static ProductDetailsPresenter.CartUpdateCallback provideOrderState(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideAdyenModel());
    }
}
