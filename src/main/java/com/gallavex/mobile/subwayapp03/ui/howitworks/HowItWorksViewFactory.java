/*
 * Wraps an activity module as a factory of the how-it-works view. The static provideDependencies
 * lets the component obtain the view without building a factory object.
 */
package com.gallavex.mobile.subwayapp03.ui.howitworks;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the {@link HowItWorksPresenter.HowItWorksView} from the activity's module.
 */

public final class HowItWorksViewFactory implements Factory<HowItWorksPresenter.HowItWorksView> {
    private final HowItWorksActivity.HowItWorksModule activityModule;

    public HowItWorksViewFactory(HowItWorksActivity.HowItWorksModule activityModule) {
        this.activityModule = activityModule;
    }

    @Override
    public HowItWorksPresenter.HowItWorksView get() {
        return provideDependencies(activityModule);
    }


    public static HowItWorksPresenter.HowItWorksView provideDependencies(HowItWorksActivity.HowItWorksModule activityModule) {
        // A null from provideView becomes a NullPointerException here rather than reaching the
        // presenter.
        return Preconditions.checkNotNullFromProvides(activityModule.provideView());
    }

}
