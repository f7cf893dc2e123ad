/*
 * Dagger factory for the nutrition view of the account component; get passes its stored module to
 * the static provideNutritionView, which component code can also call without an instance.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import nutrition.NutritionPresenter;

/**
 * Provides the nutrition view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class NutritionViewFactory implements dagger.internal.Factory<NutritionPresenter.NutritionView> {
    /**
     * Fixed at construction; the factory holds no view, so each get calls the module once more.
     */
    private final AccountActivity.AccountComponent.AccountModule module;

    public NutritionViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public NutritionPresenter.NutritionView get() {
        return provideNutritionView(module);
    }


  public static NutritionPresenter.NutritionView provideNutritionView(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNutritionView());
  }
}
