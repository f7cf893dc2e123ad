/*
 * Supplies the deals screen's frame to the dependency graph from the deals module, with a null
 * check on each request.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

public final class DealsFilterScreenFactory implements dagger.internal.Factory<DealsFilter.Screen> {
    /**
     * Set once by the constructor.
     */
    private final DealsActivity.DealsComponent.DealsModule instance;

    public DealsFilterScreenFactory(DealsActivity.DealsComponent.DealsModule instance) {
        this.instance = instance;
    }

    @Override
    public DealsFilter.Screen get() {
        return provideView(instance);
    }

    /**
     * Returns the module's filter screen through the helper.
     */
    public static DealsFilter.Screen provideView(DealsActivity.DealsComponent.DealsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView());
    }
}
