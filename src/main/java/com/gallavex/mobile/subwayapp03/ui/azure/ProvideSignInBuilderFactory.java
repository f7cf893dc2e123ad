package com.gallavex.mobile.subwayapp03.ui.azure;

import app.azure.AzureSignInPresenter;

// Provides the sign-in view from the activity module.
public final class ProvideSignInBuilderFactory implements tj.a_2 {
    /**
     * This wraps the module's value with fj.b_2.d.
     */
    public static AzureSignInPresenter.AzureSignInView provideSignInBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return fj.b_2.d(module.provideSignInBuilder());
    }
}
