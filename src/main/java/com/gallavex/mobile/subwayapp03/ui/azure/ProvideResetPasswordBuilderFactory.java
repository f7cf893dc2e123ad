package com.gallavex.mobile.subwayapp03.ui.azure;

import azure.web.AzureWebPresenter;

// Provides the reset-password view from the activity module.
public final class ProvideResetPasswordBuilderFactory implements tj.a_2 {
    /**
     * This wraps the module's value with fj.b_2.d.
     */
    public static AzureWebPresenter.View2 provideResetPasswordBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return fj.b_2.d(module.provideResetPasswordBuilder());
    }
}
