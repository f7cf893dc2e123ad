package com.gallavex.mobile.subwayapp03.ui.account;

import nutrition.NutritionPresenter;

/**
 * Provides the nutrition view from the module, passing the result through fj.b_2.d.
 */
public final class AccountHelperFactory implements tj.a_2 {

  public static NutritionPresenter.NutritionView provideHelper(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.provideHelper());
  }
}
