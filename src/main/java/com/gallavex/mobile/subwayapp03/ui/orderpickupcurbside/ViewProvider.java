/*
 * Supplies the curbside screen's view from an ActivityModule. It works either per instance through
 * get() or statically through provideView, which the generated component calls directly.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupcurbside;

public final class ViewProvider implements dagger.internal.Factory<OrderPickupCurbsidePresenter.OrderPickupCurbsideView> {
    private final OrderPickupCurbsideActivity.ActivityComponent.ActivityModule module;

    public ViewProvider(OrderPickupCurbsideActivity.ActivityComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public OrderPickupCurbsidePresenter.OrderPickupCurbsideView get() {
        // Uses the module fixed at construction.
        return provideView(module);
    }


    public static OrderPickupCurbsidePresenter.OrderPickupCurbsideView provideView(
        OrderPickupCurbsideActivity.ActivityComponent.ActivityModule module) {
        // Wraps the module's view in dagger.internal.Preconditions.checkNotNullFromProvides before it reaches the presenter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
