/*
 * Backs Dagger's request for the checkout bag view in the order flow. get() delegates to the
 * static provideBagView, which reads the view from the order component module.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.checkout.CheckoutPresenter;

/**
 * Exposes the module's checkout bag view, passed through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class BagViewProvider implements dagger.internal.Factory<CheckoutPresenter.BagView> {
    private final OrderActivity.OrderComponent.Module module;

    public BagViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public CheckoutPresenter.BagView get() {
        return provideBagView(module);
    }

    public static CheckoutPresenter.BagView provideBagView(OrderActivity.OrderComponent.Module module) {
        // A null bag view from the module throws a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBagView());
    }
}
