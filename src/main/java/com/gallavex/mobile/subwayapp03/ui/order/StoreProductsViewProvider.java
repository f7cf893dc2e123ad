/*
 * Provides the store products view as a Dagger factory: get passes the held module to the static
 * method, which calls the module's provider and checks the result.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.storeproducts.StoreProductsPresenter;

/**
 * Supplies the module's store products view.
 */
public final class StoreProductsViewProvider implements dagger.internal.Factory<StoreProductsPresenter.StoreProductsView> {
    private final OrderActivity.OrderComponent.Module module;

    public StoreProductsViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public StoreProductsPresenter.StoreProductsView get() {
        return provideStoreProductsView(module);
    }

    public static StoreProductsPresenter.StoreProductsView provideStoreProductsView(OrderActivity.OrderComponent.Module module) {
        // A null from the module throws a NullPointerException here, so users of this factory
        // never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStoreProductsView());
    }
}
