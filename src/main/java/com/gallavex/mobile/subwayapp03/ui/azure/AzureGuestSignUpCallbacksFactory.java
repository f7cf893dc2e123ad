/*
 * Dagger factory for the guest sign-up view model's Callbacks, taken from the azure activity
 * module; get only supplies the stored module to the static provideAzureGuestSignUpCallbacks, so
 * both entry points share its null check.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import app.azure.signup.AzureGuestSignUpViewModel;

// Provides the sign-up view from the activity module.
public final class AzureGuestSignUpCallbacksFactory implements dagger.internal.Factory<AzureGuestSignUpViewModel.Callbacks> {
    /**
     * Fixed at construction; the factory stores no result, so each get asks this module again.
     */
    private final AzureActivity.AzureActivityComponent.AzureActivityModule module;

    public AzureGuestSignUpCallbacksFactory(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        this.module = module;
    }

    @Override
    public AzureGuestSignUpViewModel.Callbacks get() {
        return provideAzureGuestSignUpCallbacks(module);
    }

    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static AzureGuestSignUpViewModel.Callbacks provideAzureGuestSignUpCallbacks(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAzureGuestSignUpCallbacks());
    }
}
