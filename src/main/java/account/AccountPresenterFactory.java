package account;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;

/**
 * Builds AccountPresenter without the consent fields; callers must run the
 * AccountPresenterInjector methods before consent is applied.
 */
public final class AccountPresenterFactory implements dagger.internal.Factory {

  public static AccountPresenter create(AccountPresenter.AccountView view, AzurePlatform azurePlatform,
      Storage storage, AnalyticsManager analyticsManager, DashboardPresenter dashboard,
      SnaplogicPlatform snaplProvider) {
    return new AccountPresenter(view, azurePlatform, storage, analyticsManager, dashboard, snaplProvider);
  }
}
