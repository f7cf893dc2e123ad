/*
 * Supplies the location menu category definition by asking the activity module on every get(). The
 * static provideDependency does the work and throws if the module returns null, because Dagger's
 * checkNotNull rejects null values.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

public final class LocationMenuCategoryProvider implements Factory<LocationMenuCategoryDefinition> {
    private final GardeLioActivity.GardeLioComponent.ActivityModule module;

    public LocationMenuCategoryProvider(GardeLioActivity.GardeLioComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public LocationMenuCategoryDefinition get() {
        return provideDependency(module);
    }

  public static LocationMenuCategoryDefinition provideDependency(
      GardeLioActivity.GardeLioComponent.ActivityModule module) {
    return Preconditions.checkNotNull(module.provideMenuCategory());
  }
}
