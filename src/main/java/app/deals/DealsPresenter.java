/*
 * Presenter for the deals screen, which loads two kinds of promotions and hands the built card
 * groups to its view. A load runs as a chain: loadPromotions fills adobePromotions, then
 * loadGuestPromotions fills paydiantPromotions from the stored guest lookup. Some offers are first
 * checked against the selected store. ensureCardsConfig then picks a card config and calls
 * fetchDeals, which builds the groups off the main thread and shows basePromotions. The promotion
 * lists and cardsConfig are shared mutable fields that these steps read and overwrite in that
 * order. onStart and onResume choose when a load starts, based on the navigator's isEmbedded
 * result.
 */
package app.deals;

import android.content.Context;
import android.text.TextUtils;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.interaction.GetPromotionsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetStorePromosInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.FindLocationsROResponse;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.mvp.BasePresenter;
import app.ui.common.PromotionPair;
import app.elrinex.PromoDetailsPresenter;
import app.elrinex.PromoDetailsPresenter.PendingOfferAction;
import logging.Logger;
import app.mvp.TitledBasePresenter;
import app.deals2.PromotionGroupBuilder;
import app.util.AssetJsonLoader;
import app.util.DeepLinks;
import app.util.PageLoadTracker;
import app.util.ScreenName;
import app.util.StringUtils;

public class DealsPresenter extends TitledBasePresenter<DealsPresenter.DealsView,DealsPresenter.DealsNavigator>{

    /**
     * Pending actions keyed by PaydiantPromotion offerId; null until setOfferStates is called, so
     * every reader checks for null first.
     */
    public HashMap<String,PromoDetailsPresenter.PendingOfferAction> offerStates;
    /**
     * The list last shown by the view; whole-list replacement happens in onDealsLoaded and
     * setDeals rather than in-place edits.
     */
    public ArrayList<BasePromotion> basePromotions = new ArrayList<>();
    /**
     * Cleared and refilled in place by loadPromotions, so the same list object is what fetchDeals
     * passes to the group builder.
     */
    public ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
    /**
     * Cleared and refilled in place by loadGuestPromotions; its contents depend on the store
     * availability check.
     */
    public ArrayList<PaydiantPromotion> paydiantPromotions = new ArrayList<>();
    /**
     * Set only by ensureCardsConfig, from storage or a bundled asset, just before fetchDeals reads
     * it.
     */
    public CardsConfig cardsConfig;
    public final Storage storage;
    public final PromoPlatform promoPlatform;
    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;
    public final AnalyticsManager analyticsManager;

    public DealsPresenter(DealsView view, Storage storage, PromoPlatform promoPlatform, AzurePlatform azurePlatform,
                           OrderPlatform orderPlatform, AnalyticsManager   analyticsManager) {
        super(view);
        this.storage = storage;
        this.promoPlatform = promoPlatform;
        this.azurePlatform = azurePlatform;
        this.orderPlatform = orderPlatform;
        this.analyticsManager = analyticsManager;
    }
    /**
     * Success path of fetchDeals, run on the main thread; a null pair keeps the previous
     * basePromotions, so the view is still redrawn with the last known list.
     */
    private void onDealsLoaded(PromotionPair dealsPair) {
        getView().showError();
        getNavigator().closeDialogs();
        if (dealsPair != null) {
            basePromotions = dealsPair.getFirst();
        }
        getView().showPromotions(basePromotions);
    }
    /**
     * On a failed build the previous basePromotions are shown again, so the screen keeps stale
     * deals rather than going blank.
     */
    private void onDealsError(Throwable error) {
        getView().showError();
        getNavigator().closeDialogs();
        getView().showPromotions(basePromotions);
        Logger.logError("Error getting deals results: %s", error.getMessage());
    }
    /**
     * Reads the current paydiantPromotions, adobePromotions and cardsConfig, so it must run after
     * both lists and the config are set, as ensureCardsConfig arranges. The work is subscribed on
     * the io scheduler and its results are delivered on the Android main thread, where the view
     * may be touched.
     */
    public final void fetchDeals() {
        PromotionGroupBuilder.buildPromotionGroups(paydiantPromotions, adobePromotions, cardsConfig,
                 (Context) getNavigator().getActivity(),storage)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(this::onDealsLoaded, this::onDealsError);
    }
    /**
     * Entry point of the full load chain; every terminal callback below ends in
     * loadGuestPromotions, so the guest offers load even when the Adobe request fails.
     */
    public final void loadPromotions(){
        getView().showLoading();
        new GetPromotionsInteraction(this, promoPlatform, azurePlatform) {
            @Override
            public void onNext(List<AdobePromotion> adboPromotions) {
                // A null emission leaves the earlier Adobe promotions untouched instead of
                // clearing them.
                if(adboPromotions != null) {
                    adobePromotions.clear();
                    adobePromotions.addAll(adboPromotions);
                }
            }
            @Override
            public void onCompleted() {
                super.onCompleted();
                loadGuestPromotions();
            }
            // On a platform error adobePromotions keeps whatever it held before, and the page load
            // timer is stopped here because this path reports an error.
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                loadGuestPromotions();
                getView().showError();
                getNavigator().closeDialogs();
                PageLoadTracker.getInstance().finishTimer(ScreenName.DEALS_LIST);
            }

            @Override
            public void onSessionExpiredError() {
                loadGuestPromotions();
                getView().showError();
                getNavigator().closeDialogs();
                PageLoadTracker.getInstance().finishTimer(ScreenName.DEALS_LIST);
            }
        }.subscribe();
    }

    /**
     * Prefers the config held in storage; otherwise it loads a bundled JSON asset chosen by exact
     * equality with the default locale. For example, fr_CA picks the French Canadian file, en_CA
     * the English Canadian file, and fr_FR or en_US fall through to the generic file. fetchDeals
     * runs in both cases.
     */
    public void ensureCardsConfig() {
        cardsConfig = storage.getCardsConfig();
        if (cardsConfig == null) {
            Context context = (Context) getNavigator().getActivity();
            if (Locale.getDefault().equals(Locale.CANADA_FRENCH))
                cardsConfig = AssetJsonLoader.loadJson(context,"mboxabtest/default_deals_card_config_fr_ca.json",CardsConfig.class);
            else if (Locale.getDefault().equals(Locale.CANADA))
                cardsConfig = AssetJsonLoader.loadJson(context,"mboxabtest/default_deals_card_config_en_ca.json",CardsConfig.class);
            else cardsConfig = AssetJsonLoader.loadJson(context,"mboxabtest/default_deals_card_config.json",CardsConfig.class);
        }
          fetchDeals();
    }

    /**
     * Builds paydiantPromotions from the stored guest lookup. Only location-based offers are
     * checked against the store, and every branch ends in ensureCardsConfig so the chain always
     * continues. With no lookup or no offers list, paydiantPromotions is left as it was.
     */
    public void loadGuestPromotions() {
        final GuestLookUpResponse lookUpResponse = storage.getGuestLookUpResponse();
        if (lookUpResponse != null && lookUpResponse.getOffersList() != null) {
            final List<PaydiantPromotion> offers = lookUpResponse.getOffersList();
            final List<String> locationOfferIds = new ArrayList<>();
            // This string resource is the argument each offer's isLocationBased test takes.
            final String getItSoon = ((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc);
            for(int i = 0 ; i < offers.size() ; i ++) {
                if(offers.get(i).isLocationBased(getItSoon))
                    locationOfferIds.add(offers.get(i).offerId);
            }
            // The store check is skipped when no offer is location based or no store is selected;
            // all offers are then used unchanged.
            if (locationOfferIds.isEmpty() || TextUtils.isEmpty(getStorage().getStoreId())) {
                paydiantPromotions.clear();
                paydiantPromotions.addAll(offers);
                ensureCardsConfig();
            } else {
                // Asks the order platform about the selected store for the collected
                // location-based offer ids.
                GetStorePromosInteraction promoInteraction = new GetStorePromosInteraction(this, orderPlatform, storage.getStoreId(), locationOfferIds) {
                    @Override
                    public void onPlatformError(BasicResponse stringResponse) {
                        Logger.log("Error for Store Promos: %s", stringResponse.messageBody);
                        paydiantPromotions.clear();
                        paydiantPromotions.addAll(offers);
                        ensureCardsConfig();
                    }

                    // Only one-statement scope belongs to the inner if: every offer is added, and
                    // only the location-based ones are marked currently available. For example,
                    // offers A (location based) and B with a non-empty location list give [A, B]
                    // with A marked. An empty location list gives an empty list, which clears
                    // paydiantPromotions.
                    @Override
                    public void onNext(FindLocationsROResponse response) {
                        List<PaydiantPromotion> availableOffers = new ArrayList<>();
                            if(!response.getLocations().isEmpty()) {
                                for (PaydiantPromotion promotion : offers) {
                                    if (locationOfferIds.contains(promotion.offerId))
                                        promotion.setCurrentlyAvailable(true);
                                    availableOffers.add(promotion);
                                }
                            }
                        paydiantPromotions.clear();
                        paydiantPromotions.addAll(availableOffers);
                        ensureCardsConfig();
                    }
                };
                promoInteraction.start();
            }
        } else {
            ensureCardsConfig();
        }
    }
    /**
     * Builds a new list with the pair's second part first, then its first part, and shows it; a
     * null pair changes nothing.
     */
    public void setDeals(PromotionPair dealsPair) {
            if(dealsPair != null) {
                ArrayList<BasePromotion> promotions = new ArrayList<>();
                promotions.addAll(dealsPair.getSecond());
                promotions.addAll(dealsPair.getFirst());
                setBasePromotions(promotions);
                getView().showPromotions(basePromotions);
            }
    }
    public void setBasePromotions(ArrayList<BasePromotion> basePromotions) {
        this.basePromotions = basePromotions;
    }
    /**
     * Returns a new list and never the input; null or empty input gives an empty list. Items of
     * the other promotion type are dropped in both modes.
     */
    public List<BasePromotion> filterPromotions(List<BasePromotion> promotions, boolean isAdobe) {
        if (promotions == null || promotions.isEmpty())
            return new ArrayList<>();
        ArrayList<BasePromotion> filteredPromotions = new ArrayList<>();
        // Adobe mode keeps unexpired promotions whose card type matches one of four names,
        // ignoring case. The names differ, so each promotion is added at most once; any other card
        // type, including null, is dropped.
        if (isAdobe) {
            for (BasePromotion promotion : promotions) {
                if (promotion instanceof AdobePromotion) {
                    AdobePromotion adobePromotion = (AdobePromotion)promotion;
                    if (!adobePromotion.isPromotionExpired()) {
                        String cardType = adobePromotion.getCardType();
                        if ("Bonus".equalsIgnoreCase(cardType) )
                            filteredPromotions.add(promotion);
                        if ("Non Bonus".equalsIgnoreCase(cardType))
                            filteredPromotions.add(promotion);
                        if ("National".equalsIgnoreCase(cardType))
                            filteredPromotions.add(promotion);
                        if ("advert".equalsIgnoreCase(cardType))
                            filteredPromotions.add(promotion);
                    }
                }
            }
        } else {
            // Paydiant mode drops an offer only when it is both expired and location based. An
            // expired offer that is not location based is still kept.
            String NOW_DELIVERING = ((Context) getNavigator().getActivity()).getString(R.string.api_value_nonsnd_desc);
            for (BasePromotion promotion : promotions) {
                if (promotion instanceof PaydiantPromotion) {
                    PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                    if (paydiantPromotion.isOfferExpired(storage)
                            && paydiantPromotion.isLocationBased(NOW_DELIVERING)) {
                        continue;
                    }
                    filteredPromotions.add(promotion);
                }
            }
        }
        return filteredPromotions;
    }

    /**
     * Picks the first target that applies: a deep link path for the tag, then the menu when a
     * store is selected, then offer details. The last branch casts the promotion to
     * AdobePromotion, so it must be one or null.
     */
    public void onPromotionClick(String promoSourceTag, BasePromotion promotion) {
        String cta = DeepLinks.getLinkPath(promoSourceTag);
        if (!StringUtils.isNullOrEmpty(cta))
            getNavigator().openUrl(cta);
        else if(!TextUtils.isEmpty(storage.getStoreId())){
            getNavigator().openMenuForPromotion(promoSourceTag);
        } else showOfferDetails(promoSourceTag, promotion);
    }
    /**
     * Sends a state event; the promo list value is built from the given list, not from the
     * basePromotions field.
     */
    public void trackPromoListView(ArrayList<BasePromotion> basePromotions) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("007d.1")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                .setTrackingLabel("deals and rewards")
                .addPageName("deals and rewards")
                .addSection("deals and offers")
                .addAdobeEvent(".promoListView")
                .addAnalyticsDataPoint("fwhtrk.user.promolist",
                        AdobeAnalyticsValues.createPromoListString(basePromotions)),1);
    }
    /**
     * ctaName must be non-null. The CTA name is lowercased but the tracking label keeps the
     * original case: "Order Now" gives "order now" and "promo card|Order Now".
     */
    public final void trackPromoCardClick(String ctaName) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("007a")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(ctaName.toLowerCase())
                .addPageName("deals and rewards")
                .setActionCTAPageName("deals and offers:promo card")
                .setTrackingLabel("promo card|" + ctaName)
                .addSection("deals and offers"),1);
    }

    /**
     * call2action must be non-null, and its emptiness picks the event. An empty value sends a
     * promo view event whose label is just "promo details page". Otherwise it sends a CTA click
     * event. Position is reported one-based after the section: section 2, position 0 gives "2|1".
     */
    public void trackPromoDetailsView(BasePromotion promotion, int position, int section, String call2action,boolean isPrimayButton) {
        if (call2action.length() == 0) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setActionCTAName("promo view")
                    .addPageName("promo details page")
                    .setActionCTAPageName("deals and offers")
                    .setTrackingLabel("promo details page" + call2action.toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.event.promoView", "1")
                    .addSection("deals and offers")
                    .addAnalyticsDataPoint("fwhtrk.user.promo",promotion.getCardTypeForAnalytics().toLowerCase() + "|" + promotion.getTitleForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.user.dealplu",promotion.getOfferPLUForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.position",section + "|" + String.valueOf(position + 1))
                    .addAnalyticsDataPoint("fwhtrk.offerDesc",(!TextUtils.isEmpty(promotion.getOfferPromoDesc()) ? promotion.getOfferPromoDesc().toLowerCase() : "n/a")),1);
        } else {
            AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setActionCTAName(call2action)
                    .setActionCTAPageName("deals and offers")
                    .setTrackingLabel("promo details page|" + call2action.toLowerCase())
                    .addPageName("promo details page")
                    .addAdobeEvent(".promoPrimaryCTAClick")
                    .addSection("deals and offers")
                    .addAnalyticsDataPoint("fwhtrk.user.promo",promotion.getCardTypeForAnalytics().toLowerCase() + "|" + promotion.getTitleForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.user.dealplu",promotion.getOfferPLUForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.position",section + "|" + String.valueOf(position + 1))
                    .addAnalyticsDataPoint("fwhtrk.offerDesc",TextUtils.isEmpty(promotion.getOfferPromoDesc()) ? "n/a" : promotion.getOfferPromoDesc().toLowerCase());
                    // The campaign data point is added only for the non-primary button, with "n/a"
                    // when the promotion has none.
                    if(!isPrimayButton)
                    {
                        builder.addAnalyticsDataPoint("fwhtrk.intCmp",!TextUtils.isEmpty(promotion.getIntCmpForAnalytics(true))?promotion.getIntCmpForAnalytics(true) : "n/a");
                    }
            analyticsManager.track(builder,1);
        }
    }
    /**
     * Only a PaydiantPromotion whose offerId has a stored entry gets a pending action; all other
     * promotions open with NONE. The click is tracked under adSite before navigating.
     */
    public void openPromotion(BasePromotion promo, int position, String adSite) {
        PendingOfferAction offerAction = PendingOfferAction.NONE;
        if(promo instanceof PaydiantPromotion) {
            String promoId = ((PaydiantPromotion)promo).offerId;
            if (offerStates != null && offerStates.containsKey(promoId))
                    offerAction = offerStates.get(promoId);
        }
        trackPromoCardClick(adSite);
        getNavigator().openPromotion(promo,offerAction, position);
    }
    /**
     * Records the delivery tab as selected in storage before opening the store finder.
     */
    public void openDeliveryTab(String source) {
        getStorage().saveIsDeliveryTabSelected(true);
        getNavigator().openStoreFinder(null,false,source);
    }
    /**
     * Asks the navigator to reload for the tag and stops the deals page load timer.
     */
    public void openDealsList(String promoSourceTag) {
        getNavigator().onDealsReload(promoSourceTag);
        PageLoadTracker.getInstance().finishTimer(ScreenName.DEALS_LIST);
    }
    /**
     * Safe to call before setOfferStates; a missing map or id is ignored.
     */
    public void removeOfferState(String adviceMenuOfferId) {
        if(offerStates != null && offerStates.containsKey(adviceMenuOfferId))
            offerStates.remove(adviceMenuOfferId);
    }
    /**
     * Re-runs the resume logic, including the superclass onResume, rather than forcing a full
     * load.
     */
    public void reload() {
        onResume();
    }
    /**
     * The cast fails for any promotion that is not an AdobePromotion unless the value is null.
     */
    public void showOfferDetails(String type, BasePromotion promotion) {
        getNavigator().openStoreFinderForPromotion(type, false, false,(AdobePromotion) promotion);
    }
    public void showAdobePromotion(boolean showCTA, AdobePromotion promotion) {
        getNavigator().openStoreFinderForDeal(null, showCTA, false,promotion);
    }
    public void showPaydiantPromotion(PaydiantPromotion paydiantPromotion, AdobePromotion offerForAction,boolean showCta) {
        getNavigator().onPromotionSelected(paydiantPromotion, offerForAction,showCta);
    }
    public void setOfferStates(HashMap<String,PendingOfferAction> offersState) {
        this.offerStates = offersState;
    }
    public void dismissLoading() {
        getNavigator().closeDialogs();
    }
    /**
     * The result comes straight from the navigator's isEmbedded, which also decides which
     * lifecycle callback starts a load.
     */
    public boolean isSignedIn() {
        return getNavigator().isEmbedded();
    }
    public Storage getStorage() {
        return storage;
    }
    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }
    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    /**
     * The deals tab of the home screen sits under the home's own bar; the deals screen shows its
     * bar.
     */
    public boolean shouldHideAppBar() {
        return !getNavigator().isEmbedded();
    }

    /**
     * Tracks the click before opening the menu with no promotion tag.
     */
    public void startOrder(String ctaName) {
        trackPromoCardClick(ctaName);
        getNavigator().openMenuForPromotion(null);
    }

    public void openPickupStoreFinder(boolean newPickupFlow, String locationName) {
        getNavigator().openStoreFinder(locationName, newPickupFlow, null);
    }

    /**
     * Sets the same delivery flag as openDeliveryTab, then opens the store finder with the address
     * and the selected flag set.
     */
    public void openDeliveryAddress(String deliveryAddress) {
        getStorage().saveIsDeliveryTabSelected(true);
        getNavigator().openStoreFinder(deliveryAddress, true, null);
    }
    /**
     * When isSignedIn is true, the full load starts on every start; onResume skips loading in that
     * case.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (isSignedIn())
            loadPromotions();
    }

    /**
     * When isSignedIn is false, the cached list is shown at once. A full load runs only if that
     * list is empty; otherwise the page timer is stopped here. Store info is shown whenever
     * storage holds it, in either mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isSignedIn()) {
            getView().showPromotions(basePromotions);
            if(basePromotions.isEmpty())
                loadPromotions();
            else PageLoadTracker.getInstance().finishTimer(ScreenName.DEALS_LIST);
        }
        if(this.storage.getStoreInfo()!= null)
            getView().showStoreInfo();
    }
    /**
     * Screen-side callbacks the presenter drives; showPromotions receives the basePromotions list
     * itself.
     */
    public interface DealsView extends TitledView {
        void showPromotions(ArrayList<BasePromotion> basePromotions);
        void showLoading();
        void showError();
        void showStoreInfo();
    }
    /**
     * Navigation and host queries the presenter relies on; getActivity is cast to Context in
     * several places, so the navigator must return an Android Context.
     */
    public interface DealsNavigator extends BasePresenter.BaseView {
        void openMenuForPromotion(String dealsPromosTag);
        void openStoreFinderForDeal(String resURL, boolean showCTA, boolean isSelected, AdobePromotion promotion);
        void openUrl(String s);
        void openPromotion(BasePromotion promo, PendingOfferAction offerAction, int position);
        void onDealsReload(String promoSourceTag);
        boolean isEmbedded();
        void openStoreFinder(String navPath, boolean isSelected, String promoSourceTag);
        void closeDialogs();
        void openStoreFinderForPromotion(String link, boolean cta, boolean isOrderTab, AdobePromotion promo);
        void onPromotionSelected(PaydiantPromotion paydiantPromotion, AdobePromotion offerForAction, boolean showCta);
        void onBack();
    }
}
