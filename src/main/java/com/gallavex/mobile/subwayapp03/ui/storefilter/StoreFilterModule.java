/*
 * Exposes ActivityModule.provideView as a Dagger Factory. The generated component calls the static
 * method directly instead of going through get.
 */
package com.gallavex.mobile.subwayapp03.ui.storefilter;

import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity.StoreFilterComponent.ActivityModule;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class StoreFilterModule implements Factory<StoreFilterPresenter.StoreFilterPresenterComponent> {
    private final ActivityModule module;

    public StoreFilterModule(ActivityModule module) {
        this.module = module;
    }

    @Override
    public StoreFilterPresenter.StoreFilterPresenterComponent get() {
        return providePresenterComponent(module);
    }

  public static StoreFilterPresenter.StoreFilterPresenterComponent providePresenterComponent(ActivityModule module) {
    // checkNotNullFromProvides throws if provideView returns null, so the presenter never receives
    // a null view.
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
