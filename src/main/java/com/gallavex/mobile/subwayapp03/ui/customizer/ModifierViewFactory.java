package com.gallavex.mobile.subwayapp03.ui.customizer;

import modifier.ModifierPresenter;

/**
 * Provides the {@link ModifierPresenter.ModifierView} of the customizer module.
 */
public final class ModifierViewFactory implements dagger.internal.Factory<ModifierPresenter.ModifierView> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public ModifierViewFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public ModifierPresenter.ModifierView get() {
        return get(module);
    }


    /**
     * Builds a new modifier view from the module on every call and passes it through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static ModifierPresenter.ModifierView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final ModifierPresenter.ModifierView view = module.createModifiersViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
