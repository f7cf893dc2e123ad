package com.gallavex.mobile.subwayapp03.ui.howitworks;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the {@link HowItWorksPresenter.HowItWorksView} from the activity's module.
 */

public final class HowItWorksViewFactory implements Factory {

    /**
     * The view comes from the activity's module; a null from provideView fails here instead of
     * inside the presenter.
     */
    public static HowItWorksPresenter.HowItWorksView provideDependencies(HowItWorksActivity.HowItWorksComponent.HowItWorksModule activityModule) {
        return Preconditions.checkNotNullFromProvides(activityModule.provideView());
    }

}
