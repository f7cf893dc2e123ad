package com.gallavex.mobile.subwayapp03.ui.account;

import nutrition.NutritionPresenter;

/**
 * Provides the nutrition view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class NutritionViewFactory implements dagger.internal.Factory<NutritionPresenter.NutritionView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public NutritionViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public NutritionPresenter.NutritionView get() {
        return provideHelper(module);
    }


  public static NutritionPresenter.NutritionView provideHelper(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHelper());
  }
}
