package com.gallavex.mobile.subwayapp03.ui.deals;

public final class ProvideViewFactory implements dagger.internal.Factory {
    /**
     * Returns the module's filter screen through the helper.
     */
    public static DealsFilter.Screen provideView(DealsActivity.DealsComponent.DealsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView());
    }
}
