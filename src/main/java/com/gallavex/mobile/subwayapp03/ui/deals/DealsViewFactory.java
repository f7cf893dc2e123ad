/*
 * Provides the deals list view to the dependency graph from the deals module, asking it anew on
 * every get() call.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import app.deals.DealsPresenter;

public final class DealsViewFactory implements dagger.internal.Factory<DealsPresenter.DealsView> {
    private final DealsActivity.DealsComponent.DealsModule instance;

    public DealsViewFactory(DealsActivity.DealsComponent.DealsModule instance) {
        this.instance = instance;
    }

    @Override
    public DealsPresenter.DealsView get() {
        return provideDealsView(instance);
    }

    /**
     * Returns the module's deals list view through the same check.
     */
    public static DealsPresenter.DealsView provideDealsView(DealsActivity.DealsComponent.DealsModule instance) {
        // A null from the module throws a NullPointerException here, before any presenter receives
        // it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDealsView());
    }
}
