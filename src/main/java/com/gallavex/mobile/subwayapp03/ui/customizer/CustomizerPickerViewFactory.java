package com.gallavex.mobile.subwayapp03.ui.customizer;

import app.customizer.CustomizerPresenter;

/**
 * Provides the {@link CustomizerPresenter.CustomizerPickerView} of the customizer module.
 */
public final class CustomizerPickerViewFactory implements dagger.internal.Factory<CustomizerPresenter.CustomizerPickerView> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public CustomizerPickerViewFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public CustomizerPresenter.CustomizerPickerView get() {
        return get(module);
    }


    /**
     * Builds a new combo picker view from the module on every call and passes it through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static CustomizerPresenter.CustomizerPickerView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final CustomizerPresenter.CustomizerPickerView view = module.createCustomizerPickerViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
