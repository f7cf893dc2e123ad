package com.gallavex.mobile.subwayapp03.ui.deals;

public final class ProvideViewFactory implements tj.a_2 {
    /**
     * Returns the module's filter screen through the helper.
     */
    public static DealsFilter.Screen provideView(DealsActivity.DealsComponent.DealsModule instance) {
        return fj.b_2.d(instance.provideView());
    }
}
