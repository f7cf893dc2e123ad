package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import checks.Preconditions2;
import di.Factory;
import app.loyalty.rewards.ScanToPayPresenter;

public final class GardeLioProvider4 implements Factory {
  /**
   * Returns the module's location repository as the rewards modal view; a null result fails the
   * check.
   */
  public static ScanToPayPresenter.RewardsModalView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions2.checkNotNull(module.provideLocationRepository());
  }
}
