package com.gallavex.mobile.subwayapp03.ui.account;

import version.VersionPresenter;

/**
 * Provides the callback view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class AccountCallbackFactory implements dagger.internal.Factory<VersionPresenter.CallbackView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public AccountCallbackFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public VersionPresenter.CallbackView get() {
        return provideCallback(module);
    }


  public static VersionPresenter.CallbackView provideCallback(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCallback());
  }
}
