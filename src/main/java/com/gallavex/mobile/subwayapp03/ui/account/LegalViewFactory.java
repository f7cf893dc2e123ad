/*
 * Dagger factory for the account screen's legal view; get forwards the stored module to the static
 * provideLegalView, which component code may also call directly.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import app.legal.LegalPresenter;

/**
 * Provides the legal view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class LegalViewFactory implements dagger.internal.Factory<LegalPresenter.LegalView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public LegalViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public LegalPresenter.LegalView get() {
        return provideLegalView(module);
    }


  /**
   * Each call asks the module again, and a null view makes the check throw NullPointerException.
   */
  public static LegalPresenter.LegalView provideLegalView(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLegalView());
  }
}
