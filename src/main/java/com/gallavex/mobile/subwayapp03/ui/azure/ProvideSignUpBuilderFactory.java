package com.gallavex.mobile.subwayapp03.ui.azure;

import app.azure.signup.AzureGuestSignUpViewModel;

// Provides the sign-up view from the activity module.
public final class ProvideSignUpBuilderFactory implements dagger.internal.Factory {
    /**
     * This wraps the module's value with dagger.internal.Preconditions.checkNotNullFromProvides.
     */
    public static AzureGuestSignUpViewModel.Callbacks provideSignUpBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSignUpBuilder());
    }
}
