/*
 * Dagger factory that supplies the module's getItemId() as the String argument of
 * ProductCustomizerPresenter. get() delegates to the static method, which throws on a null id.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

public final class StringProvider implements dagger.internal.Factory<String> {
    private final OrderActivity.OrderComponent.Module module;

    public StringProvider(OrderActivity.OrderComponent.Module module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideString(module);
    }

    public static String provideString(OrderActivity.OrderComponent.Module module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getItemId());
    }
}
