/*
 * Supplies the screen's view. Both the instance get method and the static provideView delegate to
 * the activity module, and a null view is rejected with NullPointerException before it can reach
 * the presenter. The component calls the static form directly, without creating an instance.
 */
package com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DeliveryOrderStatusModule implements Factory<DeliveryOrderStatusPresenter.DeliveryOrderStatusView> {
    private final DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule;

    public DeliveryOrderStatusModule(DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public DeliveryOrderStatusPresenter.DeliveryOrderStatusView get() {
        return provideView(activityModule);
    }


    public static DeliveryOrderStatusPresenter.DeliveryOrderStatusView provideView(DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule) {
        return Preconditions.checkNotNullFromProvides(activityModule.provideView());
    }
}
