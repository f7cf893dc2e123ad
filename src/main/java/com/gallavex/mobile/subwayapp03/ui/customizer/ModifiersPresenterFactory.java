package com.gallavex.mobile.subwayapp03.ui.customizer;

import modifier.ModifierPresenter;

/**
 * Provides the {@link ModifierPresenter.ModifierView} of the customizer module.
 */
public final class ModifiersPresenterFactory implements tj.a_2 {

    /**
     * Builds a new modifier view from the module on every call and passes it through fj.b_2.d.
     */
    public static ModifierPresenter.ModifierView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final ModifierPresenter.ModifierView view = module.createModifiersViewProvider();

        return fj.b_2.d(view);
    }
}
