package com.gallavex.mobile.subwayapp03.ui.customizer;

import app.ingredients.IngredientsPresenter;

/**
 * Provides the {@link IngredientsPresenter.IngredientsView} of the customizer module.
 */
public final class IngredientsViewFactory implements dagger.internal.Factory<IngredientsPresenter.IngredientsView> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public IngredientsViewFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public IngredientsPresenter.IngredientsView get() {
        return get(module);
    }


    /**
     * Builds a new ingredients view from the module on each call and passes it through dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static IngredientsPresenter.IngredientsView get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final IngredientsPresenter.IngredientsView view = module.createIngredientsViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(view);
    }
}
