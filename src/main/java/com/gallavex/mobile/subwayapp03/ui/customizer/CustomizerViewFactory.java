package com.gallavex.mobile.subwayapp03.ui.customizer;

/**
 * Provides the {@link CustomizerContract.CustomizerViewContract} of the customizer module.
 */
public final class CustomizerViewFactory implements dagger.internal.Factory<CustomizerContract.CustomizerViewContract> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public CustomizerViewFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public CustomizerContract.CustomizerViewContract get() {
        return get(module);
    }


    /**
     * Builds a new customizer view from the module on every call and passes it through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static CustomizerContract.CustomizerViewContract get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final CustomizerContract.CustomizerViewContract view = module.createViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
