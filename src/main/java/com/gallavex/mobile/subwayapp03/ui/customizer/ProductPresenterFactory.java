package com.gallavex.mobile.subwayapp03.ui.customizer;

import app.ingredients.IngredientsPresenter;

/**
 * Provides the {@link IngredientsPresenter.IngredientsView} of the customizer module.
 */
public final class ProductPresenterFactory implements tj.a_2 {

    /**
     * Builds a new ingredients view from the module on each call and passes it through fj.b_2.d.
     */
    public static IngredientsPresenter.IngredientsView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final IngredientsPresenter.IngredientsView view = module.createIngredientsViewProvider();

        return fj.b_2.d(view);
    }
}
