/*
 * Sends one "reward item added" analytics event for a redeemed reward. It first builds a
 * semicolon- and pipe-delimited product string from the reward name and points. It then picks one
 * of two event payloads based on the cart state in Storage. When that state calls for reporting a
 * cart opening, it also clears the new-cart flag in Storage.
 */
package app.rewards;

import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.Locale;

import app.util.CurrencyFormatter;
import app.util.StringUtils;

public class RewardItemAnalytics {

    /**
     * rewardName and the promotion's card type, title and PLU getters must be non-null, since each
     * is lower-cased without a null check.
     */
    public void trackRewardItemAdded(PaydiantPromotion paydiantPromotion,
                                     String rewardName,
                                     double rewardPoints,
                                     AnalyticsManager analyticsManager,
                                     Storage storage,
                                     String promotionsCTALabel) {
        // Locale.US keeps a dot as the decimal separator, so 150 points becomes "150.00" in both
        // the price slot and event20. With name "Cookie" and label "redeem", the string begins
        // "rewards;cookie;1;150.00;event20=150.00|event21=1|event171=0|". eVar23 and eVar65 are
        // "rewards", eVar47 is the CTA label, and every other eVar is "n/a".
        String prodStr =  String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%s|event171=%s|event172=%s|event173=%s;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s|eVar106=%s|eVar107=%s|eVar102=%s|eVar103=%s|eVar104=%s|eVar105=%s|eVar108=%s|eVar48=%s|eVar47=%s",
                "rewards", rewardName.toLowerCase(),1,rewardPoints,
                rewardPoints, 1, 0, 0, 0,
                "rewards", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a",
                "n/a", "n/a", "rewards", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", "n/a", promotionsCTALabel);

        // The plain add payload is sent only when no new cart ID was generated and a cart session
        // exists. Otherwise the payload also sets fwhtrk.page.event.cartOpen. Its product events
        // then start with "scOpen:" plus the cart and store IDs if a new cart ID was generated, or
        // with bare "scOpen" when only the session is empty.
        if(!storage.isNewCartIdGenerated() && !TextUtils.isEmpty(storage.getCartSession())){
            // offerDesc falls back to "n/a" for an empty description, while rewardName falls back
            // to an empty string. The promo value joins card type and title with "|", for example
            // "rewards|free cookie".
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setTrackingLabel("reward item added")
                            .addPageName("rewards:redeem item modal")
                            .addSection("rewards")
                            .addProduct(prodStr)
                            .addAnalyticsDataPoint("fwhtrk.cartID", storage.getCartSession())
                            .setActionCTAName(String.format("reward item:%s", rewardName))
                            .setActionCTAPageName("rewards")
                            .addAnalyticsDataPoint("fwhtrk.event.rewardItemAdded", 1)
                            .addAnalyticsDataPoint("fwhtrk.user.promo", paydiantPromotion.getCardTypeForAnalytics().toLowerCase() + "|" + paydiantPromotion.getTitleForAnalytics().toLowerCase())
                            .addAnalyticsDataPoint("fwhtrk.user.dealplu", paydiantPromotion.getOfferPLUForAnalytics().toLowerCase())
                            .addAnalyticsDataPoint("fwhtrk.offerDesc", TextUtils.isEmpty(paydiantPromotion.getOfferPromoDesc()) ? "n/a" : paydiantPromotion.getOfferPromoDesc().toLowerCase())
                            .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                            .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                            .addProductEvent("scAdd,event20,event21, event171, event172, event173")
                            .addAnalyticsDataPoint("fwhtrk.rewardName", !StringUtils.isNullOrEmpty(paydiantPromotion.getOfferPromoDesc()) ? paydiantPromotion.getOfferPromoDesc().toLowerCase() : ""),1);

        }else{
            //report the cart opening together with the added item
            analyticsManager.track(new AnalyticsDataModelBuilder()
                            .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                            .setTrackingLabel("reward item added")
                            .addPageName("rewards:redeem item modal")
                            .addSection("rewards")
                            .addProduct(prodStr)
                            .addAnalyticsDataPoint("fwhtrk.cartID", storage.getCartSession())
                            .setActionCTAName(String.format("reward item:%s", rewardName))
                            .setActionCTAPageName("rewards")
                            .addAnalyticsDataPoint("fwhtrk.event.rewardItemAdded", 1)
                            .addAnalyticsDataPoint("fwhtrk.user.promo", paydiantPromotion.getCardTypeForAnalytics().toLowerCase() + "|" + paydiantPromotion.getTitleForAnalytics().toLowerCase())
                            .addAnalyticsDataPoint("fwhtrk.user.dealplu", paydiantPromotion.getOfferPLUForAnalytics().toLowerCase())
                            .addAnalyticsDataPoint("fwhtrk.offerDesc", TextUtils.isEmpty(paydiantPromotion.getOfferPromoDesc()) ? "n/a" : paydiantPromotion.getOfferPromoDesc().toLowerCase())
                            .addAnalyticsDataPoint("fwhtrk.page.event.cartOpen", 1)
                            .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                            .addProductEvent(storage.isNewCartIdGenerated()? "scOpen:" +storage.getCartIdAndStoreIdForScOpen()+",scAdd,event20,event21, event171, event172, event173" : "scOpen,scAdd,event20,event21, event171, event172, event173")
                            .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                            .addAnalyticsDataPoint("fwhtrk.rewardName", !StringUtils.isNullOrEmpty(paydiantPromotion.getOfferPromoDesc()) ? paydiantPromotion.getOfferPromoDesc().toLowerCase() : ""),1);

            // Clearing the flag means the next add takes the plain branch if a cart session
            // exists. Without a session, every add keeps reporting a cart opening.
            storage.isNewCartIdGenerated(false);
        }
    }

}
