package com.gallavex.mobile.subwayapp03.ui.loyalty;

public final class LoyaltyPresenterModule implements tj.a_2 {

    /**
     * Delegates to the module, passing its result through fj.b_2.d.
     */
    public static LoyaltyPresenter.LoyaltyView providePresenter(LoyaltyActivity.LoyaltyInjector.LoyaltyActivityModule module) {
        return fj.b_2.d(module.providePresenter());
    }
}
