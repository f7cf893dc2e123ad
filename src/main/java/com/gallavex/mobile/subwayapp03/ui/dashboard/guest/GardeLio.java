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
import app.injection.Callback2;
import common.ConsentNavigator;
import common.LocationProvider;
import app.ui.common.PromotionPair;
import gardelio.CartListener;
import gardelio.DashboardListener;
import gardelio.LegalTracker;
import loading.LoadingIndicator;
import logging.Logger;
import app.ui.ProgressDialog;
import app.util.AssetJsonLoader;
import util.CommonUtils;

/*
 * Presenter for the guest dashboard: deals, favourites, cart items, delivery lookup,
 * notification token and legal page actions.
 */
public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {

    public final Storage storage;
    public final Session session;
    public final PromoPlatform promoPlatform;
    public final AzurePlatform azurePlatform;
    public final AccountPlatform accountPlatform;
    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final LocationPlatform locationPlatform;
    public final PushPlatform pushPlatform;
    public final AnalyticsManager analyticsManager;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AppConfigPlatform appConfigPlatform;
    public DarPlatform darPlatform;
    public LegalTracker permissionHelperKt;
    public DashboardListener dashboardDelegate;
    public GetLocationInteraction getLocationInteraction;
    public LoadingIndicator loader;
    public CartListener guestDelegate;
    public PromotionPair callbacks;
    public BasePromotion selectedPromotion;

    /**
     * Kept as a field so the same deal refresh can be posted or removed as one Runnable instance.
     */
    public Runnable dealsRefreshTask = () -> fetchDeals();
    public Boolean isBestSeller = false;

    public LocationProvider cardsLoader;
    public String couponCode = null;
    public String lastLocationId = null;
    public boolean isFirstLoad = true;
    public boolean isCardsVisible = false;
    public boolean isPromoEnabled = true;
    public boolean isLocationEnabled = true;
    public int selectedIndex = -1;
    public ConsentNavigator bannerController;
    public String pendingParam;
    public Bundle arguments;
    public ProgressDialog loadingDialog;

    public Map<String, String> cartOptionsByItem = new HashMap<>();
    public Map<String, String> cachedNames = new HashMap<>();

    public HashMap<String, OrderFreshCartSummaryResponse> cartSummaries = new HashMap<>();
    public NearestLocationResponse nearestLocation;
    public boolean hasLoadedMenu = false;
    public boolean hasPendingCartAdd;
    public String cachedGuestToken;

    public String currentTitle;
    public String currentMessage;
    public List<GamificationConfiguration> gamificationConfigurations;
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
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                refreshScreen();
            }
        }
    };

    /**
     * These are static, so every GardeLio instance shares them and they outlive any single
     * presenter.
     */
    public static GuestLookUpResponse guestLookUpResponse;
    public static WarningResponse warningResponse;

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
        this.permissionHelperKt = new LegalTracker(analyticsManager);
        // Wraps this presenter in a proxy that implements DashboardListener, so calls made through
        // dashboardDelegate pass through PermissionProxyFactory before reaching this object. Calls
        // made directly on this object skip that layer.
        this.dashboardDelegate = (DashboardListener) PermissionProxyFactory.newInstance(this, DashboardListener.class);

    }

    public ArrayList<String> dealIds = new ArrayList<>();
    public String breadType = "n/a";
    public ArrayList<String> cardIds = new ArrayList<>();
    public ArrayList<String> cheeseNames = new ArrayList<>();
    public ArrayList<String> itemIds = new ArrayList<>();
    public String analyticsStatus = "n/a";
    public String defaultAnalyticsValue = "n/a";
    public String deliveryStatus = "n/a";
    public boolean isRefreshing = false;

    private void onDealsLoaded(PromotionPair result) {
        // The loaded pair is kept so openDealById can search it later. The cart summary is
        // refreshed after every successful load.
        callbacks = result;
        refreshCartSummary();
    }

    public static void onDealsError(Throwable callbacks) {
        Logger.error("Error getting deals results: %s", callbacks.getMessage());
    }

    /**
     * Deals are requested only when the host already has a card config. Otherwise the call does
     * nothing and reports no error.
     */
    private void fetchDeals() {
        if (getHost().getCardsConfig() != null) {
            getHost().loadDeals().t(jl.a_2.b()).D(ul.a_2.a())
                    .C(result -> onDealsLoaded(result), error -> onDealsError(error));
        }
    }

    /**
     * This is a stable partition: in-stock items come first, then out-of-stock ones, each keeping
     * its input order. For example, [A out, B in, C out] gives [B, A, C]. An empty input gives an
     * empty list, and a null input throws.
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
     * An empty label (length 0) means a promo impression from a swipe. Any other label is used as
     * the CTA name of a primary-click event. A null label throws before anything is tracked.
     * Position is sent 1-based after the total count, so a size of 5 and a position of 0 give
     * "5|1".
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
            // The internal campaign value is attached only when the event is not flagged as an
            // impression. It falls back to "n/a" when the promotion has none.
            if (!promoImpresion) {
                analyticsDataModelBuilder.addAnalyticsDataPoint("fwhtrk.intCmp",
                        TextUtils.isEmpty(promotion.getIntCmpForAnalytics(true)) ? "n/a" : promotion.getIntCmpForAnalytics(true));
            }

            analyticsManager.track(analyticsDataModelBuilder, 1);
        }
    }

    /**
     * A non-null config is persisted to storage before it reaches the host. A null config is never
     * stored; it is replaced for this call only by a bundled asset.
     */
    public final void applyCardConfig(CardsConfig cardsConfig) {

        CardsConfig config = cardsConfig;

        if (cardsConfig != null) {
            storage.setCardConfig(cardsConfig);
        } else {
            // Fall back to the bundled default card config for the current locale
            final Context context = (Context) getHost().getActivity();
            // Locale matching is exact, so only fr-CA and en-CA get their own file. Every other
            // locale, including other French or English ones, uses the default file.
            if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA_FRENCH)) {
                config = AssetJsonLoader.loadJson(context, "mboxabtest/default_deals_card_config_fr_ca.json", CardsConfig.class);
            } else if (java.util.Locale.getDefault().equals(java.util.Locale.CANADA)) {
                config = AssetJsonLoader.loadJson(context, "mboxabtest/default_deals_card_config_en_ca.json", CardsConfig.class);
            } else {
                config = AssetJsonLoader.loadJson(context, "mboxabtest/default_deals_card_config.json", CardsConfig.class);
            }
        }

        getHost().setCardConfig(config);
    }

    /**
     * Searches the second list of the pair before the first, and the index passed on is the
     * position in that combined list. Ids match case-insensitively, and only the first match opens
     * DealsActivity. Nothing happens before deals have loaded or when no id matches.
     */
    public final void openDealById(String dealId) {
        if (callbacks != null) {
            ArrayList<BasePromotion> dataSortedCards = new ArrayList<>();
            dataSortedCards.addAll(callbacks.getSecond());
            dataSortedCards.addAll(callbacks.getFirst());
            for (BasePromotion promotion : dataSortedCards) {
                // A promotion is checked as both types in turn. The break in either branch ends
                // the whole loop.
                if (promotion instanceof PaydiantPromotion) {
                    final PaydiantPromotion paydiantPromotion = (PaydiantPromotion) promotion;
                    if (!TextUtils.isEmpty(paydiantPromotion.offerId) && paydiantPromotion.offerId.equalsIgnoreCase(dealId)) {
                        DealsActivity.startWithPosition(
                                (Activity) getHost().getActivity(), paydiantPromotion, dataSortedCards.indexOf(promotion));
                        break;
                    }
                }
                if (promotion instanceof AdobePromotion) {
                    final AdobePromotion adobePromotion = (AdobePromotion) promotion;
                    if (!TextUtils.isEmpty(adobePromotion.id) && adobePromotion.id.equalsIgnoreCase(dealId)) {
                        DealsActivity.startWithPosition(
                                (Activity) getHost().getActivity(), adobePromotion, dataSortedCards.indexOf(promotion));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only a fulfillment type of "delivery", in any letter case, uses the nearest delivery
     * location. Every other type uses the selected store id. A null fulfillment type throws.
     */
    public final String getActiveLocationId() {
        if (storage.getFulfillmentType().equalsIgnoreCase("delivery"))
            return storage.getNearestLocationId();
        else
            return storage.getStoreId();
    }

    public void trackFavoriteClick(String quickFavPosition, String selectedFavorite, String quickFavType) {
        // Commas become slashes before the channel lookup, so "a,b" is passed as "a/b". A null
        // type is passed through unchanged.
        if (quickFavType != null && quickFavType.contains(","))
            quickFavType = quickFavType.replace(",", "/");

        final String channel = CommonUtils.getFavoriteChannel(storage.getBuildTypesName(), quickFavType);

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

    public final void fetchPushToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> onNotificationTokenResult(task));
    }

    private void onNotificationTokenResult(Task<InstanceIdResult> result) {
        // A failed token fetch is dropped silently, and no retry is made here.
        if (!result.isSuccessful())
            return;

        final String token = result.getResult().getToken();

        updateNotificationToken(token);
    }


    public void requestNearestLocation(PurchaseSummary purchaseSummary, boolean isCurrentLocation, int position, Address currentAddress) {
        // When the current location is requested but no address is given, the request body remains
        // null when the interaction starts.
        NearestLocationBody nearestLocationRequest = null;
        if (isCurrentLocation) {
            if (currentAddress != null) {
                ArrayList<String> addressList = new ArrayList<>();
                String address = "";
                // The street line is built as the house number plus a space plus the street name.
                // For example, "12" and "Main St" give "12 Main St". A street name alone gets no
                // leading space, and with neither part the line is empty.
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
                // Missing locality, region, postal code or country become empty strings, and the
                // second address line is always empty for a device address.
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
            // A saved delivery address is copied field by field from the purchase summary. The
            // summary and its delivery must be non-null on this path.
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
                // A null response only hides the loader. Nothing is stored and no summary is
                // shown.
                if (nearestLocationResponse != null) {
                    getView().hideLoading();
                    // The location is saved to storage and to the presenter before the order
                    // summary opens, so the summary can read it.
                    storage.setNearestLocationInfo(nearestLocationResponse);
                    setNearestLocation(nearestLocationResponse);
                    showOrderSummary(nearestLocationResponse, purchaseSummary, isCurrentLocation, position);
                } else
                    getView().hideLoading();
            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) getHost().getActivity();
                getView().hideLoading();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                CommonUtils.trackStateEvent(analyticsManager, "dashboard", "dashboard", "dashboard",
                        context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title),
                        "", "SECU-8000", true);

            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().hideLoading();
                // Every platform error is tracked before the dialog is chosen. A null error code
                // throws at the comparisons below.
                CommonUtils.trackStateEvent(analyticsManager, "dashboard", "dashboard", "dashboard", basicResponse.messageBody, basicResponse.getChildErrorCode(), basicResponse.errorCode, true);
                // These error codes mean the store is closed; the dialog offers to continue to the menu
                if (basicResponse.errorCode.equals("DDEL-3006") ||
                        basicResponse.errorCode.equals("DDEL-3001") ||
                        basicResponse.errorCode.equals("DDEL-3000")) {
                    // Confirming the closed-store dialog continues to the menu.
                    getView().showStoreClosedDialog(new Callback2() {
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

    public void openGuestLegal() {
        GuestLegalActivity.start(getView().getActivity());
        // The legal page is tracked after it has been launched.
        this.permissionHelperKt.trackLegalPage();
    }


    /**
     * The push token is nested as the Android device id inside the identifiers of the request
     * body, and it is sent under the stored MDM id.
     */
    public final void updateNotificationToken(String token) {
        final AndroidDeviceId androidDevice = new AndroidDeviceId();
        androidDevice.setId(token);

        final Identifiers identifiers = new Identifiers();
        identifiers.setAndroidDeviceId(androidDevice);

        final UpdateNotificationTokenRequestBody body = new UpdateNotificationTokenRequestBody();
        body.setIdentifiers(identifiers);

        new UpdateNotificationIDInteraction(this, snaplogicPlatform, azurePlatform, storage.getMdmId(), body, storage) {

            // A completed update needs no follow-up on screen.
            @Override
            public void onNext(Boolean isCompleted) {

            }

            @Override
            public void onSessionExpiredError() {
                Context context = (Context) getHost().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
            }

            @Override
            public void onPlatformError(BasicResponse error) {

                // A null platform error shows and tracks nothing.
                if (error != null) {
                    getView().showError(error.title, error.messageBody);

                    CommonUtils.trackErrorResponse(analyticsManager, "account",
                            "account",
                            error);

                }
            }

        }.start();
    }

    public void addItemToCart(FreshOrderPickupCartBody addItemBody) {
        // The body is saved before the request starts, so it is available even if the add fails.
        storage.setUpdateCartRequestBody(addItemBody);
        OrderAddItemInteraction addItemInteraction = new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), addItemBody, storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse freshCartSummaryResponse) {
                getView().dismissCartProgress();
                CommonUtils.saveCartResponse(storage, freshCartSummaryResponse);
                storage.setHasItemInCart(true);
                // The pending flag is cleared only after a successful add.
                if (hasPendingCartAdd) {
                    hasPendingCartAdd = false;
                }
                // The selection is cleared only on success; a platform error leaves it in place.
                clearSelection();
            }

            // The cart progress is not dismissed on a platform error; only the error dialog is
            // shown.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CommonUtils.trackErrorResponse(analyticsManager, "dashboard",
                        "guest dashboard", basicResponse);
            }

            // An expired session only dismisses the cart progress, with no error shown or tracked.
            @Override
            public void onSessionExpiredError() {
                getView().dismissCartProgress();
            }
        };
        addItemInteraction.start();
    }

    /**
     * The address must be non-null. The street line is built the same way as in
     * requestNearestLocation, for example "12" and "Main St" give "12 Main St".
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
                // The response is handed on without a null check.
                applyDeliveryAddress(nearestLocationResponse);

            }

            @Override
            public void onSessionExpiredError() {
                getView().hideLoading();
                Context context = (Context) getHost().getActivity();
                getView().showError(context.getString(R.string.default_error_title), context.getString(R.string.platform_default_message_unexpected_error_title));
                CommonUtils.trackErrorAction(analyticsManager, "delivery details", "delivery details",
                        "location",
                        context.getString(R.string.default_error_title) + context.getString(R.string.platform_default_message_unexpected_error_title),
                        "find location"
                );

            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                getView().hideLoading();
                // On a platform error the location picker opens with the error text and the
                // original coordinates, so the user can correct the address.
                getHost().openLocationPicker(getView().getActivity(), errorResponse.title, errorResponse.messageBody,
                        address.getLatitude(), address.getLongitude(), address);
                CommonUtils.trackErrorResponse(analyticsManager, "dashboard",
                        "dashboard", errorResponse);
            }
        };
        nearestLocationInteraction.start();
    }


}
