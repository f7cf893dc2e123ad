/*
 * Dagger factory for the account-create screen of the unsupported-country component: get forwards
 * the module kept since construction to the static provideAccountCreateScreen, so component code
 * may use either entry point and gets the same lookup.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import app.account.AccountCreatePresenter;
import dagger.internal.Preconditions;

/**
 * Static provider that exposes the module's account-create screen.
 */
public final class AccountCreateScreenProvider implements dagger.internal.Factory<AccountCreatePresenter.AccountCreateScreen> {
    private final UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule module;

    public AccountCreateScreenProvider(UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule module) {
        this.module = module;
    }

    @Override
    public AccountCreatePresenter.AccountCreateScreen get() {
        return provideAccountCreateScreen(module);
    }


    /**
     * The module's provideScreen is called again on every request; nothing is cached here.
     */
    public static AccountCreatePresenter.AccountCreateScreen provideAccountCreateScreen(UnSupportCountryActivity.UnSupportCountryComponent.UnSupportCountryModule module) {
        // Preconditions.checkNotNullFromProvides rejects a null screen from the module.
        return Preconditions.checkNotNullFromProvides(module.provideScreen());
    }
}
