package com.gallavex.mobile.subwayapp03.ui.orderpickupdelivery;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DeliveryOrderStatusModule implements Factory {

    public static DeliveryOrderStatusPresenter.View2 provideView(DeliveryOrderStatusActivity.ActivityInjector.ActivityModule activityModule) {
        // Fails fast if the activity module returns a null view.
        return Preconditions.checkNotNullFromProvides(activityModule.provideView());
    }
}
