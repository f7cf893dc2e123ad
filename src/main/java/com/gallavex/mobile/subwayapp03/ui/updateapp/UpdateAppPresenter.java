/*
 * Presenter for the forced update prompt. It reads the update content that the view parses from
 * the launching intent and logs a state event with its body when the screen starts. When the
 * primary button is pressed it opens the store listing and logs the button label. Both actions do
 * nothing when no content is available.
 */
package com.gallavex.mobile.subwayapp03.ui.updateapp;

import androidx.annotation.Nullable;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;

import app.mvp.BasePresenter;
import app.util.PageNotAvailableTracker;

public class UpdateAppPresenter extends BasePresenter<UpdateAppPresenter.UpdateAppScreen, UpdateAppPresenter.UpdateAppView> {

    public final Session session;
    /**
     * This field is static, so each new presenter overwrites the value seen by every instance.
     */
    public static AnalyticsManager analyticsManager;

    public UpdateAppPresenter(UpdateAppScreen screen, Session session, AnalyticsManager analyticsManager) {
        super(screen);
        this.session = session;

        UpdateAppPresenter.analyticsManager = analyticsManager;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getResponse parses the stored content again on each call, so the check and the use after
        // it work on two separate copies.
        if (getResponse() != null) {
            PageNotAvailableTracker.trackStateEvent(analyticsManager, getResponse().body);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public void onPrimaryClick() {
        if (getResponse() != null) {
            AppVersionContentResponse response = getResponse();
            // The store listing is built from this fixed package id, not from anything in the
            // response.
            String packageName = "com.gallavex.mobile.emea.tuki";
            getNavigator().openUrl("https://play.google.com/store/apps/details?id=" + packageName);

            // Logs the label of the button that was pressed, after the listing has been requested.
            PageNotAvailableTracker.trackActionEvent(analyticsManager, response.primaryCta);
        }
    }

    public interface UpdateAppView extends BasePresenter.BaseView {
        @Nullable
        AppVersionContentResponse loadResponse();

        void openUrl(String url);
    }

    public interface UpdateAppScreen extends BasePresenter.PresenterView {}

    /**
     * Returns null when the launching intent carried no content.
     */
    public AppVersionContentResponse getResponse(){
       return getNavigator().loadResponse();
    }
}
