/*
 * Exposes the module's rewards view through a Dagger factory. The get method delegates to a static
 * method that callers can also use without an instance.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.rewards2.RewardsPresenter;

/**
 * Supplies the module's rewards view.
 */
public final class RewardsViewProvider implements dagger.internal.Factory<RewardsPresenter.RewardsView> {
    private final OrderActivity.OrderComponent.Module module;

    public RewardsViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public RewardsPresenter.RewardsView get() {
        return provideRewardsView(module);
    }

    public static RewardsPresenter.RewardsView provideRewardsView(OrderActivity.OrderComponent.Module module) {
        // checkNotNullFromProvides throws a NullPointerException when the module yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRewardsView());
    }
}
