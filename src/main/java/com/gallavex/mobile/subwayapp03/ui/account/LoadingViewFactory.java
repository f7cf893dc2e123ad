/*
 * Dagger factory for the account presenter's loading view; the instance method only supplies the
 * stored module to the static provideLoadingView, which does the work.
 */
package com.gallavex.mobile.subwayapp03.ui.account;

/**
 * Provides the loading view from the module, passing the result through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class LoadingViewFactory implements dagger.internal.Factory<AccountPresenter.LoadingView> {
    private final AccountActivity.AccountComponent.AccountModule module;

    public LoadingViewFactory(AccountActivity.AccountComponent.AccountModule module) {
        this.module = module;
    }

    @Override
    public AccountPresenter.LoadingView get() {
        return provideLoadingView(module);
    }


  public static AccountPresenter.LoadingView provideLoadingView(AccountActivity.AccountComponent.AccountModule module) {
    // A null from the module stops here with a NullPointerException rather than reaching the
    // component.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoadingView());
  }

}
