package com.gallavex.mobile.subwayapp03.ui.azure;

import app.azure.AzureSignInPresenter;

// Provides the sign-in view from the activity module.
public final class ProvideSignInBuilderFactory implements dagger.internal.Factory {
    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static AzureSignInPresenter.AzureSignInView provideSignInBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSignInBuilder());
    }
}
