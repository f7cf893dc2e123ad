/*
 * Factory that supplies the challenge view by delegating to ActivityModule.provideSummary.
 * GamificationComponent calls the static method directly, while get serves factory callers. A null
 * from the module fails at once through checkNotNullFromProvides.
 */
package com.gallavex.mobile.subwayapp03.ui.gamification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SummaryModule implements Factory<ChallengePresenter.ChallengeViewContract> {
    private final GamificationActivity.ActivityComponent.ActivityModule module;

    public SummaryModule(GamificationActivity.ActivityComponent.ActivityModule module) {
        this.module = module;
    }

    @Override
    public ChallengePresenter.ChallengeViewContract get() {
        return provideSummaryView(module);
    }


    static ChallengePresenter.ChallengeViewContract provideSummaryView(GamificationActivity.ActivityComponent.ActivityModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSummary());
    }

}
