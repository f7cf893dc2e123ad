package com.gallavex.mobile.subwayapp03.ui.order;

/**
 * The string handed to the customizer is the module's item id.
 */
public final class StringProvider implements tj.a_2 {
    public static String provideString(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.getItemId());
    }
}
