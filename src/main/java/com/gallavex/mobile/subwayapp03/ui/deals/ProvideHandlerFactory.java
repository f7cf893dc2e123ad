package com.gallavex.mobile.subwayapp03.ui.deals;

import app.elrinex.PromoDetailsPresenter;

public final class ProvideHandlerFactory implements tj.a_2 {
    /**
     * Returns the module's detail view, checked by the factory helper.
     */
    public static PromoDetailsPresenter.PromoDetailsView provideHandler(DealsActivity.DealsComponent.DealsModule instance) {
        return fj.b_2.d(instance.provideHandler());
    }
}
