/*
 * Turns every store of a built hit into Facebook app events. track walks the stores in a fixed
 * order: data points, bare names, content events, product events, searches and success flags. It
 * logs one event per entry through a single logger created from the application. Each
 * trackFacebookEvent overload packs one kind of entry into a bundle of fb_ parameters.
 */
package com.gallavex.mobile.subwayapp03.model.platform.analytics;

import android.app.Application;
import android.os.Bundle;

import java.util.Map;

import com.facebook.appevents.AppEventsLogger;

public class FacebookAnalyticsPlatform implements  AnalyticsPlatform{
    private AppEventsLogger mFacebookAppEventsLogger;

    public FacebookAnalyticsPlatform(Application appContext) {
        mFacebookAppEventsLogger = AppEventsLogger.newLogger(appContext);
    }

    /**
     * Used for data points: the data key becomes the event name and the value's text becomes the
     * content type. For example, key fwhtrk.page.name with value "Menu" logs event
     * fwhtrk.page.name with fb_content_type Menu.
     */
    private void trackFacebookEvent(String event, String contentType) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_content_type", contentType);
        mFacebookAppEventsLogger.logEvent(event, parameters);
    }

    @Override
    //Writes out events to the Facebook Analytics platform.
    public void track(AnalyticsDataModelBuilder analyticsDataModel) {
        for (Map.Entry<String, Object> entry : analyticsDataModel.getAnalyticsData().entrySet()) {
            // A null value is passed on as a null content type instead of calling toString.
            trackFacebookEvent(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }

        for (String e: analyticsDataModel.getAnalyticsEvents()) {
            trackFacebookEvent(e);
        }

        for (AnalyticsDataModelBuilder.AnalyticsEventModel e: analyticsDataModel.getAnalyticsEventModels()) {
            trackFacebookEvent(e.eventName, e.contentType, e.contentId, e.description);
        }

        for (AnalyticsDataModelBuilder.AnalyticsEventProductsModel e: analyticsDataModel.getAnalyticsEventProductModels()) {
            trackFacebookEvent(e);
        }

        for (AnalyticsDataModelBuilder.AnalyticsEventSearchModel e: analyticsDataModel.getAnalyticsEventSearchModels()) {
            trackFacebookEvent(e);
        }

        for (Map.Entry<String, Boolean> entry : analyticsDataModel.getAnalyticsSuccessFailureEvents().entrySet()) {
            // The builder stores only primitive booleans, so for entries added through it the
            // unboxing here never sees null.
            trackFacebookEvent(entry.getKey(), entry.getValue().booleanValue());
        }
    }

    private void trackFacebookEvent(String event) {
        mFacebookAppEventsLogger.logEvent(event);
    }


    private void trackFacebookEvent(String event, String contentType, String contentId, String description) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_content_type", contentType);
        parameters.putString("fb_content_id", contentId);
        parameters.putString("fb_description", description);
        mFacebookAppEventsLogger.logEvent(event, parameters);
    }

    private void trackFacebookEvent(AnalyticsDataModelBuilder.AnalyticsEventProductsModel analyticsEventProductsModel) {
        Bundle parameters = new Bundle();

        parameters.putString("fb_content_type", analyticsEventProductsModel.contentType);
        parameters.putString("fb_content_id", analyticsEventProductsModel.contentId);
        // Count and amount are read straight from the model. The builder defaults them to 0 and
        // 0.0, so a product added with a null amount logs fb_mobile_purchase as 0.0.
        parameters.putInt("fb_num_items", analyticsEventProductsModel.numItems);
        parameters.putDouble("fb_mobile_purchase", analyticsEventProductsModel.value);
        parameters.putString("fb_description", analyticsEventProductsModel.description);

        mFacebookAppEventsLogger.logEvent(analyticsEventProductsModel.eventName,parameters);
    }

    private void trackFacebookEvent(AnalyticsDataModelBuilder.AnalyticsEventSearchModel analyticsEventSearchModel) {
        Bundle parameters = new Bundle();
        parameters.putString("fb_content_type", analyticsEventSearchModel.contentType);
        parameters.putString("fb_search_string", analyticsEventSearchModel.searchString);
        mFacebookAppEventsLogger.logEvent(analyticsEventSearchModel.eventName, parameters);
    }

    private void trackFacebookEvent(String event, boolean isSucceessful) {
        Bundle parameters = new Bundle();
        // The flag is sent as the string "1" or "0", not as a boolean.
        parameters.putString("fb_success", isSucceessful ? "1" : "0");
        mFacebookAppEventsLogger.logEvent(event, parameters);
    }
}
