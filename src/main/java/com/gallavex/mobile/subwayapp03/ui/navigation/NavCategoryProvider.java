/*
 * Adapts the activity module's menu category definition to a Dagger factory; get() on the stored
 * module and the static helper used by BottomNavComponent share one code path.
 */
package com.gallavex.mobile.subwayapp03.ui.navigation;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

public final class NavCategoryProvider implements dagger.internal.Factory<LocationMenuCategoryDefinition> {
    private final BaseBottomNavActivity.ActivityComponent.ComponentModule instance;

    public NavCategoryProvider(BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
        this.instance = instance;
    }

    @Override
    public LocationMenuCategoryDefinition get() {
        return provideNavCategory(instance);
    }

  /**
   * A null category from provideMenuCategory makes checkNotNullFromProvides throw, which aborts
   * building ProductCartPresenter.
   */
  public static LocationMenuCategoryDefinition provideNavCategory(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return checkNotNullFromProvides(instance.provideMenuCategory());
  }
}
