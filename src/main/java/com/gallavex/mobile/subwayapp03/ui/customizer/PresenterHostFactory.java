package com.gallavex.mobile.subwayapp03.ui.customizer;

import app.bread.ModifierOptionPresenter;

/**
 * Provides the {@link ModifierOptionPresenter.PresenterHost} of the customizer module.
 */
public final class PresenterHostFactory implements dagger.internal.Factory<ModifierOptionPresenter.PresenterHost> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public PresenterHostFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public ModifierOptionPresenter.PresenterHost get() {
        return get(module);
    }


    /**
     * Builds a new presenter host from the module on every call and passes it through dagger.internal.Preconditions.checkNotNullFromProvides
     * before returning it.
     */
    public static ModifierOptionPresenter.PresenterHost get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final ModifierOptionPresenter.PresenterHost host = module.createPresenterHost();

        return dagger.internal.Preconditions.checkNotNullFromProvides(host);
    }
}
