package com.gallavex.mobile.subwayapp03.ui.customizer;

import pricing.PricingPresenter;

/**
 * Provides the {@link PricingPresenter.View} of the customizer module.
 */
public final class PricingPresenterFactory implements tj.a_2 {

    /**
     * Builds a new pricing view from the module on every call, passed through fj.b_2.d.
     */
    public static PricingPresenter.View get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final PricingPresenter.View view = module.createPricingViewProvider();

        return fj.b_2.d(view);
    }
}
