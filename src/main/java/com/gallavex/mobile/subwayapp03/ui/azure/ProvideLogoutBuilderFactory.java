package com.gallavex.mobile.subwayapp03.ui.azure;

import logout.LogoutPresenter;

// Provides the logout view from the activity module.
public final class ProvideLogoutBuilderFactory implements dagger.internal.Factory {
    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static LogoutPresenter.LogoutView provideLogoutBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLogoutBuilder());
    }
}
