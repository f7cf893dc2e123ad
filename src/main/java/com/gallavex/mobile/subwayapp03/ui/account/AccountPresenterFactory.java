package com.gallavex.mobile.subwayapp03.ui.account;

import overview.OverviewPresenter;

/**
 * Provides the overview view by delegating to the module, then passing the result through
 * dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class AccountPresenterFactory implements dagger.internal.Factory<OverviewPresenter.OverviewView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public AccountPresenterFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public OverviewPresenter.OverviewView get() {
        return providePresenter(module);
    }


  public static OverviewPresenter.OverviewView providePresenter(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePresenter());
  }

}
