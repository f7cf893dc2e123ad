/*
 * Dagger factory for the web presenter's AzureWebView from the azure activity module; the instance
 * method adds only the stored module, and the static provideAzureWebView does the lookup.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import azure.web.AzureWebPresenter;

// Provides the reset-password view from the activity module.
public final class AzureWebViewFactory implements dagger.internal.Factory<AzureWebPresenter.AzureWebView> {
    private final AzureActivity.AzureActivityComponent.AzureActivityModule module;

    public AzureWebViewFactory(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        this.module = module;
    }

    @Override
    public AzureWebPresenter.AzureWebView get() {
        return provideAzureWebView(module);
    }

    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static AzureWebPresenter.AzureWebView provideAzureWebView(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        // No view is cached; each call reaches the module, and null throws NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAzureWebView());
    }
}
