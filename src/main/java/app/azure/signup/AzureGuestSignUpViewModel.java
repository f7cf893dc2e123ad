/*
 * Supplies the Azure sign-up screen with its presenter by handing the azure, account, analytics,
 * Snaplogic, session, storage and order platforms unchanged to AzurePresenter, which holds all the
 * behaviour. Its Callbacks interface is the view contract that AzureSignUpFragment implements.
 */
package app.azure.signup;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzurePresenter;

public class AzureGuestSignUpViewModel extends AzurePresenter {

    public AzureGuestSignUpViewModel(final Callbacks callback, final AzurePlatform azurePlatform,
                                     final AccountPlatform accountPlatform, final AnalyticsManager analyticsManager,
                                     final SnaplogicPlatform snaplogicPlatform, final Session session,
                                     final Storage storagePlatform,
                                     final OrderPlatform orderPlatform) {
        super(callback, azurePlatform, accountPlatform, analyticsManager, snaplogicPlatform, session, storagePlatform,
                orderPlatform);
    }


    /**
     * Adds no methods beyond AzurePresenter.AzureView; it gives the sign-up screen its own view
     * type for this presenter.
     */
    public interface Callbacks extends AzurePresenter.AzureView {

    }
}
