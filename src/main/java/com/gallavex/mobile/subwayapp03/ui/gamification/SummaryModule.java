package com.gallavex.mobile.subwayapp03.ui.gamification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provider that checks the module's challenge view is non-null.
 */
public final class SummaryModule implements Factory{

    static ChallengePresenter.ChallengeViewContract provideSummaryView(GamificationActivity.ActivityComponent.ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSummary());
    }

}
