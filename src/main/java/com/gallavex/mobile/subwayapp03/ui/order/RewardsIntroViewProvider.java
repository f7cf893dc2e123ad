/*
 * Wraps the module's rewards intro view method as a Dagger factory. The get method and the static
 * provider share one path, which calls the module and null-checks the result.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.belladex.BellaDexIntroPresenter;

/**
 * Supplies the module's guest rewards intro view.
 */
public final class RewardsIntroViewProvider implements dagger.internal.Factory<BellaDexIntroPresenter.RewardsIntroView> {
    private final OrderActivity.OrderComponent.Module module;

    public RewardsIntroViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public BellaDexIntroPresenter.RewardsIntroView get() {
        // Nothing is cached here, so each get asks the module again and returns whatever it
        // supplies at that moment.
        return provideRewardsIntroView(module);
    }

    public static BellaDexIntroPresenter.RewardsIntroView provideRewardsIntroView(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRewardsIntroView());
    }
}
