package app.rewards;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.NavigationPresenter;

import dagger.MembersInjector;

/**
 * Sets the dependencies of a bottom navigation activity by direct field assignment; each method
 * writes one field and can be called in any order.
 */
public final class NavActivityMembersInjector implements MembersInjector<BaseBottomNavActivity> {

    public static void injectAnalyticsManager(BaseBottomNavActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectPublicIpPlatform(BaseBottomNavActivity instance, PublicIpPlatform publicIpPlatform) {
        instance.publicIpPlatform = publicIpPlatform;
    }

    /**
     * Named for the navigator, but it stores the given presenter in the activity's presenter
     * field.
     */
    public static void injectNavigator(BaseBottomNavActivity instance, NavigationPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSession(BaseBottomNavActivity instance, Session session) {
        instance.session = session;
    }

    public static void injectStorage(BaseBottomNavActivity instance, Storage storage) {
        instance.storage = storage;
    }
}
