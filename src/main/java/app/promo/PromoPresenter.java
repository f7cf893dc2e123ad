/*
 * Drives the promo modal. onStart pushes the current promoWindow to the screen, starts loading
 * promotions asynchronously into deals, and asks the navigator to dismiss the dialog. A CTA tap is
 * tracked and then routed: a link path opens as a URL, a deal-details link opens the matching
 * promotion in DealsActivity, and any other link goes to openDeals. setPromoWindow must be called
 * before onStart for the screen to show that window. deals stays null until the stream emits, so a
 * deal-details tap before then opens nothing.
 */
package app.promo;

import android.app.Activity;
import android.text.TextUtils;

import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.fullpromomboxconfig.NewPromoModalWindow;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;

import java.util.ArrayList;

import app.mvp.TitledBasePresenter;
import app.ui.common.PromotionPair;
import app.util.DeepLinks;
import app.util.StringUtils;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;

import logging.Logger;

import app.mvp.BasePresenter;

import rx.schedulers.Schedulers;

public class PromoPresenter extends TitledBasePresenter<PromoPresenter.PromoScreenCallbacks, PromoPresenter.PromoView> {
    public final AnalyticsManager analyticsManager;

    /**
     * Null until the first emission; each later emission replaces it.
     */
    public PromotionPair deals;

    /**
     * Shown by onStart and read by CTA tracking, so whichever instance is here when those run is
     * the one used.
     */
    public NewPromoModalWindow promoWindow = new NewPromoModalWindow();

    public interface PromoScreenCallbacks extends TitledBasePresenter.TitledView {
        void showPromoWindow(NewPromoModalWindow promoWindow);
    }

    public interface PromoView extends BasePresenter.BaseView {

        Observable<PromotionPair> getPromotionsStream();

        void dismissDialog();

        void openDeals(String deepLink);

        void openUrl(String url);

        void onClose();

        void onBack();
    }

    /**
     * Public and run by onStart; replacing it changes what onStart loads.
     */
    public Runnable refreshAction = () -> loadDeals();

    public PromoPresenter(PromoScreenCallbacks calles, AnalyticsManager analyticsManager) {
        super(calles);
        this.analyticsManager = analyticsManager;
    }

    /**
     * loadDeals delivers results on the main thread through a posted message, so deals cannot
     * arrive before onStart returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        getView().showPromoWindow(promoWindow);
        refreshAction.run();
        getNavigator().dismissDialog();
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread. Errors are only logged and
     * leave deals as it was.
     */
    private void loadDeals() {
        getNavigator().getPromotionsStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(deals -> onDealsLoaded(deals),
                        error -> PromoPresenter.logDealsError(error));
    }

    public static void logDealsError(Throwable throwable) {
        Logger.log("Error getting deals results: %s", throwable.getMessage());
    }

    private void onDealsLoaded(PromotionPair deals) {
        this.deals = deals;
    }

    public void onDismissClicked() {
        getNavigator().onClose();
    }

    public void setPromoWindow(NewPromoModalWindow promoWindow) {
        this.promoWindow = promoWindow;
    }

    public void onPromoCtaClicked(String buttonDeepLink) {
        // Tracking reads its texts from the promoWindow field, not from the link argument, and
        // runs before any navigation. A non-empty link path opens and returns. A deal-details link
        // with a null or empty id does nothing.
        trackPromoClick(promoWindow.getPromoCTAText().toLowerCase(), promoWindow.getPromoHeaderText().toLowerCase());
        String linkPath = DeepLinks.getLinkPath(buttonDeepLink);
        if (!StringUtils.isNullOrEmpty(linkPath)) {
            getNavigator().openUrl(linkPath);
            return;
        }

        if (DeepLinks.isDealDetailsUri(buttonDeepLink)) {
            String dealId = DeepLinks.getDealId(buttonDeepLink);
            if (dealId != null && !dealId.isEmpty()) {
                openMatchingPromotion(dealId);
            }
        } else {
            getNavigator().openDeals(buttonDeepLink);
        }
    }

    /**
     * Treats the first and second lists as one combined list, in that order, and opens the first
     * case-insensitive match: PaydiantPromotion by offerId, AdobePromotion by id. The position
     * passed is in the combined list, so with two deals in the first list, a match at index 1 of
     * the second list gets position 3. If there is no match or deals is null, nothing opens.
     */
    public final void openMatchingPromotion (String promoId) {
        if (deals != null) {
            ArrayList<BasePromotion> allDeals = new ArrayList<>();
            allDeals.addAll(deals.getFirst());
            allDeals.addAll(deals.getSecond());
            for (BasePromotion promo:allDeals) {
                if (promo instanceof PaydiantPromotion) {
                    PaydiantPromotion promotion = (PaydiantPromotion) promo;
                    if (!TextUtils.isEmpty(promotion.offerId) &&
                            promotion.offerId.equalsIgnoreCase(promoId)) {
                        // indexOf returns the first element equal to promo.
                        DealsActivity.startWithPosition((Activity) getNavigator().getActivity(), promotion, allDeals.indexOf(promo));
                        return;
                    }
                }
                if (promo instanceof AdobePromotion) {
                    AdobePromotion promotion = (AdobePromotion) promo;
                    if (!TextUtils.isEmpty(promotion.id) &&
                            promotion.id.equalsIgnoreCase(promoId)) {
                        DealsActivity.startWithPosition((Activity) getNavigator().getActivity(), promotion, allDeals.indexOf(promo));
                        return;
                    }
                }
            }
        }
    }

    /**
     * The format has two placeholders, so the third argument is ignored. A header of big deal
     * yields full screen promo|big deal.
     */
    public final void trackPromoClick(String linkText, String headerText) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("007a")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName(linkText)
                        .addAdobeEvent(".startOnlineOrder")
                        .addSection("menu")
                        .addAnalyticsDataPoint("fwhtrk.user.promo", String.format("%s|%s", "full screen promo", headerText , ("n/a")))
                        .addAnalyticsDataPoint("fwhtrk.user.dealplu", ("n/a"))
                        .setTrackingLabel("promo primary CTA click")
                        .setActionCTAPageName("menu"),
                1);
    }
}
