package com.gallavex.mobile.subwayapp03.ui.account;

/**
 * Provides the loading view from the module, passing the result through fj.b_2.d.
 */
public final class AccountStoreFactory implements tj.a_2 {

  public static AccountPresenter.LoadingView provideStore(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.provideStore());
  }

}
