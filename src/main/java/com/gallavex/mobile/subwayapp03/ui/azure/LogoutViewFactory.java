/*
 * Dagger factory for the logout presenter's view from the azure activity module; get and the
 * static provideLogoutView share one path, and the static form takes the module as an argument.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import logout.LogoutPresenter;

// Provides the logout view from the activity module.
public final class LogoutViewFactory implements dagger.internal.Factory<LogoutPresenter.LogoutView> {
    /**
     * Kept as given; every get asks this module for the view again.
     */
    private final AzureActivity.AzureActivityComponent.AzureActivityModule module;

    public LogoutViewFactory(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        this.module = module;
    }

    @Override
    public LogoutPresenter.LogoutView get() {
        return provideLogoutView(module);
    }

    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static LogoutPresenter.LogoutView provideLogoutView(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLogoutView());
    }
}
