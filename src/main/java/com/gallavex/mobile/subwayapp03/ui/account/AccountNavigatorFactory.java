package com.gallavex.mobile.subwayapp03.ui.account;

import navigator.NavigatorPresenter;

/**
 * Provides the navigator view from the module, passing the result through fj.b_2.d.
 */
public final class AccountNavigatorFactory implements tj.a_2 {

  public static NavigatorPresenter.NavigatorView provideNavigator(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.provideNavigator());
  }
}
