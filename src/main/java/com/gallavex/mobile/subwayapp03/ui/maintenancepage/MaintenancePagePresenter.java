/*
 * Handles the maintenance page's behaviour and keeps no response of its own: each getResponse asks
 * the host, which parses the intent extra again. On start it logs an error-state event with the
 * body when the response reports the app unavailable. On a CTA click it opens the response URL
 * through the host, then logs a not-available event with the button label under the same
 * condition.
 */
package com.gallavex.mobile.subwayapp03.ui.maintenancepage;

import app.util.CartUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.MaintenancePageResponse;

import app.mvp.BasePresenter;

public class MaintenancePagePresenter extends BasePresenter<MaintenancePagePresenter.ViewContract, MaintenancePagePresenter.Host> {

    /**
     * The field is static, so every new presenter overwrites the one analytics manager shared by
     * all instances, including any that still exist.
     */
    public static AnalyticsManager analyticsManager;

    public MaintenancePagePresenter(ViewContract view, AnalyticsManager analyticsManager){
        super(view);
        this.analyticsManager = analyticsManager;
    }

    public void onCtaClicked() {
        if(getResponse() != null) {

            // Kept in a local so the URL and the flag come from one parse instead of one parse
            // each.
            MaintenancePageResponse response = getResponse();

            if (response.url != null) {
                getNavigator().openUrl(response.url);
            }

            // Tracking does not depend on the URL: an unavailable response with a null URL opens
            // nothing but is still logged.
            if(getResponse() != null && response.isAppUnavailable()) {
                CartUtils.trackActionNotAvailable(analyticsManager,response.primaryCta);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Calls getResponse twice more, and each call parses the extra again; a missing extra
        // skips the event.
        if(getResponse() != null && getResponse().isAppUnavailable()) {
            CartUtils.trackErrorState(analyticsManager,getResponse().body);
        }
    }

    public MaintenancePageResponse getResponse() {
        return getNavigator().getResponse();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public interface ViewContract extends BasePresenter.PresenterView {

    }

    public interface Host extends BaseView {
        void openUrl(String url);
        MaintenancePageResponse getResponse();
    }
}
