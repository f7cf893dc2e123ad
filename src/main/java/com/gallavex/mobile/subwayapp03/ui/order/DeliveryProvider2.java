package com.gallavex.mobile.subwayapp03.ui.order;

import app.rewards2.RewardsPresenter;

/**
 * The module's customizer presenter is used as the rewards view.
 */
public final class DeliveryProvider2 implements tj.a_2 {
    public static RewardsPresenter.RewardsView provideDelivery(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideCustomizerPresenter());
    }
}
