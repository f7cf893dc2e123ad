package app.howitworks;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksActivity;
import com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksPresenter;

import dagger.MembersInjector;

/**
 * Assigns the presenter and analytics manager directly into the activity's fields.
 */
public final class HowItWorksInjector implements MembersInjector<HowItWorksActivity> {
    public static void injectPresenter(HowItWorksActivity instance, HowItWorksPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsManager(
            HowItWorksActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
