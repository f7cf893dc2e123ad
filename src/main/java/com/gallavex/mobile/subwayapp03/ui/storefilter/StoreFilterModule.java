package com.gallavex.mobile.subwayapp03.ui.storefilter;

import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity.StoreFilterComponent.ActivityModule;

import dagger.internal.Preconditions;
import factory.BaseFactory;

public final class StoreFilterModule implements BaseFactory {
  /**
   * Returns a newly created view on every call; a null from provideView is rejected.
   */
  public static StoreFilterPresenter.StoreFilterPresenterComponent providePresenterComponent(ActivityModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideView());
  }
}
