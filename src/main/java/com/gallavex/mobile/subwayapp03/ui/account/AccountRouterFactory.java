package com.gallavex.mobile.subwayapp03.ui.account;

import app.profile.AccountProfilePresenter;

/**
 * Provides the profile form view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class AccountRouterFactory implements dagger.internal.Factory {

  public static AccountProfilePresenter.ProfileFormView provideRouter(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRouter());
  }

}
