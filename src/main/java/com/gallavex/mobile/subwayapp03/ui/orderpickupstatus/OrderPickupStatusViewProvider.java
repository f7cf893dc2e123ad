/*
 * Supplies the pickup status view to the dependency graph by asking the activity module for it.
 * get() delegates to the static provideView, so both paths run the same null check, and a null
 * view fails at injection time.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupstatus;

public final class OrderPickupStatusViewProvider implements dagger.internal.Factory<OrderPickupStatusPresenter.OrderPickupStatusView> {
    /**
     * Kept from construction and asked again on every get(); whether each call yields the same
     * view depends on the module.
     */
    private final OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule module;

    public OrderPickupStatusViewProvider(OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public OrderPickupStatusPresenter.OrderPickupStatusView get() {
        return provideView(module);
    }


  public static OrderPickupStatusPresenter.OrderPickupStatusView provideView(OrderPickupStatusActivity.OrderPickupStatusComponent.ActivityModule module) {
    // The module's view is passed through Preconditions.checkNotNullFromProvides before it is handed to the presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
