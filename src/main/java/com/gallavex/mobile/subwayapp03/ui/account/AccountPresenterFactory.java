package com.gallavex.mobile.subwayapp03.ui.account;

import overview.OverviewPresenter;

/**
 * Provides the overview view by delegating to the module, then passing the result through
 * fj.b_2.d.
 */
public final class AccountPresenterFactory implements tj.a_2 {

  public static OverviewPresenter.OverviewView providePresenter(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.providePresenter());
  }

}
