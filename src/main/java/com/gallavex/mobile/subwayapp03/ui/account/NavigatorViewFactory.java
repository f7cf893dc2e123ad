/*
 * Dagger factory for the account menu's navigator view, taken from the account module; get and the
 * static provideNavigatorView give the same result, and the static form needs only a module.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import accountmenu.AccountMenuPresenter;

/**
 * Provides the navigator view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class NavigatorViewFactory implements dagger.internal.Factory<AccountMenuPresenter.NavigatorView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public NavigatorViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public AccountMenuPresenter.NavigatorView get() {
        return provideNavigatorView(module);
    }


  public static AccountMenuPresenter.NavigatorView provideNavigatorView(AccountActivity.AccountComponent.AccountModule module) {
    // The module is asked anew on every call, and null is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNavigatorView());
  }
}
