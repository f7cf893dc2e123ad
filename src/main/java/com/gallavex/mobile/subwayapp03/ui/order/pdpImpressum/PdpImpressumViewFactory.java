/*
 * Supplies the presenter view for the impressum screen by asking PdpImpressumModule.provideView.
 * get() and the static provideBuilder used by the component go through the same path.
 */
package com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mvp.BasePresenter;

public final class PdpImpressumViewFactory implements Factory<BasePresenter.PresenterView> {
    private final PdpImpressumActivity.PdpImpressumModule pdpImpressumModule;

    public PdpImpressumViewFactory(PdpImpressumActivity.PdpImpressumModule pdpImpressumModule) {
        this.pdpImpressumModule = pdpImpressumModule;
    }

    @Override
    public BasePresenter.PresenterView get() {
        return provideBuilder(pdpImpressumModule);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if provideView returns null, so
     * callers never receive a null view.
     */
    public static BasePresenter.PresenterView provideBuilder(PdpImpressumActivity.PdpImpressumModule pdpImpressumModule) {
        return Preconditions.checkNotNullFromProvides(pdpImpressumModule.provideView());
    }
}
