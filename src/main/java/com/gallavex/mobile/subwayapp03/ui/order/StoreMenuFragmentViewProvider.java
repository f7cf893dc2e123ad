/*
 * Binds the module's store menu fragment view into a Dagger factory. The held module is the only
 * state, and each get runs the static provider against it.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import app.menu2.StoreMenuPresenter;

/**
 * Supplies the module's store menu fragment view.
 */
public final class StoreMenuFragmentViewProvider implements dagger.internal.Factory<StoreMenuPresenter.StoreMenuFragmentView> {
    /**
     * Kept for the provider's lifetime and passed to the static method on every get.
     */
    private final OrderActivity.OrderComponent.Module module;

    public StoreMenuFragmentViewProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public StoreMenuPresenter.StoreMenuFragmentView get() {
        return provideStoreMenuFragmentView(module);
    }

    public static StoreMenuPresenter.StoreMenuFragmentView provideStoreMenuFragmentView(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStoreMenuFragmentView());
    }
}
