package com.gallavex.mobile.subwayapp03.ui.customizer;

import size.SizePresenter;

/**
 * Provides the {@link SizePresenter.View} of the customizer module.
 */
public final class SizeViewFactory implements dagger.internal.Factory<SizePresenter.View> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public SizeViewFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public SizePresenter.View get() {
        return get(module);
    }


    /**
     * Builds a new size view from the module on every call, passed through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static SizePresenter.View get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final SizePresenter.View view = module.createSizeViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
