package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import checks.Preconditions2;
import di.Factory;

public final class GardeLioProvider3 implements Factory {
  /**
   * Returns the module's store repository as the dashboard view; a null result fails the check.
   */
  public static GardeLio.GardeLioView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions2.checkNotNull(module.provideStoreRepository());
  }
}
