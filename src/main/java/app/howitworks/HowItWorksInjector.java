/*
 * Dagger members injector that fills the presenter and analytics manager fields of a
 * HowItWorksActivity. injectMembers takes one value from each provider, presenter first, and
 * writes them through the static helpers. Those helpers assign the activity's fields directly and
 * can also be called on their own with ready values.
 */
package app.howitworks;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksActivity;
import com.gallavex.mobile.subwayapp03.ui.howitworks.HowItWorksPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HowItWorksInjector implements MembersInjector<HowItWorksActivity> {
    private final Provider<HowItWorksPresenter> presenterProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public HowItWorksInjector(Provider<HowItWorksPresenter> presenterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static MembersInjector<HowItWorksActivity> create(Provider<HowItWorksPresenter> presenterProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new HowItWorksInjector(presenterProvider, analyticsManagerProvider);
    }

    @Override
    public void injectMembers(HowItWorksActivity instance) {
        // Each call asks the providers again, so whether the activity gets a shared instance or a
        // new one depends on how the providers are bound.
        injectPresenter(instance, presenterProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    public static void injectPresenter(HowItWorksActivity instance, HowItWorksPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsManager(
            HowItWorksActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
