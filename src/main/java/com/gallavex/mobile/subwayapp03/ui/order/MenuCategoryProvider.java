package com.gallavex.mobile.subwayapp03.ui.order;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

/**
 * Supplies the module's selected category to ProductCartPresenter through fj.b_2.d.
 */
public final class MenuCategoryProvider implements tj.a_2 {
    public static LocationMenuCategoryDefinition provideMenuCategory(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.getSelectedCategory());
    }
}
