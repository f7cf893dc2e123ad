/*
 * Sends banner and promotion tracking events. Each of the three static methods fills a fresh
 * AnalyticsDataModelBuilder as an action event labelled as a header banner dismiss or impression,
 * adds page, section and message data points, and hands the builder to the given AnalyticsManager.
 * Nothing is kept between calls, so the methods can be called in any order.
 */
package app.util;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

public class AnalyticsBanners {
    /**
     * The previous section serves as both the section and the CTA page name, and the banner
     * message is sent exactly as given, without lowercasing.
     */
    public static void trackBannerDismiss(AnalyticsManager analyticsManager, String previousPage, String previousSection, String referrerBannerMessage) {
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("header:banner dismiss")
                .addPageName(previousPage)
                .addSection(previousSection)
                .setActionCTAPageName(previousSection)
                .setActionCTAName("header:banner dismiss")
                .addAnalyticsDataPoint("fwhtrk.event.bannerDismiss", "1")
                .addAnalyticsDataPoint("fwhtrk.bannerMessage", referrerBannerMessage);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * This has the same shape as the dismiss event, but the message is lowercased unless it is
     * null or empty, which pass through unchanged; "Free Cookie" is sent as "free cookie".
     */
    public static void trackBannerImpression(AnalyticsManager analyticsManager, String previousPage, String previousSection, String referrerBannerMessage) {
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("header:banner impression")
                .addPageName(previousPage)
                .addSection(previousSection)
                .setActionCTAPageName(previousSection)
                .setActionCTAName("header:banner impression")
                .addAnalyticsDataPoint("fwhtrk.event.bannerImpression", "1")
                .addAnalyticsDataPoint("fwhtrk.bannerMessage", StringUtils.isNullOrEmpty(referrerBannerMessage)
                        ? referrerBannerMessage
                        : referrerBannerMessage.toLowerCase());

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }

    /**
     * Adds promotion details to the impression event. The promotion must be non-null, and its card
     * type, title and PLU accessors must return non-null text, because each result is lowercased
     * directly.
     */
    public static void trackPromoImpression(AnalyticsManager analyticsManager, PaydiantPromotion paydiantPromotion, String previousPage, String previousSection, String referrerBannerMessage) {
        AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("header:banner impression")
                .addPageName(previousPage)
                .addSection(previousSection)
                .setActionCTAPageName(previousSection)
                .setActionCTAName("header:banner impression")
                .addAnalyticsDataPoint("fwhtrk.event.bannerImpression", "1")
                .addAnalyticsDataPoint("fwhtrk.user.promo", paydiantPromotion.getCardTypeForAnalytics().toLowerCase()
                        + "|" + paydiantPromotion.getTitleForAnalytics().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.user.dealplu", paydiantPromotion.getOfferPLUForAnalytics().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.offerDesc", TextUtils.isEmpty(paydiantPromotion.getOfferPromoDesc()) ? "n/a" : paydiantPromotion.getOfferPromoDesc().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.bannerMessage", referrerBannerMessage);

        analyticsManager.track(analyticsDataModelBuilder, 1);
    }
}
