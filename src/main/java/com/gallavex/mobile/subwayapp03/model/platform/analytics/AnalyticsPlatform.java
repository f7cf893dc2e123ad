/*
 * Single method each analytics destination implements to send a built hit.
 */
package com.gallavex.mobile.subwayapp03.model.platform.analytics;

public interface AnalyticsPlatform {
    void track(AnalyticsDataModelBuilder analyticsDataModel);
}
