/*
 * Lets Dagger obtain the product details cart update callback from the order component module.
 * get() calls the static provideCartUpdateCallback, which throws a NullPointerException if the
 * module returns null.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.productdetails.ProductDetailsPresenter;

/**
 * Supplies the module's cart update callback for product details.
 */
public final class CartUpdateCallbackProvider implements dagger.internal.Factory<ProductDetailsPresenter.CartUpdateCallback> {
    private final OrderActivity.OrderComponent.Module module;

    public CartUpdateCallbackProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public ProductDetailsPresenter.CartUpdateCallback get() {
        // Every get() calls the module again, because no instance is kept here.
        return provideCartUpdateCallback(module);
    }

    public static ProductDetailsPresenter.CartUpdateCallback provideCartUpdateCallback(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCartUpdateCallback());
    }
}
