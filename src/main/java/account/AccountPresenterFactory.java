/*
 * Builds AccountPresenter instances for Dagger: get() takes one value from each of the six
 * providers and hands them to the static create, which calls the constructor in the same argument
 * order. Only constructor arguments are supplied here; the consent fields are filled separately by
 * AccountPresenterInjector.
 */
package account;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

public final class AccountPresenterFactory implements dagger.internal.Factory<AccountPresenter> {
  private final javax.inject.Provider<AccountPresenter.AccountView> viewProvider;
  private final javax.inject.Provider<AzurePlatform> azurePlatformProvider;
  private final javax.inject.Provider<Storage> storageProvider;
  private final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;
  private final javax.inject.Provider<DashboardPresenter> dashboardProvider;
  private final javax.inject.Provider<SnaplogicPlatform> snaplProvider;

  public AccountPresenterFactory(javax.inject.Provider<AccountPresenter.AccountView> viewProvider,
      javax.inject.Provider<AzurePlatform> azurePlatformProvider, javax.inject.Provider<Storage> storageProvider,
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider,
      javax.inject.Provider<DashboardPresenter> dashboardProvider, javax.inject.Provider<SnaplogicPlatform> snaplProvider) {
    this.viewProvider = viewProvider;
    this.azurePlatformProvider = azurePlatformProvider;
    this.storageProvider = storageProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.dashboardProvider = dashboardProvider;
    this.snaplProvider = snaplProvider;
  }

  @Override
  public AccountPresenter get() {
    // Each call asks every provider again, so whether objects are shared depends on how the
    // providers are scoped; a new presenter is returned every time.
    return create(viewProvider.get(), azurePlatformProvider.get(), storageProvider.get(), analyticsManagerProvider.get(),
        dashboardProvider.get(), snaplProvider.get());
  }

  /**
   * Static so callers can build a presenter from ready objects without providers; the argument
   * order must match the AccountPresenter constructor.
   */
  public static AccountPresenter create(AccountPresenter.AccountView view, AzurePlatform azurePlatform,
      Storage storage, AnalyticsManager analyticsManager, DashboardPresenter dashboard,
      SnaplogicPlatform snaplProvider) {
    return new AccountPresenter(view, azurePlatform, storage, analyticsManager, dashboard, snaplProvider);
  }
}
