package com.gallavex.mobile.subwayapp03.ui.loyalty;

public final class LoyaltyPresenterModule implements dagger.internal.Factory {

    /**
     * Delegates to the module, passing its result through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static LoyaltyPresenter.LoyaltyView providePresenter(LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter());
    }
}
