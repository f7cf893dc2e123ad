package com.gallavex.mobile.subwayapp03.ui.order;

/**
 * The count handed to the customizer is the module's category id.
 */
public final class CountProvider implements tj.a_2 {
    public static Integer provideCount(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.getCategoryId());
    }
}
