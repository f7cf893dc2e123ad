package com.gallavex.mobile.subwayapp03.ui.azure;

import logout.LogoutPresenter;

// Provides the logout view from the activity module.
public final class ProvideLogoutBuilderFactory implements tj.a_2 {
    /**
     * This wraps the module's value with fj.b_2.d.
     */
    public static LogoutPresenter.LogoutView provideLogoutBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return fj.b_2.d(module.provideLogoutBuilder());
    }
}
