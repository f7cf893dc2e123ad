package com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mvp.BasePresenter;

/**
 * Supplies the view from the module; the static method lets the component call it without creating
 * a factory.
 */
public final class PdpImpressumViewFactory implements Factory<BasePresenter.BaseView2> {
    private final PdpImpressumActivity.PdpImpressumModule pdpImpressumModule;

    public PdpImpressumViewFactory(PdpImpressumActivity.PdpImpressumModule pdpImpressumModule) {
        this.pdpImpressumModule = pdpImpressumModule;
    }

    @Override
    public BasePresenter.BaseView2 get() {
        return provideBuilder(pdpImpressumModule);
    }

    /**
     * A null from provideView is turned into an immediate failure instead of a null view reaching
     * the presenter.
     */
    public static BasePresenter.BaseView2 provideBuilder(PdpImpressumActivity.PdpImpressumModule pdpImpressumModule) {
        return Preconditions.checkNotNullFromProvides(pdpImpressumModule.provideView());
    }
}
