/*
 * Dagger factory for the account profile presenter's form view; the static provideProfileFormView
 * holds the whole path and get only adds the module stored at construction, so both entry points
 * behave alike.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import app.profile.AccountProfilePresenter;

/**
 * Provides the profile form view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class ProfileFormViewFactory implements dagger.internal.Factory<AccountProfilePresenter.ProfileFormView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public ProfileFormViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public AccountProfilePresenter.ProfileFormView get() {
        return provideProfileFormView(module);
    }


  public static AccountProfilePresenter.ProfileFormView provideProfileFormView(AccountActivity.AccountComponent.AccountModule module) {
    // Nothing is cached here, and a null form view from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileFormView());
  }

}
