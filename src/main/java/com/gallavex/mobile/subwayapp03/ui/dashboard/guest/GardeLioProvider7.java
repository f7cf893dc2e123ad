package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.menu2.StoreMenuPresenter;

public final class GardeLioProvider7 implements Factory {
  /**
   * Returns the module's profile repository as the store menu fragment view; a null result fails
   * the check.
   */
  public static StoreMenuPresenter.StoreMenuFragmentView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideProfileRepository());
  }
}
