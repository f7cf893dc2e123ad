package com.gallavex.mobile.subwayapp03.ui.account.guestlegals;

import app.accessibility.AccessibilityStatementPresenter;

public final class StatementPresenterProvider implements tj.a_2 {
    public static AccessibilityStatementPresenter.AccessibilityStatementView
    provide(GuestLegalActivity.GuestLegalComponent.GuestLegalModule module) {
        // The provided view is passed through fj.b_2.d before it is returned.
        return fj.b_2.d(module.provideStatementPresenter());
    }
}
