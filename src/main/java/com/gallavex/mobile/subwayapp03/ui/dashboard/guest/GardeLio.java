/*
 * Drives a guest dashboard screen. It fills Storage with app configuration, promotions,
 * bestsellers and in-progress orders, and turns taps, deep links and reorders into calls on the
 * GardeLioView view and the DashboardHost navigator. Each network call is an anonymous interaction
 * subclass whose onNext, onPlatformError and onSessionExpiredError callbacks update Storage and
 * the view, so cart session, store info and fulfillment type live in Storage rather than in
 * fields. A reorder runs checkRecentOrderAvailability, then validateComboItems once per combo item
 * using the selectedIndex cursor, then loadMenuAndAddToCart, and ends in proceedWithPurchase or
 * createFreshCart. Delivery lookup goes from geocoder to nearest location to store detail. The
 * first onResume arms a LoadingIndicator so fetchDeals runs once the promotion and card-config
 * loads have both reported back.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.permission.PermissionProxyFactory;
import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.UpdateNotificationIDInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.AndroidDeviceId;
import com.gallavex.mobile.subwayapp03.model.platform.account.preferenceobjects.Identifiers;
import com.gallavex.mobile.subwayapp03.model.platform.account.registration.UpdateNotificationTokenRequestBody;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.body.NearestLocationBody;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.interaction.NearestLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetLocationInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.base.StoreAwarePresenter;
import app.injection.ConfirmCallback;
import app.ui.common.PromotionPair;
import gardelio.CartListener;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardListener;
import gardelio.LegalTracker;
import app.util.pending.LoadingIndicator;
import logging.Logger;
import app.ui.ProgressDialog;
import app.util.AssetJsonLoader;
import android.net.Uri;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.ValidateComboInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.MainItemChoices;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierGroup;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ModifierOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.miam.validate_miam.ValidateComboResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.payment.interaction.GetPaymentMethodsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.response.PaymentMethodsResponse;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.GetProfileInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.offers.interaction.GetDealsCardConfigInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.interaction.GetPromotionsInteraction;
import app.util.CurrencyFormatter;
import app.util.LaunchDarklyFlags;
import app.util.LocaleUtils;
import app.analytics.ConsentNavigator;
import consent.LocationProvider;
import java.util.LinkedList;
import java.util.Locale;
import app.util.StringUtils;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveCertificatesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.StoreDetailInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetMultipleOrderDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RoundingRulesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import java.util.Arrays;
import java.util.Set;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GameOptInOptOut;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.Gamification;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.Player;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.interaction.GetAppConfigInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.AppConfig;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetBestsellerInteraction;
import java.util.Collections;
import java.util.Comparator;
import app.analytics.ConsentChecker;
import app.menu2.ProductSortOrderComparator;
import app.util.CollectionUtils;
import app.util.DeepLinks;
import app.util.JwtUtils;
import helper.DashboardHelper;
import panel.DashboardPanel;
import android.content.res.Resources;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration;
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTEventListener;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryInteraction;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import callbacks.DismissCallback;
import android.content.IntentFilter;
import android.location.Location;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.curbside.CurbsideConfigurationModel;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import curbside.CurbsideManager;
import exceptions.NetworkException;
import exceptions.ServiceException;
import rx.Subscriber;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.prconfig.QuickRegistrationDescription;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import app.util.CartUtils2;
import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.mvp.BaseDialogView.StoreChangeCallback;
import app.ui.AbTestCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import rx.Observable;
import app.mvp.BaseDialogView;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFreshProductDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.MasterProductGroupItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;

// Presenter for the guest dashboard.
/**
 * Presenter for the guest dashboard: deals, favourites, cart items, delivery lookup,
 * notification token and legal page actions.
 *
 * Presents the guest dashboard view and process the users input
 *
 * Presenter for the guest dashboard. It reads and writes cart, store and promotion state through
 * storage and forwards most UI work to the host or the view. Many accessors here are thin
 * pass-throughs, so a change to what storage returns changes the dashboard directly.
 */
public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {

    /**
     * Constructor-injected collaborators. The same storage instance is also handed to the
     * superclass, so getStorage(), the base class and the callbacks here all read and write one
     * shared store.
     */
    public final Storage storage;
    public final Session session;
    public final PromoPlatform promoPlatform;
    public final AzurePlatform azurePlatform;


    // Platforms
    public final AccountPlatform accountPlatform;
    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final LocationPlatform locationPlatform;
    public final PushPlatform pushPlatform;
    public final AnalyticsManager analyticsManager;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AppConfigPlatform appConfigPlatform;
    /**
     * Source of the warning, curbside, GoPro disclaimer and middleware error-mapping streams.
     * onStart, loadGoProDisclaimer and loadMwErrorMapping subscribe to them on the io scheduler
     * and handle results on the main thread.
     */
    public DarPlatform darPlatform;
    /**
     * Built in the constructor around the same analyticsManager; openGuestLegal uses it to record
     * the legal page visit after the page is opened.
     */
    public LegalTracker permissionHelperKt;
    /**
     * DashboardListener proxy created over this presenter by PermissionProxyFactory in the
     * constructor, once every platform field is assigned.
     */
    public DashboardListener dashboardDelegate;
    /**
     * Created lazily by requestLocation and reused on later calls. Its onNext unsubscribes after
     * the first fix, so each requestLocation call leads to one nearby-store search per delivered
     * location.
     */
    public GetLocationInteraction getLocationInteraction;
    /**
     * Created on the first onResume with dealsRefreshTask as its callback. loadPromotions and
     * loadDealsCardConfig call beginWork, while onLoadFinished and onDismiss call endWork, so it
     * is null until that first onResume and those methods depend on it having run.
     */
    public LoadingIndicator loader;
    /**
     * Set to this in onResume before the first-load requests start; the promotion and card-config
     * callbacks report completion through it.
     */
    public CartListener guestDelegate;
    /**
     * The last PromotionPair delivered by the host's loadDeals. openDealById, syncDeliveryOption
     * and getDeliveryOption read it, and it stays null until the first successful deals load, so
     * those methods do nothing useful before then.
     */
    public PromotionPair callbacks;
    /**
     * Set through setSelectedPromotion and passed to showPromotionFor by handleOfferCta, where it
     * is cast to AdobePromotion; it must therefore be an AdobePromotion or null.
     */
    public BasePromotion selectedPromotion;

    /**
     * Runnable handed to the loader so the deals fetch starts only once the tracked first-load
     * requests have finished.
     */
    public Runnable dealsRefreshTask = () -> fetchDeals();
    /**
     * Boxed Boolean; trackDashboardState callers compare it with Boolean.TRUE.equals, which treats
     * null the same as false.
     */
    public Boolean isBestSeller = false;
    /**
     * Enabled or disabled by updateBannerState; it is not created in this class, so it must be
     * assigned before that call.
     */
    public LocationProvider cardsLoader;
    /**
     * couponCode and lastLocationId are cleared together by clearStoreSelection; hasCouponCode,
     * getCouponCode and getReferralCode read them.
     */
    public String couponCode = null;
    public String lastLocationId = null;
    /**
     * True until onDashboardPaused clears it. onResume creates the loader, resets
     * guestLookUpResponse and starts the promotion and card-config loads only while it is true.
     */
    public boolean isFirstLoad = true;
    public boolean isCardsVisible = false;
    /**
     * Written together with isLocationEnabled by updateFlags whenever a consent callback fires.
     */
    public boolean isPromoEnabled = true;
    public boolean isLocationEnabled = true;
    /**
     * Cursor of the combo walk in validateComboItems. checkRecentOrderAvailability resets it to -1
     * and each validation step advances it before reading an item.
     */
    public int selectedIndex = -1;
    /**
     * Started or stopped by updateBannerState depending on whether the user is a guest; it is not
     * created here.
     */
    public ConsentNavigator bannerController;
    public String pendingParam;
    /**
     * Rebuilt by loadCategoryCounts on each onStart and returned by getArguments.
     */
    public Bundle arguments;
    /**
     * Created by showLoadingDialog when a recent-order check starts; dismissLoadingDialog only
     * dismisses it when it exists and is showing.
     */
    public ProgressDialog loadingDialog;

    public Map<String, String> cartOptionsByItem = new HashMap<>();
    public Map<String, String> cachedNames = new HashMap<>();

    /**
     * Order id to order summary map. refreshInProgressOrders replaces its contents wholesale, and
     * parseEstimatedDeliveryTime, isDeliveryCancelled, isOrderVoided and getDeliveryStatus look
     * orders up here, so they find nothing until the first successful refresh.
     */
    public HashMap<String, OrderFreshCartSummaryResponse> cartSummaries = new HashMap<>();
    /**
     * Last nearest-location response, set in requestNearestLocation. For delivery,
     * checkRecentOrderAvailability and loadMenuAndAddToCart fall back to its pickup location id
     * when storage holds no nearest location id.
     */
    public NearestLocationResponse nearestLocation;
    /**
     * Set by the bestseller load when the category comes back with a display name.
     * resumePendingDeepLink acts only while it is true and clears it before replaying the link.
     */
    public boolean hasLoadedMenu = false;
    /**
     * Cleared after a cart add completes in either addItemToCart overload.
     */
    public boolean hasPendingCartAdd;
    public String cachedGuestToken;

    public String currentTitle;
    public String currentMessage;
    /**
     * Set by fetchAppConfig when the app config carries game configurations; the first entry's
     * isAddIntelligence value goes into every GameOptInOptOut built there.
     */
    public List<GamificationConfiguration> gamificationConfigurations;
    /**
     * Set through setStore. When present, checkRecentOrderAvailability validates a full reorder
     * against this store's location before any other candidate.
     */
    public ROStore selectedStore;
    public String pageSource = "";
    public String previousPage = "";
    public String directDeliveryKey = "has_direct_delivery";
    public String selectedCategory = null;
    public boolean hasShownPopup;
    public String pendingDealId;

    /**
     * Any non-null broadcast refreshes the screen; the intent's action and extras are not
     * examined.
     *
     * Any non-null broadcast refreshes the whole screen. The action is not checked.
     *
     * Any non-null intent sent to this receiver triggers a refresh of in-progress orders, whatever
     * its action or extras. The receiver has to be unregistered through unregisterRefreshReceiver
     * with the same instance, or it keeps firing after the screen is gone.
     */
    public BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                refreshDashboard();
            }
        }
    };
    /**
     * These two fields are static, so every GardeLio instance shares them and they outlive
     * any single presenter. A value set by one screen stays visible to the next until something
     * overwrites it.
     *
     * These are static, so every GardeLio instance shares them and they outlive any single
     * presenter.
     */
    public static GuestLookUpResponse guestLookUpResponse;
    /**
     * Written by the warning-data subscription in onStart. Its sibling guestLookUpResponse is
     * replaced with a new empty object on the first onResume, and removeCertificatesFromCart reads
     * its certificate list.
     */
    public static WarningResponse warningResponse;

    /**
     * Stores each collaborator and builds the LegalTracker and the DashboardListener proxy. No
     * network work starts here; loading begins in onStart and onResume.
     */
    public GardeLio(
            GardeLioView view,
            Storage storage,
            Session session,
            PromoPlatform promoPlatform,
            AzurePlatform azurePlatform,
            OrderPlatform orderPlatform,
            PaymentPlatform paymentPlatform,
            LocationPlatform locationPlatform,
            PushPlatform pushPlatform,
            AnalyticsManager analyticsManager,
            AccountPlatform accountPlatform,
            MBoxABTestPlatform mboxABTestPlatform,
            SnaplogicPlatform snaplogicPlatform,
            AppConfigPlatform appConfigPlatform,
            DarPlatform darPlatform
    ) {
        // getView and getNavigator, used throughout, come from the superclass that receives the
        // view and storage here.
        super(view, storage);

        this.storage = storage;
        this.session = session;
        this.promoPlatform = promoPlatform;
        this.azurePlatform = azurePlatform;
        this.accountPlatform = accountPlatform;
        this.orderPlatform = orderPlatform;
        this.paymentPlatform = paymentPlatform;
        this.locationPlatform = locationPlatform;
        this.pushPlatform = pushPlatform;
        this.analyticsManager = analyticsManager;
        this.mboxABTestPlatform = mboxABTestPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.appConfigPlatform = appConfigPlatform;
        this.darPlatform = darPlatform;
        // The tracker shares analyticsManager, so legal-page events go through the same manager as
        // every other dashboard event.
        this.permissionHelperKt = new LegalTracker(analyticsManager);
        this.dashboardDelegate = (DashboardListener) PermissionProxyFactory.newInstance(this, DashboardListener.class);

    }

    /**
     * These lists and strings fill the eVar slots of the product string in trackAddToBag. An empty
     * list is written as n/a, otherwise its entries are joined with underscores, e.g. deal ids 7
     * and 9 give 7_9.
     */
    public ArrayList<String> dealIds = new ArrayList<>();
    public String breadType = "n/a";
    public ArrayList<String> cardIds = new ArrayList<>();
    public ArrayList<String> cheeseNames = new ArrayList<>();
    public ArrayList<String> itemIds = new ArrayList<>();
    public String analyticsStatus = "n/a";
    public String defaultAnalyticsValue = "n/a";
    /**
     * Overwritten by refreshInProgressOrders with the status of each summary that has one, so it
     * ends up holding the last status iterated; trackAddToBag writes it into the product string.
     */
    public String deliveryStatus = "n/a";
    /**
     * Set true in onStart and consumed by the next onResume: it gates clearExpiredGuestSession, is
     * then replaced by the navigator's shouldRefresh value, gates refreshPaymentMethods, and is
     * finally reset to false.
     */
    public boolean isRefreshing = false;

    private void onDealsLoaded(PromotionPair result) {
        // The loaded pair is kept so openDealById can search it later. The cart summary is
        // refreshed and the promo cards shown after every successful load.
        callbacks = result;
        refreshCartSummary();
        getView().showPromoCards();
    }

    /**
     * Only logs the throwable's message. callbacks keeps whatever pair was loaded before, so a
     * failed refresh leaves the previous deals on screen.
     */
    public static void onDealsError(Throwable callbacks) {
        Logger.error("Error getting deals results: %s", callbacks.getMessage());
    }

    /**
     * Runs only once the navigator holds a card config, which applyCardConfig supplies. The deals
     * observable is subscribed on the computation scheduler and its result handled on the main
     * thread, where onDealsLoaded touches the view.
     */
    private void fetchDeals() {
        if (getNavigator().getCardsConfig() != null) {
            getNavigator().loadDeals().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.computation())
                    .subscribe(result -> onDealsLoaded(result), error -> onDealsError(error));
        }
    }

    /**
     * Stable partition by stock: in-stock items first, then out-of-stock ones, each group keeping
     * input order. For [A out, B in, C out, D in] the result is [B, D, A, C]. An empty list gives
     * an empty list and the input list is not modified.
     */
    public final List<LocationMenuMasterProductSummaryDefinition> sortByStock(List<LocationMenuMasterProductSummaryDefinition> itemsList) {
        List<LocationMenuMasterProductSummaryDefinition> available = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> unAvailable = new ArrayList<>();
        List<LocationMenuMasterProductSummaryDefinition> output = new ArrayList<>();

        for (LocationMenuMasterProductSummaryDefinition item : itemsList) {
            if (item.isInStock()) {
                available.add(item);
            } else {
                unAvailable.add(item);
            }
        }

        output.addAll(available);
        output.addAll(unAvailable);

        return output;
    }

    /**
     * An empty fwhtrk_eVar_clearData marks a promo impression sent as a promo swipe; any other
     * value becomes the CTA name of a primary-CTA click event. Position is sent as
     * size|position+1, so the third of five cards reports 5|3. Card type, title and PLU are
     * lower-cased and an empty offer description becomes n/a.
     */
    public void trackPromoEvent(BasePromotion promotion, int position, int size, final String fwhtrk_eVar_clearData, final boolean promoImpresion) {
        if (fwhtrk_eVar_clearData.length() == 0) {
            analyticsManager.track(new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setActionCTAName("promo view")
                    .addPageName("dashboard")
                    .setActionCTAPageName("dashboard")
                    .setTrackingLabel("promo swipe")
                    .addAnalyticsDataPoint("fwhtrk.event.promoView", "1")
                    .addSection("dashboard")
                    .addAnalyticsDataPoint("fwhtrk.user.promo",
                            //Card_TypeId | Offer_Item
                            promotion.getCardTypeForAnalytics().toLowerCase() + "|" +
                                    promotion.getTitleForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.user.dealplu", promotion.getOfferPLUForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.position", size + "|" + (position + 1))
                    .addAnalyticsDataPoint("fwhtrk.offerDesc",
                            TextUtils.isEmpty(promotion.getOfferPromoDesc()) ? "n/a" : promotion.getOfferPromoDesc().toLowerCase()), 1);
        } else {
            AnalyticsDataModelBuilder analyticsDataModelBuilder = new AnalyticsDataModelBuilder()
                    .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                    .setActionCTAName(fwhtrk_eVar_clearData)
                    .setActionCTAPageName("dashboard")
                    .setTrackingLabel("promo primary CTA click")
                    .addPageName("dashboard")
                    .addAdobeEvent(".promoPrimaryCTAClick")
                    .addSection("dashboard")
                    .addAnalyticsDataPoint("fwhtrk.user.promo",
                            //Card_TypeId | Offer_Item
                            promotion.getCardTypeForAnalytics().toLowerCase() + "|" +
                                    promotion.getTitleForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.user.dealplu", promotion.getOfferPLUForAnalytics().toLowerCase())
                    .addAnalyticsDataPoint("fwhtrk.position", size + "|" + (position + 1))
                    .addAnalyticsDataPoint("fwhtrk.offerDesc",
                            TextUtils.isEmpty(promotion.getOfferPromoDesc()) ? "n/a" : promotion.getOfferPromoDesc().toLowerCase());
            // The internal campaign value is attached only to click events that are not flagged as
            // impressions; an empty value is sent as n/a.
            if (!promoImpresion) {
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.intCmp",
                        TextUtils.isEmpty(promotion.getIntCmpForAnalytics(true)) ? "n/a" : promotion.getIntCmpForAnalytics(true));
            }

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }
    }

    /**
     * A non-null config from the server is persisted to storage and forwarded to the navigator. A
     * null one is replaced by a bundled asset chosen by the default locale and forwarded without
     * being persisted.
     */
    public final void applyCardConfig(CardsConfig cardsConfig) {

        CardsConfig config = cardsConfig;

        if (cardsConfig != null) {
            storage.setCardConfig(cardsConfig);
        } else {
            // Fall back to the bundled default card config for the current locale
            final Context context = (Context) getNavigator().getActivity();
            // Locale.equals needs an exact match: fr_CA and en_CA each pick their own file, while
            // any other default locale, including plain fr or en_US, gets the generic file.
            if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA_FRENCH)) {
                config = AssetJsonLoader.loadJson(context, "mboxabtest/default_deals_card_config_fr_ca.json", CardsConfig.class);
            } else if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA)) {
                config = AssetJsonLoader.loadJson(context, "mboxabtest/default_deals_card_config_en_ca.json", CardsConfig.class);
            } else {
                config = AssetJsonLoader.loadJson(context, "mboxabtest/default_deals_card_config.json", CardsConfig.class);
            }
        }

        // The navigator receives either the fetched config or whatever the asset loader returned;
        // fetchDeals checks the navigator's config before loading deals.
        getNavigator().setCardConfig(config);
    }

    /**
     * Searches the pair's second list before its first, matching PaydiantPromotion by offerId and
     * AdobePromotion by id, ignoring case, and opens DealsActivity at the match's index in the
     * combined list. With a second list of 2 and a first of 3, a match on the first list's second
     * entry opens position 3. Nothing happens before deals are loaded or when no id matches.
     */
    public final void openDealById(String dealId) {
        if (callbacks != null) {
            ArrayList<BasePromotion> dataSortedCards = new ArrayList<>();
            dataSortedCards.addAll(callbacks.getSecond());
            dataSortedCards.addAll(callbacks.getFirst());
            for (BasePromotion promotion : dataSortedCards) {
                if (promotion instanceof PaydiantPromotion) {
                    final PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                    if (!TextUtils.isEmpty(paydiantPromotion.offerId) && paydiantPromotion.offerId.equalsIgnoreCase(dealId)) {
                        DealsActivity.startWithPosition(
                                (Activity) getNavigator().getActivity(), paydiantPromotion, dataSortedCards.indexOf(promotion));
                        // Only the first matching promotion is opened; the loop stops there.
                        break;
                    }
                }
                if (promotion instanceof AdobePromotion) {
                    final AdobePromotion adobePromotion = (AdobePromotion) promotion;
                    if (!TextUtils.isEmpty(adobePromotion.id) && adobePromotion.id.equalsIgnoreCase(dealId)) {
                        DealsActivity.startWithPosition(
                                (Activity) getNavigator().getActivity(), adobePromotion, dataSortedCards.indexOf(promotion));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Delivery orders use the nearest location found for the delivery address; every other
     * fulfillment type uses the selected store id. The comparison is case-insensitive.
     */
    public final String getActiveLocationId() {
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery"))
            return storage.getNearestLocationId();
        else
            return storage.getStoreId();
    }

    /**
     * Commas in the type become slashes so they cannot split the comma-separated analytics product
     * list. The product is sent as favorite;channel in lower case, and the order type comes from
     * the stored analytics fulfillment type.
     */
    public void trackFavoriteClick(String quickFavPosition, String selectedFavorite, String quickFavType) {
        if (quickFavType != null && quickFavType.contains(","))
            quickFavType = quickFavType.replace(",", "/");

        final String channel = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), quickFavType);

        final AnalyticsDataModelBuilder analyticsData = new AnalyticsDataModelBuilder()
                .setExcelId("010")
                .setTrackingLabel("dashboard:favorites")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setActionCTAName("favorites " + channel.toLowerCase())
                .addSection("dashboard")
                .addProduct(selectedFavorite.toLowerCase() + ";" + channel.toLowerCase())
                .addPageName("dashboard")
                .setActionCTAPageName("dashboard")
                .addAnalyticsDataPoint("fwhtrk.position", quickFavPosition)
                .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics());
        analyticsManager.track(analyticsData, 1);
    }

    /**
     * Asks Firebase for the instance id asynchronously; the completion listener forwards the token
     * to updateNotificationToken only when the task succeeded.
     */
    public final void fetchPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> onNotificationTokenResult(task));
    }

    /**
     * A failed task is dropped without an error. onStart asks again on its next run if push
     * permission is granted and storage still reports the device token as not updated.
     */
    private void onNotificationTokenResult(Task<InstanceIdResult> result) {
        if (!result.isSuccessful())
            return;

        final String token = result.getResult().getToken();

        updateNotificationToken(token);
    }


    /**
     * Builds the delivery address either from a geocoded Address (isCurrentLocation) or from the
     * past order's delivery block, asks for the nearest location, stores it, and then looks up
     * that pickup store so the order can be checked for availability there.
     */
    public void requestNearestLocation(PurchaseSummary purchaseSummary, boolean isCurrentLocation, int position, Address currentAddress) {
        NearestLocationBody nearestLocationRequest = null;
        if (isCurrentLocation) {
            if (currentAddress != null) {
                // The street line is the house number, a space, then the street name, and either
                // part may be missing. Number 12 and street Main St give "12 Main St"; only Main
                // St gives "Main St"; neither gives an empty string.
                ArrayList<String> addressList = new ArrayList<>();
                String address = "";
                if (!TextUtils.isEmpty(currentAddress.getSubThoroughfare())) {
                    addressList.add(currentAddress.getSubThoroughfare());
                }
                if (!TextUtils.isEmpty(currentAddress.getThoroughfare())) {
                    if (addressList.isEmpty())
                        addressList.add(currentAddress.getThoroughfare());
                    else
                        addressList.add(" " + currentAddress.getThoroughfare());
                }
                for (String currentAddr : addressList)
                    address = address + currentAddr;
                DeliveryAddress deliveryAddress = new DeliveryAddress(
                        address,
                        "",
                        (currentAddress.getLocality() != null) ? currentAddress.getLocality() : "",
                        (currentAddress.getAdminArea() != null) ? currentAddress.getAdminArea() : "",
                        (currentAddress.getPostalCode() != null) ? currentAddress.getPostalCode() : "",
                        (currentAddress.getCountryCode() != null) ? currentAddress.getCountryCode() : ""
                );
                nearestLocationRequest = new NearestLocationBody(deliveryAddress);
            }
        } else {
            // Reuses the delivery fields of the past order as they are; on this path
            // purchaseSummary and its delivery block must be present.
            DeliveryAddress deliveryAddress = new DeliveryAddress(
                    purchaseSummary.getDelivery().getStreetAddressLine1(),
                    purchaseSummary.getDelivery().getStreetAddressLine2(),
                    purchaseSummary.getDelivery().getCity(),
                    purchaseSummary.getDelivery().getState(),
                    purchaseSummary.getDelivery().getPostalCode(),
                    purchaseSummary.getDelivery().getCountry()
            );
            nearestLocationRequest = new NearestLocationBody(deliveryAddress);
        }
        getView().showLoading();
        new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationRequest) {
            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                // A null response only hides the loader; no error is shown and nothing is stored.
                if (nearestLocationResponse != null) {
                    getView().hideLoading();
                    storage.setNearestLocationInfo(nearestLocationResponse);
                    setNearestLocation(nearestLocationResponse);
                    // isCurrentLocation and position are passed on as the single-item flag and
                    // item index of the availability check that follows.
                    findStoresForPickup(nearestLocationResponse, purchaseSummary, isCurrentLocation, position);
                } else
                    getView().hideLoading();
            }

            // Shows the generic unexpected-error dialog and records it as a state event; for
            // analytics the title and message are concatenated without a separator.
            @Override
            public void onSessionExpiredError() {
                Context context = (Context) getNavigator().getActivity();
                getView().hideLoading();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                CartUtils.trackStateEvent(analyticsManager, "dashboard", "dashboard", "dashboard",
                        context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title),
                        "", "SECU-8000", true);

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                // Every platform error is tracked before the dialog is chosen.
                CartUtils.trackStateEvent(analyticsManager, "dashboard", "dashboard", "dashboard", basicResponse.messageBody, basicResponse.getChildErrorCode(), basicResponse.errorCode, true);
                // These error codes mean the store is closed; the dialog offers to continue to the menu
                if ("DDEL-3006".equals(basicResponse.errorCode) ||
                        "DDEL-3001".equals(basicResponse.errorCode) ||
                        "DDEL-3000".equals(basicResponse.errorCode)) {
                    getView().showStoreClosedDialog(new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            navigateToMenu();
                        }
                    });
                } else {
                    getView().showError(basicResponse.title, basicResponse.messageBody);
                }
            }
        }.start();
    }

    /**
     * Opens the legal page from the view's activity first, then records the visit through the
     * LegalTracker.
     */
    public void openGuestLegal() {
        GuestLegalActivity.start(getView().getActivity());
        this.permissionHelperKt.trackLegalPage();
    }


    /**
     * Wraps the token as the Android device id inside Identifiers and sends it for the account
     * identified by the stored mdm id. A successful update has no follow-up here.
     */
    public final void updateNotificationToken(String token) {
        final AndroidDeviceId androidDevice = new AndroidDeviceId();
        androidDevice.setId(token);

        final Identifiers identifiers = new Identifiers();
        identifiers.setAndroidDeviceId(androidDevice);

        final UpdateNotificationTokenRequestBody body = new UpdateNotificationTokenRequestBody();
        body.setIdentifiers(identifiers);

        new UpdateNotificationIDInteraction(this, snaplogicPlatform, azurePlatform, storage.getMdmId(), body, storage) {

            @Override
            public void onNext(Boolean isCompleted) {

            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onPlatformError(BasicResponse error) {

                // A null error is ignored; otherwise it is shown and tracked under the account
                // page.
                if (error != null) {
                    getView().showError(error.title, error.messageBody);

                    CartUtils.trackErrorResponse(analyticsManager, "account",
                            "account",
                            error);

                }
            }

        }.start();
    }

    /**
     * Single-body add used for the bag fee. The body is remembered in storage before the request;
     * on success the cart response is saved, the cart marked as holding items, and progress hidden
     * through clearSelection.
     */
    public void addItemToCart(FreshOrderPickupCartBody addItemBody) {
        storage.setUpdateCartRequestBody(addItemBody);
        OrderAddItemInteraction addItemInteraction = new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), addItemBody, storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                getView().dismissCartProgress();
                CartUtils.saveCartResponse(storage, freshCartSummaryResponse);
                storage.setHasItemInCart(true);
                if (hasPendingCartAdd) {
                    hasPendingCartAdd = false;
                }
                clearSelection();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "dashboard",
                        "guest dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                getView().dismissCartProgress();
            }
        };
        addItemInteraction.start();
    }

    /**
     * Same address flattening as requestNearestLocation, but the result goes to
     * applyDeliveryAddress instead of an availability check. address must be non-null, since its
     * fields are read before the request.
     */
    public void findNearestLocation(Address address) {

        getView().showLoading();

        ArrayList<String> addressList = new ArrayList<>();
        String fullAddress = "";
        if (!TextUtils.isEmpty(address.getSubThoroughfare())) {
            addressList.add(address.getSubThoroughfare());
        }
        if (!TextUtils.isEmpty(address.getThoroughfare())) {
            if (addressList.isEmpty())
                addressList.add(address.getThoroughfare());
            else
                addressList.add(" " + address.getThoroughfare());
        }
        for (String currentAddr : addressList)
            fullAddress = fullAddress + currentAddr;
        DeliveryAddress deliveryAddress = new DeliveryAddress(
                fullAddress,
                "",
                (address.getLocality() != null) ? address.getLocality() : "",
                (address.getAdminArea() != null) ? address.getAdminArea() : "",
                (address.getPostalCode() != null) ? address.getPostalCode() : "",
                (address.getCountryCode() != null) ? address.getCountryCode() : ""
        );
        NearestLocationBody nearestLocationRequest = new NearestLocationBody(deliveryAddress);

        NearestLocationInteraction nearestLocationInteraction = new NearestLocationInteraction(this, orderPlatform, azurePlatform, nearestLocationRequest) {
            @Override
            public void onNext(NearestLocationResponse nearestLocationResponse) {
                getView().hideLoading();
                applyDeliveryAddress(nearestLocationResponse);

            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context context = (Context) getNavigator().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                CartUtils.trackErrorAction(analyticsManager, "delivery details", "delivery details",
                        "location",
                        context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title),
                        "find location"
                );

            }

            // A platform error opens the location picker at the address's coordinates, carrying
            // the error title and message and the address itself, and tracks the error.
            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getView().hideLoading();
                getNavigator().openLocationPicker(getView().getActivity(), errorResponse.title, errorResponse.messageBody,
                        address.getLatitude(), address.getLongitude(), address);
                CartUtils.trackErrorResponse(analyticsManager, "dashboard",
                        "dashboard", errorResponse);
            }
        };
        nearestLocationInteraction.start();
    }
    public String lastOrderId;
    public String categoryId;
    public boolean emptyCart;

    /**
     * The summary is stored as the current order before the navigator opens checkout with the
     * order, guest, store and reorder values.
     */
    public void onOrderDetailsLoaded(String orderId, boolean isGuest, String storeId, boolean isReorder, OrderFreshCartSummaryResponse freshCartSummaryResponse) {
        storage.setCurrentOrderDetails(freshCartSummaryResponse);
        getNavigator().showCheckout(orderId, isGuest, storeId, isReorder);
    }

    // Validates the combo of the next cart item against the store, then continues with the
    // following item; once every item has been checked the menu is loaded.
    public final void validateComboItems(
            final PurchaseSummary purchaseSummary,
            final List<OrderFreshCartSummaryResponse.CartItem> cartItems,
            final boolean allItemsAvailable,
            final FreshProductDetailsResponse productDetails,
            final boolean showMissingIngredient,
            final ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems2,
            final boolean isReorder,
            boolean comboUnavailable, final ROStore store, final Activity activity, final boolean isNearestFlow, final int position
    ) {
        // One-element array so the anonymous callbacks can update the flag that is handed to the
        // next recursive call.
        final boolean[] setUnAvailable = {comboUnavailable};
        // Stop condition: the walk ends when selectedIndex reaches the last item, and in the
        // nearest flow also once index 0 has been validated. With three combo items and the cursor
        // reset to -1, items 0, 1 and 2 are validated and the call after item 2 loads the menu.
        // With an empty list, size-1 is -1, so the first call ends the walk at once.
        if(isNearestFlow ){
            if (selectedIndex == cartItems.size() - 1 || selectedIndex == 0) {
                loadMenuAndAddToCart(productDetails, purchaseSummary, showMissingIngredient, cartItems2, isReorder, setUnAvailable[0], store, activity, isNearestFlow);
                return;
            }
        }else{
            if (selectedIndex == cartItems.size() - 1) {
                loadMenuAndAddToCart(productDetails, purchaseSummary, showMissingIngredient, cartItems2, isReorder, setUnAvailable[0], store, activity, false);
                return;
            }
        }
        // The cursor advances before reading, so the first call after the reset to -1 reads item
        // 0.
        selectedIndex = selectedIndex + 1;
        final OrderFreshCartSummaryResponse.CartItem couponItem = cartItems.get(selectedIndex);
        final OrderFreshCartSummaryResponse.Combo couponData = cartItems.get(selectedIndex).getCombo();

        final String productId = cartItems.get(selectedIndex).getProductId();
        String miamProductId = "";
        final String locationId;
        // Location for the validation: in the nearest flow the nearest delivery location or the
        // stored store; with items in the cart the active location; otherwise the given store,
        // then the past order's own location, then an empty id.
        if (isNearestFlow) {
            if (storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                locationId = storage.getNearestLocationId();
            } else {
                locationId = storage.getStoreInfo().getLocationId();
            }
        } else if (hasItemsInCart()) {
            locationId = getActiveLocationId();
        } else {
            if (store == null) {
                if (purchaseSummary.location != null && purchaseSummary.location.getLocationId() != null) {
                    locationId = purchaseSummary.location.getLocationId();
                } else {
                    locationId = "";
                }
            } else {
                locationId = store.locationId;
            }
        }

        final ArrayList<OrderFreshCartSummaryResponse.ComboItem> validComboItem = new ArrayList<>();
        final ArrayList<String> availableMainItemStatus = new ArrayList<>();
        // Joins the product ids of the combo's non-null items with commas, e.g. items with ids 11,
        // 22 and 33 give "11,22,33"; the same items are kept in validComboItem for the response
        // check.
        if (couponData.getComboItems() != null && !couponData.getComboItems().isEmpty()) {
            List<OrderFreshCartSummaryResponse.ComboItem> MIAMList = couponData.getComboItems();
            int MIAMSize = MIAMList.size();
            for (int index = 0; index < MIAMSize; index++) {
                OrderFreshCartSummaryResponse.ComboItem comboItem = MIAMList.get(index);
                if (comboItem != null && comboItem.getProductId() != null) {
                    validComboItem.add(comboItem);
                    if (index == MIAMSize - 1) {
                        miamProductId = miamProductId.concat(comboItem.getProductId());
                    } else {
                        miamProductId = miamProductId.concat(comboItem.getProductId().concat(","));
                    }
                }
            }
        }
        // The first category of the first master product decides the promotion category: combos in
        // the category CartUtils.isFreshFitKids accepts send their combo id, all others send "1".
        // productDetails must hold at least one master product with a category.
        ArrayList<MasterProductDetailsResponse> valueList = new ArrayList<>(productDetails.masterProducts.values());
        categoryId = valueList.get(0).getCategoryIds().get(0);
        String promotionCategory = "1";
        if (CartUtils.isFreshFitKids(storage, Integer.parseInt(categoryId)))
            promotionCategory = couponData.getComboId();
        // Each callback below ends by calling validateComboItems again, so combo items are
        // validated one request at a time in list order.
        new ValidateComboInteraction(this, orderPlatform, locationId, productId, null, promotionCategory, miamProductId, storage.getFulfillmentType()) {
            @Override
            public void onNext(ValidateComboResponse response) {
                boolean mainItemStatus = true;
                int miamSize = 0;
                // A main choice that is out of stock marks the cart item unavailable. An in-stock
                // choice is checked further: the first cart option of the combo item is looked up
                // in the Drinks and Cookies groups, and an out-of-stock match marks the item
                // unavailable too.
                if (response != null && response.getMasterPromotions() != null && response.getMasterPromotions().getChoices() != null) {
                    miamSize = response.getMasterPromotions().getChoices().size();
                    for (OrderFreshCartSummaryResponse.ComboItem comboItem : validComboItem) {
                        MainItemChoices choice = response.getMasterPromotions().getChoices().get(comboItem.getProductId());
                        if (choice != null) {
                            if (choice.isInStock()) {
                                availableMainItemStatus.add(true + "");
                                if (choice.getModifierGroup() != null && choice.getModifierGroup().size() > 0) {
                                    ModifierGroup modifierGroupDrinks = choice.getModifierGroup().get("Drinks");
                                    ModifierGroup modifierGroupCookies = choice.getModifierGroup().get("Cookies");

                                    if (modifierGroupDrinks != null && modifierGroupDrinks.getOptions() != null && modifierGroupDrinks.getOptions().size() > 0) {
                                        String validOptionID = "";
                                        if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                            validOptionID = comboItem.getCartOptions().get(0).getOptionId();
                                        }
                                        if (!validOptionID.isEmpty()) {
                                            ModifierOption modifierOption = modifierGroupDrinks.getOptions().get(validOptionID);
                                            if (modifierOption != null && !modifierOption.isInStock()) {
                                                mainItemStatus = false;
                                                couponItem.setComboUnavailable(true);
                                            }
                                        }
                                    }
                                    if (modifierGroupCookies != null && modifierGroupCookies.getOptions() != null && modifierGroupCookies.getOptions().size() > 0) {
                                        String validOptionID = "";
                                        if (comboItem.getCartOptions() != null && !comboItem.getCartOptions().isEmpty()) {
                                            validOptionID = comboItem.getCartOptions().get(0).getOptionId();
                                        }
                                        if (!validOptionID.isEmpty()) {
                                            ModifierOption modifierOption = modifierGroupCookies.getOptions().get(validOptionID);
                                            if (modifierOption != null && !modifierOption.isInStock()) {
                                                mainItemStatus = false;
                                                couponItem.setComboUnavailable(true);
                                            }
                                        }
                                    }
                                }
                            } else {
                                availableMainItemStatus.add(false + "");
                                couponItem.setComboUnavailable(true);
                            }
                        }
                    }
                }
                // Even with every modifier in stock, the item is marked unavailable when all
                // returned choices were matched and any of them was recorded as out of stock.
                if (!mainItemStatus) {
                    couponItem.setComboUnavailable(true);
                } else if (miamSize > 0 && !availableMainItemStatus.isEmpty() && miamSize == availableMainItemStatus.size()) {
                    for (String item : availableMainItemStatus) {
                        if (item == null || !Boolean.parseBoolean(item))
                            couponItem.setComboUnavailable(true);
                    }
                }
                // Drops the trailing ", " left by the ingredient list builder, e.g. "Ham, Olives,
                // " becomes "Ham, Olives".
                if (!couponItem.getMissingIngredients().isEmpty()) {
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients().replaceAll(", $", ""));
                }
                // When some items were not fully available, the substitution note is appended for
                // the user and its analytics wording is recorded as a last-order warning.
                if (!allItemsAvailable) {
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients().concat("\n" + getNavigator().getContext().getString(R.string.some_items_may_be_substituted)));
                    trackLastOrderWarning(couponItem.getMissingIngredients().concat("\n" + getNavigator().getContext().getString(R.string.some_items_may_be_substituted_analytics)), "recent orders");
                }
                // An unavailable combo sets the shared flag, so every later step of the walk and
                // the final menu load see it, and the reorder warning is tracked.
                if(couponItem.isComboUnavailable()){
                    setUnAvailable[0] = true;
                    couponItem.setComboUnavailable(true);
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients());
                    trackReorderDashboard();
                    trackLastOrderWarning(getNavigator().getContext().getString(R.string.meal_items_unavailable_message_analytics), "recent orders");
                }
                validateComboItems(purchaseSummary, cartItems, allItemsAvailable, productDetails, showMissingIngredient, cartItems2, isReorder, setUnAvailable[0], store, activity, isNearestFlow, position);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A validation error still continues the walk; the cart summary is refreshed
                // first.
                GardeLio.this.refreshCartSummary();
                boolean isDiffrentLanguage = false;
                List<String> invalidChoices = new ArrayList<>();
                // For the two listed codes the body carries detail.errorDetails.invalidChoices, a
                // list of product ids. Any parse failure leaves the flag false, which falls back
                // to checking every combo item.
                try {
                    if (basicResponse.httpBody != null) {
                        JSONObject jsonObject = new JSONObject(basicResponse.httpBody);
                        String code = jsonObject.getString("code");
                        if (code.equals("MENU-3017") || code.equals("MENU-3018")) {
                            JSONObject detailJsonObject = jsonObject.getJSONObject("detail");
                            JSONObject errorDetailsJsonObject = detailJsonObject.getJSONObject("errorDetails");
                            JSONArray invalidChoicesJsonArray = errorDetailsJsonObject.getJSONArray("invalidChoices");
                            for (int i = 0; i < invalidChoicesJsonArray.length(); i++) {
                                invalidChoices.add(invalidChoicesJsonArray.getString(i));
                            }
                            isDiffrentLanguage = true;
                        }
                    }
                } catch (JSONException ignored) {
                    isDiffrentLanguage = false;
                }
                boolean shouldShowMissingIngredient = showMissingIngredient;
                // For combos in the kids category, each combo item that is not a generic toy, and,
                // when the body listed invalid choices, that is among them, adds the cart item to
                // cartItems2 as shown-unavailable and turns off the missing-ingredient flag. The
                // same cart item can be added once per matching combo item.
                if (couponItem.getCombo() != null && couponItem.getCombo().getComboItems() != null && !couponItem.getCombo().getComboItems().isEmpty()) {
                    for (OrderFreshCartSummaryResponse.ComboItem item : couponItem.getCombo().getComboItems()) {
                        if (isDiffrentLanguage) {
                            if (invalidChoices.contains(item.getProductId()))
                                if (!getGenericToyIds().contains(item.getProductId()) && CartUtils.isFreshFitKids(storage, Integer.parseInt(categoryId))) {
                                    couponItem.setShowAsUnavailable(true);
                                    cartItems2.add(couponItem);
                                    shouldShowMissingIngredient = false;
                                }
                        } else {
                            if (!getGenericToyIds().contains(item.getProductId())) {
                                if (CartUtils.isFreshFitKids(storage, Integer.parseInt(categoryId))) {
                                    couponItem.setShowAsUnavailable(true);
                                    cartItems2.add(couponItem);
                                    shouldShowMissingIngredient = false;
                                }
                            }
                        }
                    }
                }
                // The item is marked unavailable on every error, but the shared flag and the
                // warning tracking only change for categories outside the kids check.
                couponItem.setComboUnavailable(true);
                if (!CartUtils.isFreshFitKids(storage, Integer.parseInt(categoryId))) {
                    setUnAvailable[0] = true;
                    couponItem.setComboUnavailable(true);
                    couponItem.setMissingIngredients(couponItem.getMissingIngredients());
                    trackReorderDashboard();
                    trackLastOrderWarning(getNavigator().getContext().getString(R.string.meal_items_unavailable_message_analytics), "recent orders");
                }
                validateComboItems(
                        purchaseSummary,
                        cartItems,
                        allItemsAvailable,
                        productDetails,
                        shouldShowMissingIngredient,
                        cartItems2, isReorder
                        , setUnAvailable[0]
                        , store, activity, isNearestFlow, position
                );
            }
        }.start();
    }

    /**
     * Keywords are matched by substring in order, so the first one found wins. Each navigation
     * branch launches the target, then finishes the current activity, which requires the
     * navigator's context to be an Activity. Anything unmatched is treated as an offer
     * call-to-action through showOrder.
     */
    public void handleDeepLink(String postback) {
        if (postback.contains("mywayrewards")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchMywayReward((Activity) getNavigator().getContext());
            getView().onNavigated();
            ((Activity) getNavigator().getContext()).finish();
        }
        else if (postback.contains("storelocator")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchStoreLocator((Activity) getNavigator().getContext());
            getView().onNavigated();
            ((Activity) getNavigator().getContext()).finish();
        }
        else if (postback.contains("scantopay")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchScanToPay((Activity) getNavigator().getContext());
            getView().onNavigated();
            ((Activity) getNavigator().getContext()).finish();
        }
        else if (postback.contains("deallist")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchDealsList((Activity) getNavigator().getContext());
            getView().onNavigated();
            ((Activity) getNavigator().getContext()).finish();
        } else if (postback.contains("dealslist")) {
            getView().prepareForNavigation();
            BaseBottomNavActivity.launchFromBranchDealsList((Activity) getNavigator().getContext());
            getView().onNavigated();
            ((Activity) getNavigator().getContext()).finish();
        }
        else if (postback.contains("dealdetails")) {
            getView().prepareForNavigation();
            Uri uri = Uri.parse(postback);
            // The deal id is the last path segment of the link, e.g. ".../dealdetails/1234" yields
            // 1234.
            String dealsID = uri.getLastPathSegment();
            BaseBottomNavActivity.launchFromBranchDealsDetails((Activity) getNavigator().getContext(), dealsID);
            getView().onNavigated();
            ((Activity) getNavigator().getContext()).finish();
        } else {
            showOrder(postback);
        }
    }

    /**
     * Maps status 1 to 4 to the placed, in-progress, completed and failed strings; any other
     * value, including 0 and 5, gets the voided title.
     */
    public String getOrderStatusTitle(int status) {
        Context context = getNavigator().getContext();
        String title = "";

        switch (status) {
            case 1:
                title = context.getResources().getString(R.string.order_placed);
                break;
            case 2:
                title = context.getResources().getString(R.string.order_inprogress);
                break;
            case 3:
                title = context.getResources().getString(R.string.order_completed);
                break;
            case 4:
                title = context.getResources().getString(R.string.order_failed);
                break;
            default:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_voided);
                break;
        }

        return title;
    }

    /**
     * First updates the store menu warning banner flag from the stored store's hours. Then, with a
     * store, it re-fetches the store to choose between the closed dialog, staying put when the
     * cart has items, or starting an order; without a store it goes to the menu or to the delivery
     * address flow.
     */
    public void checkStoreAvailability() {
        String fulfillmentType = storage.getFulfillmentType();
        boolean gotLocation = hasLocation();

        if (getStorage().getStoreInfo() != null) {
            ROStore storeInfo = getStorage().getStoreInfo();
            if (storeInfo.getLocationHours() != null && storeInfo.getLocationHours().getRestaurantOperatingHours() != null) {
                if (!storeInfo.getLocationHours().getRestaurantOperatingHours().isOpen24Hours(getNavigator().getContext())) {
                    // The cut-off is the store's cut-off plus its same-day preparation time. The
                    // banner is set while the time difference lies within [cut-off, cut-off + 30]:
                    // with a cut-off of 15 and preparation of 10 the window is 25 to 55. Stores
                    // open 24 hours never show it.
                    int orderCutOffTime = (storeInfo.orderCutOffTime != null ? storeInfo.orderCutOffTime : 0);
                    if (storeInfo.getIndividualOrderSettings() != null && storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime() != null) {
                        orderCutOffTime += storeInfo.getIndividualOrderSettings().getOrderSameDayPreparationTime();
                    }
                    long storeTimeDiff = storeInfo.getStoreTimeDiff(getNavigator().getContext(), orderCutOffTime);
                    if (storeTimeDiff <= (orderCutOffTime + 30) && storeTimeDiff >= orderCutOffTime) {
                        getStorage().setStoreMenuWarningBannerFlag(true);
                    } else {
                        getStorage().setStoreMenuWarningBannerFlag(false);
                    }
                } else {
                    getStorage().setStoreMenuWarningBannerFlag(false);
                }
            }
        }
        if (gotLocation) {
            final Context context = getNavigator().getContext();
            getView().showLoading();
            // Only the part of the store id before the first hyphen is sent, e.g. "1234-5" looks
            // up "1234".
            new FindStoresInteraction(this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {
                @Override
                public void onPlatformError(BasicResponse platformError) {
                    getView().hideLoading();
                    getView().showError(platformError.title, platformError.messageBody);
                    CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", platformError);
                }

                @Override
                public void onSessionExpiredError() {
                    getView().hideLoading();
                    final Context context = getNavigator().getContext();
                    getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                }

                @Override
                public void onStoresReturned(List<ROStore> storeList, String polyMarketMessage, String polyMarketName) {
                    getView().hideLoading();
                    // Only the first returned store is considered; an empty or null list shows a
                    // generic error.
                    ROStore currentStore = (storeList != null && !storeList.isEmpty()) ? storeList.get(0) : null;
                    if (currentStore != null) {
                        if (!currentStore.isStoreOpen()) {
                            getView().showStoreClosedDialog(new ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    navigateToMenu();
                                }
                            });
                        } else {
                            if (hasItemsInCart()) {
                                dismissLoading();
                                return;
                            } else {
                                // Location and fulfillment type are read again at callback time
                                // rather than reused from the outer method.
                                boolean gotLocation = hasLocation();
                                String fulfillmentType = storage.getFulfillmentType();
                                if (gotLocation) {
                                    // Pickup, curbside or an empty type re-validates the store and
                                    // navigates; delivery clears the cart state without
                                    // navigating. Either way an order start is tracked.
                                    if (TextUtils.isEmpty(fulfillmentType) || !fulfillmentType.equalsIgnoreCase("delivery")) {
                                        validateFulfillmentType(true);
                                    } else {
                                        GardeLio.this.clearCartState();
                                    }
                                    AnalyticsTracker.trackStartOrder(analyticsManager, getNavigator().getContext(), storage);
                                }
                            }
                        }
                    } else {
                        getView().showError(context.getString(R.string.alertdialog_default_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                    }
                }
            }.start();
        } else {
            // Without a store, pickup-like types go straight to the menu while delivery first
            // resolves the stored delivery address.
            if (TextUtils.isEmpty(fulfillmentType) || !fulfillmentType.equalsIgnoreCase("delivery")) {
                navigateToMenu();
            } else {
                showDeliveryAddress();
            }
        }
    }

    /**
     * Records a dashboard tap using the heat-map entry's tracking label and CTA name.
     */
    public void trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard tapLocation) {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .addPageName("dashboard")
                .setTrackingLabel(tapLocation.getTrackingLabel())
                .setActionCTAPageName("dashboard")
                .addSection("dashboard")
                .setActionCTAName(tapLocation.getCTAName()), 1);
    }

    /**
     * Only the success path clears the pending-payments flag, so after a failure the flag stays
     * set and the next onResume asks again.
     */
    public void refreshPaymentMethods() {
        new GetPaymentMethodsInteraction(this, paymentPlatform, azurePlatform, true, storage) {
            @Override
            public void onNext(PaymentMethodsResponse paymentMethodsResponse) {
                storage.setUpdatePayments(false);
            }

            // Errors are ignored here.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Order type label: anything containing pickup is In-Store Pickup, otherwise anything
     * containing delivery is Delivery, and everything else is Curbside Pickup.
     */
    public void trackOrderStatusView(String trackLabel,String fulfillment16){
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("099f")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel("order status")
                .setActionCTAPageName("dashboard")
                .setActionCTAName("order status")
                .addPageName("dashboard")
                .addSection("guest dashboard")
                .addAnalyticsDataPoint("fwhtrk.page.orderstatus",trackLabel)
                .addAnalyticsDataPoint("fwhtrk.DBFavoritesOrBestsellers","n/a")

                .addAnalyticsDataPoint("fwhtrk.orderType", fulfillment16.contains("pickup") ? "In-Store Pickup" : fulfillment16.contains("delivery") ? "Delivery" : "Curbside Pickup"),1);
    }

    /**
     * Like getOrderStatusTitle but with pickup wording and a fifth state for a failed delivery;
     * anything outside 1 to 5 shows the voided title.
     */
    public String getPickupStatusTitle(int status) {
        Context context = getNavigator().getContext();
        String title = "";

        switch (status) {
            case 1:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_initial);
                break;
            case 2:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_middle);
                break;
            case 3:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_final);
                break;
            case 4:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_failed);
                break;
            case 5:
                title = context.getResources().getString(R.string.delivery_order_failed_message);
                break;
            default:
                title = context.getResources().getString(R.string.pickupstatus_title_txt_voided);
                break;
        }

        return title;
    }

    @Override
    public void onDashboardPaused() {
        // Clearing isFirstLoad stops later onResume calls from recreating the loader and reloading
        // promotions and card config.
        isFirstLoad = false;
        getView().pause();
    }

    /**
     * One of the first-load requests (promotions, deal card config) is done; when none is left
     * pending the loader runs its task (the deals fetch).
     */
    @Override
    public void onLoadFinished() {
        // Reached through guestDelegate; it depends on onResume having created the loader first.
        loader.endWork();
    }
    public String lastAddress = "";
    public String sourceScreen;
    public String lastMessage;
    public boolean shouldRefresh;

    /**
     * Records what the consent now allows: delivery promotions and location-based (pickup)
     * features.
     */
    public final void updateFlags(boolean deliveryAllowed, boolean locationAllowed) {
        isPromoEnabled = deliveryAllowed;
        isLocationEnabled = locationAllowed;
    }

    /**
     * Two independent switches: guestLoaded toggles cardsLoader, and isGuest stops banner tracking
     * while any other user starts it. Both collaborators must already be assigned.
     */
    public final void updateBannerState(boolean guestLoaded, boolean isGuest) {
        if (guestLoaded) cardsLoader.enable();

        else cardsLoader.disable();

        if (isGuest) bannerController.stopTracking((Activity) getNavigator().getActivity(), storage);

        else bannerController.startTracking((Activity) getNavigator().getActivity(), storage);
    }

    /**
     * Runs only with a stored session profile. On success it saves the profile, its country (empty
     * when missing) and any language preference, then reloads the host when the resolved locale
     * differs from the current one. Errors are ignored.
     */
    public final void loadGuestProfile() {
        GetTokenResponse session = storage.getSession();
        if (session != null && session.getProfile() != null) {
            new GetProfileInteraction(this, accountPlatform, azurePlatform, storage.getMdmId(), storage.getSession().getProfile().identityId) {
                @Override
                public void onNext(GetAccountResponse accountResponse) {
                    GardeLio.this.getView().hideLoading();
                    GardeLio.this.storage.saveAccountProfile(accountResponse);
                    GardeLio.this.storage.setAccountProfileCountry(TextUtils.isEmpty(accountResponse.country) ? "" : accountResponse.country);
                    if (accountResponse.preferences != null && !accountResponse.preferences.isEmpty()) {
                        for (Preferences preference : accountResponse.preferences) {
                            // If several language preferences exist, the last one in the list
                            // wins.
                            if (preference != null && preference.prefType != null && preference.prefType.equalsIgnoreCase("language")) {
                                GardeLio.this.storage.setPreferedLanguage(preference.prefValue);
                            }
                        }
                    }
                    // The locale is resolved from the host's session and storage, so the
                    // just-saved preferred language takes effect in this comparison.
                    if (!LocaleUtils.resolveLocale(getViewSession(), GardeLio.this.storage).equals(LocaleUtils.getCurrentLocale())) {
                        GardeLio.this.getNavigator().reload();
                    }
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                }

                @Override
                public void onSessionExpiredError() {
                }
            }.start();
        }
    }

    /**
     * Switches on the exact key: DFY asks the view to load the menu, dealslist shows the first
     * list of the loaded deals, dealdetails opens the deal with the given id when one is supplied.
     * Any other key does nothing.
     */
    public final void handleDeepLink(String address, String pageParam) {
        switch (address) {
            case "DFY":
                requestMenu();
                break;
            case "dealslist":
                syncDeliveryOption();
                break;
            case "dealdetails":
                if (!TextUtils.isEmpty(pageParam))
                    openDealById(pageParam);
                break;
        }
    }

    /**
     * For guest users with a stored store, re-aligns the fulfillment type with the current feature
     * flags; fetchAppConfig calls it at the end of a successful load.
     */
    public void resumeGuestSession() {
        if (CartUtils.isTrue(UserManager.getInstance().isGuestUser())) {
            if (storage.getStoreInfo() != null)
                updateFulfillmentOptions();
        }
    }

    /**
     * Registers one unit of work with the loader, then applies the fetched config or the asset
     * fallback and reports completion in both cases, so a failing config request still lets the
     * deals fetch run.
     */
    public final void loadDealsCardConfig() {
        loader.beginWork();
        new GetDealsCardConfigInteraction(this, mboxABTestPlatform) {
            @Override
            public void onNext(CardsConfig cardsConfig) {
                GardeLio.this.applyCardConfig(cardsConfig);
                GardeLio.this.guestDelegate.onLoadFinished();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                GardeLio.this.applyCardConfig(null);
                GardeLio.this.guestDelegate.onLoadFinished();
            }
        }.start();
    }

    /**
     * With items already in the cart (isGuestLoggedIn), both cases ask through a dialog whose
     * wording depends on whether the order's store is the stored one. With an empty cart, a
     * different store or an order without a location still goes through the different-store
     * dialog, while the same store clears the session and reorders directly.
     */
    public void handleReorder(Context context, PurchaseSummary order, ROStore store, String pageName) {
        if (isGuestLoggedIn()) {
            if (order.location == null || !order.location.getLocationId().equals(storage.getStoreId()))
                getView().showDifferentStoreReorderDialog(order, context.getString(com.gallavex.mobile.emea.tuki.R.string.reorder_item_in_cart_different_store), store, pageName);
            else
                getView().showSameStoreReorderDialog(order, context.getString(com.gallavex.mobile.emea.tuki.R.string.reorder_item_in_cart_same_store), store, pageName);
        } else {
            if (order.location == null || !order.location.getLocationId().equals(storage.getStoreId()))
                getView().showDifferentStoreReorderDialog(order, context.getString(com.gallavex.mobile.emea.tuki.R.string.reorder_no_active_session_different_store), store, pageName);
            else
                clearCartAndReorder(order, store, pageName);
        }
    }

    /**
     * True when national holds an entry with the same id and the same expiration string, both
     * compared ignoring case. loadPromotions uses it to skip promotions already listed.
     */
    public final boolean isPromotionApplicable(AdobePromotion adobePromotion, ArrayList<AdobePromotion> national) {
        boolean ret = false;
        for (int x = 0; x < national.size(); x++) {
            if (adobePromotion.id.equalsIgnoreCase(national.get(x).id)) {
                if (adobePromotion.getExpirationDate().equalsIgnoreCase(national.get(x).getExpirationDate())) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Registers one unit of work with the loader. With the guest sign-in flag off only promotions
     * outside the guest flow are shown; with it on, national guest promotions come first, followed
     * by every promotion not already matched by id and expiration. Given [A local, B national
     * guest, C national guest] the flag-on list is [B, C, A].
     */
    public void loadPromotions(List<PaydiantPromotion> paydiantPromotions) {
        loader.beginWork();
        // subscribe is used instead of start, and the onCompleted override is what reports a
        // successful load to the loader.
        new GetPromotionsInteraction(this, promoPlatform, azurePlatform) {
            @Override
            public void onNext(List<AdobePromotion> adobePromotions) {
                ArrayList<AdobePromotion> list = new ArrayList<>();
                ArrayList<AdobePromotion> local = new ArrayList<>();
                ArrayList<AdobePromotion> national = new ArrayList<>();

                if (adobePromotions != null) {
                    // With the flag off, the list keeps received order minus guest-flow entries,
                    // e.g. [A, B guest, C] gives [A, C].
                    if (!LaunchDarklyFlags.isGuestPromotionSignInEnabled()) {

                        for (int x = 0; x < adobePromotions.size(); x++) {
                            if (!adobePromotions.get(x).isGuestFlow()) {
                                local.add(adobePromotions.get(x));
                            }
                        }

                        list.addAll(local);

                    } else {
                        // national guest deals first, then every other promotion not already listed
                        for (int x = 0; x < adobePromotions.size(); x++) {
                            if (!TextUtils.isEmpty(adobePromotions.get(x).cardType) && adobePromotions.get(x).cardType.equalsIgnoreCase("National") && adobePromotions.get(x).isGuestFlow()) {
                                national.add(adobePromotions.get(x));
                            }
                        }

                        for (int x = 0; x < adobePromotions.size(); x++) {
                            if (!GardeLio.this.isPromotionApplicable(adobePromotions.get(x), national)) {
                                national.add(adobePromotions.get(x));
                            }
                        }

                        list.addAll(national);
                    }
                }
                // A null result still reaches the navigator, as an empty list.
                GardeLio.this.getNavigator().showAdobePromotions(list);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                GardeLio.this.guestDelegate.onLoadFinished();
            }

            @Override
            public void onSessionExpiredError() {
                GardeLio.this.guestDelegate.onLoadFinished();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                GardeLio.this.guestDelegate.onLoadFinished();
            }
        }.subscribe();
    }

    /**
     * Replays a deep link remembered in lastAddress and pendingParam once the bestseller menu has
     * loaded. hasLoadedMenu is cleared before the replay, so the link is handled once per load.
     */
    public void resumePendingDeepLink() {
        if (hasLoadedMenu && (lastAddress.equalsIgnoreCase("dealslist") || lastAddress.equalsIgnoreCase("dealdetails") || lastAddress.equalsIgnoreCase("DFY"))) {
            getView().onDeepLinkResumed();
            hasLoadedMenu = false;
            handleDeepLink(lastAddress, pendingParam);
        }
    }

    /**
     * Builds one product entry per cart item of the past order and sends them as a single
     * add-to-bag event with the stored cart session and the store's currency.
     */
    public void trackRecentOrderAddToBag(PurchaseSummary order, String pageName) {
        String category = "recent order";
        String screenName = "guest dashboard";
        // Page names containing StoreFinderActivity or StoreDetailActivity are reported as
        // location; every other page as guest dashboard.
        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            screenName = "location";
        }
        String productString;
        List<String> productStringList = new LinkedList<>();
        for (OrderFreshCartSummaryResponse.CartItem cartItem : order.freshOrderDetails.getCartItems()) {
            List<String> buildTypes = storage.getBuildTypesName();
            String productName = cartItem.getProductName();
            // Commas in names become slashes because entries are later joined with commas.
            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }

            // Names containing Flatizza keep their wording; all others go through
            // removeProductNameWithBreakfast.
            if (!productName.contains("Flatizza")) {
                productName = CartUtils.removeProductNameWithBreakfast(buildTypes, productName);
            }

            // Total is unit price times quantity: 2 at 4.50 gives 9.00, written with Locale.US as
            // recent order;name;2;9.00;event20=9.00|event21=2;eVar23=guest dashboard-last order.
            int quantity = cartItem.getQuantity();
            Double totalPrice = cartItem.getUnitPrice() * quantity;

            productString = String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", category + ";" + productName.toLowerCase(), quantity, totalPrice, totalPrice, quantity, screenName + "-last order");
            productStringList.add(productString);
        }

        StringBuilder list = new StringBuilder("");
        for (int i = 0; i < productStringList.size(); i++) {
            list.append(productStringList.get(i));
            list.append(",");
        }
        // Entries are appended with a trailing comma each, and the last comma is removed here.
        list.deleteCharAt(list.length() - 1);

        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("add to bag")
                        .setActionCTAPageName(screenName)
                        .setActionCTAName("last order error modal - add to bag")
                        .addPageName(" last order error modal")
                        .addSection(screenName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                        .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProduct(list.toString())
                        .addProductEvent("scAdd,event20,event21")
                , 1);
    }

    /**
     * Records the clear-cart choice of the last-order error modal together with the given cart id
     * and the stored analytics fulfillment type.
     */
    public void trackLastOrderClearCart(PurchaseSummary order, String yourLastOrder, String pageName, String cartID) {
        String screenName = "guest dashboard";
        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            screenName = "location";
        }
        String startOnlineOrder = "1";
        String itemCount = String.valueOf(order.orderDetails != null ? (order.orderDetails.items == null ? 1 : order.orderDetails.items.size()) : 1);

        String itemName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), yourLastOrder);
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("last order clear cart")
                        .setActionCTAPageName(screenName)
                        .setActionCTAName("last order error modal - clear cart")
                        .addPageName(" last order error modal")
                        .addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", startOnlineOrder)
                        .addSection(screenName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.cartID", cartID)
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                , 1);
    }

    /**
     * Item count is the number of order detail items, or 1 when details or items are missing; the
     * order total is written as both value and event20. For 3 items totalling 12.5 the entry reads
     * ...;3;12.50;event20=12.50|event21=3;eVar23=guest dashboard- last order error modal.
     */
    public void trackRemoveAndCheckout(PurchaseSummary order, String oldItem, String pageName) {
        String screenName = "guest dashboard";
        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            screenName = "location";
        }
        String productString;
        String category = "recent order";
        String itemCount = String.valueOf(order.orderDetails != null ? (order.orderDetails.items == null ? 1 : order.orderDetails.items.size()) : 1);
        String itemName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), oldItem);
        productString = String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", category + ";" + itemName.toLowerCase(), Integer.valueOf(itemCount), order.total, order.total, Integer.valueOf(itemCount), screenName + "- last order error modal");
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("remove and checkout")
                        .setActionCTAPageName(screenName)
                        .setActionCTAName("last order error modal - remove and continue")
                        .addPageName(" last order error modal")
                        .addSection(screenName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .addAnalyticsDataPoint("fwhtrk.event.itemaddedtobag", 1)
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                        .addProduct(productString)
                        .addProductEvent("scAdd,event20,event21")
                , 1);
    }

    /**
     * Clears the stored cart session before proceedWithPurchase, which then chooses between the
     * replace-cart dialog and a new cart from the stored has-item flag.
     */
    public void clearCartAndReorder(PurchaseSummary order, ROStore store, String pageName) {
        storage.clearCartSession();
        proceedWithPurchase(order, store, pageName);
    }


    /**
     * Records the start-new-order choice of the last-order error modal, using the same screen-name
     * rule as the other last-order events.
     */
    public void trackStartNewOrder(String pageName) {
        String screenName = "guest dashboard";
        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            screenName = "location";
        }
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel(" start new order")
                        .setActionCTAPageName(screenName)
                        .setActionCTAName("last order error modal - start new order")
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .setActionCTAName(" last order error modal")
                        .addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", "1")
                        .addPageName(" last order error modal")
                        .addSection(screenName)
                , 1);
    }

    /**
     * Sends a state event for a last-order warning. The warning counter is 0 only for the literal
     * n/a (ignoring case) and 1 otherwise; callers passing "recent orders" as pageName always
     * report guest dashboard.
     */
    public void trackLastOrderWarning(String sourceCategory, String pageName) {
        String currentScreenName = "guest dashboard";

        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            currentScreenName = "location";
        }

        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("4f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_STATE)
                        .setTrackingLabel(" last order error modal")
                        .addPageName(" last order error modal")
                        .addSection(currentScreenName)
                        .addAnalyticsDataPoint("fwhtrk.orderType", storage.getFulfillmentTypeForAnalytics())
                        .addAnalyticsDataPoint("fwhtrk.orderSourceType", "recent order")
                        .addAnalyticsDataPoint("fwhtrk.page.warningMessage", sourceCategory)
                        .addAnalyticsDataPoint("fwhtrk.page.event.warningMessage", sourceCategory.equalsIgnoreCase("n/a") ? 0 : 1)
                , 1);
    }

    /**
     * Resets session, has-item flag and item count together, so the cart indicator and
     * hasItemsInCart agree afterwards.
     */
    public void clearCartState() {
        storage.clearCartSession();
        storage.setHasItemInCart(false);
        storage.setCartItemsQuantity(0);
    }

    /**
     * Sent whenever a reorder check finds something unavailable, alongside a last-order warning.
     */
    public void trackReorderDashboard() {
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("778f")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setTrackingLabel("dashboard")
                        .setActionCTAName("re-order")
                        .setActionCTAPageName("dashboard")
                        .addAnalyticsDataPoint("fwhtrk.event.startOnlineOrder", "1")
                        .addAnalyticsDataPoint("fwhtrk.reorder", "1")
                        .addPageName("dashboard")
                        .addSection("guest dashboard")
                , 1);
    }

    /**
     * Looks up the nearest location's pickup store by the id part before a hyphen. Only when a
     * store comes back is the order checked, with roStore null so the activity is taken from the
     * navigator; an empty result just hides the loader.
     */
    public final void findStoresForPickup(NearestLocationResponse order, PurchaseSummary selectedOrder, boolean isFreshPickup, int button) {
        getView().showLoading();
        new FindStoresInteraction(this, orderPlatform, azurePlatform, order.getPickupLocationId().split("-")[0], null, null, null) {
            @Override
            public void onStoresReturned(List<ROStore> roStoreList, String orderNumber, String locationId) {
                GardeLio.this.getView().hideLoading();
                ROStore store = roStoreList == null || roStoreList.isEmpty() ? null : roStoreList.get(0);
                if (store != null) {
                    checkRecentOrderAvailability(selectedOrder, null, GardeLio.this.getView().getActivity(), isFreshPickup, button);
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                GardeLio.this.getView().hideLoading();
                GardeLio.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(GardeLio.this.analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                GardeLio.this.getView().hideLoading();
                Context context = (Context) GardeLio.this.getNavigator().getActivity();
                GardeLio.this.getView().showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
            }
        }.start();


    }

    /**
     * Used after a failed nearby-store search and after handleOfferCta has shown a store name.
     */
    public void clearStoreSelection() {
        couponCode = null;
        lastLocationId = null;
    }

    /**
     * An empty or expired guest token clears the quote id, store info and cart session and reloads
     * the host. Any exception from reading the token is swallowed, leaving everything as it was.
     */
    public final void clearExpiredGuestSession() {
        try {
            if (isTokenExpired(storage.getGuestToken())) {
                storage.clearQuoteIdandStoreInfo();
                storage.clearCartSession();
                getNavigator().reload();
            }
        } catch (Exception e) {
        }
    }
    public String pendingOrderId;
    public String analyticsSource = "";
    public String notAvailableText = "n/a";

    /**
     * Reorder entry point: looks up the order's store, or the given one, by the id part before a
     * hyphen, then either proceeds with the purchase or offers delivery options.
     */
    public void findStoresForOrder(final PurchaseSummary summary, final ROStore roStore, String source) {
        final Context ctx = getNavigator().getContext();
        String locationId = "";

        if (roStore == null) {
            locationId = summary.location != null && summary.location.getLocationId() != null
                    ? summary.location.getLocationId()
                    : "";
        } else {
            locationId = roStore.locationId;
        }

        getView().showProgress();

        FindStoresInteraction findStores = new FindStoresInteraction(this, orderPlatform, azurePlatform,
                locationId.split("-")[0], null, null, null) {
            @Override
            public void onPlatformError(BasicResponse exception) {
                getView().hideProgress();
                getView().showError(exception.title, exception.messageBody);
                CartUtils.trackErrorResponse(getAnalyticsManager(), "guest dashboard",
                        "guest dashboard", exception);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
                Context ctx = getNavigator().getContext();
                getView().showError(ctx.getString(R.string.default_error_title),
                        ctx.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onStoresReturned(List<ROStore> stores, String batchId, String searchKey) {
                ROStore selectedStore = null;
                if (stores != null && !stores.isEmpty()) {
                    selectedStore = stores.get(0);
                }
                if (selectedStore != null) {
                    // An online store with remote ordering enabled marks order history for
                    // refresh, clears the cart session and becomes the stored store before the
                    // purchase proceeds.
                    if (selectedStore.isOnline && selectedStore.locationFeatures.isROEnabled()) {

                        if (selectedStore.isOnline && selectedStore.locationFeatures.isROEnabled()) {

                            getStorage().setUpdateOrderHistory(true);
                            getStorage().clearCartSession();
                            getStorage().setStoreInfo(selectedStore);
                            // The store-confirmation branch also records the store with setStore,
                            // which checkRecentOrderAvailability later prefers for a full reorder.
                            if (storage.getStoreInfo() == null || hasInProgressOrders()
                                    || !getStorage().shouldShowStoreConfirmationPopup()) {
                                proceedWithPurchase(summary, roStore, source);

                            } else {
                                setStore(selectedStore);
                                proceedWithPurchase(summary, roStore, source);
                            }
                        } else {
                            if (selectedStore.isStoreClosedRemainderOfToday(ctx)) {
                                getView().hideProgress();
                                getView().showTimedAlert(selectedStore.getStoreTimeForToday(ctx),
                                        () -> {
                                            retryLookup();
                                        });
                            } else {
                                proceedWithPurchase(summary, roStore, source);
                            }
                        }

                    } else {
                        // A store that is offline or without remote ordering is still saved; the
                        // dialog's confirm action leads to the restaurant info prompt.
                        getStorage().setStoreInfo(selectedStore);
                        getView().hideProgress();
                        getView().showDeliveryOptions(true, summary, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                onRestaurantInfoClicked();
                            }
                        });
                        getView().hideProgress();
                    }
                } else {
                    getView().hideProgress();
                    getView().showError(ctx.getString(R.string.alertdialog_default_title),
                            ctx.getString(R.string.platform_default_message_unexpected_error_title));
                }

            }

            // Reopens the promotion dialog with no code and no promotion.
            private void retryLookup() {
                showPromotion(false, null);
            }
        };

        findStores.start();

    }

    /**
     * Re-fetches the stored store and saves the first result into storage, or null when none comes
     * back. With navigate set, startOrder follows on both success and platform error; without a
     * stored store id it only hides progress.
     */
    public void refreshStore(final boolean navigate) {

        if (TextUtils.isEmpty(storage.getStoreId())) {
            getView().hideProgress();
            return;
        }

        getView().showLoading();

        FindStoresInteraction findStores = new FindStoresInteraction(this,
                orderPlatform, azurePlatform,
                storage.getStoreId().split("-")[0], null, null, null) {
            @Override
            public void onPlatformError(BasicResponse exception) {

                getView().hideSpinner();

                if (navigate) {
                    startOrder();
                }
            }

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onStoresReturned(List<ROStore> stores, String batchId, String searchKey) {

                ROStore selectedStore = null;
                if (stores != null && !stores.isEmpty()) {
                    selectedStore = stores.get(0);
                }
                // An empty result overwrites the stored store with null.
                getStorage().setStoreInfo(selectedStore);
                getView().hideSpinner();
                if (navigate) {
                    startOrder();
                }
            }
        };

        findStores.start();
    }

    /**
     * Switching to pickup clears the cart when orders are in progress, drops the stored store and
     * saves pickup for both ordering and analytics. The dashboard refresh runs only when
     * hasStoreInfo still reports a store afterwards.
     */
    public void selectPickup() {
        if (hasInProgressOrders()) {
            clearCartState();
        }
        storage.clearStore();
        getStorage().saveFulfillmentType("pickup");
        getStorage().saveFulfillmentTypeForAnalytics("pickup");
        getView().setPickupSelected();
        if (hasStoreInfo()) {
            refreshDashboard();
        }
    }

    /**
     * Prefers the stored store id, then the nearest location's pickup id, else an empty string;
     * e.g. an empty store id and pickup id 77 give 77.
     */
    public String resolvePickupLocationId(NearestLocationResponse nearestLocationResponse, String storeInfoLocationId) {

        if(!StringUtils.isNullOrEmpty(storeInfoLocationId)) {
            return storeInfoLocationId;
        }
        else {
            if(nearestLocationResponse != null  && !StringUtils.isNullOrEmpty(nearestLocationResponse.getPickupLocationId())) {
                return nearestLocationResponse.getPickupLocationId();
            }
        }
        return "";
    }

    /**
     * Loads the pickup store for the delivery address. On success the store is saved before
     * saveDeliveryLocation runs and the loader is dismissed; a null value changes nothing.
     */
    public void loadStoreDetail(final String deliveryAddress, final NearestLocationResponse nearestLocationResponse) {

        getView().showProgress();
        StoreDetailInteraction storeDetailInteraction = new
                StoreDetailInteraction(this, orderPlatform, resolvePickupLocationId(nearestLocationResponse, storage.getStoreId())) {
                    @Override
                    public void onNext(ROStore value) {
                        getView().hideLoading();
                        if (value != null) {
                            getStorage().setStoreInfo(value);
                            saveDeliveryLocation(deliveryAddress, nearestLocationResponse);
                            getNavigator().dismissLoading();
                        }
                    }

                    @Override
                    public void onPlatformError(BasicResponse exception) {
                        getView().hideLoading();
                        getView().showError(exception.title, exception.messageBody);
                        CartUtils.trackErrorResponse(getAnalyticsManager(), "dashboard", "dashboard", exception);
                    }
                };
        storeDetailInteraction.start();
    }

    /**
     * Builds a new cart from a past order: location from the given store or the order, pricing
     * scheme from storage, and each item not flagged unavailable copied with only its in-stock
     * options. An option that needs substitution is replaced by its substitute's id, name and
     * portion. For bread out with a substitute, cheese in and olives out without one, the new item
     * gets the substitute bread and cheese.
     */
    public final void createFreshCart(final PurchaseSummary summary, final ROStore roStore, String source) {

        final OrderNewCartBody orderNewCartBody = new OrderNewCartBody();

        if (roStore == null) {
            if (summary.location != null) {
                orderNewCartBody.setLocationId(summary.location.getLocationId());
            }
        } else {
            orderNewCartBody.setLocationId(roStore.locationId);
        }

        orderNewCartBody.setPricingScheme(storage.getPricingScheme());
        orderNewCartBody.setFulfillmentType(summary.fulfillmentType);
        orderNewCartBody.setOrderInstructions(summary.orderInstructions);

        FreshItems freshItems = new FreshItems();

        List<OrderFreshCartSummaryResponse.CartItem> cartItems = new ArrayList<>();

        if (summary.freshOrderDetails != null
                && summary.freshOrderDetails.getCartItems() != null
                && !summary.freshOrderDetails.getCartItems().isEmpty()) {

            for (OrderFreshCartSummaryResponse.CartItem item : summary.freshOrderDetails.getCartItems()) {
                OrderFreshCartSummaryResponse.CartItem newItem = new OrderFreshCartSummaryResponse.CartItem();
                if (!item.isShowAsUnavailable()) {
                    newItem.setProductId(item.getProductId());
                    newItem.setProductName(item.getProductName());
                    newItem.setQuantity(item.getQuantity());
                    newItem.setOrderItemCustomName(item.getOrderItemCustomName());
                    newItem.setImageUrl(item.getImageUrl());
                    List<CartOption> optionsList = new ArrayList<>();
                    if (item.getOptions() != null && !item.getOptions().isEmpty()) {
                        for (CartOption option : item.getOptions()) {

                            if (option.isInStock()) {
                                if (option.isNeedsSubstitution()) {
                                    CartOption newOption = new CartOption();
                                    newOption.setOptionId(option.getSubstitutedOptionId());
                                    newOption.setOptionName(option.getSubstitutedOptionName());
                                    newOption.setPortion(option.getSubstitutedOptionPortion());
                                    newOption.setImageUrl(option.getImageUrl());
                                    optionsList.add(newOption);
                                } else {
                                    CartOption newOption = new CartOption();
                                    newOption.setOptionId(option.getOptionId());
                                    newOption.setOptionName(option.getOptionName());
                                    newOption.setPortion(option.getPortion());
                                    newOption.setImageUrl(option.getImageUrl());
                                    optionsList.add(newOption);
                                }
                            }
                        }
                    }
                    // The combo is carried over only when it has an id.
                    if (item.getCombo() != null && item.getCombo().getComboId() != null) {
                        newItem.setCombo(item.getCombo());
                    }

                    // Each copied item is tagged with the recent order source type for analytics.
                    OrderFreshCartSummaryResponse.Analytics analytics = new OrderFreshCartSummaryResponse.Analytics();
                    analytics.setSourceType("recent order");
                    newItem.setAnalytics(analytics);

                    newItem.setOptions(optionsList);
                    cartItems.add(newItem);
                }
            }
        }

        freshItems.setAdd(cartItems);
        orderNewCartBody.setFreshItems(freshItems);

        new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, orderNewCartBody, storage) {
            @Override
            public void onNext(OrderFreshCreateCartResponse response) {

                getView().hideProgress();

                // The new cart id becomes the stored cart session before the view is told, so
                // later cart calls use it.
                getStorage().setCartSession(response.getCartId());
                getView().onCartCreated(response.getCartId());

                OrderFreshCartSummaryResponse cartDetails = summary.freshOrderDetails;
                StringBuilder productNames = new StringBuilder();
                for (OrderFreshCartSummaryResponse.CartItem cartItem : cartDetails.getCartItems()) {
                    if (productNames.length() > 0) {
                        productNames.append(", ");
                    }
                    productNames.append(cartItem.productName);
                }
                // The add-to-bag event is built from the original order, including items that were
                // left out of the new cart.
                trackRecentOrderAddToBag(summary, source);
            }

            @Override
            public void onPlatformError(BasicResponse exception) {
                getView().hideProgress();
                getView().showError(exception.title, exception.messageBody);
                CartUtils.trackErrorResponse(getAnalyticsManager(), "dashboard", "guest dashboard", exception);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideProgress();
            }
        }.start();
    }

    // Estimated delivery time is cut after the minutes and read as UTC.
    public Date parseEstimatedDeliveryTime(String cartId) {
        Date newDate = null;
        try {
            final OrderFreshCartSummaryResponse cartSummary = cartSummaries.get(cartId);
            String sinceDate = (cartSummary != null
                    && cartSummary.getDelivery() != null) ?
                    cartSummary.getDelivery().getEstimatedDeliveryTime() : "";
            if (!TextUtils.isEmpty(sinceDate)) {
                // The substring stops before the second colon, so a value shaped like
                // yyyy-MM-ddTHH:mm:ss keeps yyyy-MM-ddTHH:mm; a value with fewer than two colons
                // throws, which the catch turns into null.
                sinceDate = sinceDate.substring(0, sinceDate.indexOf(":",
                        sinceDate.indexOf(":") + 1));
            }

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (!TextUtils.isEmpty(sinceDate)) {
                newDate = df.parse(sinceDate);
            }
        } catch (Exception e) {
        }
        // Null when the order is not in cartSummaries, has no delivery block, has an empty time,
        // or the time cannot be parsed.
        return newDate;
    }

    /**
     * Re-fetches the stored store and saves the first result. With shouldNavigate, an online store
     * goes to the menu for pickup or curbside and to handleEntryPoint otherwise, and an offline
     * store shows an alert; a platform error also falls through to handleEntryPoint.
     */
    public void validateFulfillmentType(final boolean shouldNavigate) {
        getView().showProgress();
        if (TextUtils.isEmpty(storage.getStoreId())) {
            getView().hideProgress();
            return;
        }

        new FindStoresInteraction(this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {
            @Override
            public void onPlatformError(BasicResponse exception) {
                getView().hideLoading();
                getView().hideSpinner();
                handleEntryPoint("", null);
            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context ctx = getNavigator().getContext();
                getView().showError(ctx.getString(R.string.default_error_title),
                        ctx.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onStoresReturned(final List<ROStore> stores, String batchId, String searchKey) {
                ROStore selectedStore = null;
                if (stores != null && !stores.isEmpty()) {
                    selectedStore = stores.get(0);
                }
                getStorage().setStoreInfo(selectedStore);
                getView().hideLoading();
                if (shouldNavigate) {
                    if (isStoreOnline()) {
                        final String fulfillmentType = getStorage().getFulfillmentType();
                        // Delivery or an empty type goes through handleEntryPoint, which, with a
                        // stored store, refreshes it again and starts an order.
                        if (!TextUtils.isEmpty(fulfillmentType) && (
                                fulfillmentType.equalsIgnoreCase("pickup") ||
                                        fulfillmentType.equalsIgnoreCase("curbside"))) {
                            navigateToMenu();
                        } else {
                            handleEntryPoint("", null);
                        }
                    } else {
                        Context ctx = getNavigator().getContext();
                        getView().showAlert(ctx.getString(R.string.txt_ok));
                    }

                }
            }
        }.start();
    }

    /**
     * Adds a favorite with its category mapping. On success the response is saved, the cart marked
     * as holding items, and the favorite and add-to-bag events tracked; packQty is unboxed for
     * tracking, so it must not be null.
     */
    public void addItemToCart(
            final String itemId,
            final double increment,
            final Integer packQty,
            final FreshOrderPickupCartBody cartBody,
            final Integer categoryCode,
            final Integer subCode,
            final String productId,
            final String productName,
            final List<CartOption> optionList) {

        storage.setUpdateCartRequestBody(cartBody);
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartBody, storage,
                new ProductCategoryMapping(categoryCode, subCode, itemId)) {
            @Override
            public void onItemAdded(final OrderFreshCartSummaryResponse orderCartSummaryResponse) {
                getView().hideProgress();
                CartUtils.saveCartResponse(getStorage(), orderCartSummaryResponse);
                getStorage().setHasItemInCart(true);

                final String categoryName = CartUtils.getCategoryName(getStorage(), categoryCode);
                if (hasPendingCartAdd) {
                    hasPendingCartAdd = false;
                    trackFavoriteClick(getView().getCartTrackingInfo(), categoryName, productId);
                    trackAddToBag(itemId, increment, packQty, productId, productName, "dashboard",
                            "dashboard", categoryName, optionList);
                } else {

                    trackFavoriteClick(getView().getCartTrackingInfo(), categoryName, productId);
                    trackAddToBag(itemId, increment, packQty, productId, productName, "dashboard",
                            "dashboard", categoryName, optionList);
                }

                // A bag-fee item is added through the single-body addItemToCart only when the
                // store charges a bag fee, the flag allows it, and CartUtils.findCartItem returns
                // null for the new cart items; otherwise progress is hidden.
                if (!getStorage().getStoreInfo().getLocationFeatures().isHasBagFee()
                        || !LaunchDarklyFlags.isBagFeeEnabled()
                        ||
                        CartUtils.findCartItem(
                                orderCartSummaryResponse.getCartItems(),
                                getStorage(),
                                null) != null) {
                    clearSelection();
                } else {
                    addItemToCart(CartUtils.addBagFeeToCart(getStorage(), new FreshOrderPickupCartBody()));
                }
            }

            @Override
            public void onPlatformError(BasicResponse exception) {

                // A region mismatch hands the whole add, with all its original arguments, to
                // CartUtils.updateCartForFulfillment instead of showing an error.
                if (CartUtils.isRegionMismatch(exception, getStorage())) {
                    CartUtils.updateCartForFulfillment(
                            new UpdateCartData(
                                    itemId,
                                    increment,
                                    packQty,
                                    categoryCode,
                                    subCode,
                                    productId,
                                    productName,
                                    optionList,
                                    (Activity) getNavigator().getContext(),
                                    getStorage(),
                                    orderPlatform,
                                    azurePlatform,
                                    21,
                                    presenter,
                                    getView().getProgressDialog()));
                } else {
                    getView().showError(exception.title, exception.messageBody);
                    CartUtils.trackErrorResponse(getAnalyticsManager(), "dashboard", "guest dashboard", exception);
                }
            }

            @Override
            public void onSessionExpiredError() {

                getView().hideProgress();

            }
        }.start();
    }


    /**
     * Removes every certificate listed on the static guestLookUpResponse from the cart session;
     * that object and its certificates must be present when this runs. On success the cart is
     * saved and the has-certs flag cleared.
     */
    public void removeCertificatesFromCart() {

        trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard.STATE_REMOVE_REWARD_ON_DASHBOARD);

        new RemoveCertificatesInteraction(this, orderPlatform,
                azurePlatform, storage.getCartSession(),
                guestLookUpResponse.getCertificates().getCertificatesList()) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse orderCartSummaryResponse) {
                CartUtils.saveCartResponse(getStorage(), orderCartSummaryResponse);
                getView().onCertificatesRemoved();
                getStorage().setHasCertsInCart(false);
            }

            @Override
            public void onPlatformError(BasicResponse exception) {

                // A region mismatch re-syncs the cart through updateCartForFulfillment instead of
                // showing the error.
                if (CartUtils.isRegionMismatch(exception, getStorage())) {
                    CartUtils.updateCartForFulfillment(
                            new UpdateCartData(
                                    (Activity) getNavigator().getContext(),
                                    getStorage(),
                                    orderPlatform,
                                    azurePlatform,
                                    64,
                                    presenter,
                                    getView().getProgressDialog()));
                } else {
                    getView().showError(exception.title, exception.messageBody);
                    CartUtils.trackErrorResponse(getAnalyticsManager(), "guest dashboard", "guest dashboard", exception);
                }
            }

            @Override
            public void onSessionExpiredError() {

            }
        }.start();
    }


    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Geocodes the stored delivery address text, or an empty string when none is stored, and
     * continues with findNearestLocation since act is false.
     */
    public final void showDeliveryAddress() {
        String storedAddress = getStorage().getDeliveryAddress() != null ? getStorage().getDeliveryAddress() : "";
        lookupAddressThenAct(storedAddress, false, null, -1);
    }

    /**
     * A null or empty first name greets with an empty string.
     */
    public final void showGreetingName() {
        String userName = !StringUtils.isNullOrEmpty(storage.getAccountProfileFirstName()) ? storage.getAccountProfileFirstName() : "";
        getView().setGreetingName(userName);
    }


    public void applyDeliveryAddress(NearestLocationResponse nearestLocationResponse) {
        if (nearestLocationResponse != null && nearestLocationResponse.getDeliveryAddress() != null) {
            final DeliveryAddress deliveryAddress = nearestLocationResponse.getDeliveryAddress();
            StringBuilder deliveryAddressStringBuilder = new StringBuilder();
            deliveryAddressStringBuilder.append(deliveryAddress.getStreetAddressLine1());
            String deliveryAddressLine2 = deliveryAddress.getStreetAddressLine2();
            if (!TextUtils.isEmpty(deliveryAddressLine2)) {
                deliveryAddressStringBuilder.append("\n").append(deliveryAddressLine2);
            }
            deliveryAddressStringBuilder.append("\n")
                    .append(deliveryAddress.getCity()).append(", ")
                    .append(deliveryAddress.getState()).append(" ")
                    .append(deliveryAddress.getZip()).append(", ")
                    .append(deliveryAddress.getCountry());
            final String deliveryAddressStringBuilderStr = deliveryAddressStringBuilder.toString();
            if (!TextUtils.isEmpty(deliveryAddressLine2)) {
                final DeliveryAddress deliveryAddressUpdated = nearestLocationResponse.getDeliveryAddress();
                deliveryAddressUpdated.setStreetAddressLine2(deliveryAddressLine2);
                nearestLocationResponse.setDeliveryAddress(deliveryAddressUpdated);
            }
            // Without a stored store or store address, the pickup store is fetched first;
            // otherwise the location is saved straight away and the loader dismissed.
            if (storage.getStoreInfo() == null || storage.getStoreInfo().getAddress() == null) {
                loadStoreDetail(deliveryAddressStringBuilderStr, nearestLocationResponse);
            } else {
                saveDeliveryLocation(deliveryAddressStringBuilderStr, nearestLocationResponse);
                getNavigator().dismissLoading();

            }
        }

    }


    /**
     * Switches fulfillment to delivery and stores the formatted address, the nearest location and
     * its pickup id; saveNearestLocation then writes the info and id again along with the
     * structured address when a pickup id exists.
     */
    public final void saveDeliveryLocation(String deliveryAddressStringBuilderStr, NearestLocationResponse nearestLocationResponse) {
        storage.saveFulfillmentType("delivery");
        storage.setDeliveryAddress(deliveryAddressStringBuilderStr);
        storage.setNearestLocationInfo(nearestLocationResponse);
        storage.setNearestLocationId(nearestLocationResponse.getPickupLocationId());
        saveNearestLocation(nearestLocationResponse);

    }


    public String pendingStoreId;

    /**
     * Resets the order section, then, when storage lists in-progress orders, drops an expired one
     * and fetches details for the rest. Without orders it hides the content and records the
     * dashboard state.
     */
    public final void refreshInProgressOrders() {

        getView().resetInProgressOrders();

        if (hasInProgressOrders()) {

            getView().prepareInProgressOrders();
            getView().showLoading();

            // filterInProgressOrders may shrink the stored set before the request is built, so
            // only the remaining ids are fetched.
            new GetMultipleOrderDetailsInteraction(this, orderPlatform, azurePlatform, this.filterInProgressOrders()) {
                @Override
                public void onNext(HashMap<String, OrderFreshCartSummaryResponse> freshCartSummaryResponses) {
                    GardeLio.this.getView().hideLoading();
                    GardeLio.this.getView().showContent();

                    for (Map.Entry<String, OrderFreshCartSummaryResponse> freshCartSummaryResponseEntry : freshCartSummaryResponses.entrySet()) {
                        OrderFreshCartSummaryResponse freshCartSummaryResponse = freshCartSummaryResponseEntry.getValue();
                        if (freshCartSummaryResponse.getOrderStatus() != null) {
                            // Each summary with a status overwrites deliveryStatus, so the field
                            // keeps the last one iterated.
                            GardeLio.this.deliveryStatus = freshCartSummaryResponse.getOrderStatus();

                        }
                    }
                    // replace the cached order summaries
                    GardeLio.this.cartSummaries.clear();
                    GardeLio.this.cartSummaries.putAll(freshCartSummaryResponses);

                    GardeLio.this.getView().hideContent();
                    GardeLio.this.getView().showOrders(freshCartSummaryResponses);
                    // The dashboard state event follows the order list and is labelled bestseller
                    // when isBestSeller is true, n/a otherwise.
                    trackDashboardState(Boolean.TRUE.equals(GardeLio.this.isBestSeller) ? "bestseller" : "n/a");
                }

                @Override
                public void onSessionExpiredError() {
                    GardeLio.this.getView().hideContent();
                    GardeLio.this.getView().hideLoading();
                    GardeLio.this.getView().showContent();
                }

                @Override
                public void onPlatformError(BasicResponse errorResponse) {
                    if (!GardeLio.this.storage.getCurrentInProgressOrders().isEmpty()) {
                        // drop the in-progress orders that the error message names
                        if (errorResponse.errorStack.get(0).errorCode
                                .contentEquals("ORDR-3009")) {
                            // Each stored order id that appears anywhere in the first error's
                            // message has its pickup time removed, e.g. a message naming order 55
                            // drops 55's stored pickup time.
                            String message = (String) errorResponse.errorStack.get(0).detail
                                    .getMessage();
                            Set<String> pendingOrdersSet = GardeLio.this.storage.getCurrentInProgressOrders();
                            String[] orderIdList = new String[pendingOrdersSet.size()];
                            orderIdList = pendingOrdersSet.toArray(orderIdList);
                            List<String> orders = Arrays.asList(orderIdList);
                            List<String> filtered = new ArrayList<>();
                            for (int i=0;i<orders.size();i++) {
                                if (message.contains(orders.get(i))) {
                                    filtered.add(orders.get(i));
                                }
                            }
                            if (!filtered.isEmpty()) {
                                for (int i=0;i<filtered.size();i++) {
                                    String orderId = filtered.get(i);
                                    removePickupTime(orderId);
                                }
                            }
                        }
                    }
                    GardeLio.this.getView().hideContent();
                    GardeLio.this.getView().showContent();
                    GardeLio.this.getView().hideLoading();
                }
            }.start();
        } else {
            getView().hideContent();
            trackDashboardState(Boolean.TRUE.equals(isBestSeller) ? "bestseller" : "n/a");
        }
    }

    /**
     * Records an order start, then: with a stored store and a link, a link containing "menu"
     * refreshes the store and starts an order while others go through handleDeepLink; with a store
     * and no link the store is refreshed and an order started; without a store the promotion
     * dialog opens with the given promotion.
     */
    public void handleEntryPoint(final String link, final AdobePromotion promotion) {

        AnalyticsTracker.trackStartOrder(this.analyticsManager, getNavigator().getContext(), storage);

        if (storage.getStoreInfo() != null && !TextUtils.isEmpty(link)) {

            if (link.contains("menu")) {
                getView().showLoading();
                refreshStore(true);
            } else {

                handleDeepLink(link);
            }

        } else if (storage.getStoreInfo() != null) {
            getView().showLoading();
            refreshStore(true);
        } else {
            showPromotion(false, promotion);
        }
    }

    /**
     * Fetched on the io scheduler and stored on the main thread; stream errors and storage
     * failures are ignored, so the previously stored disclaimer stays.
     */
    public final void loadGoProDisclaimer() {
        this.darPlatform.getGoProDisclaimer().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<GoProDisclamier>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GoProDisclamier goProDisclamier) {
                        try {
                            GardeLio.this.storage.setGoProDisclaimer(goProDisclamier);
                        } catch (Exception e) {
                            // failures are ignored
                        }
                    }
                });
    }

    /**
     * Stores the menu category id for each of five keys in a new Bundle, replacing the previous
     * one; getArguments returns it.
     */
    public final void loadCategoryCounts() {
        arguments = new Bundle();
        arguments.putInt("subOfTheDay", CartUtils.getMenuCategoryId(storage, "subOfTheDay"));
        arguments.putInt("featuredProducts", CartUtils.getMenuCategoryId(storage, "featuredProducts"));
        arguments.putInt("FAVORITES", CartUtils.getMenuCategoryId(storage, "FAVORITES"));
        arguments.putInt("sides", CartUtils.getMenuCategoryId(storage, "sides"));
        arguments.putInt("drinks", CartUtils.getMenuCategoryId(storage, "drinks"));
    }

    /**
     * The mapping is requested for the locale resolved from the presenter's session and storage;
     * on success its last-updated value and the map are stored together, and errors are ignored.
     */
    public final void loadMwErrorMapping() {
        Locale loc = LocaleUtils.resolveLocale(this.session, this.storage);
        this.darPlatform.getMwErrorMapping(loc).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new rx.Subscriber<MwErrorMapping>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MwErrorMapping mwErrorMapping) {
                        GardeLio.this.storage.setErrorMappingLastUpdated(mwErrorMapping.getLastUpdatedOn ());
                        GardeLio.this.storage.setMwErrorMapping(mwErrorMapping.getMwErrorMap());
                    }
                });
    }

    public void setNearestLocation(NearestLocationResponse nearestLocation) {
        this.nearestLocation = nearestLocation;
    }

    /**
     * A response without a pickup location id is ignored entirely, so no partial info is written.
     */
    public void saveNearestLocation(NearestLocationResponse response) {
        if (TextUtils.isEmpty(response.getPickupLocationId())) {
            return;
        }
        storage.setNearestLocationInfo(response);
        storage.setNearestLocationId(response.getPickupLocationId());
        storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(response));
    }

    /**
     * Asks for the rules of getStoreCountry's country; a platform error falls back to the bundled
     * rounding rules asset.
     */
    public final void loadRoundingRules() {
        new RoundingRulesInteraction(this, this.orderPlatform, this.azurePlatform, getStoreCountry()) {

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onNext(RoundingRules roundingRules) {
                GardeLio.this.storage.setRoundingRules(roundingRules);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // Load from local roundingrules asset file
                RoundingRules roundingRules = AssetJsonLoader.loadJson(GardeLio.this.getNavigator().getContext(), "roundingrules/RoundingRules.json", RoundingRules.class);
                GardeLio.this.storage.setRoundingRules(roundingRules);
            }
        }.start();
    }

    /**
     * Tracks the tap and opens the promotion dialog with no code or promotion.
     */
    public void onRestaurantInfoClicked() {
        trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard.STATE_RESTAURANT_INFO_ON_DASHBOARD);
        showPromotion(false, null);
    }

    /**
     * Falls back to pickup whenever the stored type is no longer enabled: delivery needs the
     * delivery flag and curbside the curbside flag, and pickup itself is left alone. With delivery
     * stored, the delivery flag off and curbside on, selectPickup runs; with both flags on nothing
     * changes.
     */
    public void updateFulfillmentOptions() {

        boolean isCurbsideEnabled = LaunchDarklyFlags.isCurbsideEnabled();

        if(getStorage().getFulfillmentType().equalsIgnoreCase("pickup")){
            return;
        }

        if (LaunchDarklyFlags.isDeliveryEnabled() || isCurbsideEnabled) {
            if (!LaunchDarklyFlags.isDeliveryEnabled() && isCurbsideEnabled) {
                if (getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
                    selectPickup();
                }
            } else if (LaunchDarklyFlags.isDeliveryEnabled() && !isCurbsideEnabled) {
                if (getStorage().getFulfillmentType().equalsIgnoreCase("curbside")) {
                    selectPickup();
                }
            }
        } else {

            if (getStorage().getFulfillmentType().equalsIgnoreCase("delivery") || getStorage().getFulfillmentType().equalsIgnoreCase("curbside")) {
                selectPickup();
            }
        }
    }

    /**
     * Geocodes the query; with act set the resulting address drives requestNearestLocation for the
     * given order and item position, otherwise only findNearestLocation.
     */
    public void lookupAddressThenAct(final String query, final boolean act, final PurchaseSummary cart, final int dateType) {

        getView().showLoading();

        new GetAddressByGeocoderInteraction(this, this.locationPlatform, getNavigator().getContext(), query) {

            @Override
            public void onNext(Address address) {
                GardeLio.this.getView().hideLoading();

                if (act) {
                    requestNearestLocation(cart, true, dateType, address);
                } else {
                    findNearestLocation(address);
                }
            }

            // Geocoder errors hide the loading indicator and show a generic error.
            @Override
            public void onError(Throwable e) {
                GardeLio.this.getView().hideLoading();
                Context context = GardeLio.this.getNavigator().getContext();
                GardeLio.this.getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

        }.start();
    }

    /**
     * An empty result clears the coupon code and location id and shows a no-store-nearby error.
     * Otherwise the first store becomes the stored store, a non-empty disclaimer returned with it
     * is saved, and the store is shown.
     */
    public final void findStoresNearby(double latitude, double longitude) {

        getView().prepareStoreSearch();

        new FindStoresInteraction(this, this.orderPlatform, this.azurePlatform, new LatLng(latitude, longitude), null, 1) {

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onStoresReturned(final List<ROStore> stores, String disclaimer, String flags) {
                if (stores.isEmpty()) {
                    clearStoreSelection();
                    final Context context = GardeLio.this.getNavigator().getContext();
                    GardeLio.this.getView().showError(
                            context.getString(com.gallavex.mobile.emea.tuki.R.string.store_finder_no_store_nearby),
                            context.getString(com.gallavex.mobile.emea.tuki.R.string.store_finder_select_store_from_locator));
                    CartUtils.trackStateEvent(getAnalyticsManager(), "guest dashboard", "guest dashboard", "guest dashboard", context.getString(com.gallavex.mobile.emea.tuki.R.string.store_finder_select_store_from_locator));
                } else {
                    final ROStore store = stores.get(0);
                    GardeLio.this.storage.setStoreInfo(store);

                    if (!TextUtils.isEmpty(disclaimer)) {
                        GardeLio.this.storage.setNutritionalDisclaimer(disclaimer);


                    }

                    GardeLio.this.getView().showStoreDetails();
                    GardeLio.this.getView().showStore(store);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                GardeLio.this.getView().showError(errorResponse.title, errorResponse.messageBody);
                clearStoreSelection();

                CartUtils.trackErrorResponse(GardeLio.this.analyticsManager, "guest dashboard", "location", errorResponse);

            }

        }.start();
    }

    /**
     * Only options with an id, a name and a positive unit price count as extras. Each becomes
     * extras;name;qty;price×qty;event20=...|event21=qty;eVar33=category|eVar34=customizer:interstitial|eVar65=favorite
     * or recent order, so two of an extra at 0.75 give ...;2;1.50;event20=1.50|event21=2;.... A
     * null category returns an empty string; entries are comma-joined.
     */
    public final String buildExtrasAnalytics(final int quantity, final List<CartOption> cartOptions, final String category, final boolean isMenu) {
        String analytics = "";

        final List<CartOption> realCartOptions = new ArrayList<>();
        final List<String> cartOptionStrings = new ArrayList<>();
        for (final CartOption cartOption : cartOptions) {
            if (cartOption.getOptionId() != null && cartOption.getOptionName() != null && cartOption.getUnitPrice() > 0.0) {
                realCartOptions.add(cartOption);
            }
        }

        if (category != null) {
            for (final CartOption option : realCartOptions) {

                String optionName = option.getOptionName();
                if (optionName.contains(","))
                    optionName = optionName.replace(",", "/");

                cartOptionStrings.add(String.format(Locale.US,
                        "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial|eVar65=%s",
                        "extras", optionName.toLowerCase(), quantity, option.getUnitPrice() * quantity, quantity * option.getUnitPrice(), quantity, category.toLowerCase(), "customizer", (isMenu ? "favorite" : "recent order")));
            }
        }
        analytics = TextUtils.join(",", cartOptionStrings);
        return analytics;
    }

    /**
     * Tracks the bag tap and hides the host's progress indicator.
     */
    public void onBagClicked() {
        trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard.STATE_BAG_ON_DASHBOARD);
        getNavigator().hideProgress();
    }
    public ROStore roStore;
    public DashboardPanel dashboardPanel;
    public DashboardHelper dashboardHelper;

    /**
     * Copies each app-config section into storage, refreshes the cart view, registers any
     * available game, then refreshes in-progress orders and re-checks guest fulfillment options. A
     * null config or a platform error leaves storage untouched.
     */
    public void fetchAppConfig() {
        new GetAppConfigInteraction(this, appConfigPlatform) {

            @Override
            public void onNext(AppConfig appConfig) {
                if (null != appConfig) {
                    storage.setAmpMediaTypeIdMapping(appConfig.getAmpMediaTypeIdMapping());
                    storage.setRefreshTokenExpirationTime(appConfig.getRefreshTokenExpirationTimes());
                    storage.setLoyaltyGoogleWalletConfigUrl(appConfig.getLoyaltyGoogleWalletUrl());
                    if (appConfig.getQuickRegistrationDescription() != null) {
                        storage.setQuickRegistrationDescription(appConfig.getQuickRegistrationDescription());
                    }
                    storage.setOrderAgainModifier(appConfig.getorderAgainSpecialModifiers());
                    storage.setImpressum(appConfig.getImpressum());
                    storage.setPhoneNumberConfiguration(appConfig.getPhoneNumberConfiguration());
                    storage.setPhoneNumberPopupFrequency(appConfig.getPhoneNumberPopupFrequency());
                    storage.setInAppNotification(appConfig.getInAppNotification());
                    storage.setMiamOptionsToHidden(appConfig.getMiamOptionsToHidden());
                    storage.setBreakfastCookiesMapping(appConfig.getBreakfastCookiesMapping());
                    storage.setDeliveryFeesNotification(appConfig.getDeliveryFeesNotification());
                    if (appConfig.getLocationBasedDeliveryFeesNotification() != null) {
                        storage.setLocationBasedDeliveryFeesNotification(appConfig.getLocationBasedDeliveryFeesNotification());
                    }
                    storage.setGenericToyMapping(appConfig.getGenericToyMapping());
                    storage.setProductFiltering(appConfig.getProductFiltering());
                    storage.setShareableDessertIdMapping(appConfig.getShareableDessertIdMapping());
                    storage.setSidekicksMapping(appConfig.getSidekickMapping());
                    storage.setBestSellerData(appConfig.getBestseller());
                    storage.setMenuDefaultCountryStore(appConfig.getMenuDefaultCountryStore());
                    storage.setUpSellData(appConfig.getUpsell());
                    storage.setVanityCodeError(appConfig.getVanityCodeError());
                    storage.setAllergenDisclaimer(appConfig.getNutritionalDisclaimer());
                    storage.setMenuDefaultStoreIds(appConfig.getDefaultMenuCountry());
                    storage.setPayPalExpireDate(appConfig.getPaypalRemovaldate());
                    storage.setSmsOptionEnabled(appConfig.getIsSmsShowOption());
                    storage.setBreadTypeNames(appConfig.getBreadTypeNames());
                    storage.setOrderAgainModifier(appConfig.getorderAgainSpecialModifiers());
                    storage.setCartConfigData(appConfig.getCartConfigurationData());
                    storage.setCartInStockData(appConfig.getCartInStock());
                    storage.setCurbsideSelectedData(appConfig.getCurbsideSelectedData());
                    storage.setCurbsideNotSelectedData(appConfig.getCurbsideNotSelectedData());
                    storage.setMenuProductCategories(appConfig.getMenuProductCategories());
                    storage.setMenuBuildSortOrder(appConfig.getMenuBuildSortOrder());
                    storage.setCustomizerMapping(appConfig.getCustomizerMapping());
                    storage.setBreadMapping(appConfig.getBreadMapping());
                    storage.setPastaMapping(appConfig.getPastaMapping());
                    storage.setCheeseMapping(appConfig.getCheesedMapping());
                    storage.setBottleDepositMapping(appConfig.getBottleIDMapping());
                    storage.seBottleDepositPDPDescription(appConfig.getBottleDepositPDPDescription());
                    storage.setCheeseIdMapping(appConfig.getCheeseIdMapping());
                    storage.setProteinMapping(appConfig.getProteinMapping());
                    storage.setHowItWorksConfiguration(appConfig.getHowItWorksConfiguration());
                    storage.setProfilePreferenceUnavailability(appConfig.getProfilePreferenceUnavailability());
                    storage.setCartClearDefaultTimeInterval(appConfig.getCartClearDefaultTimeInterval());
                    storage.setCaliforniaLegislation(appConfig.getCaliforniaLegislation());
                    storage.setSideKickProductConfigurations(appConfig.sideKickProductConfigurations());
                    storage.setMeltMapping(appConfig.getMeltMapping());
                    storage.setCookiesMapping(appConfig.getCookiesMapping());
                    storage.setDrinksIdMapping(appConfig.getDrinksMapping());
                    storage.setBuildTypesName(appConfig.getBuildTypeNames());
                    storage.setMediaChannelIdMappingData(appConfig.getMediaChannelIdMappingData());
                    storage.setOrderExtraFeeBannerConfig(appConfig.getOrderExtraFeeBanner());
                    storage.setLegalCopyText(appConfig.getLegalCopyData());
                    storage.setSideOfToast(appConfig.getSideOfToast());
                    storage.setLoyaltyDisableBannerText(appConfig.getLoyaltyDisableBannerData());
                    storage.setPhoneValidationMessage(appConfig.getphoneValidationMessage());
                    storage.setContextualUpsellMappingTimeInterval(appConfig.getContextualUpsellMappingTimeInterval());
                    if (null != appConfig.getGoProConfiguration()) {
                        // The GoPro flag and MIAM model status are only written when their
                        // sections are present, so earlier stored values survive a config without
                        // them.
                        storage.setGoProFlag(appConfig.getGoProConfiguration().isProEnabled());

                    }
                    if (null != appConfig.getMiamModel()) {
                        storage.setMIAMModelStatus(appConfig.getMiamModel().getStatus());
                    }
                    storage.setFountainDrinkBuildIdForUS(appConfig.getFountainBuildIdForUS());
                    storage.setFountainDrinkBuildIdForCA(appConfig.getFountainBuildIdForCA());
                    storage.setFountainDrinkBuildIdForPR(appConfig.getFountainBuildIdForPR());
                    storage.setFountainDrinkBuildIdForFI(appConfig.getFountainBuildIdForFI());
                    storage.setHotSidesSoupsBuildIdForUS(appConfig.getHotSideSoupsBuildIdForUS());
                    storage.setHotSidesSoupsBuildIdForCA(appConfig.getHotSideSoupsBuildIdForCA());
                    storage.setHotDrinkBuildIdForUS(appConfig.getHotDrinkBuildIdForUS());
                    storage.setHotDrinkBuildIdForCA(appConfig.getHotDrinkBuildIdForCA());
                    storage.setHotDrinkBuildIdForPR(appConfig.getHotDrinkBuildIdForPR());
                    storage.setHotDrinkBuildIdForFI(appConfig.getHotDrinkBuildIdForFI());
                    storage.setHotDrinkBuildIdForDE(appConfig.getHotDrinkBuildIdForDE());
                    storage.setMacAndCheeseBuildIdMapping(appConfig.getMacAndCheeseBuildIdMapping());
                    storage.setMacAndCheeseMasterProductId(appConfig.getMacAndCheeseMasterProductIdMapping());
                    storage.setFootLongProMappingBuildIds(appConfig.getFootLongProMappingBuildIds());
                    storage.setBuildSizeMapping(appConfig.getBuildSizeMapping());
                    storage.setDisclaimersForMenuPDP(appConfig.getDisclaimersForMenuPDP());
                    storage.setNutritionAllergenSOT(appConfig.getNutritionAllergenSOT());
                    storage.setProductBadgeConfig(appConfig.getProductBadgeConfig());
                    storage.setCategoryBadgeConfig(appConfig.getCategoryBadgeConfig());
                    storage.setMenuCategory(appConfig.getMenuSortingCategory());
                    storage.setUltimateBreakfastIds(appConfig.getUltimateBreakfastIds());
                    storage.setBottledDrinksProductIds(appConfig.getBottledDrinksProductIds());
                    storage.setSideOfBaconIdMapping(appConfig.getSideOfBaconIdMapping());
                    storage.setCategoriesForNationalMenu(appConfig.getCountryMenuCategories());
                    GardeLio.this.getView().updateCartView();

                    storage.setRewardsExpirationYearValue(appConfig.getRewardsExpirationYearValue());
                    storage.setTakeAwayBagFeeConfiguration(appConfig.getBagFeeConfiguration());
                    storage.setNewUserRewardsTile(appConfig.getNewUserRewardsTile());
                    storage.setMissingPointsDesc(appConfig.getMissingPointsDesc());

                    List<GamificationConfiguration> gameConfigurations = appConfig.getGameConfiguration();
                    // Games are only registered with a signed-in profile. Each game available for
                    // a challenge stores its opt-in data and is shown, so with several games the
                    // stored data is the last one's; each uses its first business rule's goal
                    // count.
                    if (!CollectionUtils.isNullOrEmpty(gameConfigurations)) {
                        GardeLio.this.gamificationConfigurations = gameConfigurations;
                        List<Gamification> gamifications = appConfig.getGamification();
                        if (!CollectionUtils.isNullOrEmpty(gamifications)) {
                            GetTokenResponse.ProfileInfo profileInfo = GardeLio.this.session.getProfileInfo();
                            if (profileInfo != null) {
                                Player player = new Player(profileInfo.fullName, profileInfo.guestId, profileInfo.email);
                                for (Gamification gamification : gamifications) {
                                    if (gamification.isGameAvailableForChallenge()) {
                                        GameInfo gameInfo = new GameInfo().createInstance(gamification, GardeLio.this.gamificationConfigurations, player);
                                        GameOptInOptOut gameOptInOptOutData = new GameOptInOptOut(gameInfo.getStartDate(), gameInfo.getEndDate(), gameInfo.getGameBussinessRules().get(0).getGoalCount(), gameInfo.getPlayer().getGuestID(), gameInfo.getChallengeID(), GardeLio.this.gamificationConfigurations.get(0).isAddIntelligence());
                                        GardeLio.this.storage.setAppConfigObjectForGamification(gameOptInOptOutData);
                                        GardeLio.this.getView().showGameInfo(gameInfo);
                                    }
                                }
                            }
                        }
                    }
                    storage.setDeliveryNearby(appConfig.getDeliveryNearby());
                    GardeLio.this.refreshInProgressOrders();
                    resumeGuestSession();
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                Logger.error("AppConfig", "Error");
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        }.start();
    }

    // Consent is only checked when the application requires it; otherwise the feature is allowed.
    public final boolean canUseLocationFeature(Context context) {
        // Delivery and location consent are checked with ConsentChecker only when
        // SubwayApplication.isCountryEnabled reports the country as enabled.
        ConsentChecker consentChecker = new ConsentChecker(context, storage);
        if (SubwayApplication.isCountryEnabled()) {
            return consentChecker.isPerformanceAllowed();
        } else {
            return true;
        }
    }

    /**
     * Shows the loader and starts a freshly built bestseller request; the view's onMenuLoaded ends
     * every outcome.
     */
    public final void loadBestsellers() {
        getView().showLoading();
        createBestsellerInteraction().start();
    }

    /**
     * Same rule as canUseLocationFeature, but checks targeting consent instead of performance
     * consent.
     */
    public final boolean canUseDeliveryFeature(Context context) {
        ConsentChecker consentChecker = new ConsentChecker(context, storage);
        if (SubwayApplication.isCountryEnabled()) {
            return consentChecker.isTargetingAllowed();
        } else {
            return true;
        }
    }

    /**
     * Deal-detail links apply the promotion at its position; any other CTA goes through
     * handleOfferCta with the promotion's analytics title as the CTA name.
     */
    @Override
    public void onPromotionClicked(BasePromotion dealDefinition, int position, String ctaUrl) {
        if (DeepLinks.isDealDetailsUri(ctaUrl)) {
            getNavigator().applyPromotion(dealDefinition,position);
        } else {
            handleOfferCta(ctaUrl, dealDefinition.getTitleForAnalytics());
        }
    }

    /**
     * Builds, but does not start, the bestseller request for the stored store id, or the
     * configured bestseller location when there is none. On success it records the category name,
     * sorts the category's products and shows them; every outcome ends with onMenuLoaded.
     */
    public final GetBestsellerInteraction createBestsellerInteraction() {
        String categoryId = CartUtils.getBestsellerCategoryId(storage);
        String locationId = CartUtils.getBestsellerLocationId(storage);
        GetBestsellerInteraction getBestseller = new GetBestsellerInteraction(this, orderPlatform,
                azurePlatform, (storage.getStoreId() != null ? storage.getStoreId() : locationId),
                storage.getFulfillmentType(), categoryId) {
            @Override
            public void onNext(CompleteMenuResponse completeMenuResponse) {
                if (null != completeMenuResponse && completeMenuResponse.categories.size() > 0) {
                    // The image base URL is kept in pendingOrderId and passed to showProducts.
                    GardeLio.this.pendingOrderId = getImageBaseUrl();

                    HashMap<Integer, String> categoryNameMap;
                    if (GardeLio.this.storage.getProductCategoryNameMap().size() != 0) {
                        categoryNameMap = (HashMap<Integer, String>) GardeLio.this.storage.getProductCategoryNameMap();
                    } else {
                        categoryNameMap = new HashMap<Integer, String>();
                    }

                    String categoryName = "";
                    // Looks up the bestseller category's name; when it is missing, the stored map
                    // still gets an empty name under that id.
                    for (Map.Entry<String, LocationMenuCategoryDefinition> entry : completeMenuResponse.categories.entrySet()) {
                        if (entry.getKey().equals(categoryId)) {
                            categoryName = entry.getValue().getName();
                            break;
                        }
                    }
                    categoryNameMap.put(Integer.valueOf(categoryId), categoryName);
                    GardeLio.this.storage.setProductCategoryNameMap(categoryNameMap);

                    LocationMenuCategoryDefinition categoryDefinition = completeMenuResponse.categories.get(categoryId);
                    List<LocationMenuMasterProductSummaryDefinition> summaries = new ArrayList<>();

                    if (null != categoryDefinition && null != categoryDefinition.translations && !categoryDefinition.translations.isEmpty()
                            && null != categoryDefinition.translations.get(0) &&
                            !StringUtils.isNullOrEmpty(categoryDefinition.translations.get(0).displayName)) {
                        GardeLio.this.getView().showCategoryTitle(categoryDefinition.translations.get(0).displayName);
                        summaries = GardeLio.this.sortByStock(categoryDefinition.masterProducts);
                        GardeLio.this.hasLoadedMenu = true;
                    } else {
                        GardeLio.this.hasLoadedMenu = false;
                    }
                    // Both sorts are stable, so the result is in-stock products first, each group
                    // in sort order. Products A (order 2, in), B (order 1, out) and C (order 3,
                    // in) end as A, C, B.
                    Collections.sort(summaries, new ProductSortOrderComparator());
                    Collections.sort(summaries, new ProductStockComparator());
                    GardeLio.this.getView().showProducts(summaries, new ArrayList<>()
                            , GardeLio.this.pendingOrderId, null, new FreshProductDetailsResponse(), categoryId);
                    GardeLio.this.getView().onMenuLoaded();
                } else {
                    // An empty or null response shows an empty product list and marks the menu as
                    // not loaded.
                    List<LocationMenuMasterProductSummaryDefinition> summaries = new ArrayList<>();
                    GardeLio.this.hasLoadedMenu = false;
                    GardeLio.this.getView().showProducts(summaries, new ArrayList<>()
                            , GardeLio.this.pendingOrderId, null, new FreshProductDetailsResponse(), categoryId);
                    GardeLio.this.getView().onMenuLoaded();
                }
            }

            @Override
            public void onSessionExpiredError() {
                Context context = GardeLio.this.getNavigator().getContext();
                GardeLio.this.getView().onMenuLoaded();
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                GardeLio.this.getView().onMenuLoaded();
            }
        };
        return getBestseller;
    }

    /**
     * True only when the whole curbside config chain down to the dashboard tile wait is present;
     * filterInProgressOrders reads the wait only after this check.
     */
    public final boolean hasCurbsideDashboardTile() {
        return storage.getCurbsideConfig() != null && storage.getCurbsideConfig().getCurbsideConfiguration() != null
                && storage.getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen() != null
                && storage.getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait() != null;
    }

    /**
     * Bread option ids for the store country, matched ignoring case against US, CA, FI, GB, IE and
     * DE; any other country, a missing mapping or a missing country list gives a new empty list.
     */
    public List<String> getBreadIds() {
        if(storage.getStoreCountry().equalsIgnoreCase("US")) {
            if(storage.getBreadMapping()!=null){
                if(storage.getBreadMapping().getUsBreadIDs()!=null){
                    return  storage.getBreadMapping().getUsBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("CA")) {
            if(storage.getBreadMapping()!=null){
                if(storage.getBreadMapping().getCaBreadIDs()!=null){
                    return  storage.getBreadMapping().getCaBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }

        } else if(storage.getStoreCountry().equalsIgnoreCase("FI")) {
            if(storage.getBreadMapping()!=null){
                if(storage.getBreadMapping().getFiBreadIDs()!=null){
                    return  storage.getBreadMapping().getFiBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("GB")) {
            if(storage.getBreadMapping() != null){
                if(storage.getBreadMapping().getGbBreadIDs()!= null){
                    return storage.getBreadMapping().getGbBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("IE")) {
            if(storage.getBreadMapping() != null){
                if(storage.getBreadMapping().getIeBreadIDs()!= null){
                    return storage.getBreadMapping().getIeBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else if(storage.getStoreCountry().equalsIgnoreCase("DE")) {
            if(storage.getBreadMapping() != null){
                if(storage.getBreadMapping().getDeBreadIDs()!= null){
                    return storage.getBreadMapping().getDeBreadIDs();
                } else {
                    return new ArrayList<>();
                }
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    // Orders in-stock products before out-of-stock ones.
    public class ProductStockComparator implements Comparator<LocationMenuMasterProductSummaryDefinition> {


        public ProductStockComparator() {
        }

        /**
         * Returns 0 whenever both have the same stock state, so a stable sort keeps their earlier
         * order.
         */
        @Override
        public int compare(LocationMenuMasterProductSummaryDefinition p1, LocationMenuMasterProductSummaryDefinition p2) {
            if (p1.isInStock() && !p2.isInStock()) {
                return -1;
            } else if (!p1.isInStock() && p2.isInStock()) {
                return 1;
            }
            return 0;
        }
    }

    // The token's expiry is given in seconds; an empty token counts as expired.
    public final boolean isTokenExpired(String token) throws Exception {
        // The token's expiry is multiplied by 1000 to compare with the clock in milliseconds; an
        // expiry of 100 seconds becomes 100000 ms.
        return TextUtils.isEmpty(token)
                ? true
                : System.currentTimeMillis() > JwtUtils.parseExpiry(token) * 1000L;
    }

    /**
     * A null product or zero quantity does nothing; otherwise an order start is tracked and the
     * navigator shows the quantity update for the product id.
     */
    @Override
    public void addProductToOrder(LocationMenuMasterProductSummaryDefinition product, int quantity) {
        if (product != null && (quantity != 0)) {
            AnalyticsTracker.trackStartOrder(analyticsManager, getNavigator().getContext(), storage);
            getNavigator().showQuantityUpdate(null, true, quantity, product.id);
        }
    }


    /**
     * Refetches the cart summary only when storage reports offers in the cart and holds a cart
     * session. Every path sets emptyCart back to true except a region mismatch, which hands the
     * cart to CartUtils.updateCartForFulfillment instead.
     */
    public void refreshCartSummary() {
        getView().showProgress();
        emptyCart = false;


        if (storage.getHasOffersInCart() && storage.getCartSession() != null) {
            new OrderCartSummaryInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    if (CartUtils.isRegionMismatch(basicResponse, GardeLio.this.storage)) {
                        UpdateCartData updateCartData = new UpdateCartData((Activity) GardeLio.this.getNavigator().getContext(), GardeLio.this.storage, GardeLio.this.orderPlatform, GardeLio.this.azurePlatform, 78, presenter, GardeLio.this.getView().getProgressDialog());
                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        GardeLio.this.getView().hideProgress();
                        GardeLio.this.getView().refreshCartView();
                        GardeLio.this.emptyCart = true;
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    GardeLio.this.getView().hideProgress();
                    GardeLio.this.getView().refreshCartView();
                    GardeLio.this.emptyCart = true;
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse basicResponse) {
                    CartUtils.saveCartResponse(GardeLio.this.storage, basicResponse);
                    GardeLio.this.getView().hideProgress();
                    GardeLio.this.getView().refreshCartView();
                    GardeLio.this.emptyCart = true;
                }
            }.start();
        } else {
            getView().hideProgress();
            getView().refreshCartView();
            emptyCart = true;
        }

    }

    /**
     * Compares the delivery status with the localized cancelled key, ignoring case; an order that
     * is not cached or has no delivery block is not cancelled.
     */
    public boolean isDeliveryCancelled(String orderId){
        OrderFreshCartSummaryResponse response = cartSummaries.get(orderId);
        Context context = getNavigator().getContext();
        return  response != null
                && response.getDelivery() != null
                && !response.getDelivery().getDeliveryStatus().isEmpty()
                && response.getDelivery().getDeliveryStatus().equalsIgnoreCase(context.getString(com.gallavex.mobile.emea.tuki.R.string.key_status_cancelled));
    }

    /**
     * Starts the OneTrust SDK with the domain URL and id from resources and the language of the
     * system configuration's first locale, not the app's resolved locale, and shows its preference
     * center on success.
     */
    public void initOneTrustConsent(Activity activity){
        Locale currentLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);

        OTPublishersHeadlessSDK otSDK = new OTPublishersHeadlessSDK(getNavigator().getContext());
        String domainURL = getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.domainURL);
        String domainID = getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.domainId);
        String languageLocale = currentLocale.getLanguage();

        OTSdkParams.SdkParamsBuilder otSdkParamsBuilder = new OTSdkParams.SdkParamsBuilder();
        otSdkParamsBuilder.build();
        // pass configured object
        OTSdkParams otSdkParams = new OTSdkParams(otSdkParamsBuilder);
        // Pass registered configuration params
        OTConfiguration otConfiguration = OTConfiguration.OTConfigurationBuilder.newInstance()
                .shouldEnableDarkMode("true")
                .build();
        otSDK.addEventListener(new OTEventListener() {
            @Override
            public void onShowBanner(OTUIDisplayReason reason) {
            }

            @Override
            public void onHideBanner() {
            }

            @Override
            public void onPreferenceCenterConfirmChoices() {
                // Each accept, reject or confirm callback re-reads delivery (targeting) and pickup
                // (performance) consent into updateFlags; where consent is not required both stay
                // allowed.
                boolean delivery = GardeLio.this.canUseDeliveryFeature(GardeLio.this.getNavigator().getContext());
                boolean pickup = GardeLio.this.canUseLocationFeature(GardeLio.this.getNavigator().getContext());
                GardeLio.this.updateFlags(delivery,(pickup));
            }

            @Override
            public void onPreferenceCenterPurposeLegitimateInterestChanged(String s, int i) {

            }

            @Override
            public void onHidePreferenceCenter() {
            }

            @Override
            public void onShowPreferenceCenter(OTUIDisplayReason reason) {
            }

            @Override
            public void onPreferenceCenterAcceptAll() {
                boolean delivery = GardeLio.this.canUseDeliveryFeature(GardeLio.this.getNavigator().getContext());
                boolean pickup = GardeLio.this.canUseLocationFeature(GardeLio.this.getNavigator().getContext());

                GardeLio.this.updateFlags(delivery,(pickup));
            }

            @Override
            public void onPreferenceCenterRejectAll() {
                boolean delivery = GardeLio.this.canUseDeliveryFeature(GardeLio.this.getNavigator().getContext());
                boolean pickup = GardeLio.this.canUseLocationFeature(GardeLio.this.getNavigator().getContext());
                GardeLio.this.updateFlags(delivery,(pickup));
            }

            @Override
            public void onBannerClickedAcceptAll() {

                boolean delivery = GardeLio.this.canUseDeliveryFeature(GardeLio.this.getNavigator().getContext());
                boolean pickup = GardeLio.this.canUseLocationFeature(GardeLio.this.getNavigator().getContext());
                GardeLio.this.updateFlags(delivery,(pickup));
            }

            @Override
            public void onBannerClickedRejectAll() {

                boolean delivery = GardeLio.this.canUseDeliveryFeature(GardeLio.this.getNavigator().getContext());
                boolean pickup = GardeLio.this.canUseLocationFeature(GardeLio.this.getNavigator().getContext());
                GardeLio.this.updateFlags(delivery,(pickup));
            }

            @Override
            public void onPreferenceCenterPurposeConsentChanged(String s, int i) {
            }

            @Override
            public void onShowVendorList() {
            }

            @Override
            public void onHideVendorList() {
            }

            @Override
            public void onVendorConfirmChoices() {
            }

            @Override
            public void onVendorListVendorConsentChanged(String s, int i) {
            }

            @Override
            public void onVendorListVendorLegitimateInterestChanged(String s, int i) {
            }

            @Override
            public void allSDKViewsDismissed(String s) {
            }
        });


        // The preference center is shown from onSuccess, which casts the navigator's context to
        // AppCompatActivity; a failure is only logged.
        otSDK.startSDK(domainURL, domainID, languageLocale, otSdkParams, new OTCallback() {
            @Override
            public void onSuccess(OTResponse otResponse) {
                otResponse.getResponseData();
                otSDK.showPreferenceCenterUI((AppCompatActivity) GardeLio.this.getNavigator().getContext());
            }

            @Override
            public void onFailure(OTResponse otResponse) {
                otResponse.getResponseCode();
                otResponse.getResponseMessage();
                Log.i("LOG_TAG", otResponse.toString());
            }
        });
    }
    public String currentOrderId;

    /**
     * Compares the order status with the localized voided key, ignoring case; false for unknown
     * orders or a missing status.
     */
    public boolean isOrderVoided(String orderId){
        OrderFreshCartSummaryResponse response = cartSummaries.get(orderId);
        Context context = getNavigator().getContext();
        return response != null && response.getOrderStatus() != null && response.getOrderStatus().equalsIgnoreCase(context.getString(com.gallavex.mobile.emea.tuki.R.string.key_status_voided));
    }

    /**
     * Re-fetches the stored store before changing a quantity: a closed store shows a dialog whose
     * dismissal leads to the menu, an open one updates the quantity through the navigator. Errors
     * only hide progress.
     */
    public void addItemAfterStoreCheck(LocationMenuMasterProductSummaryDefinition product, int quantity) {
        if (product != null && quantity != 0) {
            storage.getStoreInfo();
            Context context = getNavigator().getContext();
            getView().showProgress();
            new FindStoresInteraction(this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {

                @Override
                public void onStoresReturned(List<ROStore> stores, String queriedLocation, String searchString) {
                    GardeLio.this.getView().hideProgress();

                    ROStore selectedStore = stores != null && !stores.isEmpty() ? stores.get(0) : null;
                    if (selectedStore != null) {
                        if (!selectedStore.isStoreOpen()) {
                            GardeLio.this.getView().showClosedStoreDialog(new DismissCallback() {
                                @Override
                                public void onDismiss() {
                                    GardeLio.this.navigateToMenu();
                                }
                            });

                        } else {
                            if (selectedStore.isStoreOpen()) {
                                GardeLio.this.getNavigator().updateQuantity(quantity, product.id, product.getTranslatedName());
                            } else if (selectedStore.isStoreClosedRemainderOfToday(context)) {
                                String timePromotion = selectedStore.getStoreTimeForToday(context);

                                GardeLio.this.getView().showTimedAlert(timePromotion, () -> showPromotionPrompt());
                                return;
                            } else {
                                GardeLio.this.getView().showStoreClosed();
                            }
                        }
                    }

                }

                private void showPromotionPrompt() {
                    GardeLio.this.showPromotion(false, null);
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    GardeLio.this.getView().hideProgress();

                }

                @Override
                public void onSessionExpiredError() {
                    GardeLio.this.getView().hideProgress();

                }


            }.start();

        }
    }


    /**
     * Each call creates and shows a new dialog and keeps only the latest reference for
     * dismissLoadingDialog.
     */
    public final void showLoadingDialog(Activity activity) {
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.show();


    }

    /**
     * Fetches the complete menu for the location the reorder will use, records a category mapping
     * for every product of the order, refreshes the cart summary, and then either proceeds with
     * the purchase or shows the purchase summary.
     */
    public final void loadMenuAndAddToCart(FreshProductDetailsResponse productDetails,
                                      PurchaseSummary purchaseSummary,
                                      boolean isProductCard,
                                      ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems,
                                      boolean isRemixProduct,
                                      boolean moveToCheckout,
                                      ROStore selectedStore,
                                      Activity activity,
                                      boolean isFreshCartEnabled) {
        String topStopLocationId = "";
        String locationFulfillmentType;
        // With isFreshCartEnabled, delivery uses the stored nearest location id or, failing that,
        // the nearestLocation field, and other types use the stored store. Otherwise a non-empty
        // cart uses the active location and fulfillment, and an empty cart uses the chosen store
        // or the order's own location and fulfillment type.
        if (isFreshCartEnabled) {
            if(storage.getFulfillmentType().equalsIgnoreCase("delivery")){
                if(!TextUtils.isEmpty(storage.getNearestLocationId())){
                    topStopLocationId = storage.getNearestLocationId();
                }
                else if(!TextUtils.isEmpty(nearestLocation.getPickupLocationId())){
                    topStopLocationId = nearestLocation.getPickupLocationId();
                }
            }else  topStopLocationId = storage.getStoreInfo().getLocationId();
            locationFulfillmentType = storage.getFulfillmentType();
        } else{
            if (hasItemsInCart()) {
                topStopLocationId = getActiveLocationId();
                locationFulfillmentType = storage.getFulfillmentType();
            } else {
                if (selectedStore == null) {
                    if (purchaseSummary.location != null && purchaseSummary.location.getLocationId() != null) {
                        topStopLocationId = purchaseSummary.location.getLocationId();
                    }
                } else {
                    topStopLocationId = selectedStore.locationId;
                }
                locationFulfillmentType = purchaseSummary.fulfillmentType;
            }
        }
        new GetCompleteStoreMenuInteraction(this, orderPlatform, azurePlatform, topStopLocationId, locationFulfillmentType) {
            // Read from storage when the interaction is created, filled in onNext, and written
            // back there.
            public Map<String, ProductCategoryMapping> productCategoryMappings = GardeLio.this.storage.getProductCategoryMapping();

            @Override
            public void onNext(CompleteMenuResponse response) {
                HashMap<Integer, String> ProductMap ;
                List<LocationMenuCategoryDefinition> locationCategoryList = new ArrayList<>(response.categories.values());
                // For each product id to master id pair, the category comes from
                // CartUtils.getCategoryIdForMasterProduct; drinks and sides categories are also
                // added to the stored id-to-name map. Product 501 with master 12 in a category 3
                // named Drinks stores 3 → Drinks and a mapping (3, 12, 501).
                for (Map.Entry<String, String> entry : productDetails.productIdMapping.entrySet()) {
                    for (LocationMenuCategoryDefinition categoryDefinition : locationCategoryList) {
                        if (CartUtils.getCategoryIdForMasterProduct(entry.getValue(), locationCategoryList) == categoryDefinition.getId().intValue()) {
                            String name = categoryDefinition.getName();
                            if(name.equalsIgnoreCase("drinks") || name.equalsIgnoreCase("sides")){
                                if ((GardeLio.this.storage.getProductCategoryNameMap().size() != 0 )) {
                                    ProductMap = (HashMap<Integer, String>) GardeLio.this.storage.getProductCategoryNameMap();
                                } else {
                                    ProductMap = new HashMap<>();
                                }
                                ProductMap.put(categoryDefinition.getId(), name);
                                GardeLio.this.storage.setProductCategoryNameMap(ProductMap);
                            }
                        }

                    }
                    productCategoryMappings.put(entry.getKey(), new ProductCategoryMapping(CartUtils.getCategoryIdForMasterProduct(entry.getValue(), locationCategoryList), Integer.parseInt(entry.getValue()), entry.getKey()));
                }

                GardeLio.this.storage.setProductCategoryMapping(productCategoryMappings);
                GardeLio.this.refreshCartSummary();
                // With the fresh cart, no removed items and both other flags false means the
                // purchase proceeds directly, named by the activity's simple class name; otherwise
                // the summary dialog is shown.
                if (isFreshCartEnabled) {
                    if (cartItems.isEmpty() && !isRemixProduct && !moveToCheckout) {
                        GardeLio.this.proceedWithPurchase(purchaseSummary, null, activity.getClass().getSimpleName());
                    } else {
                        GardeLio.this.getView().showPurchaseSummary(purchaseSummary, cartItems, isProductCard, isRemixProduct, moveToCheckout, selectedStore, activity);
                    }
                } else
                    GardeLio.this.getView().showPurchaseSummary(purchaseSummary, cartItems, isProductCard, isRemixProduct, moveToCheckout, selectedStore, activity);


            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                GardeLio.this.getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(GardeLio.this.analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                GardeLio.this.getView().hideProgress();

            }

        }.start();
    }

    /**
     * Same guard as addProductToOrder; the navigator updates the item with its quantity, id, added
     * flag and translated name.
     */
    public void addFavoriteItem(LocationMenuMasterProductSummaryDefinition product, int quantity, boolean isAdded) {
        if (product != null && quantity != 0) {
            AnalyticsTracker.trackStartOrder(analyticsManager, getNavigator().getContext(), storage);
            getNavigator().updateItem(quantity, product.id, isAdded,product.getTranslatedName());
        }
    }
    public String deliveryAddressId = null;

    // Drops the latest in-progress order once its pickup or delivery time is past the dashboard tile wait.
    public Set<String> filterInProgressOrders() {
        try {
            Set<String> inProgressOrders = new HashSet<>();
            String orderId = "";
            Set<String> filteredOrders = new HashSet<>();
            if (!storage.getCurrentInProgressOrders().isEmpty()) {
                // Only the id that comes last in the stored set's iteration order is examined.
                for (String id : storage.getCurrentInProgressOrders()) {
                    orderId = id;
                }
                // Orders with no recorded fulfillment type count as pickup; delivery reads its
                // estimated time from cartSummaries, other types the stored pickup time.
                String orderFulfillment = StringUtils.isNullOrEmpty(storage.getCurrentOrdersFulfilmentType().get(orderId)) ? "pickup" : storage.getCurrentOrdersFulfilmentType().get(orderId);
                Date orderCompleteDate = orderFulfillment.equalsIgnoreCase("delivery") ? parseEstimatedDeliveryTime(orderId) : parsePickupTime(orderId);
                long orderTime = 0;
                if (orderCompleteDate != null) {
                    Long timestamp = orderCompleteDate.getTime();
                    Calendar calendarInstance = Calendar.getInstance();
                    // orderTime is the time left in milliseconds and goes negative once the time
                    // has passed; an unparseable time counts as 15 minutes left.
                    orderTime = timestamp - calendarInstance.getTimeInMillis();
                } else {
                    long minuteDifference = TimeUnit.MINUTES.toMillis(15);
                    orderTime = minuteDifference;
                }
                // The tile wait is prefixed with a minus sign, so it must be a plain non-negative
                // integer: "30" becomes -30 minutes, and the order is dropped once its time is 30
                // or more minutes in the past.
                if (hasCurbsideDashboardTile() && orderTime <= TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + storage.getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait()))) {
                    inProgressOrders.add(orderId);
                }
                // filteredOrders becomes every other stored id; when an order was dropped, the
                // current order details are cleared and the smaller set saved.
                for (String inProgressId : inProgressOrders) {
                    for (String id : storage.getCurrentInProgressOrders()) {
                        if (!id.equalsIgnoreCase(inProgressId)) {
                            filteredOrders.add(id);
                        }
                    }
                }
                if (!inProgressOrders.isEmpty()) {
                    if (inProgressOrders.size() > 0) {
                        storage.setCurrentOrderDetails(null);
                        storage.setCurrentInProgressOrders(filteredOrders);
                    }
                }
            }
        } catch (Exception e) {

        }
        // Any exception above leaves the stored set unchanged; the method returns storage's
        // current set either way.
        return storage.getCurrentInProgressOrders();

    }

    /**
     * Reads the stored pickup time as UTC yyyy-MM-dd'T'HH:mm:ss. SimpleDateFormat.parse ignores
     * text after the seconds, so fractions or zone suffixes do not fail; a missing or malformed
     * value gives null.
     */
    public Date parsePickupTime(String orderId) {

        String pickupTime = storage.getCurrentPickupTime(orderId);
        Date pickupDate = null;
        try {
            DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            readFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            pickupDate = readFormat.parse(pickupTime);
        } catch (Exception pe) {
            pickupDate = null;

        }

        return pickupDate;

    }


    /**
     * Remembers a non-empty CTA name, then: a link with a path goes to the navigator's showError;
     * otherwise, with a stored store id, the link goes to showStoreName and the coupon and
     * location selection is cleared; without a store the promotion dialog opens with the link as
     * code and selectedPromotion.
     */
    public void handleOfferCta(String deepLink, String ctaName) {

        if (!StringUtils.isNullOrEmpty(ctaName)) {
            storage.setSelectedOfferCtaName(ctaName);
        }
        String ctaLink = DeepLinks.getLinkPath(deepLink);

        if (!StringUtils.isNullOrEmpty(ctaLink)) {
            getNavigator().showError(ctaLink);
        } else if (!TextUtils.isEmpty(storage.getStoreId())) {
            getNavigator().showStoreName(deepLink);
            clearStoreSelection();
        } else {
            showPromotionFor(deepLink, this.selectedPromotion);
        }

    }

    /**
     * Tracks an order start and opens the store link with no target URL.
     */
    public void navigateToMenu() {
        AnalyticsTracker.trackStartOrder(analyticsManager, getNavigator().getContext(), storage);
        getNavigator().openStoreLink(null, getNavigator().getContext());
    }

    /**
     * A quantity of 0 is reported as 1 in the quantity and event21 slots, while the value slot
     * uses the raw product, so it reads 0.00. For quantity 2 at 5.25 the slots read
     * 2;10.50;event20=5.25|event21=2. Commas in the name become slashes and breakfast wording is
     * removed before lower-casing.
     */
    public void trackAddToBag(String productId, Double itemPrice,
                               int quantity, String productNameRaw, String favoriteId, String pageName, String trackingLabel, String productCategory, List<CartOption> cartOptions) {
        Double orderItemPrice = itemPrice;
        Double analyticsValue = quantity * orderItemPrice;
        String _productName = productNameRaw;
        if (_productName != null && _productName.contains(","))
            _productName = _productName.replace(",", "/");
        String productName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), _productName);

        String products = String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s", productCategory.toLowerCase().trim(), productName.toLowerCase().trim(), (quantity == 0) ? 1 : quantity, analyticsValue, orderItemPrice, (quantity == 0) ? 1 : quantity, "dashboard-favorites", dealIds.isEmpty() ? "n/a" : TextUtils.join("_", dealIds), breadType, cardIds.isEmpty() ? "n/a" : TextUtils.join("_", cardIds), cheeseNames.isEmpty() ? "n/a" : TextUtils.join("_", cheeseNames), !itemIds.isEmpty() ? TextUtils.join("_", itemIds) : "n/a", analyticsStatus, defaultAnalyticsValue, deliveryStatus, "favorite");
        String extras = buildExtrasAnalytics(quantity, cartOptions, productName, true);

        // Extras from buildExtrasAnalytics are appended after a comma only when there are any.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .setExcelId("054")
                .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                .setTrackingLabel(trackingLabel)
                .addPageName(pageName)
                .addSection("dashboard")
                .setActionCTAName("add to bag")
                .setActionCTAPageName(pageName)
                .addAnalyticsDataPoint("fwhtrk.orderType", CartUtils.getOrderTypeLabel(storage.getFulfillmentType()))
                .addAnalyticsDataPoint("fwhtrk.itemFavoritedProductID", productName.toLowerCase())
                .addAnalyticsDataPoint("fwhtrk.page.event.orderFavorited", 1)
                .addAnalyticsDataPoint("fwhtrk.itemFavoritedID", favoriteId)
                .addAnalyticsDataPoint("fwhtrk.orderSourceType", "Favorite")
                .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.currencyCodeForStore())
                .addAdobeEvent(".itemAddedtoBag")
                .addAnalyticsDataPoint("fwhtrk.cartID", getStorage().getCartSession())
                .addProduct(TextUtils.isEmpty(extras) || extras == null ? products : products + "," + extras)
                .addProductEvent("scAdd,event20,event21"), 1);

        // A second, separate add-to-cart event carries the raw product id, quantity and price.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsProductsEvent("Add To Cart", "Promo", "" + productId, quantity, itemPrice, ""), 6);

    }

    public void showVeggieConfettiOnce(String redemptionCode) {
        // The redemption code is marked before the view call, so each code shows the confetti at
        // most once.
        if (storage.hasVeggieConfettiShown(redemptionCode)) return;
        storage.setVeggieConfettiShown(redemptionCode);
        getView().showVeggieConfetti();
    }
    public String deliveryMethod;

    /**
     * Position is sent as total|index+1, so the first of four cards reports 4|1.
     */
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

    /**
     * Sends the start-order events, with the guest id when a profile exists, then ends by opening
     * the restaurant info prompt. storage.getStoreInfo must return a store here.
     */
    public void startOrder() {

        String guestId = "";
        if (storage.getSession() != null && storage.getSession().getProfile() != null) {
            guestId = storage.getSession().getProfile().guestId;
        }

        analyticsManager.track(new AnalyticsDataModelBuilder().addAnalyticsEvent("Start Order"), 4);
        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsCustomAttributesEvent("Start Order", null,
                        guestId, null, null, null), 2);

        ROStore store = storage.getStoreInfo();

        Context context = (Context) getNavigator().getActivity();

        if (store.isOnline && store.getLocationFeatures().isROEnabled()) {
            if (!store.isOnline && !store.getLocationFeatures().isROEnabled()) {
                if (store.isStoreClosedRemainderOfToday(context)) {
                    getView().showTimedAlert(store.getStoreTimeForToday(context), () -> resetPromotionDialog());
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

        // Per-start setup runs here: category ids, cleared current order, currency locale,
        // rounding rules, greeting, a silent store refresh, push registration and token, app
        // config, any pending order, and the data streams below.
        super.onStart();

        loadCategoryCounts();

        storage.setCurrentOrderDetails(null);

        CurrencyFormatter.refreshLocale();
        trackDashboardPromoView();

        // Set so the following onResume checks the guest token and payment methods.
        isRefreshing = true;

        loadRoundingRules();
        showGreetingName();
        // refreshStore(false) only updates the stored store; it does not start an order.
        refreshStore(false);
        if (!storage.isRegisteredForPush()) {
            pushPlatform.registerForPush();
        }

        // The token is fetched only with notification permission and when storage says the device
        // token has not been updated yet.
        if (getNavigator().isPushPermissionGranted()&&!storage.isPushDeviceTokenUpdated()) {
            fetchPushToken();
        }


        fetchAppConfig();

        // A pending order from the host is routed through showOrder, i.e. handled as an offer
        // call-to-action.
        if (getNavigator().hasPendingOrder()) {
            showOrder(getNavigator().getPendingOrderId());
        }

        // The warning data and then the curbside configuration are subscribed on io and delivered
        // on the main thread. Curbside data is chosen by preferred language: fr-CA, en-CA, or the
        // en-US set for anything else including no preference. Errors on both streams are ignored.
        darPlatform.getWarningData().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WarningResponse>() {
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
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CurbsideConfigurationModel>() {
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
     * Empty string when the order is not cached or has no delivery block.
     */
    public String getDeliveryStatus(String orderId) {
        OrderFreshCartSummaryResponse summary;
        if (cartSummaries != null) {
            summary = cartSummaries.get(orderId);
        } else {
            summary = new OrderFreshCartSummaryResponse();
        }
        if (summary != null && summary.getDelivery() != null)
            return summary.getDelivery().getDeliveryStatus();
        return "";
    }


    /**
     * Adds the section id under its category id to the stored name map before sending the click.
     * Position is total|index without adding 1, unlike the promo events.
     */
    public void trackBestsellerClick(String attr, String sectionId, int index, int total) {
        HashMap<Integer, String> bestSellerMap;


        if (storage.getProductCategoryNameMap().size() != 0) {
            bestSellerMap = (HashMap<Integer, String>) storage.getProductCategoryNameMap();
        } else {

            bestSellerMap = new HashMap<Integer, String>();
        }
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

        // Registered on every resume with the same receiver instance; unregisterRefreshReceiver
        // must undo it with that instance.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance((Context) getNavigator().getActivity()).registerReceiver(localBroadcastReceiver,
                new IntentFilter("custom-action-local-broadcast"));

        CurbsideManager.startTracking((Context) getNavigator().getActivity());

        // With pending navigation, a completed one only dismisses the loader, otherwise the host
        // resumes it.
        if (getNavigator().hasPendingNavigation())
            if (getNavigator().isNavigationComplete())
                dismissLoading();
            else
                getNavigator().resumeNavigation();


        // The guest token is checked only when a cart session exists and this resume follows
        // onStart.
        if (storage.getCartSession() != null && isRefreshing) {
            clearExpiredGuestSession();
        }

        // Must precede loadPromotions and loadDealsCardConfig below, whose callbacks call
        // guestDelegate.onLoadFinished.
        guestDelegate = this;
        getView().refreshView();
        // Bestsellers load only when storage holds both a store id and bestseller configuration.
        if (storage.getStoreId() != null && storage.getBestseller() != null) {
            loadBestsellers();
        }
        isRefreshing = getNavigator().shouldRefresh();
        getView().updateLoyaltyState(storage.getStoreInfo() != null && storage.isLoyaltySupported(), storage.getStoreCountry());
        storage.setUpdateUsername(false);
        storage.setItemRemoved(false);

        // The profile is loaded only when no profile country is stored, no sign-in is awaited, and
        // the profile preferences flag is on.
        if (TextUtils.isEmpty(storage.getAccountProfileCountry())&& !AzureActivity.isAwaitingSignIn()
                && LaunchDarklyFlags.isProfilePreferencesEnabled())
            loadGuestProfile();

        // Payment methods refresh when this resume follows onStart or the host asked for a
        // refresh, or storage flags pending payment updates, unless a sign-in is awaited.
        if ((isRefreshing || storage.shouldUpdatePayments()) && !AzureActivity.isAwaitingSignIn())
            refreshPaymentMethods();
        isRefreshing = false;
        getView().updateHeader();
        getView().updateContent();
        // Orders are skipped right after a guest-to-signed-in switch or when the host has a launch
        // action; the switch flag is cleared in that case so a later resume refreshes normally.
        if (!storage.hasLoggedInFromGuest() && !getNavigator().hasLaunchAction()) {
            refreshInProgressOrders();
        } else {
            storage.setLoggedInFromGuest(false);
        }

        if (isFirstLoad) {
            // The loader exists before either load registers work on it, so the deals fetch waits
            // for both first-load requests.
            loader = new LoadingIndicator();
            loader.setCallback(dealsRefreshTask);
            guestLookUpResponse = new GuestLookUpResponse();
            loadPromotions(null);
            loadDealsCardConfig();
        }

        // The certificates notice follows the stored has-certs flag, which
        // removeCertificatesFromCart clears.
        if (storage.getHasCertsInCart())
            getView().showCertificatesNotice();
        else
            getView().hideCertificatesNotice();

        getView().setupSections();

        // Cards already present are shown; otherwise the section shows loading until deals arrive
        // and onDealsLoaded calls showPromoCards.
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
        getView().updateCartIndicator();
    }

    /**
     * A cart that already has items asks before replacing it; an empty one starts a new cart.
     * clientCartId is passed on as the page or source name used by the analytics in
     * createFreshCart.
     */
    public void proceedWithPurchase(PurchaseSummary summary, ROStore store, String clientCartId) {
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
     * US and CA are matched against resource strings, FI, IE, GB and DE literally, all ignoring
     * case; any other or null country falls back to the US list. The stored generic toy mapping
     * must not be null.
     */
    public List<String> getGenericToyIds() {
        Context context = (Context) getNavigator().getActivity();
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

        // After an order confirmation the next dashboard state event also carries deliveryMethod
        // as the order status, and the flag is then cleared so later events omit it.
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
     * The navigator is told after storage holds the new session, so it reads the updated value.
     */
    public void setCartSession(String session) {
        storage.setCartSession(session);
        getNavigator().onCartSessionUpdated();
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
     * Reuses one GetLocationInteraction and subscribes it again on each call. A fix searches
     * nearby stores and unsubscribes; network and service errors get their own view calls,
     * anything else a generic location error.
     */
    public void requestLocation() {

        if (getLocationInteraction == null) {
            getLocationInteraction = new GetLocationInteraction(this, locationPlatform) {
                @Override
                public void onNext(Location location) {
                    GardeLio.this.findStoresNearby(location.getLatitude(), location.getLongitude());
                    getLocationInteraction.unsubscribe();
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof NetworkException) {
                        getView().showNetworkError((NetworkException) e);
                        return;
                    }
                    if (e instanceof ServiceException) {
                        getView().showServiceError((ServiceException) e);
                        return;
                    }

                    Context context = (Context) getNavigator().getActivity();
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
    public boolean hasPendingUpdate;
    public Runnable pendingRunnable;

    @Override
    public boolean isViewReady() {
        return super.isViewReady();
    }

    public void setSkipLoading(boolean skip) {
    }

    public void showMessage(String message) {
        getNavigator().showError(message);
    }

    public QuickRegistrationDescription getQuickRegistrationDescription() {
        QuickRegistrationDescription quickRegDescription = storage.getQuickRegistrationDescription();
        return quickRegDescription == null ? null : quickRegDescription;

    }

    public ROStore getStoreInfo() {
        return storage.getStoreInfo();
    }

    public boolean isStoreOnline() {
        // getStoreInfo must return a store here, because isOnline is read without a null check.
        // hasLocation and hasStoreInfo test for a store first.
        return getStoreInfo().isOnline;
    }

    public Session getViewSession() {
        return getNavigator().getSession();
    }

    public Storage getStorage() {
        return storage;
    }

    public void removePickupTime(String storeId) {
        this.storage.removePickupTime(storeId);
    }

    public void refreshDashboard() {
        refreshInProgressOrders();
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public void removePaypalAccountName(String storeId) {
        storage.removePaypalAccountNameForOrder(storeId);
    }

    public final void requestMenu() {
        getView().loadMenu();
    }

    public void showOrder(String message) {
        handleOfferCta(message, null);
    }

    public void setCurrentInProgressOrders(Set<String> inProgressOrderSet) {
        storage.setCurrentInProgressOrders(inProgressOrderSet);
    }

    /**
     * Ends one unit of loader work, like onLoadFinished; the loader must already exist.
     */
    @Override
    public void onDismiss() {
        loader.endWork();
    }

    /**
     * The result depends only on whether storage reports an item in the cart, not on any login or
     * session state. hasItemsInCart returns exactly the same thing.
     */
    public boolean isGuestLoggedIn() {
        return CartUtils2.hasItemInCart(storage);
    }

    public void setSelectedPromotion(BasePromotion promotion) {
        selectedPromotion = promotion;
    }

    public boolean hasInProgressOrders() {
        return !storage.getCurrentInProgressOrders().isEmpty();
    }

    public void setShowBagAnimation(boolean show) {
        storage.setShowBagAnimation(show);
    }

    public boolean hasItemsInCart() {
        return CartUtils2.hasItemInCart(storage);
    }

    public AnalyticsManager getAnalyticsTracker() {
        return analyticsManager;
    }

    public boolean hasLocation() {
        return getStoreInfo() != null;
    }

    /**
     * Shows the first list of the last loaded deal pair, or null when no deals have been loaded
     * yet.
     */
    public void syncDeliveryOption() {
        DashboardHost host = getNavigator();
        PromotionPair pair = callbacks;
        host.showPromotions(pair != null ? pair.getFirst() : null);

    }

    public void clearSelection() {
        // hides progress indicator
        DashboardHost host = getNavigator();
        host.hideProgress();
    }

    public void applyPromotion(final BasePromotion promotion, final int type) {
        DashboardHost host = getNavigator();
        host.applyPromotion(promotion, type);
    }

    public int getCartItemsQuantity() {
        return storage.getCartItemsQuantity();
    }

    public boolean hasCouponCode() {
        return couponCode != null;
    }

    public void dismissLoading() {
        DashboardHost host = getNavigator();
        host.dismissLoading();
    }

    public HashMap<String, OrderFreshCartSummaryResponse> getFreshCartSummaries() {
        return cartSummaries;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public boolean isShowBagAnimation() {
        return storage.isShowBagAnimation();
    }

    public boolean hasStoreInfo() {
        return storage.getStoreInfo() != null;
    }

    public void reloadMenu() {
        getNavigator().reloadMenu();
    }

    /**
     * Falls back from the store country to the profile country and then to US; no store country
     * and a profile country CA give CA.
     */
    public String getStoreCountry() {
        return storage.getStoreCountry().equals("")
                ? (storage.getAccountProfileCountry().isEmpty()
                ? "US" : storage.getAccountProfileCountry()) : storage.getStoreCountry();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void showPromotion(boolean show, AdobePromotion promotion) {
        getNavigator().showPromotionDialog(null, show, false, promotion);
    }

    public String getReferralCode() {
        return lastLocationId;
    }

    public void showAlert(String message) {
        getNavigator().showMessage(null, false, message);
    }

    /**
     * promo is cast, so it must be an AdobePromotion or null.
     */
    public void showPromotionFor(String promoCode, BasePromotion promo) {
        getNavigator().showPromotionDialog(promoCode, false, false, (AdobePromotion) promo);
    }

    public HashMap<String, OrderFreshCartSummaryResponse> getCartSummaries() {
        return this.cartSummaries;
    }

    public void applyPaydiantPromotion(PaydiantPromotion promotion, AdobePromotion adobePromotion) {
        getNavigator().applyPromotions(promotion, adobePromotion);
    }

    public String getStoreId() {
        return storage.getStoreId();
    }

    public PromotionPair getDeliveryOption() {
        return callbacks;
    }

    public void refreshPaymentState() {
        DashboardHost host = getNavigator();
        host.hideDialog();
    }

    public String getFulfillmentType() {
        return storage.getFulfillmentType();
    }

    public GuestLookUpResponse getGuestLookUpResponse() {
        return storage.getGuestLookUpResponse();
    }

    public String getImageBaseUrl() {
        return ((Context) getNavigator().getActivity()).getString(com.gallavex.mobile.emea.tuki.R.string.imageBaseUrl);
    }

    /**
     * Must be given the same receiver instance that onResume registered.
     */
    public void unregisterRefreshReceiver() {
        LocalBroadcastManager.getInstance((Context) getNavigator().getActivity()).unregisterReceiver(localBroadcastReceiver);
    }

    private void resetPromotionDialog() {
        showPromotion(false, null);
    }

    /**
     * Host-side contract the presenter reaches through getNavigator: navigation, dialogs, deals
     * loading, session access and store lookups.
     */
    public interface DashboardHost extends BasePresenter.BaseView {

        /**
         * The host activity as a Context.
         */
        default Context getContext() {
            return (Context) getActivity();
        }

        void showOrder();

        boolean hasPendingOrder();

        String getPendingOrderId();

        boolean hasLaunchAction();

        boolean hasPendingNavigation();

        boolean isNavigationComplete();

        void resumeNavigation();

        boolean isPushPermissionGranted();

        Observable<PromotionPair> loadDeals();

        void onCartSessionUpdated();

        void reload();

        boolean shouldRefresh();

        String getSelectedStoreId();

        void showCheckout(String storeId, boolean isPickup, String userName, boolean tipEnabled);

        boolean isStoreOpen();

        boolean isCartEmpty();

        void openStoreLink(String targetUrl, Context context);

        void updateQuantity(int position, int quantity, String name);

        void showPromotions(ArrayList<BasePromotion> promotion);

        void showQuantityUpdate(String name, boolean isValid, int position, int type);

        void updateItem(int position, int quantity, boolean isDeleted, String parentId);

        void showEmptyState();

        void dismissLoading();

        void applyPromotion(BasePromotion promotion, int type);

        void showPromotionDialog(String promotionCode, boolean isError, boolean isFreshMode, AdobePromotion promotion);

        void showStoreName(String storeName);

        void applyPromotions(PaydiantPromotion onlinePromotion, AdobePromotion adobePromotion);

        void showAdobePromotions(ArrayList<AdobePromotion> promotions);

        boolean isPickupMode();

        void showMessage(String title, boolean isTitleVisible, String message);

        void hideDialog();

        void reloadMenu();

        void hideProgress();

        void showRetry();

        Session getSession();

        boolean isLoggedIn();

        boolean isOffline();

        void setCardConfig(CardsConfig cardConfig);

        boolean isRefreshing();

        CardsConfig getCardsConfig();

        Observable<PromotionPair> getDeliveryObservable();

        void showError(String message);

        void openLocationPicker(Activity context, String source, String storeId, double latitude,
                                double longitude, Address address);

        void refreshView();
    }

    /**
     * View contract reached through getView; it combines ErrorView and AbTestCallback with the
     * dashboard's own show, hide and update calls.
     */
    public interface GardeLioView extends ErrorView, AbTestCallback {
        void dismissCartProgress();
        void dismissPopups();
        String getCartTrackingInfo();
        ProgressDialog getProgressDialog();
        boolean hasBestsellerCards();
        boolean hasPromoCards();
        void hideCertificatesNotice();
        void hideContent();
        void hideLoading();
        void hideMenuLoading();
        void hideSpinner();
        void onCertificatesRemoved();
        void onDeepLinkResumed();
        void onMenuLoaded();
        void onNavigated();
        void pause();
        void pauseCarousel();
        void prepareForNavigation();
        void prepareInProgressOrders();
        void prepareStoreSearch();
        void refreshCartView();
        void refreshView();
        void resetInProgressOrders();
        void setBestsellerCardsLoading(boolean isBagVisible);
        void setGreetingName(String name);
        void setPickupSelected();
        void setPromoCardsLoading(boolean connected);
        void setStoreSelected(boolean syncing);
        void showAlert(String error);
        void showBestsellerCards();
        void showCategoryTitle(String title);
        void showCertificatesNotice();
        void showContent();
        void showDeliveryOptions(boolean isReorder, PurchaseSummary summary, ConfirmCallback callback);
        void showDifferentStoreReorderDialog(PurchaseSummary summary, String orderReadyMessage, ROStore store, String className);
        void showGameInfo(GameInfo info);
        void showLoading();
        void showNetworkError(NetworkException e);
        void showOrders(HashMap<String, OrderFreshCartSummaryResponse> cartResponses);
        void showProducts(List<LocationMenuMasterProductSummaryDefinition> bestSellers, List<LocationMenuCategoryDefinition> categories, String storeId, FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, String masterMenuVersion);
        void showPromoCards();
        void showPurchaseSummary(PurchaseSummary summary, ArrayList<OrderFreshCartSummaryResponse.CartItem> productRemoved, boolean showHint, boolean showMessage, boolean showCart, ROStore store, Activity activity);
        void showReplaceCartDialog(PurchaseSummary summary, ROStore store, String className);
        void showSameStoreReorderDialog(PurchaseSummary summary, String orderReadyMessage, ROStore store, String className);
        void showServiceError(ServiceException e);
        void showStore(ROStore store);
        void showStoreClosed();
        void showStoreClosedDialog(String storeName);
        void showStoreClosedDialog(ConfirmCallback callback);
        void showStoreDetails();
        void showStoreHoursMessage(String message);
        void updateCartIndicator();
        void updateCartView();
        void updateContent();
        void updateHeader();
        void updateLoyaltyState(boolean success, String message);
        void showTimedAlert(String text, BaseDialogView.StoreChangeCallback callback);
        void showProgress();
        void hideProgress();
        void loadMenu();
        void setupSections();
        void onCartCreated(String cartId);
        void showClosedStoreDialog(DismissCallback callback);
        Activity getActivity();
        void showVeggieConfetti();
        void showOffers();
        void openSignIn();
        void clearBag();
    }


    public CartListener cartListener;
    public boolean hasPendingRefresh;
    public NearestLocationResponse nearestLocationResponse;
    public boolean reorderInProgress = false;

    /**
     * The store chosen when the store confirmation is pending; a later reorder takes its location.
     */
    public void setStore(ROStore store) {
        this.selectedStore = store;
    }

    public boolean hasSelectedLocation() {
        // getSelectedLocationId reads the store's location id directly, so it is only valid after
        // this returns true.
        return selectedStore != null;
    }

    public String getSelectedLocationId() {
        return selectedStore.locationId;
    }

    /**
     * Hands the stock check of a recent order to the combo walk (validateComboItems); the list of
     * unavailable items is the ArrayList built by the check.
     */
    public static void submitOrderDetails(GardeLio presenter, PurchaseSummary purchaseSummary, List<OrderFreshCartSummaryResponse.CartItem> combos, boolean allItemsAvailable, FreshProductDetailsResponse productDetails, boolean showMissingIngredient, List<OrderFreshCartSummaryResponse.CartItem> unavailableItems, boolean isReorder, boolean comboUnavailable, ROStore store, Activity activity, boolean isNearestFlow, int position) {
        // The list is cast, so unavailableItems must be an ArrayList; checkRecentOrderAvailability
        // passes one.
        presenter.validateComboItems(purchaseSummary, combos, allItemsAvailable, productDetails, showMissingIngredient, (ArrayList<OrderFreshCartSummaryResponse.CartItem>) unavailableItems, isReorder, comboUnavailable, store, activity, isNearestFlow, position);
    }

    /**
     * "Choose another restaurant" on the closed-store dialog: the stores near the current location
     * are looked up again.
     */
    public void orderFromAnotherStore() {
        requestLocation();
    }

    /**
     * The sign-in the guest dashboard starts: the guest sign-in, which routes on to the signed-in
     * home once it succeeds.
     */
    public int getSignInRequest() {
        return AzureActivity.GUEST_SIGN_IN_MODE;
    }

    /**
     * Looks up the current stock of the recent order's products and options (all of them, or only the one at
     * {@code itemPosition} when {@code isSingleItem} is set) and passes the result on for reordering.
     */
    public void checkRecentOrderAvailability(final PurchaseSummary purchaseSummary, final ROStore roStore, Activity activity, final boolean isSingleItem, final int itemPosition) {
        List<OrderFreshCartSummaryResponse.CartItem> freshCartItems;
        // Resetting the cursor to -1 makes the combo walk that follows start at the first combo
        // item.
        this.selectedIndex = -1;
        // Without a store, the activity argument is replaced by the navigator's activity, which
        // then also owns the loading dialog.
        if (roStore == null) {
            activity = (Activity) getNavigator().getActivity();
        }
        showLoadingDialog(activity);
        StringBuilder stringBuilder = new StringBuilder();
        final List<OrderFreshCartSummaryResponse.CartItem> productIdList = new ArrayList<>();
        OrderFreshCartSummaryResponse.CartItem cartItem;
        if (purchaseSummary.freshOrderDetails != null) {
            // Single-item mode takes only the item at itemPosition. A full reorder clears every
            // item's unavailable flag and joins all product ids with commas, e.g. 11,22,33.
            if (isSingleItem) {
                if (purchaseSummary.freshOrderDetails.getCartItems() != null && !purchaseSummary.freshOrderDetails.getCartItems().isEmpty()) {
                    productIdList.add(purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition));
                    stringBuilder.append(purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).getProductId());
                }
            } else {
                freshCartItems = purchaseSummary.freshOrderDetails.getCartItems();
                int cartSize = freshCartItems.size();
                for (int index = 0; index < cartSize; index++) {
                    cartItem = freshCartItems.get(index);
                    cartItem.setShowAsUnavailable(false);
                    productIdList.add(cartItem);
                    if (index == cartSize - 1) {
                        stringBuilder.append(cartItem.getProductId());
                    } else {
                        stringBuilder.append(cartItem.getProductId());
                        stringBuilder.append(",");
                    }
                }
            }
        }
        String locationId;
        // Location: a single item uses the stored store for pickup-like types, or the nearest
        // location id for delivery, then the nearestLocation field, then empty. A full reorder
        // uses the confirmed store, then the given store, then the order's own location.
        if (isSingleItem) {
            if (!storage.getFulfillmentType().equalsIgnoreCase("delivery")) {
                locationId = storage.getStoreInfo().getLocationId();
            } else if (!TextUtils.isEmpty(storage.getNearestLocationId())) {
                locationId = storage.getNearestLocationId();
            } else if (nearestLocation != null && !TextUtils.isEmpty(nearestLocation.getPickupLocationId())) {
                locationId = nearestLocation.getPickupLocationId();
            } else {
                locationId = "";
            }
        } else if (hasSelectedLocation()) {
            locationId = getSelectedLocationId();
        } else if (roStore != null) {
            locationId = roStore.locationId;
        } else {
            com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.recentorderresponse.Location location = purchaseSummary.location;
            if (location != null && location.getLocationId() != null) {
                locationId = purchaseSummary.location.getLocationId();
            } else {
                locationId = "";
            }
        }
        final Activity finalActivity = activity;
        GetFreshProductDetailsInteraction productDetailsInteraction = new GetFreshProductDetailsInteraction(this, orderPlatform, azurePlatform, locationId, stringBuilder.toString(), storage.getFulfillmentType(), "1,2") {
            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onNext(FreshProductDetailsResponse freshProductDetailsResponse) {
                // A null response only refreshes the cart summary. Otherwise every item is checked
                // and the results are handed to submitOrderDetails, which starts the combo walk.
                if (freshProductDetailsResponse != null) {
                    List<String> playAddedItemErrors = new ArrayList<>();
                    List<OrderFreshCartSummaryResponse.CartItem> unavailableItems = new ArrayList<>();
                    List<OrderFreshCartSummaryResponse.CartItem> combos = new ArrayList<>();
                    boolean hasHotSubs = false;
                    boolean isHotSubStockAvailable = true;
                    int i = 0;
                    int size = productIdList.size();
                    while (i < size) {
                        OrderFreshCartSummaryResponse.CartItem cartItem = productIdList.get(i);
                        // With no master products at all, each item is marked unavailable and an
                        // unavailable-product warning recorded for it.
                        if (freshProductDetailsResponse.masterProducts == null || freshProductDetailsResponse.masterProducts.size() <= 0) {
                            playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                            unavailableItems.add(cartItem);
                            if (isSingleItem) {
                                purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                            } else {
                                cartItem.setShowAsUnavailable(true);
                            }
                        } else {
                            // Merges the products of every master product into one map by id and
                            // updates the item's thumbnail when its product is found. Each master
                            // product also records its first category id and name in the stored
                            // category map, kept meanwhile in pendingOrderId and
                            // deliveryAddressId.
                            Map<String, MasterProductGroupItem> hashMap = new HashMap<>();
                            for (MasterProductDetailsResponse masterProductDetailsResponse : freshProductDetailsResponse.masterProducts.values()) {
                                if (masterProductDetailsResponse != null) {
                                    for (Map.Entry<String, MasterProductGroupItem> entry : masterProductDetailsResponse.products.entrySet()) {
                                        hashMap.put(entry.getKey(), entry.getValue());
                                        if (!TextUtils.isEmpty(entry.getKey())) {
                                            if (entry.getKey().equalsIgnoreCase(cartItem.getProductId())) {
                                                cartItem.setImageUrl(masterProductDetailsResponse.getThumbnailImagePath(CartUtils.getMediaChannelId(GardeLio.this.storage)));
                                            }
                                        }
                                    }
                                    GardeLio.this.deliveryAddressId = masterProductDetailsResponse.getCategories().get(0);
                                    GardeLio.this.pendingOrderId = masterProductDetailsResponse.getCategoryIds().get(0);
                                    HashMap<Integer, String> productCategoryNameMap;
                                    if (GardeLio.this.storage.getProductCategoryNameMap().size() != 0) {
                                        productCategoryNameMap = (HashMap) GardeLio.this.storage.getProductCategoryNameMap();
                                    } else {
                                        productCategoryNameMap = new HashMap<>();
                                    }
                                    productCategoryNameMap.put(Integer.valueOf(GardeLio.this.pendingOrderId), GardeLio.this.deliveryAddressId);
                                    GardeLio.this.storage.setProductCategoryNameMap(productCategoryNameMap);
                                }
                            }
                            MasterProductGroupItem masterProductGroupItem = hashMap.get(cartItem.getProductId());
                            // No product entry, or one without a build, makes the item
                            // unavailable.
                            if (masterProductGroupItem == null || masterProductGroupItem.getBuild() == null) {
                                playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                unavailableItems.add(cartItem);
                                if (isSingleItem) {
                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                } else {
                                    cartItem.setShowAsUnavailable(true);
                                }
                            } else if (masterProductGroupItem.getBuild().isInStock()) {
                                // stays 1 while no option of the item had to be substituted
                                int noSubstitutions;
                                if (!masterProductGroupItem.getAllgetModifierOptionsList().isEmpty()) {
                                    HashMap<String, Boolean> modifierOptionsHashMapWithInStock = masterProductGroupItem.getModifierOptionsHashMapWithInStock();
                                    HashMap<String, Boolean> breadModifierOptionsHashMapWithInStock = masterProductGroupItem.getBreadModifierOptionsHashMapWithInStock();
                                    HashMap<String, Boolean> eggModifierOptionsHashMapWithInStock = masterProductGroupItem.getEggModifierOptionsHashMapWithInStock();
                                    String missingIngredients;
                                    if (cartItem.getOptions() == null || cartItem.getOptions().isEmpty()) {
                                        missingIngredients = "";
                                        noSubstitutions = 1;
                                    } else {
                                        List<CartOption> options = cartItem.getOptions();
                                        int size2 = options.size();
                                        missingIngredients = "";
                                        String toastedOptionId = "";
                                        String grilledOptionId = "";
                                        noSubstitutions = 1;
                                        for (int optionIndex = 0; optionIndex < size2; optionIndex++) {
                                            CartOption cartOption = options.get(optionIndex);
                                            // Bread options: out of stock adds the name to missing
                                            // ingredients and, when the product has a substitute
                                            // bread, swaps it in and marks the option in stock
                                            // again. In-stock bread records any toasted or grilled
                                            // in-stock option ids for later options.
                                            if (breadModifierOptionsHashMapWithInStock != null && breadModifierOptionsHashMapWithInStock.containsKey(cartOption.getOptionId())) {
                                                // A missing map entry counts as out of stock.
                                                Boolean optionInStock = breadModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()) == null ? false : breadModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()).booleanValue();
                                                if (optionInStock == null || !optionInStock.booleanValue()) {
                                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                    cartOption.setInStock(false);
                                                    ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();
                                                    if (substituteBread != null) {
                                                        cartOption.setNeedsSubstitution(true);
                                                        cartOption.setSubstitutedOptionId(substituteBread.optionId);
                                                        cartOption.setSubstitutedOptionName(substituteBread.getOptionNameForCart(GardeLio.this.getNavigator().getContext()));
                                                        cartOption.setSubstitutedOptionPortion(substituteBread.getPortion());
                                                        cartOption.setInStock(true);
                                                    }
                                                    noSubstitutions = 0;
                                                    hasHotSubs = true;
                                                    isHotSubStockAvailable = false;
                                                } else {
                                                    ModifierOptions toastedAndInstock = masterProductGroupItem.getBreadModifierOptionToastedAndInStock(options);
                                                    ModifierOptions grilledAndInstock = masterProductGroupItem.getBreadModifierOptionGrilledAndInStock(options);
                                                    toastedOptionId = (toastedAndInstock == null || !toastedAndInstock.isInStock()) ? toastedOptionId : toastedAndInstock.getOptionId();
                                                    grilledOptionId = (grilledAndInstock == null || !grilledAndInstock.isInStock()) ? grilledOptionId : grilledAndInstock.getOptionId();
                                                    cartOption.setInStock(true);
                                                }
                                                options.set(optionIndex, cartOption);
                                            } else if (GardeLio.this.getBreadIds().contains(cartOption.getOptionId())) {
                                                missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                cartOption.setInStock(false);
                                                ModifierOptions substituteBread = masterProductGroupItem.getSubstituteBread();
                                                if (substituteBread != null) {
                                                    cartOption.setNeedsSubstitution(true);
                                                    cartOption.setSubstitutedOptionId(substituteBread.optionId);
                                                    cartOption.setSubstitutedOptionName(substituteBread.getOptionNameForCart(GardeLio.this.getNavigator().getContext()));
                                                    cartOption.setSubstitutedOptionPortion(substituteBread.getPortion());
                                                    cartOption.setInStock(true);
                                                }
                                                options.set(optionIndex, cartOption);
                                                noSubstitutions = 0;
                                                hasHotSubs = true;
                                                isHotSubStockAvailable = false;
                                            } else if (eggModifierOptionsHashMapWithInStock != null && eggModifierOptionsHashMapWithInStock.containsKey(cartOption.getOptionId())) {
                                                Boolean optionInStock = eggModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()) == null ? false : eggModifierOptionsHashMapWithInStock.get(cartOption.getOptionId()).booleanValue();
                                                if (optionInStock == null || !optionInStock.booleanValue()) {
                                                    ModifierOptions substituteEgg = masterProductGroupItem.getSubstituteEgg();
                                                    if (substituteEgg != null) {
                                                        missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                        cartOption.setInStock(false);
                                                        cartOption.setNeedsSubstitution(true);
                                                        cartOption.setSubstitutedOptionId(substituteEgg.optionId);
                                                        cartOption.setSubstitutedOptionName(substituteEgg.getOptionNameForCart(GardeLio.this.getNavigator().getContext()));
                                                        cartOption.setSubstitutedOptionPortion(substituteEgg.getPortion());
                                                        cartOption.setInStock(true);
                                                        noSubstitutions = 0;
                                                        hasHotSubs = true;
                                                        isHotSubStockAvailable = false;
                                                    } else {
                                                        unavailableItems.add(cartItem);
                                                        playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                        if (isSingleItem) {
                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                        } else {
                                                            cartItem.setShowAsUnavailable(true);
                                                        }
                                                    }
                                                } else {
                                                    cartOption.setInStock(true);
                                                }
                                                options.set(optionIndex, cartOption);
                                            } else if (!toastedOptionId.isEmpty() && cartOption.getOptionId().equals(toastedOptionId)) {
                                                cartOption.setInStock(true);
                                                options.set(optionIndex, cartOption);
                                            } else if (!grilledOptionId.isEmpty() && cartOption.getOptionId().equals(grilledOptionId)) {
                                                cartOption.setInStock(true);
                                                options.set(optionIndex, cartOption);
                                            } else if (modifierOptionsHashMapWithInStock != null && modifierOptionsHashMapWithInStock.containsKey(cartOption.getOptionId())) {
                                                Boolean optionInStock = modifierOptionsHashMapWithInStock.get(cartOption.getOptionId()) == null ? false : modifierOptionsHashMapWithInStock.get(cartOption.getOptionId()).booleanValue();
                                                if (optionInStock == null || !optionInStock.booleanValue()) {
                                                    missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                    cartOption.setInStock(false);
                                                    hasHotSubs = true;
                                                } else {
                                                    cartOption.setInStock(true);
                                                }
                                                List<MasterProductDetailsResponse> masterProductDetailsList = new ArrayList<>(freshProductDetailsResponse.masterProducts.values());
                                                boolean productValid = false;
                                                for (int productIndex = 0; productIndex < masterProductDetailsList.size(); productIndex++) {
                                                    if (masterProductDetailsList.get(productIndex).products != null) {
                                                        for (MasterProductGroupItem masterProductGroupItem2 : new ArrayList<>(masterProductDetailsList.get(productIndex).products.values())) {
                                                            if (masterProductGroupItem2 != null && masterProductGroupItem2.id.equalsIgnoreCase(cartItem.productId)) {
                                                                // With several category ids every one is checked;
                                                                // with a single category only the first is.
                                                                if (masterProductDetailsList.get(productIndex).getCategoryIds().size() > 1) {
                                                                    for (int categoryIndex = 0; categoryIndex < masterProductDetailsList.get(productIndex).getCategoryIds().size(); categoryIndex++) {
                                                                        if (CartUtils.matchesDrinkCount(GardeLio.this.storage, Integer.parseInt(masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                                unavailableItems.add(cartItem);
                                                                                if (isSingleItem) {
                                                                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                                } else {
                                                                                    cartItem.setShowAsUnavailable(true);
                                                                                }
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        } else if (CartUtils.isSidesCategory(GardeLio.this.storage, Integer.parseInt(masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                                unavailableItems.add(cartItem);
                                                                                if (isSingleItem) {
                                                                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                                } else {
                                                                                    cartItem.setShowAsUnavailable(true);
                                                                                }
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        } else if (CartUtils.isDessertsCategory(GardeLio.this.storage, Integer.parseInt(masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                                unavailableItems.add(cartItem);
                                                                                if (isSingleItem) {
                                                                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                                } else {
                                                                                    cartItem.setShowAsUnavailable(true);
                                                                                }
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        } else if (CartUtils.isSandwichCategory(GardeLio.this.storage, Integer.parseInt(masterProductDetailsList.get(productIndex).getCategoryIds().get(categoryIndex)))) {
                                                                            if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                                missingIngredients = missingIngredients.concat(cartOption.getOptionName()).concat(", ");
                                                                                cartOption.setInStock(false);
                                                                                hasHotSubs = true;
                                                                            } else {
                                                                                cartOption.setInStock(true);
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (CartUtils.matchesDrinkCount(GardeLio.this.storage, Integer.parseInt(masterProductDetailsList.get(productIndex).getCategoryIds().get(0)))) {
                                                                    if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                        playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                        unavailableItems.add(cartItem);
                                                                        if (isSingleItem) {
                                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                        } else {
                                                                            cartItem.setShowAsUnavailable(true);
                                                                        }
                                                                    } else {
                                                                        cartOption.setInStock(true);
                                                                    }
                                                                } else if (CartUtils.isSidesCategory(GardeLio.this.storage, Integer.parseInt(masterProductDetailsList.get(productIndex).getCategoryIds().get(0)))) {
                                                                    if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                        playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                        unavailableItems.add(cartItem);
                                                                        if (isSingleItem) {
                                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                        } else {
                                                                            cartItem.setShowAsUnavailable(true);
                                                                        }
                                                                    } else {
                                                                        cartOption.setInStock(true);
                                                                    }
                                                                } else if (CartUtils.isDessertsCategory(GardeLio.this.storage, Integer.parseInt(masterProductDetailsList.get(productIndex).getCategoryIds().get(0)))) {
                                                                    if (optionInStock == null || !optionInStock.booleanValue()) {
                                                                        playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                                        unavailableItems.add(cartItem);
                                                                        if (isSingleItem) {
                                                                            purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                                        } else {
                                                                            cartItem.setShowAsUnavailable(true);
                                                                        }
                                                                    } else {
                                                                        cartOption.setInStock(true);
                                                                    }
                                                                }
                                                                productValid = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                // An item whose product id is found in no master
                                                // product is marked unavailable.
                                                if (!productValid) {
                                                    playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                                    unavailableItems.add(cartItem);
                                                    if (isSingleItem) {
                                                        purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                                    } else {
                                                        cartItem.setShowAsUnavailable(true);
                                                    }
                                                }
                                                options.set(optionIndex, cartOption);
                                            }
                                        }
                                        cartItem.setOptions(options);
                                    }
                                    cartItem.setMissingIngredients(missingIngredients);
                                } else {
                                    noSubstitutions = 1;
                                }
                                // Trims the trailing separator and records the missing list as an
                                // analytics warning.
                                if (!cartItem.getMissingIngredients().isEmpty()) {
                                    cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                    playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", "")));
                                }
                                // Items without a combo, or with an empty combo, get the
                                // substitution note when a bread or egg was swapped; items with
                                // combo items are queued for validateComboItems instead.
                                if (cartItem.getCombo() == null) {
                                    if (noSubstitutions == 0) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" + GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.some_items_may_be_substituted)));
                                    }
                                    if (!cartItem.getMissingIngredients().isEmpty()) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        String string = GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        if (!playAddedItemErrors.contains(string)) {
                                            playAddedItemErrors.add(string);
                                        }
                                    }
                                } else if (cartItem.getCombo().getComboItems() == null || cartItem.getCombo().getComboItems().isEmpty()) {
                                    if (noSubstitutions == 0) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().concat("\n" + GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.some_items_may_be_substituted)));
                                    }
                                    if (!cartItem.getMissingIngredients().isEmpty()) {
                                        cartItem.setMissingIngredients(cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        String string2 = GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.unavailable_ingredients_analytics, cartItem.getMissingIngredients().replaceAll(", $", ""));
                                        if (!playAddedItemErrors.contains(string2)) {
                                            playAddedItemErrors.add(string2);
                                        }
                                    }
                                } else {
                                    combos.add(cartItem);
                                }
                            } else {
                                // A build that is out of stock makes the whole item unavailable.
                                playAddedItemErrors.add(GardeLio.this.getNavigator().getContext().getString(com.gallavex.mobile.emea.tuki.R.string.product_carousel_product_unavailable_analytics));
                                unavailableItems.add(cartItem);
                                if (isSingleItem) {
                                    purchaseSummary.freshOrderDetails.getCartItems().get(itemPosition).setShowAsUnavailable(true);
                                } else {
                                    cartItem.setShowAsUnavailable(true);
                                }
                            }
                        }
                        i++;

                    }
                    // Warnings are joined with | after dropping the last separator, e.g. two
                    // warnings A and B give A|B, and are sent with the reorder event.
                    if (!playAddedItemErrors.isEmpty()) {
                        StringBuilder errorsBuilder = new StringBuilder("");
                        for (int index = 0; index < playAddedItemErrors.size(); index++) {
                            errorsBuilder.append(playAddedItemErrors.get(index));
                            errorsBuilder.append("|");
                        }
                        errorsBuilder.deleteCharAt(errorsBuilder.length() - 1);
                        GardeLio.this.trackReorderDashboard();
                        GardeLio.this.trackLastOrderWarning(errorsBuilder.toString(), "recent orders");
                    }
                    // True unless every checked item ended up in unavailableItems.
                    boolean hasAvailableItems = productIdList.size() != unavailableItems.size();
                    // Passes isHotSubStockAvailable as the all-items-available flag,
                    // hasAvailableItems as the missing-ingredient flag, hasHotSubs as the reorder
                    // flag and isSingleItem as the nearest-flow flag, with no combo marked
                    // unavailable at the start.
                    GardeLio.submitOrderDetails(GardeLio.this, purchaseSummary, combos, isHotSubStockAvailable, freshProductDetailsResponse, hasAvailableItems, unavailableItems, hasHotSubs, false, roStore, finalActivity, isSingleItem, itemPosition);
                    return;
                }
                // Reached only when the response is null.
                GardeLio.this.refreshCartSummary();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // A failed lookup only refreshes the cart summary.
                GardeLio.this.refreshCartSummary();
            }
        };
        productDetailsInteraction.start();
    }
}
