package com.gallavex.mobile.subwayapp03.ui.customizer;

import picker.CustomizerPresenter;

/**
 * Provides the {@link CustomizerPresenter.CustomizerPickerView} of the customizer module.
 */
public final class ComboPresenterFactory implements dagger.internal.Factory {

    /**
     * Builds a new combo picker view from the module on every call and passes it through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static CustomizerPresenter.CustomizerPickerView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final CustomizerPresenter.CustomizerPickerView view = module.createComboViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
