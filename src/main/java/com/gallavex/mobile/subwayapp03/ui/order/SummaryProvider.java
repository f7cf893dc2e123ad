package com.gallavex.mobile.subwayapp03.ui.order;

import app.belladex.BellaDexIntroPresenter;

/**
 * The module's deals presenter serves as the guest rewards intro view.
 */
public final class SummaryProvider implements tj.a_2 {
    public static BellaDexIntroPresenter.RewardsIntroView provideSummary(OrderActivity.OrderComponent.Module module) {
        return fj.b_2.d(module.provideDealsPresenter());
    }
}
