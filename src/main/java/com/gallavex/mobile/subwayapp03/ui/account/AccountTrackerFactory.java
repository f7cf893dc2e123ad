package com.gallavex.mobile.subwayapp03.ui.account;

import app.legal.LegalPresenter;

/**
 * Provides the legal view from the module, passing the result through fj.b_2.d.
 */
public final class AccountTrackerFactory implements tj.a_2 {

  public static LegalPresenter.LegalView provideTracker(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.provideTracker());
  }
}
