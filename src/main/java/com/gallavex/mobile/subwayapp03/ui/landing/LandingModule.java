/*
 * Adapts the landing activity module into a factory of the landing view. Both get and the static
 * provideDependencies read provideView from that module.
 */
package com.gallavex.mobile.subwayapp03.ui.landing;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the {@link LandingPresenter.LandingView} from the activity's module.
 */

public final class LandingModule implements Factory<LandingPresenter.LandingView> {
    private final LandingActivity.LandingComponent.LandingActivityModule activityModule;

    public LandingModule(LandingActivity.LandingComponent.LandingActivityModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public LandingPresenter.LandingView get() {
        return provideDependencies(activityModule);
    }


    public static LandingPresenter.LandingView provideDependencies(LandingActivity.LandingComponent.LandingActivityModule activityModule) {
        // Turns a null view from the module into a NullPointerException instead of passing it on
        // to the presenter.
        return Preconditions.checkNotNullFromProvides(activityModule.provideView());
    }

}
