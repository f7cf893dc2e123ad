/*
 * Dagger factory for the order-detail view. get() forwards to the static provider, which asks
 * ActivityModule.provideView for a new OrderDetailView.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ViewProvider implements Factory<OrderDetailPresenter.OrderDetailView> {
    private final CurrentOrderDetailActivity.Injector.ActivityModule module;

    public ViewProvider(CurrentOrderDetailActivity.Injector.ActivityModule module) {
        this.module = module;
    }

    @Override
    public OrderDetailPresenter.OrderDetailView get() {
        return provideCurrentOrderDetailView(module);
    }


    public static OrderDetailPresenter.OrderDetailView
    provideCurrentOrderDetailView(CurrentOrderDetailActivity.Injector.ActivityModule module) {
        // checkNotNull throws a NullPointerException if provideView returns null, instead of
        // injecting null.
        return Preconditions.checkNotNull(module.provideView());
    }
}
