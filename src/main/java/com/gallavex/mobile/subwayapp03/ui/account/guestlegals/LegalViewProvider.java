/*
 * Dagger factory for the legal view on the guest legal screens; get and the static provide share
 * one path, and the module is fixed when the factory is built.
 */
package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import app.legal.LegalPresenter;

public final class LegalViewProvider implements dagger.internal.Factory<LegalPresenter.LegalView> {
    private final GuestLegalActivity.GuestLegalComponent.GuestLegalModule module;

    public LegalViewProvider(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        this.module = module;
    }

    @Override
    public LegalPresenter.LegalView get() {
        return provide(module);
    }

    /**
     * Every call reaches the module again, and a null view throws NullPointerException.
     */
    public static LegalPresenter.LegalView provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The view is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLegalView());
    }
}
