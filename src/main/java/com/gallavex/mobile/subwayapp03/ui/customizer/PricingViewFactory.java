package com.gallavex.mobile.subwayapp03.ui.customizer;

import pricing.PricingPresenter;

/**
 * Provides the {@link PricingPresenter.View} of the customizer module.
 */
public final class PricingViewFactory implements dagger.internal.Factory<PricingPresenter.View> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public PricingViewFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public PricingPresenter.View get() {
        return get(module);
    }


    /**
     * Builds a new pricing view from the module on every call, passed through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static PricingPresenter.View get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final PricingPresenter.View view = module.createPricingViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
