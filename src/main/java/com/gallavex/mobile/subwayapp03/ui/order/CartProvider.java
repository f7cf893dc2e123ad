package com.gallavex.mobile.subwayapp03.ui.order;

import app.cart.ProductCartPresenter;

/**
 * Maps the module's menu presenter to the cart's product list view.
 */
public final class CartProvider implements tj.a_2 {
    public static ProductCartPresenter.ProductListView provideCart(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideMenuPresenter());
    }
}
