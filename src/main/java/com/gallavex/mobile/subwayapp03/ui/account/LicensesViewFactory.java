/*
 * Dagger factory for the licenses view of the account component; get and the static
 * provideLicensesView share one path, so the null check applies to both.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

import app.license.LicensePresenter;

/**
 * Provides the licenses view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class LicensesViewFactory implements dagger.internal.Factory<LicensePresenter.LicensesView> {
    /**
     * Kept as given; the factory caches no view, so each get asks this module again.
     */
    private final AccountActivity.AccountComponent.AccountModule module;

    public LicensesViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public LicensePresenter.LicensesView get() {
        return provideLicensesView(module);
    }


  public static LicensePresenter.LicensesView provideLicensesView(AccountActivity.AccountComponent.AccountModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLicensesView());
  }
}
