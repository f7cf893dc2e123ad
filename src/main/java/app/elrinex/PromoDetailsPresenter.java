/*
 * Drives the promotion details screen. It shows the promotion, checks whether the selected store
 * carries it, records analytics for page views and CTA taps, and routes a CTA tap to one of four
 * outcomes: adding the offer to a cart, a store check, a deep link or an offer screen. Cart work
 * runs through asynchronous interactions whose callbacks update the view and the shared Storage.
 * When a store is selected but no cart session exists, a create-cart interaction chains into an
 * add-offers one that reads this presenter's ctaUrl and ctaTitle. The promotion, its index, the
 * pending action and the offer uri are held in fields set through setters.
 */
package app.elrinex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultDetailCardConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.AddOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetStorePromosInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.CartUtils;
import app.util.CartUtils2;
import app.util.DeepLinks;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

import app.injection.ConfirmCallback;

import app.mvp.BaseDialogView;
import app.mvp.TitledBasePresenter;

import app.mvp.BasePresenter;
import app.ui.ProgressDialog;
import logging.Logger;

public class PromoDetailsPresenter extends TitledBasePresenter<PromoDetailsPresenter.PromoDetailsView, PromoDetailsPresenter.PromoDetailsActions> {

    public final AnalyticsManager analyticsManager;
    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;

    /**
     * The CTA url and title chosen by the last addOfferToCart call. They outlive that call so that
     * asynchronous callbacks, including the chained cart interactions, open the right CTA, and
     * clearCta sets both back to null.
     */
    public String ctaUrl = null;
    public String ctaTitle = null;
    /**
     * Zero-based position of the promotion. The value -1 is reported to analytics as "n/a", and
     * any other value is reported one-based.
     */
    public int promoIndex = -1;
    /**
     * Promotion shown on screen. The tracking methods dereference it and the navigation helpers
     * cast it, so it must be set before they run.
     */
    public BasePromotion promotion;
    /**
     * Only stored and returned here; nothing in this class branches on it.
     */
    public PendingOfferAction pendingAction = PendingOfferAction.NONE;
    /**
     * Offer uri that removeOffer takes out of the cart and out of the stored offer uri list; it
     * starts empty.
     */
    public String offerUri = "";

    public PromoDetailsPresenter(final PromoDetailsView view, final OrderPlatform orderPlatform, final AzurePlatform azurePlatform, final Storage storage, final AnalyticsManager analyticsManager) {
        super(view);
        this.storage = storage;
        this.orderPlatform = orderPlatform;
        this.azurePlatform = azurePlatform;
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onStart() {
        super.onStart();
        trackPageView();

        // The store check runs only when a store is selected and the promotion is the
        // offer-id-carrying subtype.
        if (!TextUtils.isEmpty(storage.getStoreId()) && this.promotion != null && this.promotion instanceof PaydiantPromotion) {
            final PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
            final Context context = (Context) getNavigator().getActivity();
            loadStorePromos(paydiantPromotion);
        }
        // Shows the details at once. When a store check was started, its callbacks show them again
        // after the reply, possibly marked as available.
        getView().showPromoDetails(this.promotion);

        PageLoadTracker.getInstance().finishTimer(ScreenName.DEAL_DETAILS);
    }

    /**
     * Asks the platform whether the selected store carries this offer, sending a list with zero or
     * one offer id. A non-empty location list in the reply marks the promotion currently
     * available, while an empty or null reply leaves the flag as it was. Both outcomes hide
     * loading and redisplay the details.
     */
    public final void loadStorePromos(final PaydiantPromotion promotion) {
        getView().showLoading();

        final List<String> offers = new ArrayList<>();
        if (promotion.offerId != null) {
            offers.add(promotion.offerId);
        }

        new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), offers) {

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A failed check is only logged, and the details are shown as before with no error
                // dialog.
                String error = "Error for Store Promos:";
                Logger.log(error + " %s", basicResponse.messageBody);
                getView().hideLoading();
                getView().showPromoDetails(PromoDetailsPresenter.this.promotion);
            }

            @Override
            public void onNext(FindLocationsROResponse findLocationsROResponse) {
                getView().hideLoading();
                if (findLocationsROResponse != null && findLocationsROResponse.getLocations() != null && !findLocationsROResponse.getLocations().isEmpty()) {
                    final PaydiantPromotion paydiantPromotion = promotion;
                    paydiantPromotion.setCurrentlyAvailable(true);
                }
                getView().showPromoDetails(promotion);
            }
        }.start();
    }

    /**
     * Routes a CTA. A url with a non-empty deep-link path opens that path. Otherwise, with a store
     * selected, the url opens as a store offer and the saved CTA is cleared. With no store, the
     * current promotion opens with the url. The title is saved to storage in every case.
     */
    public void openOfferCta(final String offerClickToActionUrl, final String offerClickToActionTitle) {
        final String path = DeepLinks.getLinkPath(offerClickToActionUrl);
        storage.setSelectedOfferCtaName(offerClickToActionTitle);
        if (!StringUtils.isNullOrEmpty(path)) {
            getNavigator().openUrl(path);
        } else if (!TextUtils.isEmpty(storage.getStoreId())) {
            getNavigator().openStoreOffer(offerClickToActionUrl);
            clearCta();
        } else {
            showPromotionWithCta(offerClickToActionUrl);
        }
    }

    /**
     * Builds one action event for a CTA tap. Empty analytics values become "n/a" and all text is
     * lower-cased, so an empty card type with the title "Free Cookie" gives "n/a|free cookie".
     * ctaName must be non-null because it is lower-cased.
     */
    public void trackSecondaryCta(final String ctaName, final boolean isPrimary, final boolean isOrder) {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("007e")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(ctaName.toLowerCase())
                .addPageName("promo details")
                .setActionCTAPageName("deals and offers")
                .setTrackingLabel("promo details page" + "|" + ctaName.toLowerCase())
                .addSection("deals and offers")
                .addAnalyticsDataPoint("fwhtrk.user.promo", ((TextUtils.isEmpty(promotion.getCardTypeForAnalytics()) ? "n/a" : promotion.getCardTypeForAnalytics().toLowerCase()) + "|" + (TextUtils.isEmpty(promotion.getTitleForAnalytics()) ? "n/a" : promotion.getTitleForAnalytics().toLowerCase())))
                .addAnalyticsDataPoint("fwhtrk.offerdesc", TextUtils.isEmpty(promotion.getOfferPromoDesc()) ? "n/a" : promotion.getOfferPromoDesc().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.user.dealplu", TextUtils.isEmpty(promotion.getOfferPLUForAnalytics()) ? "n/a" : promotion.getOfferPLUForAnalytics().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.intCmp", TextUtils.isEmpty(promotion.getIntCmpForAnalytics(isPrimary)) ? "n/a" : promotion.getIntCmpForAnalytics(isPrimary));
        // A "customize" tap in any letter case counts as customizing an item; any other name
        // counts as a secondary CTA click.
        if ("customize".equalsIgnoreCase(ctaName)) {
            builder.addAdobeEvent(".itemCustomized");
        } else {
            builder.addAdobeEvent(".promoSecondaryCTAClick");
        }
        // Order CTAs add a second event to the same hit rather than replacing the first one.
        if (isOrder) {
            builder.addAdobeEvent(".startOnlineOrder");
        }
        analyticsManager.track(builder, 1);
    }

    /**
     * Uses the same value scheme as trackSecondaryCta, adds the formatted product id and has no
     * order event. The promo index is sent one-based, so promoIndex 2 is reported as "3".
     */
    public void trackCtaClick(final String ctaName) {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("007b")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(ctaName.toLowerCase())
                .setActionCTAPageName("promo details page")
                .setTrackingLabel("promo details:secondary CTA click")
                .addSection("deals and offers")
                .addProduct(AdobeAnalyticsValues.formatPlu(promotion.getProductIdForAnalytics(false)))
                .addAnalyticsDataPoint("fwhtrk.intCmp", TextUtils.isEmpty(promotion.getIntCmpForAnalytics(false)) ? "n/a" : promotion.getIntCmpForAnalytics(false))
                .addAnalyticsDataPoint("fwhtrk.user.promo", AdobeAnalyticsValues
                        .formatUserPromoValue(promotion.getCardTypeForAnalytics(),
                                promotion.getTitleForAnalytics(), this.promoIndex == -1 ? "n/a" : String.valueOf(this.promoIndex + 1)))
                .addAnalyticsDataPoint("fwhtrk.user.promo", ((TextUtils.isEmpty(promotion.getCardTypeForAnalytics()) ? "n/a" : promotion.getCardTypeForAnalytics().toLowerCase()) + "|" + (TextUtils.isEmpty(promotion.getTitleForAnalytics()) ? "n/a" : promotion.getTitleForAnalytics().toLowerCase())))
                .addAnalyticsDataPoint("fwhtrk.offerdesc", TextUtils.isEmpty(promotion.getOfferPromoDesc()) ? "n/a" : promotion.getOfferPromoDesc().toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.user.dealplu", TextUtils.isEmpty(promotion.getOfferPLUForAnalytics()) ? "n/a" : promotion.getOfferPLUForAnalytics().toLowerCase());
        //Adding Adobe events
        if ("customize".equalsIgnoreCase(ctaName)) {
            builder.addAdobeEvent(".itemCustomized");
        } else {
            builder.addAdobeEvent(".promoSecondaryCTAClick");
        }
        analyticsManager.track(builder, 1);
    }

    /**
     * Called from onStart, so each start of the screen counts as one page view.
     */
    public void trackPageView() {
        final AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setExcelId("007d.2")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("promo details")
                .addPageName("promo details")
                .addSection("deals and offers")
                .addAdobeEvent(".promoDetails");

        analyticsManager.track(builder, 1);
    }

    public void trackAddToCalendar(final String ctaName) {
        // Any exception while building or sending the event is swallowed, including one from a
        // null promotion, so tracking never reaches the caller.
        try {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setExcelId("007c")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setActionCTAName(ctaName)
                    .setActionCTAPageName("promo details page")
                    .setTrackingLabel("promo add to calendar")
                    .addAdobeEvent(".promoAddtoCalendar")
                    .addSection("promo details page")
                    .addAnalyticsDataPoint("fwhtrk.user.promo", AdobeAnalyticsValues
                            .formatUserPromoValue(promotion.getCardTypeForAnalytics(),
                                    promotion.getTitleForAnalytics(), this.promoIndex == -1 ? "n/a" : String.valueOf(this.promoIndex + 1))), 1);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Removes the offer named by the offerUri field from the cart session; the promotion argument
     * only supplies the offer id reported after success. On success it saves the cart summary,
     * drops offerUri from the stored list if present, reports the offer id and closes the screen.
     */
    public void removeOffer(final PaydiantPromotion promotion) {
        getView().showLoading();
        new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), offerUri) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);

                // The shortened list is written back through the setter so that storage holds it.
                if (!storage.getOfferUriList().isEmpty() && storage.getOfferUriList().contains(offerUri)) {
                    final List<String> offerUriList = storage.getOfferUriList();
                    offerUriList.remove(offerUri);
                    storage.setOfferUriList(offerUriList);
                }

                getNavigator().showOfferAdded(promotion.offerId);
                getView().hideLoading();
                getNavigator().finishScreen();
            }

            @Override
            public void onPlatformError(final BasicResponse basicResponse) {
                // A region mismatch goes to the fulfillment update instead of an error dialog, and
                // loading is not hidden on this path.
                if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                    CartUtils.updateCartForFulfillment(
                            new UpdateCartData(null, promotion, (Activity) getNavigator().getActivity(), storage, orderPlatform,
                                    azurePlatform, 39, presenter,
                                    getView().getScheduler())
                    );
                } else {
                    getView().hideLoading();
                    getView().showError(basicResponse.title, basicResponse.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "promo details", "deals and offers", basicResponse);
                }
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
            }
        }.start();
    }

    /**
     * Adds the promotion to the cart, then opens the chosen CTA. The CTA url and title are saved
     * first because every path below, including the chained create-cart and add-offers
     * interactions, reads them from the fields after returning asynchronously.
     */
    public void addOfferToCart(PaydiantPromotion promotion, boolean isPrimaryCTA) {

        // The primary CTA is entry 0. A secondary CTA is entry 1, falling back to entry 0 when
        // only one CTA exists. The list needs at least one entry, since get(0) throws on an empty
        // list.
        if (isPrimaryCTA) {
            ctaUrl = promotion.getcTAList().get(0).getOfferClickToActionUrl();
        } else {
            if (promotion.getcTAList().size() > 1) {
                ctaUrl = promotion.getcTAList().get(1).getOfferClickToActionUrl();
            } else {
                ctaUrl = promotion.getcTAList().get(0).getOfferClickToActionUrl();
            }
        }

        if (isPrimaryCTA) {
            ctaTitle = promotion.getcTAList().get(0).getOfferClickToActionTitle();
        } else {
            if (promotion.getcTAList().size() > 1) {
                ctaTitle = promotion.getcTAList().get(1).getOfferClickToActionTitle();
            } else {
                ctaTitle = promotion.getcTAList().get(0).getOfferClickToActionTitle();
            }
        }

        getView().showLoading();
        // There are three cases. A cart session plus a store adds the offer directly, no store
        // shows the offer details, and a store with no cart session creates a cart first.
        if (CartUtils2.hasCartSession(storage) && !TextUtils.isEmpty(storage.getStoreId())) {
            // An offer already in the cart is not added again; its CTA opens straight away.
            if (promotion.isPromoAppliedInCart()) {
                getView().hideLoading();
                openOfferCta(ctaUrl, ctaTitle);
            } else {
                new AddOffersInteraction(PromoDetailsPresenter.this, orderPlatform, azurePlatform, storage.getCartSession(), promotion) {
                    @Override
                    public void onNext(OrderFreshCartSummaryResponse orderFreshCartSummaryResponse) {
                        CartUtils.saveCartResponse(storage, orderFreshCartSummaryResponse);
                        getView().hideLoading();
                        // The response is saved and loading hidden even when the response is null,
                        // but the CTA opens and the in-cart flag is set only for a real summary.
                        if (orderFreshCartSummaryResponse != null) {
                            openOfferCta(ctaUrl, ctaTitle);
                            storage.setHasOffersInCart(true);
                        }
                    }

                    @Override
                    public void onPlatformError(final BasicResponse basicResponse) {
                        // Handles a region mismatch the same way as the chained add-offers
                        // interaction, using this call's promotion and CTA choice.
                        if (CartUtils.isRegionMismatch(basicResponse, storage)) {
                            CartUtils.updateCartForFulfillment(
                                    new UpdateCartData(promotion, isPrimaryCTA, null, false, (Activity) getNavigator().getActivity(), storage, orderPlatform,
                                            azurePlatform, 44,
                                            presenter, getView().getScheduler())
                            );
                        } else {
                            getView().hideLoading();
                            getView().showError(basicResponse.title, basicResponse.messageBody);
                            CartUtils.trackErrorResponse(analyticsManager, "promo details", "deals and offers", basicResponse);
                        }
                    }

                    @Override
                    public void onSessionExpiredError() {
                        getView().hideLoading();
                    }
                }.start();
            }
        } else if (TextUtils.isEmpty(storage.getStoreId())) {
            getView().hideLoading();
            showOfferDetails(promotion, false);

        } else {
            // A fulfillment type of exactly "delivery" (the check is case-sensitive) creates the
            // cart for the nearest location id; any other value uses the selected store id.
            String locationId;
            if (storage.getFulfillmentType().equals("delivery")) {
                locationId = storage.getNearestLocationId();
            } else {
                locationId = storage.getStoreId();
            }

            final String pricingScheme = storage.getPricingScheme();
            final String fulfillmentType = storage.getFulfillmentType();

            // The presenter is passed twice: once as the interaction's base presenter, and once so
            // the callbacks can reach the view, storage and saved CTA.
            new CreateCartInteraction(this, this, orderPlatform, azurePlatform, locationId,
                    pricingScheme, fulfillmentType, storage, promotion, isPrimaryCTA).start();

        }
    }

    /**
     * Decides what a CTA tap does, looking only at the first CTA's url whatever isPrimaryCTA says.
     * A url with a link path goes straight to addOfferToCart. Otherwise, with a store selected,
     * the store's details are fetched and checked first; with no store, the offer details open.
     */
    public void handleOfferClick(final PaydiantPromotion promotion, final boolean isPrimaryCTA, final String offerClickAction) {
        String offerClickToActionUrl = promotion.getcTAList().get(0).getOfferClickToActionUrl();

        if (DeepLinks.hasLinkPath(offerClickToActionUrl)) {
            addOfferToCart(promotion, isPrimaryCTA);
        } else {
            final Context context = (Context) getNavigator().getActivity();
            getView().showLoading();
            if (!TextUtils.isEmpty(storage.getStoreId())) {
                new StoreDetailInteraction(this, orderPlatform, storage.getStoreId()) {

                    // Closing the timed alert opens the current promotion with no CTA.
                    private void dismissAlert() {
                        showPromotionNoCta();
                    }

                    @Override
                    public void onPlatformError(final BasicResponse basicResponse) {
                        getView().hideLoading();
                        getView().showError(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "promo details", "deals and offers", basicResponse);

                    }

                    @Override
                    public void onNext(ROStore storeInfo) {

                        getView().hideLoading();

                        if (storeInfo != null) {
                            // The store checks run in order. A store that is not open asks for
                            // confirmation before opening the promotion with no CTA. A store that
                            // is not online, and has no location features or isROEnabled false,
                            // shows a timed alert or a closed notice. Any other store lets the tap
                            // proceed.
                            if (!storeInfo.isStoreOpen()) {
                                getView().showConfirmDialog(new ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        showOfferCta(null, (AdobePromotion) PromoDetailsPresenter.this.promotion);
                                    }
                                });
                            } else if (!storeInfo.isOnline && (storeInfo.locationFeatures == null || !storeInfo.locationFeatures.isROEnabled())) {

                                // When the store is closed for the rest of today, a timed alert
                                // appears and dismissing it opens the promotion; otherwise only
                                // today's hours are shown.
                                if (storeInfo.isStoreClosedRemainderOfToday(context)) {
                                    getView().showTimedAlert(storeInfo.getStoreTimeForToday(context), new BaseDialogView.StoreChangeCallback() {
                                        @Override
                                        public void onComplete() {
                                            dismissAlert();
                                        }
                                    });
                                } else {
                                    getView().showStoreClosed(storeInfo.getStoreTimeForToday(context));
                                }

                            } else {
                                // The action string is matched by containment against the
                                // localized add-missing-items text, so the match depends on the
                                // device language.
                                if (offerClickAction.contains(context.getString(R.string.promo_add_missing_items))) {
                                    addOfferToCart(promotion, isPrimaryCTA);
                                } else if (getStorageModel().getFulfillmentType().equalsIgnoreCase("delivery")) {
                                    StoreFinderActivity.startWithPaydiantOffer(getView().getActivity(), getStorageModel().getHasItemInCart(), offerClickToActionUrl,
                                            false, false, getStorageModel().getDeliveryAddress(), promotion);
                                } else {
                                    PromoDetailsPresenter.this.showOfferDetails(promotion, false);
                                }

                            }
                        } else {
                            // A null store reply shows a generic unexpected-error dialog; loading
                            // was already hidden above.
                            getView().showError(context.getString(R.string.alertdialog_default_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                        }
                    }

                }.start();

            } else {
                getView().hideLoading();
                showOfferDetails(promotion, false);
            }
        }
    }

    public void showOfferCta(String offerCta, AdobePromotion promotion) {
        getNavigator().openOrderWithOffer(offerCta, promotion);
    }

    public void showPromotion(BasePromotion promotion) {
        getNavigator().showPromotionDetails(true, promotion);
    }

    public PendingOfferAction getPendingAction() {
        return pendingAction;
    }

    public void setPromoIndex(final int promoIndex) {
        this.promoIndex = promoIndex;
    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    public void setPendingAction(final PendingOfferAction pendingAction) {
        this.pendingAction = pendingAction;
    }

    public void setOfferUri(final String offerUri) {
        this.offerUri = offerUri;
    }

    public void clearCta() {
        this.ctaUrl = null;
        this.ctaTitle = null;
    }

    public Storage getStorageModel() {
        return storage;
    }

    public AnalyticsManager getAnalytics() {
        return analyticsManager;
    }

    public void setPromotion(final BasePromotion promotion) {
        this.promotion = promotion;
    }

    /**
     * Both helpers cast the current promotion, so it must be of the cast type or null; any other
     * subtype throws ClassCastException.
     */
    public final void showPromotionNoCta() {
        getNavigator().openOrderWithOffer(null, (AdobePromotion) this.promotion);
    }

    public final void showPromotionWithCta(String offerClickToActionUrl) {
        getNavigator().openOrderWithOffer(offerClickToActionUrl, (AdobePromotion) this.promotion);
    }

    public void openMenu() {
        getNavigator().openMenuScreen();
    }

    public void showDealSelection() {
        getNavigator().showDealSelectionPrompt();
    }

    public void showOfferDetails(PaydiantPromotion promotion, boolean isPrimaryCTA) {
        getNavigator().showOfferDetailsView(promotion, isPrimaryCTA);
    }

    /**
     * Returns null when there is no promotion or it has no default detail card config, so callers
     * must handle missing text.
     */
    public String getDetailPageText() {
        String displayText = null;
        if (promotion != null) {
            DefaultDetailCardConfig defaultDetailCardConfig = promotion.getDefaultDetailCardConfig();
            if (defaultDetailCardConfig != null) {
                displayText = defaultDetailCardConfig.getDetailPageDisplayText();
            }
        }

        return displayText;
    }

    // Lets the cart interactions declared outside this class reach the view and the actions.
    PromoDetailsView getPresenterView() {
        return getView();
    }

    PromoDetailsActions getPresenterActions() {
        return getNavigator();
    }

    /**
     * Screen-side callbacks; getScheduler supplies the progress dialog passed to the fulfillment
     * updates.
     */
    public interface PromoDetailsView extends TitledBasePresenter.TitledView {

        void showError(String title, String message);

        void showStoreClosed(String storeSched);

        void showTimedAlert(String storeSched, BaseDialogView.StoreChangeCallback storeChangeCallback);

        void showConfirmDialog(ConfirmCallback storeChangeCallback);

        void hideLoading();

        void showLoading();

        Activity getActivity();

        ProgressDialog getScheduler();

        void showPromoDetails(BasePromotion promotion);
    }

    public interface PromoDetailsActions extends BasePresenter.BaseView {
        void openMenuScreen();

        void finishScreen();

        void showPromotionDetails(boolean hasCta, BasePromotion promotion);

        void showDealSelectionPrompt();

        void openStoreOffer(String offerUri);

        void showOfferAdded(String offerId);

        void openUrl(String path);

        void openOrderWithOffer(String offerUri, AdobePromotion promotion);

        void showOfferDetailsView(PaydiantPromotion promotion, boolean isPrimary);
    }

    public enum PendingOfferAction {
        REMOVE_DEAL,
        ADD_MISSING_ITEMS,
        NONE
    }


}
