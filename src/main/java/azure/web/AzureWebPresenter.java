/*
 * Adds no behaviour of its own to the base Azure presenter. The constructor hands every
 * collaborator to the superclass in the same order, and the nested view interface only gives
 * screens a narrower type to implement, so all presenter logic comes from AzurePresenter.
 */
package azure.web;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzurePresenter;

public class AzureWebPresenter extends AzurePresenter
{
    /**
     * Declares no methods, so an implementer only has to meet the AzurePresenter.AzureView
     * contract.
     */
    public interface AzureWebView extends AzurePresenter.AzureView
    {
    }

    public AzureWebPresenter(AzureWebView azureView, AzurePlatform azureSdkPlatform, AccountPlatform accountPlatform, AnalyticsManager analyticsManager, SnaplogicPlatform snaplogicPlatform, Session session, Storage storage, OrderPlatform orderPlatform)
    {
        super(azureView, azureSdkPlatform, accountPlatform, analyticsManager, snaplogicPlatform, session, storage, orderPlatform);
    }

}
