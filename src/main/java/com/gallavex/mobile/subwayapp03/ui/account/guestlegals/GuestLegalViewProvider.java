package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

public final class GuestLegalViewProvider implements tj.a_2 {
    public static GuestLegalPresenter.GuestLegalView
    provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The result goes through fj.b_2.d.
        return fj.b_2.d(module.provideView());
    }
}
