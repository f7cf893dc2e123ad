package com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mvp.BasePresenter;

/**
 * Supplies the view from the module; the static method lets the component call it without creating
 * a factory.
 */
public final class PdpImpressumViewFactory implements Factory<BasePresenter.BaseView> {
    private final PdpImpressumActivity.PdpImpressumComponent.PdpImpressumModule pdpImpressumModule;

    public PdpImpressumViewFactory(PdpImpressumActivity.PdpImpressumComponent.PdpImpressumModule pdpImpressumModule) {
        this.pdpImpressumModule = pdpImpressumModule;
    }

    @Override
    public BasePresenter.BaseView get() {
        return provideBuilder(pdpImpressumModule);
    }

    /**
     * A null from provideView is turned into an immediate failure instead of a null view reaching
     * the presenter.
     */
    public static BasePresenter.BaseView provideBuilder(PdpImpressumActivity.PdpImpressumComponent.PdpImpressumModule pdpImpressumModule) {
        return Preconditions.checkNotNullFromProvides(pdpImpressumModule.provideView());
    }
}
