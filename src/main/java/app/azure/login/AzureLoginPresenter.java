/*
 * Declares the presenter and view contract for the sign-in screen; neither adds anything to the
 * shared base presenter and view they extend.
 */
package app.azure.login;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzurePresenter;

/**
 * All behaviour comes from the base presenter; this subclass only narrows the view type to
 * AzureLoginView.
 */
public class AzureLoginPresenter extends AzurePresenter {

	//region Interfaces
	public interface AzureLoginView extends AzurePresenter.AzureView {

	}
	//endregion

	//region Constructors
	public AzureLoginPresenter(AzureLoginView view, AzurePlatform azurePlatform, AccountPlatform accountPlatform,
							   AnalyticsManager analyticsManager, SnaplogicPlatform snaplogicPlatform, Session session,
							   Storage storage, OrderPlatform orderPlatform) {
		// Passes every collaborator through unchanged, in the order the base constructor takes
		// them.
		super(view, azurePlatform, accountPlatform, analyticsManager, snaplogicPlatform, session, storage, orderPlatform);
	}
	//endregion
}
