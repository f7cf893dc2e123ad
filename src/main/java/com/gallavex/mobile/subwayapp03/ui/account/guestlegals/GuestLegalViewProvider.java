package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

public final class GuestLegalViewProvider implements dagger.internal.Factory {
    public static GuestLegalPresenter.GuestLegalView
    provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The result goes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
