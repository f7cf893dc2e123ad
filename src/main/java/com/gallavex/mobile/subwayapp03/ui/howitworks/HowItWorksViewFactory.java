package com.gallavex.mobile.subwayapp03.ui.howitworks;

import checks.Preconditions2;
import factories.ProvisionFactory;

/**
 * Supplies the {@link HowItWorksPresenter.HowItWorksView} from the activity's module.
 */

public final class HowItWorksViewFactory implements ProvisionFactory {

    /**
     * The view comes from the activity's module; a null from provideView fails here instead of
     * inside the presenter.
     */
    public static HowItWorksPresenter.HowItWorksView provideDependencies(HowItWorksActivity.HowItWorksComponent.HowItWorksModule activityModule) {
        return Preconditions2.checkNotNullFromProvides(activityModule.provideView());
    }

}
