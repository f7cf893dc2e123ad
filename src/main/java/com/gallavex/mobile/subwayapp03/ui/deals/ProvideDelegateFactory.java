package com.gallavex.mobile.subwayapp03.ui.deals;

import app.deals.DealsPresenter;

public final class ProvideDelegateFactory implements tj.a_2 {
    /**
     * Returns the module's deals list view through the same check.
     */
    public static DealsPresenter.DealsView provideDelegate(DealsActivity.DealsComponent.DealsModule instance) {
        return fj.b_2.d(instance.provideDelegate());
    }
}
