/*
 * Provides the QR code promotion page's view to the dependency graph from the deals module,
 * checked for null each time.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import app.elrinex.QrCodePromotionPresenter;

public final class QrCodePromotionViewFactory implements dagger.internal.Factory<QrCodePromotionPresenter.QrCodePromotionView> {
    private final DealsActivity.DealsComponent.DealsModule instance;

    public QrCodePromotionViewFactory(DealsActivity.DealsComponent.DealsModule instance) {
        // The module is kept as given; a null module fails only when get() first calls into it.
        this.instance = instance;
    }

    @Override
    public QrCodePromotionPresenter.QrCodePromotionView get() {
        return provideQrCodePromotionView(instance);
    }

    /**
     * Returns the module's QR code promotion view through the factory helper.
     */
    public static QrCodePromotionPresenter.QrCodePromotionView provideQrCodePromotionView(DealsActivity.DealsComponent.DealsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideQrCodePromotionView());
    }
}
