/*
 * Fills the eight dependency fields of a SplashActivity from Dagger providers. The constructor
 * only stores one provider per dependency. injectMembers later asks each provider for an instance
 * and hands it to the matching static setter, which writes that field on the activity. The static
 * setters also work alone, so one field can be set without touching the others.
 */
package app.injection;

import javax.inject.Provider;

import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;

import dagger.MembersInjector;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  /**
   * Each time injectMembers runs, get() is called on every provider, so the activity receives
   * whatever instance each provider yields at that moment rather than one fixed when the injector
   * was built.
   */
  private final Provider<AppConfigPlatform> appConfigPlatformProvider;

  private final Provider<AccountPlatform> accountPlatformProvider;

  private final Provider<AdobeAnalyticsPlatform> adobeAnalyticsPlatformProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AzurePlatform> azurePlatformProvider;

  private final Provider<OrderPlatform> orderPlatformProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Storage> storageProvider;

  /**
   * Only stores the providers. No dependency is requested until injectMembers runs.
   */
  public SplashActivityInjector(Provider<AppConfigPlatform> appConfigPlatformProvider, Provider<AccountPlatform> accountPlatformProvider, Provider<AdobeAnalyticsPlatform> adobeAnalyticsPlatformProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AzurePlatform> azurePlatformProvider, Provider<OrderPlatform> orderPlatformProvider, Provider<Session> sessionProvider, Provider<Storage> storageProvider) {
    this.appConfigPlatformProvider = appConfigPlatformProvider;
    this.accountPlatformProvider = accountPlatformProvider;
    this.adobeAnalyticsPlatformProvider = adobeAnalyticsPlatformProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.azurePlatformProvider = azurePlatformProvider;
    this.orderPlatformProvider = orderPlatformProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Providers are called in the listed order, app config first and storage last. If one throws,
   * the exception propagates: fields earlier in the order are already written and later ones keep
   * the values they had.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectAppConfigPlatform(instance, appConfigPlatformProvider.get());
    injectAccountPlatform(instance, accountPlatformProvider.get());
    injectAdobeAnalyticsPlatform(instance, adobeAnalyticsPlatformProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAzurePlatform(instance, azurePlatformProvider.get());
    injectOrderPlatform(instance, orderPlatformProvider.get());
    injectSession(instance, sessionProvider.get());
    injectStorage(instance, storageProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be public because SplashActivity is in another
   * package. The value is stored as given, with no null check.
   */
  public static void injectAppConfigPlatform(SplashActivity instance,
      AppConfigPlatform appConfigPlatform) {
    instance.appConfigPlatform = appConfigPlatform;
  }

  public static void injectAccountPlatform(SplashActivity instance,
      AccountPlatform accountPlatform) {
    instance.accountPlatform = accountPlatform;
  }

  public static void injectAdobeAnalyticsPlatform(SplashActivity instance,
      AdobeAnalyticsPlatform adobeAnalyticsPlatform) {
    instance.adobeAnalyticsPlatform = adobeAnalyticsPlatform;
  }

  public static void injectAnalyticsManager(SplashActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectAzurePlatform(SplashActivity instance, AzurePlatform azurePlatform) {
    instance.azurePlatform = azurePlatform;
  }

  public static void injectOrderPlatform(SplashActivity instance, OrderPlatform orderPlatform) {
    instance.orderPlatform = orderPlatform;
  }

  public static void injectSession(SplashActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(SplashActivity instance, Storage storage) {
    instance.storage = storage;
  }
}
