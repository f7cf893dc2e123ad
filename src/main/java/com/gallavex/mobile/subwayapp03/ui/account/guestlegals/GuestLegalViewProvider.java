/*
 * Factory for the guest legal view; get and the static provide both ask the module for a new
 * GuestLegalScreen on each call.
 */
package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

public final class GuestLegalViewProvider implements dagger.internal.Factory<GuestLegalPresenter.GuestLegalView> {
    private final GuestLegalActivity.GuestLegalComponent.GuestLegalModule module;

    public GuestLegalViewProvider(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        this.module = module;
    }

    @Override
    public GuestLegalPresenter.GuestLegalView get() {
        return provide(module);
    }

    /**
     * Static so GuestLegalComponentImpl can obtain the view without creating a factory instance.
     */
    public static GuestLegalPresenter.GuestLegalView
    provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The result goes through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideView());
    }
}
