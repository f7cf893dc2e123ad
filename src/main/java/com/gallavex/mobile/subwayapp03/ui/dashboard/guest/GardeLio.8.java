package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.text.TextUtils;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import curbside.CurbsideManager;
import app.ui.ProgressDialog;
import exceptions.NetworkException;
import exceptions.ServiceException;
import gl.j_2;
import gardelio.CartListener;
import gardelio.DashboardListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import loading.LoadingIndicator;
import app.base.StoreAwarePresenter;
import app.ui.common.PromotionPair;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FeatureFlags2;

public class GardeLio extends StoreAwarePresenter<GardeLioView, DashboardHost>
        implements DashboardListener, CartListener {

    // Platforms
    public final AccountPlatform accountPlatform;

    public final Session session;
    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;

    public final PaymentPlatform paymentPlatform;
    public final LocationPlatform locationPlatform;
    public final PromoPlatform promoPlatform;
    public final AnalyticsManager analyticsManager;
    public final PushPlatform pushPlatform;
    public final Storage storage;

    public final MBoxABTestPlatform mboxABTestPlatform;
    public final AppConfigPlatform appConfigPlatform;
    public static WarningResponse warningResponse;

    public DarPlatform darPlatform;
    public List<GamificationConfiguration> gamificationConfigs;

    public DashboardListener dashboardDelegate;
    public CartListener guestDelegate;
    public ProgressDialog loadingDialog;

    public Boolean isBestSeller = false;
    public boolean isFirstLoad = true;
    public boolean isCardsVisible = false;
    public boolean isPromoEnabled = true;
    public boolean isLocationEnabled = true;
    public int selectedIndex = -1;

    public Map<String,String> cartOptionsByItem = new HashMap<>();
    public Map<String,String> cachedNames = new HashMap<>();
    public String cachedGuestToken;
    public LoadingIndicator loader;
    public Runnable dealsRefreshTask;
    public String deliveryMethod;
    public PromotionPair callbacks;
    public static GuestLookUpResponse guestLookUpResponse;

    public String categoryId;
    public HashMap<String, OrderFreshCartSummaryResponse> cartSummaries = new HashMap<>();
    public String pendingOrderId;
    public String analyticsStatus="n/a";
    public boolean isRefreshing = false;
    public GetLocationInteraction getLocationInteraction;
    public NearestLocationResponse nearestLocation;
    public ROStore roStore;

    public BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a non-null intent triggers a refresh.
            if (intent != null)
                refreshScreen(GardeLio.this);
        }
    };

    public void trackPromoCardClick(int index, int totalCards, String attr) {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName(attr)
                .setActionCTAPageName("dashboard:promo card")
                .setTrackingLabel("promo card|" + attr)
                .addPageName("dashboard")
                .addSection("dashboard")
                .addAnalyticsDataPoint("fwhtrk.position", totalCards + "|" + String.valueOf(index + 1));
        analyticsManager.track(builder, 1);
    }

    public void startOrder() {

        // Starts as an empty id, so analytics still gets a value when no session or profile is
        // stored.
        String guestId = "";
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            guestId = storage.getSession().getProfile().guestId;
        }

        analyticsManager.track(new AnalyticsDataModelBuilder().addAnalyticsEvent("Start Order"), 4);
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsCustomAttributesEvent("Start Order", null,
                        guestId, null, null, null), 2);

        // The stored store info is used directly, so a store must already be selected before this
        // is called.
        ROStore store = storage.getStoreInfo();

        Context context = (Context) getHost().getActivity();

        if (store.isOnline && store.getLocationFeatures().isROEnabled()) {
            if (!store.isOnline && !store.getLocationFeatures().isROEnabled()) {
                if (store.isStoreClosedRemainderOfToday(context)) {
                    getView().showStoreClosedDialog(store.getStoreTimeForToday(context), () -> resetPromotionDialog());
                    return;
                }
                getView().showStoreHoursMessage(store.getStoreTimeForToday(context));
            } else
                onRestaurantInfoClicked();
        } else
            onRestaurantInfoClicked();


    }

    public void trackDashboardPromoView() {
        AnalyticsDataModelBuilder builder = new AnalyticsDataModelBuilder()
                .addAnalyticsDataPoint("Viewed Content", "Dashboard Promo");

        analyticsManager.track(builder, 6);
    }

    @Override
    public void onStart() {

        super.onStart();

        loadCategoryCounts();

        // Order details left from an earlier order are cleared each time the dashboard starts.
        storage.setCurrentOrderDetails(null);

        CurrencyFormatter.refreshLocale();
        trackDashboardPromoView();

        // This tells the next onResume to clear an expired cart session and refresh payment
        // methods.
        isRefreshing = true;

        loadRoundingRules();
        showGreetingName();
        refreshStore(false);
        if (!storage.isRegisteredForPush()) {
            pushPlatform.registerForPush();
        }

        // The push token is only fetched when permission is granted and the stored token has not
        // been updated yet, so a start does not repeat an upload that was already done.
        if (getHost().isPushPermissionGranted()&&!storage.isPushDeviceTokenUpdated()) {
            fetchPushToken();
        }


        fetchAppConfig();

        // A pending order handed over by the host is shown as soon as the dashboard starts.
        if (getHost().hasPendingOrder()) {
            showOrder(getHost().getPendingOrderId());
        }

        // The result is stored in a static field, so it outlives this presenter and is shared by
        // every instance; errors leave the previous value in place.
        darPlatform.getWarningData().D(ul.a_2.d()).t(jl.a_2.b())
                .z(new j_2<WarningResponse>() {
                    @Override
                    public void onNext(WarningResponse warningResponse) {
                        GardeLio.warningResponse = warningResponse;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

        (storage.getPreferedLanguage() != null && storage.getPreferedLanguage().equalsIgnoreCase("fr-CA")
                ? darPlatform.getCurbsideFrCaData()
                : storage.getPreferedLanguage() != null && storage.getPreferedLanguage().equalsIgnoreCase("en-CA")
                        ? darPlatform.getCurbsideEnCaData()
                        : darPlatform.getCurbsideEnUsData())
                .D(ul.a_2.d()).t(jl.a_2.b())
                .z(new j_2<CurbsideConfigurationModel>() {
                    @Override
                    public void onNext(CurbsideConfigurationModel configuration) {
                        storage.setCurbsideConfig(configuration);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });



        loadMwErrorMapping();
        loadGoProDisclaimer();

    }

    /**
     * Returns the delivery status cached for this order id, or an empty string when no summary is
     * cached for it.
     */
    public String getDeliveryStatus2(String orderId) {
        OrderFreshCartSummaryResponse summary;
        if (cartSummaries != null) {
            summary = cartSummaries.get(orderId);
        } else {
            summary = new OrderFreshCartSummaryResponse();
        }
        if (summary != null)
            return summary.getDelivery().getDeliveryStatus();
        return "";
    }


    public void trackBestsellerClick(String attr, String sectionId, int index, int total) {
        HashMap<Integer, String> bestSellerMap;


        // An existing category map is extended in place; an empty map is replaced with a new one.
        // Either way the entry for this section is added or overwritten and then saved back.
        if (storage.getProductCategoryNameMap().size() != 0) {
            bestSellerMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
        } else {

            bestSellerMap = new HashMap<Integer, String>();
        }
        // The key is the category id that CartUtils resolves for this section, and the value is
        // the section id itself.
        bestSellerMap.put(CartUtils.getCategoryId(getStorage(), sectionId), sectionId);
        storage.setProductCategoryNameMap(bestSellerMap);

        AnalyticsDataModelBuilder dataModel = new AnalyticsDataModelBuilder()
                .setExcelId("74f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("bestseller")
                .setActionCTAName(attr)
                .setActionCTAPageName("dashboard")
                .addPageName("dashboard")
                .addAnalyticsDataPoint("fwhtrk.DBFavoritesOrBestsellers", "bestseller")
                .addAnalyticsDataPoint("fwhtrk.position", total + "|" + String.valueOf(index))
                .addSection("dashboard");


        analyticsManager.track(dataModel, 1);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The receiver is registered on every resume for the local action
        // "custom-action-local-broadcast"; any non-null intent triggers a full screen refresh.
        y1.a_2.b((Context) getHost().getActivity()).c(localBroadcastReceiver,
                new IntentFilter("custom-action-local-broadcast"));

        CurbsideManager.init((Context) getHost().getActivity());

        // With a pending navigation, the loading indicator is dismissed if it has already
        // completed; otherwise it is resumed. Without one, neither call is made.
        if (getHost().hasPendingNavigation())
            if (getHost().isNavigationComplete())
                dismissLoading();
            else
                getHost().resumeNavigation();


        // A cart session is only checked for expiry when a refresh is pending, so a plain resume
        // keeps the current cart.
        if (storage.getCartSession() != null && isRefreshing) {
            clearExpiredGuestSession();
        }

        guestDelegate = this;
        getView().refreshView();
        if (storage.getStoreId() != null && storage.getBestseller() != null) {
            loadBestsellers();
        }
        // This runs after the session check above, so that check still sees the flag set in
        // onStart on the first resume; later resumes use whatever the host reports.
        isRefreshing = getHost().shouldRefresh();
        getView().updateLoyaltyState(storage.getStoreInfo() != null && storage.isLoyaltySupported(), storage.getStoreCountry());
        storage.setUpdateUsername(false);
        storage.setItemRemoved(false);

        if (TextUtils.isEmpty(storage.getAccountProfileCountry())&& !AzureActivity.isAwaitingSignIn()
                && FeatureFlags2.isEnabled())
            loadGuestProfile();

        // Payments are refreshed when a refresh is pending or storage asks for it, but not while a
        // sign-in is awaited.
        if ((isRefreshing || storage.shouldUpdatePayments()) && !AzureActivity.isAwaitingSignIn())
            refreshPaymentMethods();
        // This is cleared here so that a later resume does not repeat the refresh unless the host
        // asks for it again.
        isRefreshing = false;
        getView().updateHeader();
        getView().updateContent();
        // In-progress orders are reloaded only on a plain visit. After a guest-to-login switch the
        // flag is consumed instead, so the next resume reloads them.
        if (!storage.hasLoggedInFromGuest() && !getHost().hasLaunchAction()) {
            refreshInProgressOrders();
        } else {
            storage.setLoggedInFromGuest(false);
        }

        // This block only runs while this flag is set; the loader is started with dealsRefreshTask
        // as it stands at this point, so that task must be assigned beforehand.
        if (isFirstLoad) {
            loader = new LoadingIndicator();
            loader.start(dealsRefreshTask);
            // This resets the shared static lookup result before promotions load, so data from an
            // earlier dashboard is not reused.
            guestLookUpResponse = new GuestLookUpResponse();
            loadPromotions(null);
            loadDealsCardConfig();
        }

        if (storage.getHasCertsInCart())
            getView().showCertificatesNotice();
        else
            getView().hideCertificatesNotice();

        getView().setupSections();

        if (getView().hasPromoCards())
            getView().showPromoCards();
        else
            getView().setPromoCardsLoading(true);

        if (getView().hasBestsellerCards())
            getView().showBestsellerCards();
        else
            getView().setBestsellerCardsLoading(true);
        if(storage.getStoreInfo() != null) {
            getView().setStoreSelected(true);
        }else{
            getView().setStoreSelected(false);
        }
        storage.clearBestSellerResponse();
        // Cached bestseller data is cleared after the view is set up, so a later resume will not
        // reuse it.
        getView().updateCartIndicator();
    }

    public void proceedWithPurchase(PurchaseSummary summary, ROStore store, String clientCartId) {
        // A cart that already holds items needs the user to confirm replacing it; only an empty
        // cart goes straight to creating a fresh cart.
        if (storage.getHasItemInCart()) {
            getView().hideProgress();
            getView().showReplaceCartDialog(summary, store, clientCartId);
        } else {
            getView().showProgress();
            createFreshCart(summary, store, clientCartId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getView().pauseCarousel();
        getView().dismissPopups();
    }

    /**
     * The US and CA codes are read from string resources, while FI, IE, GB and DE are literal
     * codes, all compared ignoring case. An unknown or null country falls back to the US list.
     */
    public List<String> getGenericToyIds() {
        Context context = (Context) getHost().getActivity();
        if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_us))) {
            return storage.getGenericToyMapping().getUsGenericToyIDs();
        } else if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase(context.getString(R.string.preview_cydero_card_amount_currency_ca))) {
            return storage.getGenericToyMapping().getCaGenericToyIDs();
        } else if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("FI")) {
            return storage.getGenericToyMapping().getFiGenericToyIDs();
        } else if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("IE")) {
            return storage.getGenericToyMapping().getIeGenericToyIDs();
        } else if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("GB")) {
            return storage.getGenericToyMapping().getGbGenericToyIDs();
        } else if (storage.getStoreCountry() != null && storage.getStoreCountry().equalsIgnoreCase("DE")) {
            return storage.getGenericToyMapping().getDeGenericToyIDs();
        } else {
            return storage.getGenericToyMapping().getUsGenericToyIDs();
        }
    }

    public void trackDashboardState(String attr) {

        // The order-status data point is only sent once after an order confirmation; the flag is
        // then cleared so later dashboard views omit it.
        if (storage.getAnalyticsFlagForOrderConfirmation() == true) {
            AnalyticsDataModelBuilder dataModelBuilder = new AnalyticsDataModelBuilder()
                    .setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("dashboard")
                    .addPageName("dashboard")
                    .addAnalyticsDataPoint("fwhtrk.page.orderstatus", deliveryMethod)
                    .addAnalyticsDataPoint("fwhtrk.DBFavoritesOrBestsellers", attr)
                    .addSection("dashboard");

            analyticsManager.track(dataModelBuilder, 1);
            storage.setAnalyticsFlagForOrderConfirmation(false);
        } else {

            AnalyticsDataModelBuilder dataModelBuilder = new AnalyticsDataModelBuilder()
                    .setExcelId("74f")
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                    .setTrackingLabel("dashboard")
                    .addPageName("dashboard")
                    .addAnalyticsDataPoint("fwhtrk.DBFavoritesOrBestsellers", attr)
                    .addSection("dashboard");

            analyticsManager.track(dataModelBuilder, 1);
        }
    }

    /**
     * The host is told after the new session is saved, so it reads the updated value.
     */
    public void setCartSession3(String session) {
        storage.setCartSession(session);
        getHost().onCartSessionUpdated();
    }

    public void trackDashboardAction(String attr) {
        AnalyticsDataModelBuilder dataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("dashboard")
                .setTrackingLabel(attr)
                .setActionCTAName(attr)
                .setActionCTAPageName("dashboard")
                .addSection("dashboard");

        analyticsManager.track(dataModelBuilder, 1);
    }

    /**
     * One interaction is created and reused on every call; it unsubscribes after the first
     * location it delivers.
     */
    public void requestLocation() {

        if (getLocationInteraction == null) {
            getLocationInteraction = new GetLocationInteraction(this, locationPlatform) {
                @Override
                public void onNext(Location location) {
                    updateLocation(GardeLio.this, location.getLatitude(), location.getLongitude());
                    getLocationInteraction.unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    // Network and service errors have their own views; any other failure shows a
                    // generic location error.
                    if (e instanceof NetworkException) {
                        getView().showNetworkError((NetworkException) e);
                        return;
                    }
                    if (e instanceof ServiceException) {
                        getView().showServiceError((ServiceException) e);
                        return;
                    }

                    Context context = (Context) getHost().getActivity();
                    getView().showError(context.getString(R.string.favorite_add_error_title),
                            context.getString(R.string.error_retriving_location));
                }
            };
        }

        getLocationInteraction.subscribe();
    }

    public void trackOnlineOrderStart(String label) {
        AnalyticsDataModelBuilder dataModelBuilder = new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("dashboard")
                .setActionCTAPageName("dashboard")
                .setTrackingLabel(label.toLowerCase())
                .setActionCTAName(label.toLowerCase())
                .addAdobeEvent(".startOnlineOrder")
                .addSection("dashboard");

        analyticsManager.track(dataModelBuilder, 1);
    }

}
