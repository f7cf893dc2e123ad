package com.gallavex.mobile.subwayapp03.ui.account;

import navigator.NavigatorPresenter;

/**
 * Provides the navigator view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class AccountNavigatorFactory implements dagger.internal.Factory {

  public static NavigatorPresenter.NavigatorView provideNavigator(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNavigator());
  }
}
