/*
 * Dagger members injector that fills five fields of OrderActivity: the order flow presenter,
 * storage, analytics manager, session and public IP platform. Each dependency comes from its own
 * Provider, given once to the constructor. injectMembers asks every provider once per call and
 * assigns the results through the matching static helper, which generated code can also call one
 * field at a time.
 */
package injection;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderFlowPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Field injection of OrderActivity: its presenter, storage, analytics, session and public IP
 * platform fields.
 */
public final class OrderActivityMembersInjector implements MembersInjector<OrderActivity> {

    private final Provider<OrderFlowPresenter> presenterProvider;

    private final Provider<Storage> storageProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<Session> sessionProvider;

    private final Provider<PublicIpPlatform> publicIpPlatformProvider;

    /**
     * The providers are only stored here, not called, so building the injector creates no
     * dependency.
     */
    public OrderActivityMembersInjector(Provider<OrderFlowPresenter> presenterProvider, Provider<Storage> storageProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<Session> sessionProvider, Provider<PublicIpPlatform> publicIpPlatformProvider) {
        this.presenterProvider = presenterProvider;
        this.storageProvider = storageProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.sessionProvider = sessionProvider;
        this.publicIpPlatformProvider = publicIpPlatformProvider;
    }

    @Override
    public void injectMembers(OrderActivity instance) {
        // Fields are set in this fixed order, presenter first and public IP platform last; a
        // provider that throws leaves the fields after it unassigned.
        injectPresenter(instance, presenterProvider.get());
        injectStorage(instance, storageProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
        injectSession(instance, sessionProvider.get());
        injectPublicIpPlatform(instance, publicIpPlatformProvider.get());
    }

    /**
     * Each helper is a plain field write with no null check, so a null from a provider reaches the
     * activity as it is.
     */
    public static void injectPresenter(OrderActivity instance, OrderFlowPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectStorage(OrderActivity instance, Storage storage) {
        instance.storage = storage;
    }

    public static void injectAnalyticsManager(OrderActivity instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    public static void injectSession(OrderActivity instance, Session session) {
        instance.session = session;
    }

    public static void injectPublicIpPlatform(OrderActivity instance, PublicIpPlatform publicIpPlatform) {
        instance.publicIpPlatform = publicIpPlatform;
    }
}
