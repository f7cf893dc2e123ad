package com.gallavex.mobile.subwayapp03.ui.deals;

import elrinex.DealDetailInteractor;

public final class ProvidePresenterFactory implements tj.a_2 {
    /**
     * Returns the module's detail callback through the factory helper.
     */
    public static DealDetailInteractor.Callback providePresenter(DealsActivity.DealsComponent.DealsModule instance) {
        return fj.b_2.d(instance.providePresenter());
    }
}
