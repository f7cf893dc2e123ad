package com.gallavex.mobile.subwayapp03.ui.deals;

import elrinex.DealDetailInteractor;

public final class ProvidePresenterFactory implements dagger.internal.Factory<DealDetailInteractor.Callback> {
    private final DealsActivity.DealsComponent.DealsModule instance;

    public ProvidePresenterFactory(DealsActivity.DealsComponent.DealsModule instance) {
        this.instance = instance;
    }

    @Override
    public DealDetailInteractor.Callback get() {
        return providePresenter(instance);
    }

    /**
     * Returns the module's detail callback through the factory helper.
     */
    public static DealDetailInteractor.Callback providePresenter(DealsActivity.DealsComponent.DealsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter());
    }
}
