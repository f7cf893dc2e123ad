/*
 * Turns one module method into a Dagger factory: get forwards to the static provider, which asks
 * the module for the view and rejects a null result.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.menu.CategoryPresenter;

/**
 * Supplies the module's category products view.
 */
public final class ProductsViewProvider implements dagger.internal.Factory<CategoryPresenter.ProductsView> {
    private final OrderActivity.OrderComponent.Module module;

    public ProductsViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public CategoryPresenter.ProductsView get() {
        return provideProductsView(module);
    }

    public static CategoryPresenter.ProductsView provideProductsView(OrderActivity.OrderComponent.Module module) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing the null on.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProductsView());
    }
}
