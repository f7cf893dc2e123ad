package com.gallavex.mobile.subwayapp03.ui.navigation;

import static fj.b_2.d;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

/**
 * Static provider for the menu category definition. It is the only provider that returns a model
 * rather than a view or callback.
 */
public final class NavCategoryProvider implements tj.a_2 {
  public static LocationMenuCategoryDefinition provideNavCategory(
      BaseBottomNavActivity.ActivityComponent.ComponentModule instance) {
    return d(instance.provideMenuCategory());
  }
}
