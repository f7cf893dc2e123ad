/*
 * Adapts the loyalty activity module into a Dagger factory. get() forwards to the static
 * provideLoyaltyView, which asks the module for the loyalty view and throws a NullPointerException
 * if the module hands back null.
 */
package com.gallavex.mobile.subwayapp03.ui.loyalty;

public final class LoyaltyViewProvider implements dagger.internal.Factory<LoyaltyPresenter.LoyaltyView> {
    private final LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule module;

    public LoyaltyViewProvider(LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule module) {
        this.module = module;
    }

    @Override
    public LoyaltyPresenter.LoyaltyView get() {
        // Nothing is cached here, so every get() asks the module afresh.
        return provideLoyaltyView(module);
    }


    /**
     * Delegates to the module, passing its result through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static LoyaltyPresenter.LoyaltyView provideLoyaltyView(LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoyaltyView());
    }
}
