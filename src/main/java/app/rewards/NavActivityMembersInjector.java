/*
 * Injects five dependencies into a BaseBottomNavActivity for Dagger. The constructor or the static
 * create factory stores one Provider per dependency. injectMembers then calls get() on each
 * provider and passes the result to a static helper that writes the matching activity field. The
 * fields are set in a fixed order: analytics manager, public IP platform, presenter, session,
 * storage. Whether two injections share one object depends on how each Provider is bound.
 */
package app.rewards;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.NavigationPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NavActivityMembersInjector implements MembersInjector<BaseBottomNavActivity> {
    /**
     * Each provider is read once per injectMembers call and never replaced after construction.
     */
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<PublicIpPlatform> publicIpPlatformProvider;

    private final Provider<NavigationPresenter> presenterProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<Storage> storageProvider;

    public NavActivityMembersInjector(Provider<AnalyticsManager> analyticsManagerProvider, Provider<PublicIpPlatform> publicIpPlatformProvider, Provider<NavigationPresenter> presenterProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.publicIpPlatformProvider = publicIpPlatformProvider;
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
    }

    /**
     * Builds the same injector as the constructor, with the providers kept in the same argument
     * order.
     */
    public static MembersInjector<BaseBottomNavActivity> create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<PublicIpPlatform> publicIpPlatformProvider, Provider<NavigationPresenter> presenterProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
        return new NavActivityMembersInjector(analyticsManagerProvider, publicIpPlatformProvider, presenterProvider, sessionProvider, storageProvider);
    }

    @Override
    public void injectMembers(BaseBottomNavActivity instance) {
        // Each get() runs at injection time, so a failing provider stops the fields after it from
        // being set.
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectPublicIpPlatform(instance, publicIpPlatformProvider.get());
        injectNavigator(instance, presenterProvider.get());
        injectSession(instance, sessionProvider.get());
        injectStorage(instance, storageProvider.get());
    }


    /**
     * The static helpers let other code set a single field without building an injector. Because
     * they assign the activity's fields directly from another package, those fields must stay
     * public and non-final.
     */
    public static void injectAnalyticsManager(BaseBottomNavActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectPublicIpPlatform(BaseBottomNavActivity instance, PublicIpPlatform publicIpPlatform) {
        instance.publicIpPlatform = publicIpPlatform;
    }

    /**
     * Despite its name, this helper sets the activity's presenter field.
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
