package com.gallavex.mobile.subwayapp03.ui.customizer;

import picker.CustomizerPresenter;

/**
 * Provides the {@link CustomizerPresenter.CustomizerPickerView} of the customizer module.
 */
public final class ComboPresenterFactory implements tj.a_2 {

    /**
     * Builds a new combo picker view from the module on every call and passes it through fj.b_2.d.
     */
    public static CustomizerPresenter.CustomizerPickerView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final CustomizerPresenter.CustomizerPickerView view = module.createComboViewProvider();

        return fj.b_2.d(view);
    }
}
