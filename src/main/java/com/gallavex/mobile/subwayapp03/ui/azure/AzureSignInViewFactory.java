/*
 * Dagger factory for the sign-in presenter's view, taken from the azure activity module; get
 * passes its stored module to the static provideAzureSignInView, which component code can also
 * call directly.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import app.azure.AzureSignInPresenter;

// Provides the sign-in view from the activity module.
public final class AzureSignInViewFactory implements dagger.internal.Factory<AzureSignInPresenter.AzureSignInView> {
    private final AzureActivity.AzureActivityComponent.AzureActivityModule module;

    public AzureSignInViewFactory(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        this.module = module;
    }

    @Override
    public AzureSignInPresenter.AzureSignInView get() {
        return provideAzureSignInView(module);
    }

    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static AzureSignInPresenter.AzureSignInView provideAzureSignInView(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        // Called anew on each request; a null view throws NullPointerException instead of reaching
        // the component.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAzureSignInView());
    }
}
