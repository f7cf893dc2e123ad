package com.gallavex.mobile.subwayapp03.ui.account;

import app.profile.AccountProfilePresenter;

/**
 * Provides the profile form view from the module, passing the result through fj.b_2.d.
 */
public final class AccountRouterFactory implements tj.a_2 {

  public static AccountProfilePresenter.ProfileFormView provideRouter(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.provideRouter());
  }

}
