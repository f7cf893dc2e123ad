/*
 * Supplies the scan-to-pay presenter's rewards modal view to the dependency graph, read from the
 * GardeLio activity module on every request.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.loyalty.rewards.ScanToPayPresenter;

public final class GardeLioRewardsModalViewProvider implements Factory<ScanToPayPresenter.RewardsModalView> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public GardeLioRewardsModalViewProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public ScanToPayPresenter.RewardsModalView get() {
        // Nothing is cached, and a null from the module throws a NullPointerException here instead
        // of reaching the presenter.
        return provideDependency(module);
    }

  /**
   * Returns the module's rewards modal view; a null result fails the
   * check.
   */
  public static ScanToPayPresenter.RewardsModalView provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideRewardsModalView());
  }
}
