package com.gallavex.mobile.subwayapp03.ui.order;

import app.cart.ProductCartPresenter;

/**
 * Maps the module's menu presenter to the cart's product list view.
 */
public final class CartProvider implements dagger.internal.Factory {
    public static ProductCartPresenter.ProductListView provideCart(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMenuPresenter());
    }
}
