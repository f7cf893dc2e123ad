/*
 * Builds and sends one analytics action event when a reward card is tapped. The event carries the
 * reward's title, card type, offer PLU and description, all lowercased, plus its position in the
 * list, and is sent through AnalyticsManager.track.
 */
package app.loyalty;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;

public class RewardClickAnalytics {

    public void trackRewardClick(PaydiantPromotion promotion, int rewardPosition, int rewardSize, AnalyticsManager mAnalyticsManager) {
        // Each string from the promotion is lowercased before sending. A null title, card type or
        // PLU would therefore throw here.
        mAnalyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("007a")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(promotion.getTitleForAnalytics().toLowerCase())
                .addPageName("rewards")
                .setActionCTAPageName("rewards")
                .setTrackingLabel("reward product click")
                .addAdobeEvent(".promoPrimaryCTAClick")
                .addSection("rewards")
                .addAnalyticsDataPoint("fwhtrk.position",
                        rewardSize + "|" + (rewardPosition + 1))
                .addAnalyticsDataPoint("fwhtrk.user.promo",
                        promotion.getCardTypeForAnalytics().toLowerCase() + "|" + promotion.getTitleForAnalytics().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.user.dealplu",
                        promotion.getOfferPLUForAnalytics().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.offerDesc", TextUtils.isEmpty(promotion.getOfferPromoDesc()) ? "n/a" : promotion.getOfferPromoDesc().toLowerCase()),
                1);
    }
}
