package com.gallavex.mobile.subwayapp03.ui.account;

import callback.CallbackPresenter;

/**
 * Provides the callback view from the module, passing the result through fj.b_2.d.
 */
public final class AccountCallbackFactory implements tj.a_2 {

  public static CallbackPresenter.CallbackView provideCallback(AccountActivity.AccountComponent.AccountModule module) {
    return fj.b_2.d(module.provideCallback());
  }
}
