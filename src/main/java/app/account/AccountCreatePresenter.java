/*
 * Reports account-creation analytics and forwards messages to the hosting view.
 * trackAccountCreated sends two state events, one per form step, and showMessage hands a string to
 * the navigator side, typed as AccountCreateView.
 */
package app.account;

import app.mvp.BasePresenter;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;

public class AccountCreatePresenter extends BasePresenter<AccountCreatePresenter.AccountCreateScreen, AccountCreatePresenter.AccountCreateView> {
    public final AnalyticsManager analytics;

    public AccountCreatePresenter(AccountCreateScreen view, AnalyticsManager analytics) {
    	super(view);
    	this.analytics = analytics;
    }

    /**
     * Sends two EVENT_STATE events, ids 019 then 020, that differ only in page name. Each passes 1
     * as the second argument to track.
     */
    public void trackAccountCreated() {
    	analytics.track(new AnalyticsDataModelBuilder()
				.setExcelId("019")
				.setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
				.setTrackingLabel(" account:create account")
    			.addPageName("account:create account:name & phone")
    			.addSection("account"), 1);

        analytics.track(new AnalyticsDataModelBuilder().setExcelId("020").setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
        		.setTrackingLabel(" account:create account")
                .addPageName("account:create account:email & password")
                .addSection("account"), 1);
    }

    public void showMessage(String message) {
    	getNavigator().showAccountMessage(message);
    }

    public interface AccountCreateView extends BasePresenter.BaseView {
    	void showAccountMessage(String message);
    }

    /**
     * The screen side adds nothing to PresenterView.
     */
    public interface AccountCreateScreen extends BasePresenter.PresenterView {

        }
}
