/*
 * Dagger factory that fetches the accessibility statement view from the account module.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import app.accessibility.AccessibilityStatementPresenter;

/**
 * Provides the accessibility statement view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class AccessibilityStatementViewFactory implements dagger.internal.Factory<AccessibilityStatementPresenter.AccessibilityStatementView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public AccessibilityStatementViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    /**
     * There is no caching: each get() asks the module again.
     */
    @Override
    public AccessibilityStatementPresenter.AccessibilityStatementView get() {
        return provideView(module);
    }


  /**
   * Static so generated code can call it without a factory instance; checkNotNullFromProvides
   * throws if the module returns null, so a missing view fails here rather than later.
   */
  public static AccessibilityStatementPresenter.AccessibilityStatementView provideView(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView());
  }

}
