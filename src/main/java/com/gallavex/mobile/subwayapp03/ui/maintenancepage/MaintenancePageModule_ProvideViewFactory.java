/*
 * Exposes ActivityModule.provideView in two ways, as a Dagger Factory bound to one module and as a
 * static call, and turns a null view into an exception.
 */
package com.gallavex.mobile.subwayapp03.ui.maintenancepage;

import dagger.internal.Preconditions;

public final class MaintenancePageModule_ProvideViewFactory implements dagger.internal.Factory<MaintenancePagePresenter.ViewContract> {
    private final MaintenancePageActivity.MaintenancePageComponent.ActivityModule instance;

    public MaintenancePageModule_ProvideViewFactory(MaintenancePageActivity.MaintenancePageComponent.ActivityModule instance) {
        this.instance = instance;
    }

    @Override
    public MaintenancePagePresenter.ViewContract get() {
        return provideView(instance);
    }

  public static MaintenancePagePresenter.ViewContract provideView(
      MaintenancePageActivity.MaintenancePageComponent.ActivityModule instance) {
    // Each call makes a new view, and checkNotNullFromProvides throws a NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
