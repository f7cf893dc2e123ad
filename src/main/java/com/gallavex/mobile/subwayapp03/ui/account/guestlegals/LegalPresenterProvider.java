package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import app.legal.LegalPresenter;

public final class LegalPresenterProvider implements tj.a_2 {
    public static LegalPresenter.LegalView provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The view is passed through fj.b_2.d before it is returned.
        return fj.b_2.d(module.provideLegalPresenter());
    }
}
