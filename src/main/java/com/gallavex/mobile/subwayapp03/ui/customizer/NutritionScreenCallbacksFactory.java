package com.gallavex.mobile.subwayapp03.ui.customizer;

import app.nutrition.NutritionPresenter;

/**
 * Provides the {@link NutritionPresenter.NutritionScreenCallbacks} of the customizer module.
 */
public final class NutritionScreenCallbacksFactory implements dagger.internal.Factory<NutritionPresenter.NutritionScreenCallbacks> {
    private final CustomizerActivity.CustomizerComponent.CustomizerModule module;

    public NutritionScreenCallbacksFactory(CustomizerActivity.CustomizerComponent.CustomizerModule module) {
        this.module = module;
    }

    @Override
    public NutritionPresenter.NutritionScreenCallbacks get() {
        return get(module);
    }


    /**
     * Builds a new set of nutrition screen callbacks from the module on every call, passed through
     * dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static NutritionPresenter.NutritionScreenCallbacks get(CustomizerActivity.CustomizerComponent.CustomizerModule module) {

        final NutritionPresenter.NutritionScreenCallbacks callbacks = module.createNutritionViewProvider();

        return dagger.internal.Preconditions.checkNotNullFromProvides(callbacks);
    }
}
