package app.injection;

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

/**
 * Members injector for SplashActivity. Each static method writes one dependency straight into a
 * field of the activity, so those fields must stay non-private and non-final for these assignments
 * to compile.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  /**
   * Assigns the given value as is; a null argument leaves the field null rather than failing here.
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

  /**
   * Replaces any session already held by the instance; calling it twice keeps only the last value.
   */
  public static void injectSession(SplashActivity instance, Session session) {
    instance.session = session;
  }

  public static void injectStorage(SplashActivity instance, Storage storage) {
    instance.storage = storage;
  }
}
