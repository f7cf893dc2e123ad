package com.gallavex.mobile.subwayapp03.ui.azure;

import azure.web.AzureWebPresenter;

// Provides the reset-password view from the activity module.
public final class ProvideResetPasswordBuilderFactory implements dagger.internal.Factory {
    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static AzureWebPresenter.View2 provideResetPasswordBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideResetPasswordBuilder());
    }
}
