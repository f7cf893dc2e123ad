package com.gallavex.mobile.subwayapp03.ui.deals;

import app.elrinex.PromoDetailsPresenter;

public final class ProvideHandlerFactory implements dagger.internal.Factory {
    /**
     * Returns the module's detail view, checked by the factory helper.
     */
    public static PromoDetailsPresenter.PromoDetailsView provideHandler(DealsActivity.DealsComponent.DealsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHandler());
    }
}
