/*
 * Dagger factory for the module's selected category. It is read anew from getSelectedCategory() on
 * every get(), with no caching.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;

/**
 * Supplies the module's selected category to ProductCartPresenter through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class MenuCategoryProvider implements dagger.internal.Factory<LocationMenuCategoryDefinition> {
    private final OrderActivity.OrderComponent.Module module;

    public MenuCategoryProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public LocationMenuCategoryDefinition get() {
        return provideMenuCategory(module);
    }

    /**
     * Called directly by OrderComponentImpl.provideCartPresenter. A null selected category throws
     * here, so the presenter is never built without one.
     */
    public static LocationMenuCategoryDefinition provideMenuCategory(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getSelectedCategory());
    }
}
