/*
 * Assembles the application's dependency graph from one AppComponentModule. Builder takes that
 * module, and build() creates an AppComponentImpl. Its constructor runs initialize, which makes
 * one factory per binding and wraps each in DoubleCheck. Factories receive the already-assigned
 * provider fields of the bindings they need, so the assignment order inside initialize is a
 * dependency order. Getters call get() on those cached providers, so each object is created lazily
 * on first request and the same instance is returned after that.
 */
package com.gallavex.mobile.subwayapp03;

import com.launchdarkly.sdk.android.LDClient;
import com.launchdarkly.sdk.android.LDConfig;
import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent;
import com.gallavex.mobile.subwayapp03.SubwayApplication.AppComponent.AppComponentModule;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.SslPinningSocketFactory;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPreferencePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatformGuest;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.cydero.EGiftPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.guestlocatorsearch.GuestLocatorPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.publicIp.PublicIpPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.payment.saferpay.GenerateGPayTokenPlatform;
import app.auth.AuthTokenSource;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.lifecycle.ActivityLifecycleTracker;
import app.analytics.ConsentNavigator;
import consent.LocationProvider;
import app.util.ErrorMapper;

public final class DaggerAppComponent {
  /**
   * A fresh Builder has no module set; setDependencies must be called before build() or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One component instance owns one cache per binding. Every getter returns that binding's cached
   * object, so two calls on the same component yield the same instance.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Assigned in initialize right after storage; many factories read this field, so it must be
     * set before they are created.
     */
    public Provider<Session> session;

    /**
     * A single cached socket factory passed to both the order and the payment factories, so both
     * platforms receive the same instance.
     */
    public Provider<SslPinningSocketFactory> sslPinningSocketFactory;

    public final AppComponentImpl component = this;

    /**
     * Assigned first in initialize, because most later factories capture this field when they are
     * constructed.
     */
    public Provider<Storage> storage;

    public AppComponentImpl(AppComponentModule appComponentModuleParam) {

      // Calling initialize from the constructor guarantees every provider field is set before any
      // getter can run.
      initialize(appComponentModuleParam);

    }

    // Every binding is wrapped so that it is created once and then reused.
    public final void initialize(AppComponentModule appComponentModuleParam) {
      // Storage goes first: a factory created before this field is assigned would capture null and
      // throw NullPointerException on its first get().
      this.storage = DoubleCheck.provider(StorageFactory.create(appComponentModuleParam));
      // Session comes after storage because its factory takes the storage provider.
      this.session = DoubleCheck.provider(SessionFactory.create(appComponentModuleParam, storage));
      this.azurePlatform = DoubleCheck.provider(AzurePlatformFactory.create(appComponentModuleParam, session, storage));
      this.accountPlatform = DoubleCheck.provider(AccountPlatformFactory.create(appComponentModuleParam, session));
      this.accountPreferencePlatform = DoubleCheck.provider(AccountPreferencePlatformFactory.create(appComponentModuleParam, session));
      this.analyticsManager = DoubleCheck.provider(AnalyticsManagerFactory.create(appComponentModuleParam, storage));
      this.locationPlatform = DoubleCheck.provider(LocationPlatformFactory.create(appComponentModuleParam));
      // Must precede the order and payment lines below, which pass this field into their
      // factories.
      this.sslPinningSocketFactory = DoubleCheck.provider(SslPinningSocketFactoryProvider.create(appComponentModuleParam));
      // Order platform depends on session, storage and the pinned socket factory, all assigned
      // above.
      this.orderPlatform = DoubleCheck.provider(OrderPlatformFactory.create(appComponentModuleParam, session, storage, sslPinningSocketFactory));
      this.cryptoService = DoubleCheck.provider(CryptoServiceFactory.create(appComponentModuleParam, storage));
      // The StorageDependentFactory binding is stored as keyService and exposed through
      // getConfigSource as a ConsentNavigator.
      this.keyService = DoubleCheck.provider(StorageDependentFactory.create(appComponentModuleParam, storage));
      this.paymentPlatform = DoubleCheck.provider(PaymentPlatformFactory.create(appComponentModuleParam, session, storage, sslPinningSocketFactory));
      this.snaplogicPlatform = DoubleCheck.provider(SnaplogicPlatformFactory.create(appComponentModuleParam, session, storage));
      this.promoPlatform = DoubleCheck.provider(PromoPlatformFactory.create(appComponentModuleParam, session, storage));
      this.mBoxABTestPlatform = DoubleCheck.provider(MBoxABTestPlatformFactory.create(appComponentModuleParam, session, storage));
      this.pushPlatform = DoubleCheck.provider(PushPlatformFactory.create(appComponentModuleParam, storage));
      // Takes only the module; its ErrorMapper is exposed through getUserPlatform.
      this.configService = DoubleCheck.provider(ConfigServiceFactory.create(appComponentModuleParam));
      this.eGiftPlatform = DoubleCheck.provider(EGiftPlatformFactory.create(appComponentModuleParam, session, storage));
      this.eventTracker = DoubleCheck.provider(EventTrackerFactory.create(appComponentModuleParam));
      this.appConfigPlatform = DoubleCheck.provider(AppConfigPlatformFactory.create(appComponentModuleParam, session, storage));
      this.guestLocatorPlatform = DoubleCheck.provider(GuestLocatorPlatformFactory.create(appComponentModuleParam, session));
      // The SessionDependentFactory binding is stored as feedbackService and exposed through
      // getLocalizationPlatform as an AuthTokenSource.
      this.feedbackService = DoubleCheck.provider(SessionDependentFactory.create(appComponentModuleParam, session));
      this.generateGPayTokenPlatform = DoubleCheck.provider(GenerateGPayTokenPlatformFactory.create(appComponentModuleParam, session));
      this.appConfigPlatformGuest = DoubleCheck.provider(AppConfigPlatformGuestFactory.create(appComponentModuleParam, session, storage));
      this.darPlatform = DoubleCheck.provider(DarPlatformFactory.create(appComponentModuleParam));
      this.publicIpPlatform = DoubleCheck.provider(PublicIpPlatformFactory.create(appComponentModuleParam, session));
      this.adobeAnalyticsPlatform = DoubleCheck.provider(AdobeAnalyticsPlatformFactory.create(appComponentModuleParam, storage));
      // The LaunchDarkly config is assigned before the client because the client factory on the
      // next line captures this provider.
      this.launchDarklyConfig = DoubleCheck.provider(LaunchDarklyConfigFactory.create(appComponentModuleParam));
      // Both the client and the config are cached, so the client is built at most once, from the
      // one cached config and the one cached storage.
      this.launchDarklyClient = DoubleCheck.provider(LaunchDarklyClientFactory.create(appComponentModuleParam, storage, launchDarklyConfig));
    }

    @Override
    public AccountPlatform getAccountPlatform() {
      // Example: the first getAccountPlatform() call builds the platform through its factory and
      // caches it; a second call returns that same object without calling the module again.
      return accountPlatform.get();
    }

    @Override
    public AccountPreferencePlatform getAccountPreferencePlatform() {
      return accountPreferencePlatform.get();
    }

    @Override
    public AdobeAnalyticsPlatform getAdobeAnalyticsPlatform() {
      return adobeAnalyticsPlatform.get();
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
      return analyticsManager.get();
    }

    @Override
    public AppConfigPlatform getAppConfigPlatform() {
      return appConfigPlatform.get();
    }

    @Override
    public AppConfigPlatformGuest getAppConfigPlatformGuest() {
      return appConfigPlatformGuest.get();
    }

    @Override
    public AuthTokenSource getLocalizationPlatform() {
      // Returns the feedbackService binding, typed as AuthTokenSource.
      return feedbackService.get();
    }

    @Override
    public AzurePlatform getAzurePlatform() {
      return azurePlatform.get();
    }

    @Override
    public DarPlatform getDarPlatform() {
      return darPlatform.get();
    }

    @Override
    public ActivityLifecycleTracker getMessagingPlatform() {
      // Returns the eventTracker binding, an ActivityLifecycleTracker.
      return eventTracker.get();
    }

    @Override
    public EGiftPlatform getEGiftPlatform() {
      return eGiftPlatform.get();
    }

    @Override
    public PushPlatform getPushPlatform() {
      return pushPlatform.get();
    }

    @Override
    public GenerateGPayTokenPlatform getGPayTokenPlatform() {
      return generateGPayTokenPlatform.get();
    }

    @Override
    public GuestLocatorPlatform getGuestLocatorPlatform() {
      return guestLocatorPlatform.get();
    }

    @Override
    public LDClient getLaunchDarklyClient() {
      return launchDarklyClient.get();
    }

    @Override
    public LocationPlatform getLocationPlatform() {
      return locationPlatform.get();
    }

    @Override
    public MBoxABTestPlatform getMBoxABTestPlatform() {
      return mBoxABTestPlatform.get();
    }

    @Override
    public PaymentPlatform getPaymentPlatform() {
      return paymentPlatform.get();
    }

    @Override
    public PromoPlatform getPromoPlatform() {
      return promoPlatform.get();
    }

    @Override
    public PublicIpPlatform getPublicIpPlatform() {
      return publicIpPlatform.get();
    }

    @Override
    public SnaplogicPlatform getSnaplogicPlatform() {
      return snaplogicPlatform.get();
    }

    @Override
    public OrderPlatform getOrderPlatform() {
      return orderPlatform.get();
    }

    @Override
    public Session getSession() {
      // Session is shared: every session-based binding above was built from this same provider.
      return session.get();
    }

    @Override
    public Storage getStorage() {
      // Storage is the shared input of most bindings; calling this may be the first access that
      // creates it.
      return storage.get();
    }

    @Override
    public LocationProvider getConfigStore() {
      // Returns the cryptoService binding, a LocationProvider built from Storage.
      return cryptoService.get();
    }

    @Override
    public ConsentNavigator getConfigSource() {
      // Returns the keyService binding, a ConsentNavigator.
      return keyService.get();
    }

    @Override
    public ErrorMapper getUserPlatform() {
      // Returns the configService binding, an ErrorMapper.
      return configService.get();
    }

    /**
     * This field and all those below are assigned only in initialize; until the constructor
     * returns they are null.
     */
    public Provider<SnaplogicPlatform> snaplogicPlatform;

    public Provider<GuestLocatorPlatform> guestLocatorPlatform;

    public Provider<OrderPlatform> orderPlatform;

    public Provider<AccountPlatform> accountPlatform;

    public Provider<LocationProvider> cryptoService;

    public Provider<AppConfigPlatform> appConfigPlatform;

    public Provider<ErrorMapper> configService;

    public Provider<PushPlatform> pushPlatform;

    public Provider<AnalyticsManager> analyticsManager;

    public Provider<ConsentNavigator> keyService;

    public Provider<PaymentPlatform> paymentPlatform;

    public Provider<AzurePlatform> azurePlatform;

    public Provider<AccountPreferencePlatform> accountPreferencePlatform;

    public Provider<AppConfigPlatformGuest> appConfigPlatformGuest;

    public Provider<AuthTokenSource> feedbackService;

    public Provider<MBoxABTestPlatform> mBoxABTestPlatform;

    public Provider<EGiftPlatform> eGiftPlatform;

    public Provider<PublicIpPlatform> publicIpPlatform;

    public Provider<AdobeAnalyticsPlatform> adobeAnalyticsPlatform;

    public Provider<PromoPlatform> promoPlatform;

    public Provider<LocationPlatform> locationPlatform;

    public Provider<GenerateGPayTokenPlatform> generateGPayTokenPlatform;

    public Provider<LDConfig> launchDarklyConfig;

    public Provider<DarPlatform> darPlatform;

    public Provider<ActivityLifecycleTracker> eventTracker;

    public Provider<LDClient> launchDarklyClient;
  }

  /**
   * Collects the single required module and then creates the component from it.
   */
  public static final class Builder {
    public AppComponentModule dependencies;

    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException when setDependencies was never
      // called.
      Preconditions.checkBuilderRequirement(dependencies, AppComponentModule.class);
      // Each build() makes a new component with its own caches, so objects are shared within one
      // component but not across two.
      return new AppComponentImpl(dependencies);
    }

    public Builder setDependencies(AppComponentModule dependencies) {
      // checkNotNull throws NullPointerException for a null module here, at set time, rather than
      // deferring the failure to build().
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }
}
