package com.gallavex.mobile.subwayapp03.ui.order;

/**
 * The order flow view comes from the module's favorites presenter.
 */
public final class OrderViewProvider implements dagger.internal.Factory<OrderFlowPresenter.OrderView> {
    private final OrderActivity.OrderComponent.Module module;

    public OrderViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public OrderFlowPresenter.OrderView get() {
        return provideOrderView(module);
    }

    public static OrderFlowPresenter.OrderView provideOrderView(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderView());
    }
}
