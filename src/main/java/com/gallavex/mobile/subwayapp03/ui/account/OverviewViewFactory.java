/*
 * Dagger factory that supplies the about presenter's overview view from the account module; get
 * does nothing beyond passing the stored module to the static method.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import about.AboutPresenter;

/**
 * Provides the overview view by delegating to the module, then passing the result through
 * dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class OverviewViewFactory implements dagger.internal.Factory<AboutPresenter.OverviewView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public OverviewViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public AboutPresenter.OverviewView get() {
        return provideOverviewView(module);
    }


  public static AboutPresenter.OverviewView provideOverviewView(AccountActivity.AccountComponent.AccountModule module) {
    // Nothing is cached: each call invokes module.provideOverviewView, and a null there throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOverviewView());
  }

}
