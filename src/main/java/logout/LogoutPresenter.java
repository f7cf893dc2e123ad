/*
 * Binds the sign-out screen to the shared identity-service presenter logic. The constructor
 * accepts only a LogoutView, and it hands that view and every other collaborator straight to the
 * superclass, so the inherited steps always work against a view of the sign-out type.
 */
package logout;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzurePresenter;

/**
 * Presenter of the screen that ends the identity service's session; the steps are AzurePresenter's,
 * this class fixes the view type.
 */
public class LogoutPresenter extends AzurePresenter {

    /**
     * Declares no methods of its own. A view that implements it owes exactly the AzureView
     * contract, and the type serves only to narrow what the constructor accepts.
     */
    public interface LogoutView extends AzurePresenter.AzureView {
    }

    public LogoutPresenter(LogoutView view, AzurePlatform azurePlatform, AccountPlatform accountPlatform,
                           AnalyticsManager analyticsManager, SnaplogicPlatform snaplogicPlatform, Session session,
                           Storage storage, OrderPlatform orderPlatform) {
        super(view, azurePlatform, accountPlatform, analyticsManager, snaplogicPlatform, session, storage, orderPlatform);
    }
}
