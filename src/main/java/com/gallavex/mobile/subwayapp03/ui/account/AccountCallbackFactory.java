package com.gallavex.mobile.subwayapp03.ui.account;

import callback.CallbackPresenter;

/**
 * Provides the callback view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class AccountCallbackFactory implements dagger.internal.Factory<CallbackPresenter.CallbackView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public AccountCallbackFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public CallbackPresenter.CallbackView get() {
        return provideCallback(module);
    }


  public static CallbackPresenter.CallbackView provideCallback(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCallback());
  }
}
