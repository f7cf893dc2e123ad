package com.gallavex.mobile.subwayapp03.ui.deals;

import app.deals.DealsPresenter;

public final class ProvideDelegateFactory implements dagger.internal.Factory {
    /**
     * Returns the module's deals list view through the same check.
     */
    public static DealsPresenter.DealsView provideDelegate(DealsActivity.DealsComponent.DealsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDelegate());
    }
}
