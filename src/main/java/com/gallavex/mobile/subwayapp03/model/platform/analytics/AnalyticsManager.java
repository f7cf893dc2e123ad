/*
 * Sends one built analytics hit to Adobe, Facebook and Branch, choosing the platforms with a bit
 * mask. It logs the hit on the calling thread, then posts the platform calls to the main looper,
 * so sending happens later and in Adobe, Facebook, Branch order. When the country flag is on,
 * Adobe is sent only with performance consent and Facebook only with targeting consent. Branch is
 * never gated on consent.
 */
package com.gallavex.mobile.subwayapp03.model.platform.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import logging.Logger;
import app.analytics.ConsentChecker;

public class AnalyticsManager {

    private AdobeAnalyticsPlatform mAdobeAnalyticsPlatform;
    private FacebookAnalyticsPlatform mFacebookAnalyticsPlatform;
    private BranchAnalyticsPlatform mBranchAnalyticsPlatform;
    /**
     * Bit flags combined with OR into the platform argument. For example, ADOBE | BRANCH = 9
     * selects Adobe and Branch, and 13 selects Adobe, Facebook and Branch.
     */
    public class AnalyticsPlatformType {
        public static final int ADOBE = 1;
        public static final int TUNE = 2;
        public static final int FACEBOOK = 4;
        public static final int BRANCH = 8;

    }

    private Storage mStorage;
    private Context mContext;

    public AnalyticsManager(Application application, Storage mStorage, Context context) {
        this.mStorage = mStorage;
        this.mContext = context;
        mFacebookAnalyticsPlatform = new FacebookAnalyticsPlatform(application);
        mAdobeAnalyticsPlatform = new AdobeAnalyticsPlatform(application, mStorage);
        mBranchAnalyticsPlatform = new BranchAnalyticsPlatform(application, mStorage);
    }

    public void track(AnalyticsDataModelBuilder analyticsDataModel, int platform) {

        // Created on the calling thread, but its consent methods are called only inside the posted
        // task.
        ConsentChecker consentChecker = new ConsentChecker(mContext, mStorage);

        Logger.log("=== Logging analytic id %s === label: [%s] data: [%s]  ",
                        analyticsDataModel.getExcelId() != null ? analyticsDataModel.getExcelId() : "NOT SET",
                        analyticsDataModel.getTrackingLabel() != null ? analyticsDataModel.getTrackingLabel() :
                                "NO LABEL",
                        analyticsDataModel.getAnalyticsData().isEmpty() ? "NO DATA" : analyticsDataModel
                                .getAnalyticsData().toString());

        try {
            // The builder is read only when the task runs, so changes made to it after track
            // returns can still reach the platforms. The catch covers posting the task, not
            // exceptions thrown later inside it.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (SubwayApplication.isCountryEnabled()) {
                    if (consentChecker.isPerformanceAllowed() && (platform & AnalyticsPlatformType.ADOBE) != 0) {
                        mAdobeAnalyticsPlatform.track(analyticsDataModel);
                    }
                } else {
                    if ((platform & AnalyticsPlatformType.ADOBE) != 0) {
                        mAdobeAnalyticsPlatform.track(analyticsDataModel);
                    }
                }

                if (SubwayApplication.isCountryEnabled()) {
                    if (consentChecker.isTargetingAllowed() && (platform & AnalyticsPlatformType.FACEBOOK) != 0) {
                        mFacebookAnalyticsPlatform.track(analyticsDataModel);
                    }
                } else {
                    if ((platform & AnalyticsPlatformType.FACEBOOK) != 0) {
                        mFacebookAnalyticsPlatform.track(analyticsDataModel);
                    }
                }

                // Branch is sent based on the mask alone, whatever the country flag or consent.
                if ((platform & AnalyticsPlatformType.BRANCH) != 0) {
                    mBranchAnalyticsPlatform.track(analyticsDataModel);
                }
            });
        } catch (Exception e) {
            //Failures while posting analytics are ignored
        }

    }
}
