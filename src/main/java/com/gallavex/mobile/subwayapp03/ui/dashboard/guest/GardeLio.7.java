package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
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
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.CompleteMenuResponse;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.warning.response.WarningResponse;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetCompleteStoreMenuInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.ProductCategoryMapping;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.UpdateCartData;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.base.StoreAwarePresenter;
import callbacks.DismissCallback;
import app.ui.ProgressDialog;
import gardelio.CartListener;
import gardelio.DashboardListener;
import loading.LoadingIndicator;
import app.util.AnalyticsTracker;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.DeepLinks;
import util.StringUtils;

public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {

    public static WarningResponse warningResponse;
    public boolean emptyCart;
    public BasePromotion selectedPromotion;
    public boolean isPromoEnabled = true;
    public List<GamificationConfiguration> gamificationConfigurations;

    public ArrayList<String> dealIds = new ArrayList<>();
    public String breadType = "n/a";
    public ArrayList<String> cardIds = new ArrayList<>();
    public ArrayList<String> cheeseNames = new ArrayList<>();
    public ArrayList<String> itemIds = new ArrayList<>();
    public String analyticsStatus = "n/a";
    public String defaultAnalyticsValue = "n/a";
    public String deliveryStatus = "n/a";


    public void refreshCartSummary() {
        view().showProgress();
        emptyCart = false;


        // The cart summary is fetched only when offers are in the cart and a session exists.
        // Otherwise the cart is marked empty at once without a network call.
        if (storage.getHasOffersInCart() && storage.getCartSession() != null) {
            new OrderCartSummaryInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    // On a region mismatch the cart is rebuilt for the current fulfillment through
                    // UpdateCartData instead of being shown as empty. Progress stays visible until
                    // that update reports back.
                    if (CartUtils.isRegionMismatch(basicResponse, storageOf(GardeLio.this))) {
                        UpdateCartData updateCartData = new UpdateCartData((Activity) ((DashboardHost) hostForCartUpdate(GardeLio.this)).getContext(), storageOf(GardeLio.this), orderPlatformOf(GardeLio.this), azurePlatformOf(GardeLio.this), 78, presenter, ((GardeLioView) viewForCartUpdate(GardeLio.this)).getFulfillmentCallback());
                        CartUtils.updateCartForFulfillment(updateCartData);
                    } else {
                        ((GardeLioView) viewOnCartError(GardeLio.this)).hideProgress();
                        ((GardeLioView) cartViewOnCartError(GardeLio.this)).refreshCartView();
                        setEmptyCart(GardeLio.this, true);
                    }
                }

                @Override
                public void onSessionExpiredError() {
                    ((GardeLioView) viewOnCartSessionExpired(GardeLio.this)).hideProgress();
                    ((GardeLioView) cartViewOnCartSessionExpired(GardeLio.this)).refreshCartView();
                    setEmptyCart(GardeLio.this, true);
                }

                @Override
                public void onNext(OrderFreshCartSummaryResponse basicResponse) {
                    // The response is saved before the view refreshes, so refreshCartView reads
                    // the new cart.
                    CartUtils.saveCartResponse(storageOf(GardeLio.this), basicResponse);
                    ((GardeLioView) viewOnCartLoaded(GardeLio.this)).hideProgress();
                    ((GardeLioView) cartViewOnCartLoaded(GardeLio.this)).refreshCartView();
                    // Even a successful summary marks the dashboard cart as empty after saving the
                    // response, the same as on the error paths.
                    setEmptyCart(GardeLio.this, true);
                }
            }.start();
        } else {
            view().hideProgress();
            view().refreshCartView();
            emptyCart = true;
        }

    }
    public LoadingIndicator loader;

    public final OrderPlatform orderPlatform;
    public final AzurePlatform azurePlatform;
    public final LocationPlatform locationPlatform;

    public final Storage storage;

    public final PushPlatform pushPlatform;

    public final AnalyticsManager analyticsManager;

    public ProgressDialog loadingDialog;

    public int selectedIndex = -1;
    public Map<String, String> cartOptionsByItem = new HashMap<>();

    public HashMap<String, OrderFreshCartSummaryResponse> cartSummaries = new HashMap<>();

    public boolean isDeliveryCancelled(String orderId){
        OrderFreshCartSummaryResponse response = cartSummaries.get(orderId);
        Context context = (Context) host().getContext();
        // Delivery counts as cancelled only when a summary is cached for the order and its
        // delivery status matches the localized cancelled key, ignoring case. An unknown order id
        // gives false.
        return  response != null
                && response.getDelivery() != null
                && !response.getDelivery().getDeliveryStatus().isEmpty()
                && response.getDelivery().getDeliveryStatus().equalsIgnoreCase(context.getString(com.gallavex.mobile.emea.tuki.R.string.key_status_cancelled));
    }

    public void initOneTrustConsent(Activity activity){
        // The consent language comes from the device's system locale, not the app's own
        // configuration.
        Locale currentLocale = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);

        OTPublishersHeadlessSDK otSDK = new OTPublishersHeadlessSDK((Context) host().getContext());
        String domainURL = ((Context) host().getContext()).getString(com.gallavex.mobile.emea.tuki.R.string.domainURL);
        String domainID = ((Context) host().getContext()).getString(com.gallavex.mobile.emea.tuki.R.string.domainId);
        String languageLocale = currentLocale.getLanguage();

        OTSdkParams.SdkParamsBuilder otSdkParamsBuilder = new OTSdkParams.SdkParamsBuilder();
        // The builder is built with no options, so the SDK starts with default parameters.
        otSdkParamsBuilder.build();
        // pass configured object
        OTSdkParams otSdkParams = new OTSdkParams(otSdkParamsBuilder);
        // Pass registered configuration params
        OTConfiguration otConfiguration = OTConfiguration.OTConfigurationBuilder.newInstance()
                .shouldEnableDarkMode("true")
                .build();
        // Every consent decision, whether confirm, accept or reject from either the banner or the
        // preference center, recomputes the delivery and pickup availability flags. Consent may
        // change which features can be offered.
        otSDK.addEventListener(new OTEventListener() {
            @Override
            public void onShowBanner(OTUIDisplayReason reason) {
            }

            @Override
            public void onHideBanner() {
            }

            @Override
            public void onPreferenceCenterConfirmChoices() {
                boolean delivery = isDeliveryAvailable(GardeLio.this, (Context) ((DashboardHost) deliveryHostOnConfirmChoices(GardeLio.this)).getContext());
                boolean pickup = isOnlineStore(GardeLio.this, (Context) ((DashboardHost) onlineHostOnConfirmChoices(GardeLio.this)).getContext());
                updateFlags(GardeLio.this,delivery,(pickup));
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
                boolean delivery = isDeliveryAvailable(GardeLio.this, (Context) ((DashboardHost) deliveryHostOnAcceptAll(GardeLio.this)).getContext());
                boolean pickup = isOnlineStore(GardeLio.this, (Context) ((DashboardHost) onlineHostOnAcceptAll(GardeLio.this)).getContext());

                updateFlags(GardeLio.this,delivery,(pickup));
            }

            @Override
            public void onPreferenceCenterRejectAll() {
                boolean delivery = isDeliveryAvailable(GardeLio.this, (Context) ((DashboardHost) deliveryHostOnRejectAll(GardeLio.this)).getContext());
                boolean pickup = isOnlineStore(GardeLio.this, (Context) ((DashboardHost) onlineHostOnRejectAll(GardeLio.this)).getContext());
                updateFlags(GardeLio.this,delivery,(pickup));
            }

            @Override
            public void onBannerClickedAcceptAll() {

                boolean delivery = isDeliveryAvailable(GardeLio.this, (Context) ((DashboardHost) deliveryHostOnBannerAccept(GardeLio.this)).getContext());
                boolean pickup = isOnlineStore(GardeLio.this, (Context) ((DashboardHost) onlineHostOnBannerAccept(GardeLio.this)).getContext());
                updateFlags(GardeLio.this,delivery,(pickup));
            }

            @Override
            public void onBannerClickedRejectAll() {

                boolean delivery = isDeliveryAvailable(GardeLio.this, (Context) ((DashboardHost) deliveryHostOnBannerReject(GardeLio.this)).getContext());
                boolean pickup = isOnlineStore(GardeLio.this, (Context) ((DashboardHost) onlineHostOnBannerReject(GardeLio.this)).getContext());
                updateFlags(GardeLio.this,delivery,(pickup));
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


        // The preference center is shown only after the SDK has started successfully. On failure
        // only a log line is written, and the dashboard continues without a consent UI.
        otSDK.startSDK(domainURL, domainID, languageLocale, otSdkParams, new OTCallback() {
            @Override
            public void onSuccess(OTResponse otResponse) {
                otResponse.getResponseData();
                otSDK.showPreferenceCenterUI((AppCompatActivity) ((DashboardHost) hostForPreferenceCenter(GardeLio.this)).getContext());
            }

            @Override
            public void onFailure(OTResponse otResponse) {
                otResponse.getResponseCode();
                otResponse.getResponseMessage();
                Log.i("LOG_TAG", otResponse.toString());
            }
        });
    }

    public NearestLocationResponse nearestLocation;
    public String currentOrderId;

    public boolean isOrderVoided(String orderId){
        OrderFreshCartSummaryResponse response = cartSummaries.get(orderId);
        Context context = (Context) host().getContext();
        // The voided status is matched against a localized string resource, so the comparison
        // follows the app's resources rather than a fixed constant.
        return response != null && response.getOrderStatus() != null && response.getOrderStatus().equalsIgnoreCase(context.getString(com.gallavex.mobile.emea.tuki.R.string.key_status_voided));
    }

    public void addItemAfterStoreCheck(LocationMenuMasterProductSummaryDefinition product, int quantity) {
        // A null product or a zero quantity is ignored with no feedback.
        if (product != null && quantity != 0) {
            storage.getStoreInfo();
            Context context = (Context) host().getContext();
            view().showProgress();
            // The store is looked up by the part of the stored store id before the first '-'. A
            // stored id without '-' is used whole.
            new FindStoresInteraction(this, orderPlatform, azurePlatform, storage.getStoreId().split("-")[0], null, null, null) {

                @Override
                public void onStoresReturned(List<ROStore> stores, String queriedLocation, String searchString) {
                    ((GardeLioView) viewOnStoresReturned(GardeLio.this)).hideProgress();

                    // Only the first returned store is used. An empty or null result hides
                    // progress and does nothing else.
                    ROStore selectedStore = stores != null && !stores.isEmpty() ? stores.get(0) : null;
                    if (selectedStore != null) {
                        if (!selectedStore.isStoreOpen()) {
                            ((GardeLioView) viewForClosedStore(GardeLio.this)).showClosedStoreDialog(new DismissCallback() {
                                @Override
                                public void onDismiss() {
                                    GardeLio.this.navigateToMenu();
                                }
                            });

                        } else {
                            // This branch is reached only when the store is open, so the else-if
                            // and else below cannot run.
                            if (selectedStore.isStoreOpen()) {
                                ((DashboardHost) hostForOpenStore(GardeLio.this)).updateQuantity(quantity, product.id, product.getTranslatedName());
                            } else if (selectedStore.isStoreClosedRemainderOfToday(context)) {
                                String timePromotion = selectedStore.getStoreTimeForToday(context);

                                ((GardeLioView) viewForStoreClosingTime(GardeLio.this)).showClosedStoreTime(timePromotion, () -> showPromotionPrompt());
                                return;
                            } else {
                                ((GardeLioView) viewForStoreClosed(GardeLio.this)).showStoreClosed();
                            }
                        }
                    }

                }

                private void showPromotionPrompt() {
                    GardeLio.this.showPromotion(false, null);
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    ((GardeLioView) viewOnStoresError(GardeLio.this)).hideProgress();

                }

                @Override
                public void onSessionExpiredError() {
                    ((GardeLioView) viewOnStoresSessionExpired(GardeLio.this)).hideProgress();

                }


            }.start();

        }
    }


    public final void showLoadingDialog(Activity activity) {
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.show();


    }

    public final void loadMenuAndAddToCart(FreshProductDetailsResponse productDetails,
                                      PurchaseSummary purchaseSummary,
                                      boolean isProductCard,
                                      ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems,
                                      boolean isRemixProduct,
                                      boolean moveToCheckout,
                                      ROStore selectedStore,
                                      Activity activity,
                                      boolean isFreshCartEnabled) {
        // An empty id goes to the menu request whenever no branch supplies one, for example when a
        // delivery cart has no nearest or pickup location id.
        String topStopLocationId = "";
        String locationFulfillmentType;
        if (isFreshCartEnabled) {
            // For delivery, the stored nearest location wins. The id from nearestLocation is used
            // only when the stored one is empty, and nearestLocation must be set by then.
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
            if (isGuestUser()) {
                topStopLocationId = getActiveLocationId();
                locationFulfillmentType = storage.getFulfillmentType();
            } else {
                // A signed-in user with no selected store falls back to the location of the
                // purchase summary being reordered.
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
            public Map<String, ProductCategoryMapping> productCategoryMappings = storageOf(GardeLio.this).getProductCategoryMapping();

            @Override
            public void onNext(CompleteMenuResponse response) {
                HashMap<Integer, String> ProductMap ;
                List<LocationMenuCategoryDefinition> locationCategoryList = new ArrayList<>(response.categories.values());
                // Each product is recorded with its category id for this store's menu. Drinks and
                // sides names are also kept in the stored category-name map, so later lookups can
                // tell them apart.
                for (Map.Entry<String, String> entry : productDetails.productIdMapping.entrySet()) {
                    for (LocationMenuCategoryDefinition categoryDefinition : locationCategoryList) {
                        if (CartUtils.getCategoryIdForMasterProduct(entry.getValue(), locationCategoryList) == categoryDefinition.getId().intValue()) {
                            String name = categoryDefinition.getName();
                            if(name.equalsIgnoreCase("drinks") || name.equalsIgnoreCase("sides")){
                                // The stored map is reused when it is non-empty, so new entries
                                // add to it rather than replacing it. The cast assumes storage
                                // returns a HashMap.
                                if ((storageOf(GardeLio.this).getProductCategoryNameMap().size() != 0 )) {
                                    ProductMap = (HashMap<Integer, String>) storageOf(GardeLio.this).getProductCategoryNameMap();
                                } else {
                                    ProductMap = new HashMap<>();
                                }
                                ProductMap.put(categoryDefinition.getId(), name);
                                storageOf(GardeLio.this).setProductCategoryNameMap(ProductMap);
                            }
                        }

                    }
                    // The mapping value must be a numeric string, because it is parsed as the
                    // product id. A non-numeric value throws here.
                    productCategoryMappings.put(entry.getKey(), new ProductCategoryMapping(CartUtils.getCategoryIdForMasterProduct(entry.getValue(), locationCategoryList), Integer.parseInt(entry.getValue()), entry.getKey()));
                }

                // Mappings are saved before the cart reloads, so the reloaded cart can resolve
                // categories.
                storageOf(GardeLio.this).setProductCategoryMapping(productCategoryMappings);
                reloadCart(GardeLio.this);
                if (isFreshCartEnabled) {
                    // With fresh cart, an empty cart that is neither a remix nor a move to
                    // checkout goes straight to purchase. Every other case shows the summary
                    // first.
                    if (cartItems.isEmpty() && !isRemixProduct && !moveToCheckout) {
                        GardeLio.this.proceedWithPurchase(purchaseSummary, null, activity.getClass().getSimpleName());
                    } else {
                        ((GardeLioView) viewForCheckoutSummary(GardeLio.this)).showPurchaseSummary(purchaseSummary, cartItems, isProductCard, isRemixProduct, moveToCheckout, selectedStore, activity);
                    }
                } else
                    ((GardeLioView) viewForPurchaseSummary(GardeLio.this)).showPurchaseSummary(purchaseSummary, cartItems, isProductCard, isRemixProduct, moveToCheckout, selectedStore, activity);


            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                ((GardeLioView) viewOnMenuError(GardeLio.this)).showError(basicResponse.title, basicResponse.messageBody);
                // Menu errors are shown to the user and also reported to analytics under the
                // dashboard page.
                CartUtils.trackErrorResponse(analyticsManagerOf(GardeLio.this), "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                ((GardeLioView) viewOnMenuSessionExpired(GardeLio.this)).hideProgress();

            }

        }.start();
    }

    public String lastAddress="";

    public void addFavoriteItem(LocationMenuMasterProductSummaryDefinition product, int quantity, boolean isAdded) {
        if (product != null && quantity != 0) {
            AnalyticsTracker.trackStartOrder(analyticsManager, (Context) host().getContext(), storage);
            host().updateItem(quantity, product.id, isAdded,product.getTranslatedName());
        }
    }
    public String deliveryAddressId = null;


    public Runnable dealsRefreshTask;

    /**
     * Any non-null broadcast refreshes the whole screen. The action is not checked.
     */
    public BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                refreshScreen(GardeLio.this);
            }

        }
    };
    public String cachedGuestToken;

    // Drops the latest in-progress order once its pickup or delivery time is past the dashboard tile wait.
    public Set<String> filterInProgressOrders() {
        // Any failure, such as a missing curbside config or an unparseable wait, leaves storage
        // unchanged, and the stored set is still returned.
        try {
            Set<String> inProgressOrders = new HashSet<>();
            String orderId = "";
            Set<String> filteredOrders = new HashSet<>();
            if (!storage.getCurrentInProgressOrders().isEmpty()) {
                // Only the last id the iteration yields is checked. With a HashSet that is not the
                // most recently added order, so the choice of order depends on how the stored set
                // iterates.
                for (String id : storage.getCurrentInProgressOrders()) {
                    orderId = id;
                }
                // A missing or empty fulfillment type is treated as pickup, so such orders are
                // timed by their pickup time.
                String orderFulfillment = StringUtils.isNullOrEmpty((String) storage.getCurrentOrdersFulfilmentType().get(orderId)) ? "pickup" : (String) storage.getCurrentOrdersFulfilmentType().get(orderId);
                Date orderCompleteDate = orderFulfillment.equalsIgnoreCase("delivery") ? parseEstimatedDeliveryTime(orderId) : parsePickupTime(orderId);
                long orderTime = 0;
                if (orderCompleteDate != null) {
                    Long timestamp = orderCompleteDate.getTime();
                    Calendar calendarInstance = Calendar.getInstance();
                    orderTime = timestamp - calendarInstance.getTimeInMillis();
                } else {
                    // An unparseable or missing time is treated as 15 minutes in the future. Since
                    // the limit is zero or negative for a non-negative wait, such an order is
                    // never dropped.
                    long minuteDifference = TimeUnit.MINUTES.toMillis(15);
                    orderTime = minuteDifference;
                }
                // Negating the configured tile wait means an order counts as stale only after its
                // time is that many minutes in the past. For example, a wait of 30 gives a limit
                // of -1,800,000 ms, so an order due 31 minutes ago qualifies and one due 29
                // minutes ago does not. A config value that is already negative makes "--" and
                // fails to parse, which the outer catch swallows.
                if (hasCurbsideDashboardTile() && orderTime <= TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + storage.getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait()))) {
                    inProgressOrders.add(orderId);
                }
                // The filtered set is built only from ids that differ from the stale one. If no
                // order is stale, the set stays empty and is not written back.
                for (String inProgressId : inProgressOrders) {
                    for (String id : storage.getCurrentInProgressOrders()) {
                        if (!id.equalsIgnoreCase(inProgressId)) {
                            filteredOrders.add(id);
                        }
                    }
                }
                // The current order details are cleared together with the in-progress set, so the
                // two stay consistent after an order is dropped.
                if (!inProgressOrders.isEmpty()) {
                    if (inProgressOrders.size() > 0) {
                        storage.setCurrentOrderDetails(null);
                        storage.setCurrentInProgressOrders(filteredOrders);
                    }
                }
            }
        } catch (Exception e) {

        }
        // This returns the set as it is in storage after any removal, not the local filtered copy.
        return storage.getCurrentInProgressOrders();

    }

    public Date parsePickupTime(String orderId) {

        String pickupTime = storage.getCurrentPickupTime(orderId);
        Date pickupDate = null;
        try {
            // Pickup times are read as UTC timestamps with no zone suffix, for example
            // "2024-05-01T12:30:00". Any parse failure, including a null time, gives null.
            DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            readFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            pickupDate = readFormat.parse(pickupTime);
        } catch (Exception pe) {
            pickupDate = null;

        }

        return pickupDate;

    }


    public void handleOfferCta(String deepLink, String ctaName) {

        if (!StringUtils.isNullOrEmpty(ctaName)) {
            storage.setSelectedOfferCtaName(ctaName);
        }
        String ctaLink = DeepLinks.getLinkPath(deepLink);

        // A deep link that yields a path is passed to showError. Otherwise, when a store is
        // selected, the store name is shown and the selection is cleared. With no store selected,
        // the promotion is shown.
        if (!StringUtils.isNullOrEmpty(ctaLink)) {
            host().showError(ctaLink);
        } else if (!TextUtils.isEmpty(storage.getStoreId())) {
            host().showStoreName(deepLink);
            clearStoreSelection();
        } else {
            showPromotionFor(deepLink, this.selectedPromotion);
        }

    }

    public void navigateToMenu() {
        AnalyticsTracker.trackStartOrder(analyticsManager, (Context) host().getContext(), storage);
        host().openStoreLink(null, (Context) host().getContext());
    }

    public void trackAddToBag(String productId, Double itemPrice,
                               int quantity, String productNameRaw, String favoriteId, String pageName, String trackingLabel, String productCategory, List<CartOption> cartOptions) {
        Double orderItemPrice = itemPrice;
        // The line total is quantity times unit price. For example, 2 items at 4.50 give 9.00.
        Double analyticsValue = quantity * orderItemPrice;
        String _productName = productNameRaw;
        // Commas split product entries in the products string, so they are replaced by '/' inside
        // the name.
        if (_productName != null && _productName.contains(","))
            _productName = _productName.replace(",", "/");
        String productName = CartUtils.removeProductNameWithBreakfast(storage.getBuildTypesName(), _productName);

        // A quantity of 0 is reported as 1 in the count fields, but the line total above still
        // uses the raw quantity and is 0.00. Empty id lists become "n/a", and non-empty ones are
        // joined with '_'.
        String products = String.format(Locale.US, "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s|eVar75=%s|eVar76=%s|eVar77=%s|eVar78=%s|eVar79=%s|eVar80=%s|eVar82=%s|eVar83=%s|eVar65=%s", productCategory.toLowerCase().trim(), productName.toLowerCase().trim(), (quantity == 0) ? 1 : quantity, analyticsValue, orderItemPrice, (quantity == 0) ? 1 : quantity, "dashboard-favorites", dealIds.isEmpty() ? "n/a" : TextUtils.join("_", dealIds), breadType, cardIds.isEmpty() ? "n/a" : TextUtils.join("_", cardIds), cheeseNames.isEmpty() ? "n/a" : TextUtils.join("_", cheeseNames), !itemIds.isEmpty() ? TextUtils.join("_", itemIds) : "n/a", analyticsStatus, defaultAnalyticsValue, deliveryStatus, "favorite");
        String extras = buildExtrasAnalytics(quantity, cartOptions, productName, true);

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

        analyticsManager.track(new AnalyticsDataModelBuilder()
                .addAnalyticsProductsEvent("Add To Cart", "Promo", "" + productId, quantity, itemPrice, ""), 6);

    }

    public void showVeggieConfettiOnce(String redemptionCode) {
        // Confetti shows at most once per redemption code. The code is marked as shown before the
        // view is called, so a failure in the view does not let it repeat.
        if (storage.hasVeggieConfettiShown(redemptionCode)) return;
        storage.setVeggieConfettiShown(redemptionCode);
        view().showVeggieConfetti();
    }

}
