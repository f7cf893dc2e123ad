package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import app.legal.LegalPresenter;

public final class LegalPresenterProvider implements dagger.internal.Factory {
    public static LegalPresenter.LegalView provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The view is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLegalPresenter());
    }
}
