/*
 * Supplies the deal details page's view to the dependency graph by calling the deals module on
 * each request.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import app.elrinex.PromoDetailsPresenter;

public final class PromoDetailsViewFactory implements dagger.internal.Factory<PromoDetailsPresenter.PromoDetailsView> {
    private final DealsActivity.DealsComponent.DealsModule instance;

    public PromoDetailsViewFactory(DealsActivity.DealsComponent.DealsModule instance) {
        this.instance = instance;
    }

    @Override
    public PromoDetailsPresenter.PromoDetailsView get() {
        // Nothing is cached: every request reaches the module, and the static method can be called
        // without an instance.
        return providePromoDetailsView(instance);
    }

    /**
     * Returns the module's detail view, checked by the factory helper.
     */
    public static PromoDetailsPresenter.PromoDetailsView providePromoDetailsView(DealsActivity.DealsComponent.DealsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePromoDetailsView());
    }
}
