package com.gallavex.mobile.subwayapp03.ui.account;

import app.accessibility.AccessibilityStatementPresenter;

/**
 * Provides the accessibility statement view from the module, passing the result through fj.b_2.d.
 */
public final class AccountViewFactory implements tj.a_2 {

  public static AccessibilityStatementPresenter.AccessibilityStatementView provideView(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.provideView());
  }

}
