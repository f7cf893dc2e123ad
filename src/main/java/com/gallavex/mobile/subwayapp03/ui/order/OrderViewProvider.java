/*
 * Supplies the order flow view from the order component module to Dagger. get() calls the static
 * provideOrderView, which null-checks the module's result and throws a NullPointerException on
 * null.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

/**
 * Supplies the module's order flow view.
 */
public final class OrderViewProvider implements dagger.internal.Factory<OrderFlowPresenter.OrderView> {
    private final OrderActivity.OrderComponent.Module module;

    public OrderViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public OrderFlowPresenter.OrderView get() {
        // Nothing is cached, so each get() asks the module again.
        return provideOrderView(module);
    }

    public static OrderFlowPresenter.OrderView provideOrderView(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderView());
    }
}
