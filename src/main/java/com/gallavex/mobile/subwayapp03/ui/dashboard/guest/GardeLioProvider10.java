package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import checks.Preconditions2;
import di.Factory;

public final class GardeLioProvider10 implements Factory {
  /**
   * Returns the module's dashboard view model as the guest dashboard view; a null result fails the
   * check.
   */
  public static GardeLioPresenter.GardeLioView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions2.checkNotNull(module.provideDashboardViewModel());
  }
}
