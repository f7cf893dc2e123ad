package com.gallavex.mobile.subwayapp03.ui.azure;

import app.azure.signup.AzureGuestSignUpViewModel;

// Provides the sign-up view from the activity module.
public final class ProvideSignUpBuilderFactory implements tj.a_2 {
    /**
     * This wraps the module's value with fj.b_2.d.
     */
    public static AzureGuestSignUpViewModel.Callbacks provideSignUpBuilder(AzureActivity.AzureActivityComponent.AzureActivityModule module) {
        return fj.b_2.d(module.provideSignUpBuilder());
    }
}
