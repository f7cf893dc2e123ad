/*
 * Dagger factory for the accessibility statement view of the guest legal component: get passes the
 * module it was built with to the static provide, which asks the module for the view on every call
 * and rejects a null one.
 */
package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import app.accessibility.AccessibilityStatementPresenter;

public final class AccessibilityStatementViewProvider implements dagger.internal.Factory<AccessibilityStatementPresenter.AccessibilityStatementView> {
    /**
     * Held as given; no view is kept between calls.
     */
    private final GuestLegalActivity.GuestLegalComponent.GuestLegalModule module;

    public AccessibilityStatementViewProvider(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        this.module = module;
    }

    @Override
    public AccessibilityStatementPresenter.AccessibilityStatementView get() {
        return provide(module);
    }

    public static AccessibilityStatementPresenter.AccessibilityStatementView
    provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The provided view is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAccessibilityStatementView());
    }
}
