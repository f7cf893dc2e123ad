package com.gallavex.mobile.subwayapp03.ui.order;

import app.rewards2.RewardsPresenter;

/**
 * The module's customizer presenter is used as the rewards view.
 */
public final class DeliveryProvider2 implements dagger.internal.Factory {
    public static RewardsPresenter.RewardsView provideDelivery(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCustomizerPresenter());
    }
}
