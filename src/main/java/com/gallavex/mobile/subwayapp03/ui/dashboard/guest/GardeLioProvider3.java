package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GardeLioProvider3 implements Factory {
  /**
   * Returns the module's store repository as the dashboard view; a null result fails the check.
   */
  public static GardeLio.GardeLioView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideStoreRepository());
  }
}
