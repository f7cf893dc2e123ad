/*
 * Provides the cart product list view in the order flow. get() delegates to the static
 * provideProductListView, which reads the view from the order component module.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.cart.ProductCartPresenter;

/**
 * Supplies the module's product list view for the cart.
 */
public final class ProductListViewProvider implements dagger.internal.Factory<ProductCartPresenter.ProductListView> {
    private final OrderActivity.OrderComponent.Module module;

    public ProductListViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public ProductCartPresenter.ProductListView get() {
        return provideProductListView(module);
    }

    public static ProductCartPresenter.ProductListView provideProductListView(OrderActivity.OrderComponent.Module module) {
        // A null from the module throws a NullPointerException; otherwise the same view object is
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProductListView());
    }
}
