/*
 * Dagger factory that supplies the module's getCategoryId() value as an Integer. get() and the
 * static provideCount share one path, and a null from the module throws.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

public final class CountProvider implements dagger.internal.Factory<Integer> {
    private final OrderActivity.OrderComponent.Module module;

    public CountProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideCount(module);
    }

    public static Integer provideCount(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getCategoryId());
    }
}
