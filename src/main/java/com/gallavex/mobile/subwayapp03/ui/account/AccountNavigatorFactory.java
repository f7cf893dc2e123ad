package com.gallavex.mobile.subwayapp03.ui.account;

import navigator.NavigatorPresenter;

/**
 * Provides the navigator view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class AccountNavigatorFactory implements dagger.internal.Factory<NavigatorPresenter.NavigatorView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public AccountNavigatorFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public NavigatorPresenter.NavigatorView get() {
        return provideNavigator(module);
    }


  public static NavigatorPresenter.NavigatorView provideNavigator(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNavigator());
  }
}
