package com.gallavex.mobile.subwayapp03.ui.customizer;

/**
 * Provides the {@link CustomizerContract.CustomizerViewContract} of the customizer module.
 */
public final class CustomizerViewFactory implements tj.a_2 {

    /**
     * Builds a new customizer view from the module on every call and passes it through fj.b_2.d.
     */
    public static CustomizerContract.CustomizerViewContract get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final CustomizerContract.CustomizerViewContract view = module.createViewProvider();

        return fj.b_2.d(view);
    }
}
