/*
 * Lets the member pick a pickup store or a delivery address before ordering, then either opens the
 * menu or hands the chosen store back to the screen that started it. Each static starter writes
 * its own set of intent extras. createSupport wraps the current intent, the Storage and
 * presenter23 in a host object that the presenter calls for every answer and every navigation.
 * Results from the search, filter and location-settings screens come back through onActivityResult
 * and are fed into presenter23, which then reloads the stores. A location permission request parks
 * its callback in pendingLocationCallback until onPermissionResult or onRequestPermissionsResult
 * answers it. onCreate must inject, read the offer and take the product and category ids before
 * super.onCreate runs.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.objects.DeliveryAddress;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryPresenter;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum.StoreImpressumActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.storesearch.StoreSearchActivity;

import exceptions.ServiceException;
import favorites.FavoritesPresenter;
import filters.LocationEntry;
import app.loyalty.RewardsPresenter;
import app.mvp.BaseUpdateActivity;
import app.util.AddressUtils;
import app.util.CartUtils2;
import app.util.LaunchDarklyFlags;
import app.util.PageLoadTracker;
import app.util.ScreenName;

import java.util.ArrayList;
import java.util.Map;

/**
 * The base activity is typed by the presenter and its ActivityHost; the host it works with is the
 * object returned by createSupport, and presenter23 serves as the presenter.
 */
public class StoreFinderActivity extends BaseUpdateActivity
        <StoreFinderPresenter, StoreFinderPresenter.ActivityHost> {

    /**
     * Passed to startResolutionForResult in onServiceError; onActivityResult checks it for both OK
     * and cancelled results.
     */
    public static final int REQUEST_RESOLVE_ERROR = 101;
    /**
     * The request code that startForResult and startForResultWithIntent start this screen with, so
     * callers can recognise the returned store.
     */
    public static final int REQUEST_CODE = 11;
    /**
     * Every openStoreSearch branch starts the search screen with this code; its result is read in
     * onActivityResult.
     */
    public static final int STORE_SEARCH_CODE = 111;
    /**
     * Filter screen request code; an OK result replaces filters and the presenter's menu items.
     */
    public static final int STORE_FILTER_CODE = 102;
    /**
     * Used only with ActivityCompat.requestPermissions, so that onRequestPermissionsResult can
     * tell its own location answers apart from other requests.
     */
    private static final int REQUEST_CODE_LOCATION = 100;

    public static boolean isCurbsidePickupFilterSelectedFlag;
    /**
     * Persistent state shared with the rest of the app: fulfillment type, selected store, cart
     * session and the delivery tab choice. The host reads and writes it directly instead of
     * keeping copies.
     */
    public Storage storage;
    public AnalyticsManager analyticsManager;

    /**
     * The offer parsed from the "offer" extra in onCreate; null when the extra is missing, empty
     * or not valid JSON. onNewIntent does not read it again.
     */
    public PaydiantPromotion promotion;
    /**
     * -1 means no product. It holds the value taken from the "master_product_id" extra in
     * onCreate; openOrder, openMenu and openMenuWithOrder use it first and reset it to -1.
     */
    public int masterProductId = -1;
    /**
     * -1 means no category. It is taken from "category_id" in onCreate and used after the master
     * product id; in the delivery flow openMenu and openMenuWithOrder leave it set.
     */
    public int categoryId = -1;

    /**
     * Only onNewIntent sets this, from "product_unavailable"; onCreate does not read that extra,
     * so a first launch leaves it false.
     */
    public boolean isProductUnavailable = false;
    /**
     * Copied from the "showSelectedStore" extra whenever createSupport runs.
     */
    public boolean showSelectedStore;
    /**
     * Copied from its extra in createSupport and cleared after any OK result from the store
     * search.
     */
    public boolean isCurbsidePickupFilterSelected;
    /**
     * Null until the filter screen returns an OK result. It is handed back to the filter screen
     * and returned by getSearchFilter.
     */
    public ArrayList<LocationEntry> filters;
    /**
     * Copied from the "is_switch_to_pickup_flow" extra of the last OK store search result.
     */
    public boolean isSwitchToPickupFlow;
    /** Set through the host by the presenter; while false the store list sheet is shown peeking. */
    public boolean orderReady;

    // ── AndroidX permission launcher ─────────────────────────────────────────
    public ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Both permission names are held as fields so the launcher request, the checks and the result
     * lookups all use the same keys.
     */
    public final String fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    public final String coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION;
    
    public Session session;
    /**
     * Not assigned anywhere in this class, so createPresenter, getPresenter and every host call
     * depend on the injection in onCreate having filled it.
     */
    public StoreFinderPresenter presenter23;
    /**
     * These three are static: a starter stores a caller's presenter here before startActivity, and
     * the new instance reads it through the host. Starters that do not set one leave the value
     * from an earlier launch in place.
     */
    public static DashboardPresenter dashboardCallback;
    public static RewardsPresenter rewardsCallback;
    public static PurchaseHistoryPresenter purchaseHistoryCallback;

    /**
     * Each call builds a new host and copies the curbside and showSelectedStore extras into
     * fields. The host methods read getIntent() on every call, so after onNewIntent calls
     * setIntent they see the new extras.
     */
    @Override
    public StoreFinderPresenter.ActivityHost createSupport() {
        isCurbsidePickupFilterSelected = getIntent().getBooleanExtra("isCurbsidePickupFilterSelected", false);
        showSelectedStore = getIntent().getBooleanExtra("showSelectedStore", false);
        return new StoreFinderPresenter.ActivityHost() {

            @Override
            public Address getCurrentAddress() {
                // Written by startWithErrorMessage, startWithLocationExtras,
                // startWithLocationAndResponse and startWithNearestLocation. It is null for the
                // other starters and after resetLocation.
                return (Address) getIntent().getParcelableExtra("address");
            }

            @Override
            public void openOrder() {
                // The master product wins over the category, and the plain order start is the
                // fallback. For example, with masterProductId 42 and categoryId 7, product 42
                // opens and both ids are then set to -1, so a later call cannot open them again.
                if (StoreFinderActivity.getMasterProductId(StoreFinderActivity.this) != -1) {
                    OrderActivity.openMenuProduct(StoreFinderActivity.this,
                            StoreFinderActivity.getMasterProductId(StoreFinderActivity.this));
                } else if (StoreFinderActivity.getCategoryId(StoreFinderActivity.this) != -1) {
                    OrderActivity.openMenuCategory(StoreFinderActivity.this,
                            StoreFinderActivity.getCategoryId(StoreFinderActivity.this));
                } else {
                    OrderActivity.startOrder(StoreFinderActivity.this);
                }
                StoreFinderActivity.setMasterProductId(StoreFinderActivity.this, -1);
                StoreFinderActivity.setCategoryId(StoreFinderActivity.this, -1);
            }

            @Override
            public void openMenuWithOrder(boolean hasItem, String orderNumber, String orderId) {
                // Follows the same order as openOrder, but the fallback carries the order details
                // into startOrderWithPromos. The category id survives when the stored fulfillment
                // type is "delivery", and the screen always finishes.
                if (StoreFinderActivity.getMasterProductId(StoreFinderActivity.this) != -1) {
                    OrderActivity.openMenuProduct(StoreFinderActivity.this,
                            StoreFinderActivity.getMasterProductId(StoreFinderActivity.this));
                } else if (StoreFinderActivity.getCategoryId(StoreFinderActivity.this) != -1) {
                    OrderActivity.openMenuCategory(StoreFinderActivity.this,
                            StoreFinderActivity.getCategoryId(StoreFinderActivity.this));
                } else {
                    OrderActivity.startOrderWithPromos(StoreFinderActivity.this, hasItem, orderNumber, orderId);
                }
                StoreFinderActivity.setMasterProductId(StoreFinderActivity.this, -1);
                if (!storage.getFulfillmentType().equalsIgnoreCase("delivery")){
                    StoreFinderActivity.setCategoryId(StoreFinderActivity.this, -1);
                }
                finish();
            }

            @Override
            public void openOrderWithLink(String link) {
                OrderActivity.openUpsellDeeplink(StoreFinderActivity.this, link, false);
            }

            @Override
            public void openOrderScreen() {
                OrderActivity.startOrder(StoreFinderActivity.this);
            }

            @Override
            public void openMenuCategory(String categoryId) {
                // The id arrives as a string and Integer.parseInt throws NumberFormatException on
                // anything that is not a plain integer.
                OrderActivity.openMenuCategory(StoreFinderActivity.this, Integer.parseInt(categoryId));
            }

            @Override
            public void displayOrderScreen() {
                OrderActivity.startOrder(StoreFinderActivity.this);
            }


            @Override
            public void selectStore(final ROStore store) {
                // The chosen store becomes the order's store; the prompt that follows goes on.
                storage.setStoreInfo(store);
            }

            @Override
            public void openStoreImpressum(final ROStore store) {
                // The store travels as Gson JSON; a null store is sent as an empty string.
                String storeStr = store != null ? new Gson().toJson(store) : "";
                StoreImpressumActivity.openWithStore(StoreFinderActivity.this, storeStr);

            }

            @Override
            public void applyStoreSelection(final ROStore store, final Location location, PurchaseSummary purchaseSummary, DashboardPresenter dashboardCallback) {

                // The promotion and deeplink extras are passed on with null or empty values turned
                // into "", so the detail screen always gets a string. The "promotion" extra is
                // passed even when it is the literal "null".
                String storeStr = store != null ? new Gson().toJson(store) : "";
                StoreDetailActivity.start(StoreFinderActivity.this, storeStr, location, StoreFinderActivity.getPromotion(StoreFinderActivity.this), true, purchaseSummary, dashboardCallback, isFromCheckout(),
                        !TextUtils.isEmpty(getIntent().getStringExtra("promotion")) ? getIntent().getStringExtra("promotion") : "", !TextUtils.isEmpty(getIntent().getStringExtra("deeplink")) ? getIntent().getStringExtra("deeplink") : "");
            }

            @Override
            public void openMenu() {
                // Five sources are checked in order: master product, category id, deeplink,
                // bottom-menu category, plain order. For example, with no ids and the deeplink
                // extra set to "null", getDeeplink returns "" and the bottom-menu category is
                // tried next. Afterwards the same reset rule applies as in openMenuWithOrder.
                if (StoreFinderActivity.getMasterProductId(StoreFinderActivity.this) != -1) {
                    OrderActivity.openMenuProduct(StoreFinderActivity.this,
                            StoreFinderActivity.getMasterProductId(StoreFinderActivity.this));
                } else if (StoreFinderActivity.getCategoryId(StoreFinderActivity.this) != -1) {
                    OrderActivity.openMenuCategory(StoreFinderActivity.this,
                            StoreFinderActivity.getCategoryId(StoreFinderActivity.this));
                } else if(!getDeeplink().isEmpty()){
                    OrderActivity.openUpsellDeeplink(StoreFinderActivity.this, getDeeplink(), false);
                } else if(getSelectedCategory() != null && !TextUtils.isEmpty(getSelectedCategory().getIdForMenu())){
                    openMenuCategory(getSelectedCategory().getIdForMenu());
                } else {
                    OrderActivity.startOrder(StoreFinderActivity.this);
                }
                StoreFinderActivity.setMasterProductId(StoreFinderActivity.this, -1);

                if (!storage.getFulfillmentType().equalsIgnoreCase("delivery")){
                    StoreFinderActivity.setCategoryId(StoreFinderActivity.this, -1);
                }

                finish();
            }

            @Override
            public void openStoreSearch(boolean isDeliverySelected, boolean isPickupSearchClicked, boolean isAvailableStoreNextDay) {
                // When no city, store or zip search has been made, the search screen opens from
                // the free text and coordinates. A store-number search takes the next branch.
                // Otherwise a city or zip search exists and the zip variant is used; it receives
                // the zip, which may be null when only a city was searched, together with the
                // city. Every branch uses STORE_SEARCH_CODE so that the choice comes back into
                // onActivityResult.
                if (presenter23.getCitySearch() == null && presenter23.getStoreSearch() == null && presenter23.getZipSearch() == null) {
                    StoreSearchActivity.startForResult(StoreFinderActivity.this, STORE_SEARCH_CODE, isDeliverySelected, presenter23.getSearchText(),
                            presenter23.getSearchLatitude(), presenter23.getSearchLongitude(), isPickupSearchClicked, storage.getFulfillmentType(), isAvailableStoreNextDay, getProductGroupId(), getProductId(),
                            presenter23.getSearchAddress(), presenter23.getSearchPlace(), presenter23.getMenuItems(),
                            getIntent().getStringExtra("offer"), getIntent().getStringExtra("offer_id"),
                            getIntent().getStringExtra("promo_code"),
                            getIntent().getStringExtra("bottom_menu_selected_catagory"),
                            getIntent().getStringExtra("rewards_seected_prpmo"),
                            getIntent().getBooleanExtra("rewards_seected_prpmo_items", false), getDeeplink());
                } else if (presenter23.getStoreSearch() != null) {
                    StoreSearchActivity.startForResultWithStoreSearch(StoreFinderActivity.this, STORE_SEARCH_CODE, presenter23.getStoreSearch(), presenter23.getCitySearch(), presenter23.getSearchText(),
                            presenter23.getSearchLatitude(), presenter23.getSearchLongitude(), isPickupSearchClicked, storage.getFulfillmentType(), isAvailableStoreNextDay, getProductGroupId(), getProductId(),
                            presenter23.getSearchAddress(), presenter23.getSearchPlace(), presenter23.getMenuItems(), getIntent().getStringExtra("offer"),
                            getIntent().getStringExtra("offer_id"), getIntent().getStringExtra("promo_code")
                            , getIntent().getStringExtra("bottom_menu_selected_catagory"), getIntent().getStringExtra("rewards_seected_prpmo"),
                            getIntent().getBooleanExtra("rewards_seected_prpmo_items", false), getDeeplink());
                } else {
                    StoreSearchActivity.startForResultWithZipSearch(StoreFinderActivity.this, STORE_SEARCH_CODE, presenter23.getZipSearch(), presenter23.getCitySearch(), presenter23.getSearchText(),
                            presenter23.getSearchLatitude(), presenter23.getSearchLongitude(), isPickupSearchClicked, storage.getFulfillmentType(), isAvailableStoreNextDay, getProductGroupId(),
                            getProductId(), presenter23.getSearchAddress(), isFromFavoriteList(), presenter23.getSearchPlace(), presenter23.getMenuItems(), getIntent().getStringExtra("offer"),
                            getIntent().getStringExtra("offer_id"), getIntent().getStringExtra("promo_code"),
                            getIntent().getStringExtra("bottom_menu_selected_catagory"),
                            getIntent().getStringExtra("rewards_seected_prpmo"),
                            getIntent().getBooleanExtra("rewards_seected_prpmo_items", false), getDeeplink());
                }
            }

            @Override
            public void openStoreFilter() {
                // Sends the current filters, which are null before the first filter result, and
                // waits for an answer under STORE_FILTER_CODE.
                StoreFilterActivity.start(StoreFinderActivity.this, STORE_FILTER_CODE,
                        StoreFinderActivity.getFilters(StoreFinderActivity.this));
            }

            @Override
            public Double getSavedLongitude() {
                // A missing extra gives 0, boxed into a Double, so this never returns null.
                // resetLocation removes the extra and then 0 comes back.
                return getIntent().getDoubleExtra("longitude", 0);
            }

            @Override
            public Double getSavedLatitude() {
                // Reads the "lattitude" key, which is the exact key every starter here writes.
                return getIntent().getDoubleExtra("lattitude", 0);
            }

            @Override
            public boolean isRecentHistoryAddToBag() {
                return getIntent().getBooleanExtra("recent_history_add_to_bag", false);
            }

            @Override
            public Object getActivity() {
                return StoreFinderActivity.this;
            }

            @Override
            public void openDeliveryLocation(double lati, double longi) {
                DeliveryLocationActivity.start(StoreFinderActivity.this, lati, longi, isFromCheckout());
            }

            @Override
            public boolean hasLocationPermission() {
                // Only the fine permission is checked here. onPermissionResult, by contrast, also
                // continues on a coarse-only grant.
                return ContextCompat.checkSelfPermission(StoreFinderActivity.this, fineLocationPermission ) == PackageManager.PERMISSION_GRANTED ;
            }

            @Override
            public void requestLocationPermission(StoreFinderPresenter.PermissionCallback callback) {
                // The store-locator load timer is stopped before any permission prompt;
                // onStoreListShown stops the same timer.
                PageLoadTracker.getInstance().finishTimer(ScreenName.STORE_LOCATOR);
                Activity activity = StoreFinderActivity.this;

                // From Android 12 (API 31) the launcher always asks for fine and coarse together,
                // even when access is already granted. The answer goes to onPermissionResult, so
                // the callback has to be parked first.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    pendingLocationCallback = callback;
                    permissionLauncher.launch(new String[]{fineLocationPermission, coarseLocationPermission});

                } else if (ContextCompat.checkSelfPermission(activity, fineLocationPermission ) == PackageManager.PERMISSION_GRANTED) {
                    // Below API 31 an existing grant answers immediately and nothing is parked.
                    callback.onGranted();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, fineLocationPermission )) {
                    // The rationale branch and the final else both park the callback and request
                    // the fine permission alone, so onRequestPermissionsResult answers either one
                    // in the same way.
                    pendingLocationCallback = callback;
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{fineLocationPermission},
                            REQUEST_CODE_LOCATION);
                } else {
                    pendingLocationCallback = callback;
                    ActivityCompat.requestPermissions(
                            activity,
                            new String[]{fineLocationPermission},
                            REQUEST_CODE_LOCATION);
                }
            }

            @Override
            public void closeStoreFinder() {
                StoreFinderActivity.this.finish();
            }

            @Override
            public void goBack() {
                StoreFinderActivity.this.onBackPressed();
            }

            @Override
            public PaydiantPromotion getSelectedOffer() {
                return StoreFinderActivity.getPromotion(StoreFinderActivity.this);
            }

            @Override
            public boolean isShopPromoOffersFlow() {
                return getIntent().getBooleanExtra("is_shop_promo_offers_flow", false);
            }

            @Override
            public boolean isSignedIn() {
                // Reads the injected session, so it reflects the current login state on each call.
                return StoreFinderActivity.this.session.isLoggedIn();
            }

            @Override
            public String getOfferTitle() {
                return getIntent().getStringExtra("offer_title");
            }

            @Override
            public boolean isProductUnavailable() {
                // Reads the field that only onNewIntent sets.
                return StoreFinderActivity.isProductUnavailable(StoreFinderActivity.this);
            }

            @Override
            public boolean isFromEdit() {
                return getIntent().getBooleanExtra("is_from_edit", false);
            }

            @Override
            public int consumeMasterProductId() {
                // Read-then-remove: the first call returns the id, and any later call on the same
                // intent returns -1. onCreate therefore stores the first result in
                // masterProductId.
                int tmp = getIntent().getIntExtra("master_product_id", -1);
                getIntent().removeExtra("master_product_id");
                return tmp;
            }

            public int getProductGroupId() {
                // A missing extra gives 0, not -1; only the starters that take product ids write
                // these two extras.
                return getIntent().getIntExtra("productGroupId", 0);
            }

            public int getProductId() {
                return getIntent().getIntExtra("productId", 0);
            }

            @Override
            public boolean isStartOrder() {
                return getIntent().getBooleanExtra("start_order", false);
            }

            @Override
            public void restartWithProductUnavailable(boolean productUnavailable) {
                // Starts a new instance with start_order and product_unavailable set. This
                // instance is not finished here.
                StoreFinderActivity.startWithProductUnavailable(StoreFinderActivity.this, storage.getHasItemInCart(), productUnavailable);
            }

            @Override
            public void showOrderScreen() {
                OrderActivity.startOrder(StoreFinderActivity.this);
            }

            @Override
            public void presentOrderScreen() {
                OrderActivity.startOrder(StoreFinderActivity.this);
            }

            @Override
            public String getPromoCode() {
                return getIntent().getStringExtra("promo_code");
            }

            @Override
            public void enterOrderScreen() {
                OrderActivity.startOrder(StoreFinderActivity.this);
            }

            @Override
            public void restartWithCart() {
                // The new instance keeps only the cart flag and start_order; every other extra of
                // this intent is left behind.
                StoreFinderActivity.startWithCartFlag(StoreFinderActivity.this, storage.getHasItemInCart());
            }

            @Override
            public Address getSavedAddress() {
                return (Address) getIntent().getParcelableExtra("address");
            }

            @Override
            public LocationMenuCategoryDefinition getSelectedCategory() {
                // Returns a new, empty category when the extra is empty or fails to parse, because
                // the exception is swallowed. Gson returns null for the literal text "null", so
                // callers still check for null.
                String tmp = getIntent().getStringExtra("bottom_menu_selected_catagory");
                LocationMenuCategoryDefinition bottomMenuCategory = new LocationMenuCategoryDefinition();
                if (!TextUtils.isEmpty(tmp)) {
                    try {
                        bottomMenuCategory = new GsonBuilder().create().fromJson(tmp, LocationMenuCategoryDefinition.class);
                    } catch (Exception e) {

                    }
                }
                return bottomMenuCategory;
            }
            public String getDeeplink() {
                // Returns "" for a missing or empty deeplink and for the literal "null" in any
                // case, so callers can use isEmpty() alone.
                if (TextUtils.isEmpty(getIntent().getStringExtra("deeplink")) ||
                        getIntent().getStringExtra("deeplink").equalsIgnoreCase("null")) {
                    return "";
                } else {
                    try {
                        return getIntent().getStringExtra("deeplink");
                    } catch (Exception e) {
                        return "";
                    }
                }
            }

            @Override
            public boolean isCurbsidePickupFilterSelected(){
                return StoreFinderActivity.isCurbsidePickupFilterSelected(StoreFinderActivity.this);
            }

            @Override
            public void clearOfferExtras() {
                // Putting null keeps each key, but reading it gives null. The promotion field
                // parsed in onCreate is not touched, so hasActiveOffers can still be true
                // afterwards.
                getIntent().putExtra("offer_id", (String) null);
                getIntent().putExtra("offer_title", (String) null);
                getIntent().putExtra("deeplink", (String) null);
            }

            @Override
            public RewardsPresenter getRewardsPresenter() {
                return StoreFinderActivity.getRewardsCallback();
            }

            @Override
            public String getPromotionPluOrOfferId() {
                // With a usable "promotion" JSON the result is the PLU, and only when the
                // promotion has no promo id. For example, no id and PLU 123 gives "123", while any
                // promo id gives "". Without that JSON the "offer_id" extra is returned, which may
                // be null, unless the presenter reports that the offer was removed.
                String promotionId = "";
                if (!TextUtils.isEmpty(getIntent().getStringExtra("promotion"))
                        && !getIntent().getStringExtra("promotion").equalsIgnoreCase("null")) {
                    try {
                        AdobePromotion promotionAdobe = new Gson().fromJson(getIntent().getStringExtra("promotion"), AdobePromotion.class);
                        if (promotionAdobe != null) {
                            if (promotionAdobe.getPromoId() == null && promotionAdobe != null && promotionAdobe.getPromoPLU() != null)
                                promotionId = promotionAdobe.getPromoPLU();
                        }
                    } catch (Exception e) {
                        promotionId = "";
                    }

                } else {
                    if (presenter23.isOfferRemoved())
                        return "";
                    else
                        return getIntent().getStringExtra("offer_id");
                }
                return promotionId;
            }


            @Override
            public String getPromotionId() {
                // Returns the promo id from the "promotion" JSON. The result is "" when the JSON
                // is missing, the literal "null", unparseable, or has no id.
                String promotionId = "";
                if (!TextUtils.isEmpty(getIntent().getStringExtra("promotion"))
                        && !getIntent().getStringExtra("promotion").equalsIgnoreCase("null")) {
                    try {
                        AdobePromotion promotionAdobe = new Gson().fromJson(getIntent().getStringExtra("promotion"), AdobePromotion.class);
                        if (promotionAdobe != null) {
                            if (promotionAdobe != null && promotionAdobe.getPromoId() != null)
                                promotionId = promotionAdobe.getPromoId();
                        }
                    } catch (Exception e) {
                        promotionId = "";
                    }

                }
                return promotionId;
            }

            @Override
            public String getPromotionJson() {
                // Unlike getPromotionId, this returns the raw text, including a literal "null".
                return getIntent().getStringExtra("promotion") != null ? getIntent().getStringExtra("promotion") : "";

            }


            @Override
            public void saveIsDeliveryTabSelected(boolean isDeliverySelected) {
                storage.saveIsDeliveryTabSelected(isDeliverySelected);

            }
            @Override
            public boolean isSwitchToPickupFlow() {
                return StoreFinderActivity.isSwitchToPickupFlow(StoreFinderActivity.this);
            }

            @Override
            public boolean isRewardsSelectedPromoItems() {
                return getIntent().getBooleanExtra("rewards_seected_prpmo_items", false);
            }
            @Override
            public PaydiantPromotion getAppliedPromotion() {
                // Behaves like getSelectedCategory: an empty PaydiantPromotion comes back when the
                // extra is empty or fails to parse.
                String tmp = getIntent().getStringExtra("rewards_seected_prpmo");
                PaydiantPromotion rewardsOrPromo = new PaydiantPromotion();
                if (!TextUtils.isEmpty(tmp)) {
                    try {
                        rewardsOrPromo = new GsonBuilder().create().fromJson(tmp, PaydiantPromotion.class);
                    } catch (Exception e) {

                    }
                }
                return rewardsOrPromo;
            }

            @Override
            public NearestLocationResponse getNearestLocation() {
                // The delivery quote written by startWithLocationAndResponse,
                // startWithNearestLocation or startWithDeliveryAddress; showDeliveryPrompt chooses
                // its path by whether this is null.
                return getIntent().getParcelableExtra("nearest_location_response");
            }

            @Override
            public int consumeCategoryId() {
                // Uses the same read-then-remove rule as consumeMasterProductId, so only the first
                // call sees the category.
                int tmp = getIntent().getIntExtra("category_id", -1);
                getIntent().removeExtra("category_id");
                return tmp;
            }

            @Override
            public String getMessageBody() {
                // Title and body are written together only by startWithErrorMessage; other
                // launches return null for both.
                return getIntent().getStringExtra("error_msg");
            }

            @Override
            public String getMessageTitle() {
                return getIntent().getStringExtra("error_title");
            }

            @Override
            public String getSelectedStoreId() {
                return storage.getStoreId();
            }
            @Override
            public boolean isFromDashboard() {
                return getIntent().getBooleanExtra("from_dashboard", false);
            }
            @Override
            public boolean isFromFavoriteList() {
                return getIntent().getBooleanExtra("from_favorite_list", false);
            }
            @Override
            public boolean isFromCheckout() {
                return getIntent().getBooleanExtra("is_from_checkout", false);
            }

            @Override
            public boolean isDeliverySelected() {
                return getIntent().getBooleanExtra("isDeliverySelected", false);
            }
            @Override
            public boolean isFromFindParticipatingCta() {
                return getIntent().getBooleanExtra("is_from_find_participating_cta", false);
            }

            @Override
            public void openBestSellerProduct() {
                StoreFinderActivity.this.openBestSellerProduct();
            }

            @Override
            public DashboardPresenter getDashboardScreen() {
                return StoreFinderActivity.getDashboardCallback();
            }

            @Override
            public PurchaseHistoryPresenter getPurchaseHistoryScreen() {
                return StoreFinderActivity.getPurchaseHistoryCallback();
            }

            @Override
            public boolean isBestSellerSelected() {
                return getIntent().getBooleanExtra("isBestSellerSelected", false);
            }

            @Override
            public void setOrderReady(boolean ready) {
                // The presenter sets this readiness flag and also reads it back through
                // isOrderReady.
                orderReady = ready;
            }

            @Override
            public boolean isOrderReady() {
                return orderReady;
            }

            @Override
            public boolean isFromCart() {
                // Written by the starters used from the cart/checkout (startFromCheckout and the
                // promotion starters' isCheckoutFlow).
                return getIntent().getBooleanExtra("from_checkout_screen", false);
            }

            @Override
            public void refreshStores() {
                // The search and filter results set the presenter's search and filters first: a place
                // is searched around, a zip or a city by its text; else the last search runs again.
                String query = presenter23.getZipSearch() != null ? presenter23.getZipSearch() : presenter23.getCitySearch();
                // A chosen place is searched first, by its coordinates. Otherwise a zip search
                // wins over a city search, because query holds the zip whenever there is one.
                if (presenter23.selectedPlaceLocation != null) {
                    presenter23.searchStoresNear(presenter23.selectedPlaceLocation, new SearchStoresCallback((com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView) presenter23.getView(), true, null));
                } else if (query != null) {
                    // The flag after the callback is true exactly when the query came from the
                    // city search rather than the zip search.
                    presenter23.searchStoresByQuery(query, new SearchStoresCallback((com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView) presenter23.getView(), true, null),
                            presenter23.getZipSearch() == null, false, false);
                } else {
                    presenter23.getView().refresh();
                }
            }

            @Override
            public boolean hasSavedAddress() {
                // Reads the same "address" extra as getCurrentAddress, so resetLocation turns this
                // to false.
                return getSavedAddress() != null;
            }

            @Override
            public PaydiantPromotion getPromotion() {
                return StoreFinderActivity.getPromotion(StoreFinderActivity.this);
            }

            @Override
            public boolean isGuestCheckout() {
                // Reads the process-wide guest flag that the startAsGuest starters set and
                // onResume clears.
                return UserManager.getInstance().isGuestUser();
            }

            @Override
            public String getSavedDeliveryAddress() {
                return getIntent().getStringExtra("deliverySelectedNearestLocationAddress");
            }

            @Override
            public Double getDeliveryLatitude() {
                // Null when no delivery address was chosen (startWithDeliveryAddress writes it).
                return getIntent().hasExtra("deliverySelectedAddressLatitude") ? getIntent().getDoubleExtra("deliverySelectedAddressLatitude", 0) : null;
            }

            @Override
            public Double getDeliveryLongitude() {
                // Follows the same rule as getDeliveryLatitude: null without the extra, so 0 is
                // never mistaken for a real coordinate.
                return getIntent().hasExtra("deliverySelectedAddressLongitude") ? getIntent().getDoubleExtra("deliverySelectedAddressLongitude", 0) : null;
            }

            @Override
            public String getCartId() {
                return storage.getCartSession();
            }

            @Override
            public String getAddressLine() {
                // The first line of the address the screen was started with; null without one.
                Address address = getSavedAddress();
                // Android returns -1 from getMaxAddressLineIndex when an Address has no lines, so
                // an empty address gives null rather than an exception.
                return address != null && address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            }

            @Override
            public boolean isDeliveryEnabled() {
                // Delivery is offered and the member is on its tab.
                return LaunchDarklyFlags.isDeliveryEnabled() && storage.isDeliveryTabSelected();
            }

            @Override
            public void showPickupPrompt() {
                // Pickup at the chosen store: a favourite from the home goes into the bag there; otherwise on to the
                // menu, or the store back to the caller.
                FreshFavoriteItem.FavoriteItem favorite = getIntent().getParcelableExtra("favorite_summary");
                // Only the two dashboard starters write "favorite_summary"; the other favourite
                // starters use "favorite_response_summary", which this does not read. The early
                // return leaves this screen open for the favourite flow.
                if (favorite != null) {
                    presenter23.startFavoriteFlow(true, favorite, null);
                    return;
                }
                // finishWithResult either starts the order or only sets the result, so finish
                // follows here.
                finishWithResult();
                finish();
            }

            @Override
            public void showDeliveryPrompt() {
                // A null quote means no delivery address has been chosen yet.
                NearestLocationResponse quote = getNearestLocation();
                if (quote == null) {
                    // The delivery address screen, centred on the location the screen was started with.
                    openDeliveryLocation(getSavedLatitude(), getSavedLongitude());
                    return;
                }
                // Back from the delivery address screen with its quote: the member confirms the delivery there.
                presenter23.trackConfirmDeliveryView();
                // The dialog shows the formatted address built by startWithDeliveryAddress.
                // Confirming passes that address and the quote to selectStoreLocation, while
                // Cancel only closes the dialog.
                new AlertDialog.Builder(StoreFinderActivity.this)
                        .setTitle(R.string.storefinder_confirm_delivery_title)
                        .setMessage(getSavedDeliveryAddress())
                        .setPositiveButton(R.string.storefinder_deliver_to_this_address,
                                (dialog, which) -> presenter23.selectStoreLocation(getSavedDeliveryAddress(), quote, null, false, false))
                        .setNegativeButton(R.string.cancel_label, null)
                        .show();
            }

            @Override
            public void onServiceError(ServiceException ex) {
                try {
                    // The resolution screen answers under REQUEST_RESOLVE_ERROR. If the intent
                    // cannot be sent, the exception is swallowed and neither the resolved nor the
                    // declined path runs.
                    ex.getResolvableException().startResolutionForResult(StoreFinderActivity.this, StoreFinderActivity.REQUEST_RESOLVE_ERROR);
                } catch (IntentSender.SendIntentException e) {

                }
            }

            @Override
            public boolean isFulfillmentSet() {
                // Treats both null and "" as not set.
                return !TextUtils.isEmpty(storage.getFulfillmentType());
            }

            @Override
            public void resetFulfillment(boolean clearCart, boolean isDelivery, boolean isPickup) {
                // The fulfillment type follows the tab the screen was started on; the cart goes
                // only when asked.
                if (clearCart) {
                    // The cart session id is cleared, but the item flag and quantity are left
                    // alone; clearCart resets all three.
                    storage.clearCartSession();
                }
                // Delivery wins when both flags are true. When neither is true the stored type
                // stays as it was.
                if (isDelivery) {
                    storage.saveFulfillmentType("delivery");
                } else if (isPickup) {
                    storage.saveFulfillmentType("pickup");
                }
            }

            @Override
            public boolean isCartReady() {
                // Asks CartUtils2 about the cart session held in the same storage that clearCart
                // and resetFulfillment change.
                return CartUtils2.hasCartSession(storage);
            }

            @Override
            public void updateMapPosition(double latitude, double longitude) {
                presenter23.getView().moveMap(latitude, longitude);
            }

            @Override
            public void loadOrderStatus() {
                // The order history reloads the order status the next time it shows.
                storage.setUpdateOrderHistory(true);
            }

            @Override
            public void setFulfillmentEnabled(boolean isEnabled) {
                // Read back only through canSelectDelivery.
                fulfillmentEnabled = isEnabled;
            }

            @Override
            public void showSearchResults() {
                presenter23.getView().setListVisibility(View.VISIBLE);
            }

            @Override
            public boolean isStoreListVisible() {
                // isMapVisible returns the inverse of the same presenter flag, so exactly one of
                // the two is true.
                return presenter23.isListMode;
            }

            @Override
            public int getStoreCount() {
                // Counts the presenter's copy of the store list, not the rows on screen.
                return presenter23.getStoresCopy().size();
            }

            @Override
            public void openMap() {
                presenter23.getView().showMap();
            }

            @Override
            public String getOrderType() {
                return storage.getFulfillmentType();
            }

            @Override
            public void clearSelection() {
                presenter23.resetSearch();
            }

            @Override
            public void loadStores() {
                presenter23.getView().refresh();
            }

            @Override
            public String getDeliveryAddress() {
                return storage.getDeliveryAddress();
            }

            @Override
            public String getStoreAddress() {
                ROStore store = storage.getStoreInfo();
                // Null when no store has been selected yet.
                return store != null ? store.getFullAddressForCartSummary() : null;
            }

            @Override
            public void onStoreListShown() {
                // Stops the same timer as requestLocationPermission, so the screen's load time
                // ends at whichever of the two happens first.
                PageLoadTracker.getInstance().finishTimer(ScreenName.STORE_LOCATOR);
            }

            @Override
            public void saveSelectedStore(ROStore store) {
                storage.setStoreInfo(store);
            }

            @Override
            public void showCartUnavailable() {
                // The message comes from a string resource; the view decides how it is shown.
                presenter23.getView().showError(getString(R.string.product_unavailable_at_selected_location));
            }

            @Override
            public void applyPromotion(boolean isShopPromoApplied, String appliedAdobePromotion, String appliedOffersPromotion) {
                // The menu opens with the promotion to apply to the cart.
                OrderActivity.startOrderWithPromos(StoreFinderActivity.this, isShopPromoApplied, appliedAdobePromotion, appliedOffersPromotion);
                // The menu now carries the promotion, so this screen closes.
                finish();
            }

            @Override
            public boolean isMapVisible() {
                // The inverse of isStoreListVisible.
                return !presenter23.isListMode;
            }

            @Override
            public String getStoreName() {
                ROStore store = storage.getStoreInfo();
                // Uses the same null rule as getStoreAddress.
                return store != null ? store.getLegalEntityName() : null;
            }

            @Override
            public void showSearch() {
                ((com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView) presenter23.getView()).binding.searchLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public int getSelectedTab() {
                // 1 is the delivery tab, 0 pickup.
                return storage.isDeliveryTabSelected() ? 1 : 0;
            }

            @Override
            public void hideSearch() {
                ((com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView) presenter23.getView()).binding.searchLayout.setVisibility(View.GONE);
            }

            @Override
            public boolean isPickupFlow() {
                // Anything other than "delivery" counts as pickup, including null. For example,
                // "Delivery" gives false, while "pickup" or no stored type gives true.
                return !"delivery".equalsIgnoreCase(storage.getFulfillmentType());
            }

            @Override
            public void setAddressText(String text) {
                presenter23.getView().setSearchText(text);
            }

            @Override
            public boolean isOrderInProgress() {
                // Asks about items, whereas isCartReady asks about the cart session.
                return CartUtils2.hasItemInCart(storage);
            }

            @Override
            public boolean canStartOrder() {
                // Reads the same extra as isStartOrder.
                return getIntent().getBooleanExtra("start_order", false);
            }

            @Override
            public void setFulfillmentType(String fulfillmentType) {
                storage.saveFulfillmentType(fulfillmentType);
            }

            @Override
            public boolean isRewardsEnabled() {
                // True only for startWithRewardsPromotion with isRewards set.
                return getIntent().getBooleanExtra("is_from_rewards", false);
            }

            @Override
            public boolean hasActiveOffers() {
                // True when onCreate parsed an offer, or when "offer_id" still holds a non-empty
                // value. clearOfferExtras affects only the second part.
                return getPromotion() != null || !TextUtils.isEmpty(getIntent().getStringExtra("offer_id"));
            }

            @Override
            public void finishStoreSelection() {
                // finishWithResult may already have started the order and finished; the
                // result-only branch relies on this finish.
                finishWithResult();
                finish();
            }

            @Override
            public boolean isPickupEnabled() {
                // The inverse of the "isDeliverySelected" extra, which is false when the extra is
                // missing, so a launch without it is treated as pickup.
                return !isDeliverySelected();
            }

            @Override
            public BaseABTestBox getAbTestBox() {
                // The host interface exposes the presenter's view by its interface type; this cast
                // reaches the concrete view's test box.
                return ((com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView) presenter23.getView()).abTestBox;
            }

            @Override
            public void setLocationMessage(BaseABTestBox box) {
                // A null box shows nothing.
                if (box != null) {
                    presenter23.getView().showDialog(box.title, box.subTitle);
                }
            }

            @Override
            public String getSearchText() {
                // The name of the place the delivery address was picked from (startWithDeliveryAddress).
                Place place = getIntent().getParcelableExtra("deliverySelectedPlace");
                return place != null ? place.getName() : null;
            }

            @Override
            public String getSearchLocation() {
                // The full address text from startWithDeliveryAddress; onPendingPickupCleared
                // removes it.
                return getIntent().getStringExtra("deliverySelectedAddressDescribtion");
            }

            // Tied to the "address" extra, so after resetLocation the screen runs its own search
            // again.
            @Override
            public boolean isStoreSearchSkipped() {
                // Started with a location to show (the address extra): no own search.
                return getCurrentAddress() != null;
            }

            @Override
            public boolean shouldRefreshStores() {
                // Read-and-clear. After onCartCleared the first call returns true and the next
                // returns false, so each change triggers a single reload.
                boolean refresh = refreshStoresOnResume;
                refreshStoresOnResume = false;
                return refresh;
            }

            @Override
            public void onCartCleared() {
                // Clears the extra as well, so hasPendingCart reports false from then on.
                getIntent().putExtra("hasItemsInCart", false);
                refreshStoresOnResume = true;
            }

            @Override
            public void refreshCart() {
                presenter23.getView().refreshCartState();
            }

            @Override
            public void resetLocation() {
                // The location the screen was started with is dropped and the stores reload.
                getIntent().removeExtra("address");
                // Without these two extras the saved coordinates read back as 0.
                getIntent().removeExtra("lattitude");
                getIntent().removeExtra("longitude");
                presenter23.getView().refresh();
            }

            @Override
            public boolean canSelectDelivery() {
                // Both must hold: fulfillment has not been turned off, and the launch chose the
                // delivery tab.
                return fulfillmentEnabled && isDeliverySelected();
            }

            @Override
            public boolean hasPendingCart() {
                return getIntent().getBooleanExtra("hasItemsInCart", false);
            }

            @Override
            public void onPendingPickupCleared() {
                // The pending change is not built again from the searched address.
                getIntent().removeExtra("deliverySelectedAddressDescribtion");
                // Like onCartCleared, this asks for one store reload through shouldRefreshStores.
                refreshStoresOnResume = true;
            }

            @Override
            public void onDeliveryLocationSelected() {
                // Uses the same closing sequence as finishStoreSelection and showPickupPrompt.
                finishWithResult();
                finish();
            }

            @Override
            public String getOfferCode() {
                // Null without an offer; otherwise whatever code the parsed offer holds.
                return getSelectedOffer() != null ? getSelectedOffer().getPromoCode() : null;
            }

            @Override
            public boolean isVoucherOffer() {
                // Offers other than the store deals ("S&D", "NON S&D") are redeemed as vouchers.
                PaydiantPromotion offer = getSelectedOffer();
                // The match ignores case, so "s&d" is also a store deal. An offer with no type
                // counts as not a voucher.
                return offer != null && offer.getOfferType() != null
                        && !offer.getOfferType().equalsIgnoreCase("S&D") && !offer.getOfferType().equalsIgnoreCase("NON S&D");
            }

            @Override
            public String getVoucherId() {
                // Returns the raw "offer_id" extra, which clearOfferExtras sets to null.
                return getIntent().getStringExtra("offer_id");
            }

            @Override
            public String getSearchQuery() {
                // Reads the live text in the search field; surrounding spaces are trimmed and the
                // text is not otherwise checked.
                return ((com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView) presenter23.getView()).binding.searchField.getText().toString().trim();
            }

            @Override
            public ArrayList<LocationEntry> getSearchFilter() {
                // Returns the activity's filters field, which is set only by a filter result.
                return filters;
            }

            @Override
            public void onLocationUnavailable(boolean locationDenied, String searchQuery, ArrayList<LocationEntry> searchFilters) {
                // Without a location the stores are searched by the typed text, with the filters.
                if (searchFilters != null) {
                    // A null list leaves the presenter's current filters in place.
                    presenter23.setMenuItems(searchFilters);
                }
                // An empty query starts no search at all.
                if (!TextUtils.isEmpty(searchQuery)) {
                    // The third argument is true when AddressUtils does not accept the text as a
                    // postal code. The last is true when the text starts with "#": for example,
                    // "#1234" sets it, and "1234" leaves it false.
                    presenter23.searchStoresByQuery(searchQuery, new SearchStoresCallback((com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView) presenter23.getView(), true, null),
                            !AddressUtils.isValidPostalCode(searchQuery), false, searchQuery.startsWith("#"));
                }
            }

            @Override
            public String getCart() {
                return storage.getCartSession();
            }

            @Override
            public void clearCart() {
                // Session id, item flag and quantity are cleared together, so isCartReady and
                // isOrderInProgress both turn false.
                storage.clearCartSession();
                storage.setHasItemInCart(false);
                storage.setCartItemsQuantity(0);
            }
        };
    }

    /** Cleared by setFulfillmentEnabled(false): delivery cannot be chosen then. */
    public boolean fulfillmentEnabled = true;
    /** Set when the cart or the pending pickup change went away; the next resume reloads the stores. */
    public boolean refreshStoresOnResume;

    // ── Static helpers ────────────────────────────────────────────────────────
    public static Intent createResultIntent(boolean data,String orderNo, String orderId,String orderType, boolean isCheckout ,boolean fromDefaultLoc) {
        // The keys do not follow the parameter names. orderNo goes to "offer_title", orderId to
        // "offer_id", orderType to "favoriteItemId", isCheckout to "isForRewards" and
        // fromDefaultLoc to "hasItemsInCart". finishWithResult later reads "deepLinkStoreUpdated",
        // "favoriteItemId" and "isForRewards" back from this intent.
        Intent intent = new Intent();
        intent.putExtra("deepLinkStoreUpdated", data);
        intent.putExtra("offer_title",orderNo);
        intent.putExtra("offer_id",orderId);
        // Written only when non-empty, so finishWithResult's null check skips it otherwise.
        if (!TextUtils.isEmpty(orderType))
            intent.putExtra("favoriteItemId",orderType);
        intent.putExtra("isForRewards", isCheckout);
        intent.putExtra("hasItemsInCart", fromDefaultLoc);
        return intent;
    }

    /** Handles the result of the ActivityResultLauncher permission request. */
    private void onPermissionResult(Map<String, Boolean> res) {
        // Both start at FALSE. Map.getOrDefault exists only from API 24, so on older devices
        // neither is read and the method goes straight to a new request.
        Boolean locationPermitted = Boolean.FALSE;
        Boolean coarseLocationPermitted = Boolean.FALSE;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locationPermitted = res.getOrDefault(fineLocationPermission, false);
            coarseLocationPermitted = res.getOrDefault(coarseLocationPermission, false);
        }

        // The fine permission is checked first, then coarse. Either grant runs the parked callback
        // once and clears it, so a second answer finds nothing to call.
        if (pendingLocationCallback != null && locationPermitted != null && locationPermitted) {
            pendingLocationCallback.onGranted();
            pendingLocationCallback = null;
        } else if (pendingLocationCallback != null && coarseLocationPermitted != null && coarseLocationPermitted) {
            pendingLocationCallback.onGranted();
            pendingLocationCallback = null;
        } else {
            // Reached when neither permission was granted, or when nothing was parked. The
            // callback stays parked and the new request is answered in onRequestPermissionsResult,
            // which returns early if nothing is waiting.
            ActivityCompat.requestPermissions(
                    StoreFinderActivity.this,
                    new String[]{fineLocationPermission, coarseLocationPermission},
                    REQUEST_CODE_LOCATION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so the fields used below and the presenter returned by
        // createPresenter are set before anything else.
        Component.ComponentFactory.create(this);
        PageLoadTracker.getInstance().startTimer(ScreenName.STORE_LOCATOR);
        // Reads the offer once. A new intent delivered later does not replace it.
        promotion = readPromotionExtra();
        // Each createSupport call builds its own host, so two calls are harmless. Because the
        // extras are removed, these fields become the only copy of the ids.
        masterProductId = createSupport().consumeMasterProductId();
        categoryId = createSupport().consumeCategoryId();

        // ── AndroidX permission launcher ─────────────────────────────────────
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult);

        // super.onCreate comes last. The launcher is registered before it because AndroidX only
        // allows registration before the activity is started.
        super.onCreate(savedInstanceState);
    }

    public final PaydiantPromotion readPromotionExtra() {
        // Null for a missing, empty or unparseable "offer"; Gson errors are swallowed.
        try {
            String pos = getIntent().getStringExtra("offer");
            if (!TextUtils.isEmpty(pos)) return new GsonBuilder().create().fromJson(pos, PaydiantPromotion.class);
        } catch (Exception ignored) {}
        return null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes every host getter see the new extras. The offer and the ids read in
        // onCreate are not read again; only the product-unavailable flag is refreshed before the
        // presenter syncs its selected location.
        super.onNewIntent(intent);
        setIntent(intent);
        isProductUnavailable = intent.getBooleanExtra("product_unavailable", false);
        presenter23.syncSelectedLocation();
    }

    @Override
    protected StoreFinderPresenter createPresenter() {
        // Hands the injected instance to the base class instead of building a new one.
        return presenter23;
    }

    @Override
    public StoreFinderPresenter getPresenter() {
        return presenter23;
    }

    /** Handles the answer to permission requests made with REQUEST_CODE_LOCATION. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // With nothing parked the answer is dropped, and super is not called, even for other
        // request codes.
        if (pendingLocationCallback == null) return;
        // Only the first result decides. For the fine-only requests that is the fine permission,
        // and for the two-permission request from onPermissionResult it is also the fine one. The
        // analytics event is logged after the callback runs.
        if (requestCode == REQUEST_CODE_LOCATION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingLocationCallback.onGranted();
                logLocationGranted();
            } else {
                pendingLocationCallback.onDenied();
                logLocationDenied();
            }
            pendingLocationCallback = null;
            return;
        }
        // Other request codes, and empty results such as a cancelled dialog, go to the base class
        // while the callback stays parked.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Callback waiting for the answer to a location permission request. */
    public StoreFinderPresenter.PermissionCallback pendingLocationCallback = null;

    // ── Analytics helpers ─────────────────────────────────────────────────────

    public final void logLocationGranted() {
        // Both location events share the same id, page, section and label, and differ only in the
        // CTA name and the event name.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("010")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("allow location permission")
                        .setActionCTAPageName("select location")
                        .setTrackingLabel("select location")
                        .addPageName("select location")
                        .addSection("location")
                        .addAdobeEvent(".gpsAccessAllowed"),
                1);
    }

    public final void logLocationDenied() {
        // Mirrors logLocationGranted, but for a refusal.
        analyticsManager.track(new AnalyticsDataModelBuilder()
                        .setExcelId("010")
                        .setType(AnalyticsDataModelBuilder.EventType.EVENT_ACTION)
                        .setActionCTAName("deny location permission")
                        .setActionCTAPageName("select location")
                        .setTrackingLabel("select location")
                        .addPageName("select location")
                        .addSection("location")
                        .addAdobeEvent(".gpsAccessDenied"),
                1);
    }

    // ── Activity result ───────────────────────────────────────────────────────

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first. The request-specific handling below then runs in
        // three independent blocks.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == STORE_SEARCH_CODE) {
                // Store / location selected from search
                if (data.hasExtra("recentSelected")) {
                    // Choosing a recent store ends the flow at once; no search state is updated.
                    finishWithResult();
                    this.finish();
                    return;
                }

                // The old search is cleared first, so only one kind is set. A non-empty store
                // number wins, then a city, then a zip. For example, a result with both a city and
                // a zip becomes a city search with its place and id, and an empty city string
                // still counts.
                presenter23.resetSearch();
                String zipCode = data.getStringExtra("zipSearch");
                String citySearch = data.getStringExtra("citySearch");
                String storeSearch = data.getStringExtra("storeSearch");
                if (!TextUtils.isEmpty(storeSearch)) {
                    presenter23.setStoreSearch(storeSearch);
                    presenter23.applyStoreNumberFilter(storeSearch);
                } else if (citySearch != null) {
                    presenter23.setCitySearch(citySearch);
                    presenter23.setSelectedPlaceLocation((LatLng) data.getParcelableExtra("selectedPlaceLocation"));
                    presenter23.setSelectedPlaceId(data.getStringExtra("selectedPlaceId"));
                } else if (zipCode != null) {
                    presenter23.setZipSearch(zipCode);
                }
                // The returned filters go to the presenter, but the filters field stays unchanged,
                // so the filter screen still opens with the earlier list.
                presenter23.setMenuItems(data.getParcelableArrayListExtra("filter"));
                presenter23.refreshStores();
                // A new search drops the curbside pre-filter the screen was started with.
                isCurbsidePickupFilterSelected = false;
                isSwitchToPickupFlow = data.getBooleanExtra("is_switch_to_pickup_flow", false);

            } else if (requestCode == STORE_FILTER_CODE) {
                // Filter applied
                filters = data.getParcelableArrayListExtra("filter");
                // The filter result updates both the field and the presenter before the reload.
                presenter23.setMenuItems(data.getParcelableArrayListExtra("filter"));
                presenter23.refreshStores();
            }

            // Checked after the search and filter branches. An OK result for 400 closes this
            // screen, and one for 404 confirms with the presenter.
            if (requestCode == 400) {
                finish();
            } else if (requestCode == 404) {
                presenter23.onResultConfirmed();
            }
        } else {
            // A non-OK result for 404 is reported as cancelled.
            if (requestCode == 404) {
                presenter23.onResultCanceled();
            }
        }

        // Kept outside the OK check so that both outcomes of the location-settings prompt reach
        // the presenter.
        if (requestCode == REQUEST_RESOLVE_ERROR) {
            if (resultCode == RESULT_OK) {
                presenter23.onLocationSettingsResolved();
            } else {
                presenter23.onLocationSettingsDeclined();
            }
        }
    }

    /** Marks order history for refresh and either continues to the menu or returns the selected store to the caller. */
    public void finishWithResult() {
        // The order history is marked for reload on every path.
        storage.setUpdateOrderHistory(true);

        // A start-order launch opens the menu (or the deeplink) and finishes without returning a
        // result. The set_result extra from startForResultFromCheckout overrides this, so the
        // store goes back to the caller instead.
        if (getIntent().getBooleanExtra("start_order", false) && !getIntent().getBooleanExtra("set_result", false)) {
            String deeplink = getIntent().getStringExtra("deeplink");
            if (TextUtils.isEmpty(deeplink)) {
                OrderActivity.startOrder(this);
            } else {
                OrderActivity.openUpsellDeeplink(this, deeplink, false);
            }
            this.finish();
            return;
        }
        // A purchase-history caller is sent its own starting intent as the result.
        if (getIntent().getBooleanExtra("purchase_history", false)) {
            setResult(Activity.RESULT_OK, getIntent());
            this.finish();
        }

        // The result copies three flags from the starting intent. It always adds "STORE_UPDATED"
        // as the store id in text form and "start_order".
        Intent data = new Intent();
        if (getIntent().getBooleanExtra("deepLinkStoreUpdated", false)) {
            data.putExtra("deepLinkStoreUpdated", true);
        }

        String favoriteItemId = getIntent().getStringExtra("favoriteItemId");
        if (favoriteItemId != null) {
            data.putExtra("favoriteItemId", getIntent().getStringExtra("favoriteItemId"));
        }

        if (getIntent().getBooleanExtra("isForRewards", false)) {
            data.putExtra("isForRewards", true);
        }
        data.putExtra("STORE_UPDATED", String.valueOf(storage.getStoreId()));
        data.putExtra("start_order", getIntent().getBooleanExtra("start_order", false));

        // Sets the result without finishing; every caller in this class calls finish right after.
        setResult(RESULT_OK, data);
    }

    /** Opens the selected best seller product in the order screen. */
    public void openBestSellerProduct() {
        // Product ids default to 0 when missing. The screen closes once the order screen is
        // started.
        OrderActivity.openBestSeller(this,
                getIntent().getIntExtra("productGroupId", 0),
                getIntent().getIntExtra("productId", 0),
                true,
                getIntent().getStringExtra("bestseller_selected_product"));
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A guest who has logged in meanwhile leaves the guest store finder
        if (session.isLoggedIn() && UserManager.getInstance().isGuestUser()) {
            UserManager.getInstance().setGuestUser(false);
            storage.clearSearchHistory();
            this.finish();
        }
    }

    /**
     * These static accessors let the anonymous host reach the instance fields through an explicit
     * activity reference.
     */
    public static boolean isSwitchToPickupFlow(StoreFinderActivity activity) {
        return activity.isSwitchToPickupFlow;
    }

    public static ActivityResultLauncher getPermissionLauncher(StoreFinderActivity activity) {
        return activity.permissionLauncher;
    }

    public static boolean isCurbsidePickupFilterSelected(StoreFinderActivity activity) {
        return activity.isCurbsidePickupFilterSelected;
    }

    public static int getMasterProductId(StoreFinderActivity activity) {
        return activity.masterProductId;
    }

    public static PaydiantPromotion getPromotion(StoreFinderActivity activity) {
        return activity.promotion;
    }

    public static ArrayList getFilters(StoreFinderActivity activity) {
        return activity.filters;
    }

    public static void setCategoryId(StoreFinderActivity activity, int categoryId) {
        activity.categoryId = categoryId;
    }

    /**
     * Replaces any parked callback; the one it replaces never receives an answer.
     */
    public static void setPendingLocationCallback(StoreFinderActivity activity,
                                                  StoreFinderPresenter.PermissionCallback callback) {
        activity.pendingLocationCallback = callback;
    }

    public static void setMasterProductId(StoreFinderActivity activity, int masterProductId) {
        activity.masterProductId = masterProductId;
    }

    public static DashboardPresenter getDashboardCallback() {
        return dashboardCallback;
    }

    public static RewardsPresenter getRewardsCallback() {
        return rewardsCallback;
    }

    public static PurchaseHistoryPresenter getPurchaseHistoryCallback() {
        return purchaseHistoryCallback;
    }

    public static int getCategoryId(StoreFinderActivity activity) {
        return activity.categoryId;
    }

    public static boolean isProductUnavailable(StoreFinderActivity activity) {
        return activity.isProductUnavailable;
    }

    public static void startWithItemsInCart(Activity activity, boolean hasItemInCart) {
        // The cart flag and start_order only, so finishWithResult opens the order.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", hasItemInCart);
        intent.putExtra("start_order", true);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity) {
        // No extras: the screen starts without a location, offer or order flags, and returns its
        // result under REQUEST_CODE.
        activity.startActivityForResult(new Intent(activity, StoreFinderActivity.class), REQUEST_CODE);
    }

    public static void startWithErrorMessage(Activity activity, double latitude,
                                             double longitude, Address address,
                                             boolean isFromFavoriteList,
                                             boolean isFromCheckout,
                                             boolean isFromDashBoard,
                                             String errorTitle,
                                             String errorMessage) {
        // SINGLE_TOP: when this screen is already on top, the extras arrive through onNewIntent,
        // and setIntent there makes the host read the new error title and body.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("lattitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("error_msg", errorMessage);
        intent.putExtra("error_title", errorTitle);
        intent.putExtra("from_favorite_list", isFromFavoriteList);
        intent.putExtra("is_from_checkout", isFromCheckout);
        intent.putExtra("from_dashboard", isFromDashBoard);
        activity.startActivity(intent);
    }

    public static void startWithLocationExtras(Activity activity, double latitude,
                                               double longitude, Address address,
                                               boolean isFromFavoriteList,
                                               boolean isFromCheckout,
                                               boolean isPromoFlow,
                                               String offerId,
                                               String promoCode,
                                               String bottomMenuCategory,
                                               String rewardsPromo,
                                               boolean isPrpmoItems,
                                               String promotion,
                                               String deeplink) {
        // Carries the location plus every offer, promotion and deeplink value, so search, store
        // detail and menu can all pass them on.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("lattitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("from_favorite_list", isFromFavoriteList);
        intent.putExtra("is_from_checkout", isFromCheckout);
        intent.putExtra("is_shop_promo_offers_flow", isPromoFlow);
        intent.putExtra("bottom_menu_selected_catagory", bottomMenuCategory);
        intent.putExtra("offer_id", offerId);
        intent.putExtra("promo_code", promoCode);
        intent.putExtra("rewards_seected_prpmo", rewardsPromo);
        intent.putExtra("rewards_seected_prpmo_items", isPrpmoItems);
        intent.putExtra("deeplink", deeplink);
        intent.putExtra("promotion", promotion);
        activity.startActivity(intent);
    }

    public static void startWithLocationAndResponse(Activity activity, double latitude,
                                               double longitude, Address address,
                                               boolean isFromFavoriteList,
                                               boolean isFromCheckout,
                                               NearestLocationResponse nearestLocationResponse,
                                               boolean isCouponAvailable,
                                               String offerId, String promo_code, boolean is_rewards_seected_prpmo_items, String rewardsPromo) {
        // The coupon flag is stored under "is_shop_promo_offers_flow", and the quote makes
        // showDeliveryPrompt offer the confirmation dialog.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("lattitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("from_favorite_list", isFromFavoriteList);
        intent.putExtra("is_from_checkout", isFromCheckout);
        intent.putExtra("nearest_location_response", nearestLocationResponse);
        intent.putExtra("is_shop_promo_offers_flow", isCouponAvailable);
        intent.putExtra("offer_id", offerId);
        intent.putExtra("promo_code", promo_code);
        intent.putExtra("rewards_seected_prpmo_items", is_rewards_seected_prpmo_items);
        intent.putExtra("rewards_seected_prpmo", rewardsPromo);
        activity.startActivity(intent);
    }

    public static void startFromCheckout(Activity activity, boolean isDeliverySelected) {
        // One flag is written under two keys, so isFromCart and isFromCheckout always agree for
        // this launch.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("from_checkout_screen", isDeliverySelected);
        intent.putExtra("is_from_checkout", isDeliverySelected);
        activity.startActivity(intent);
    }

    public static void startWithFavoriteFromDashboard(Activity activity, boolean isOrderHitorySelected,
                                                      FreshFavoriteItem.FavoriteItem comboSummary,
                                                      String deliveryAddress, DashboardPresenter dashboardCallback) {
        // The combo is sent as JSON, or as "" when the summary or its item is null. Both dashboard
        // starters use "favorite_summary", the key showPickupPrompt reads.
        String combo = "";
        if (comboSummary != null && comboSummary.item != null) {
            combo = new Gson().toJson(comboSummary.item.combo);
        }
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deliverySelectedNearestLocationAddress", deliveryAddress);
        intent.putExtra("favorite_summary", comboSummary);
        intent.putExtra("favorite_summary_combo", combo);
        // The static callback is set before the start so that the new instance can reach it
        // through getDashboardScreen.
        StoreFinderActivity.dashboardCallback = dashboardCallback;
        activity.startActivity(intent);
    }

    public static void startWithFavoriteResponse(Activity activity, boolean isOrderHitorySelected,
                                                 FreshFavoriteItem.FavoriteItem comboSummary,
                                                 String deliveryAddress,
                                                 FavoritesPresenter favCallback) {
        // Uses "favorite_response_summary", which showPickupPrompt does not read, and sets no
        // dashboard callback.
        String combo = "";
        if (comboSummary != null && comboSummary.item != null) {
            combo = new Gson().toJson(comboSummary.item.combo);
        }
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deliverySelectedNearestLocationAddress", deliveryAddress);
        intent.putExtra("favorite_response_summary", comboSummary);
        intent.putExtra("favorite_summary_combo", combo);
        activity.startActivity(intent);
    }

    public static void startFromPurchaseHistory(Activity activity, PurchaseHistoryPresenter purchaseHistoryPresenter,
                                                PurchaseSummary summary, int lineItemPosition) {
        // isRecentHistoryAddToBag turns true for this launch, and the presenter is left for
        // getPurchaseHistoryScreen.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("item_to_be_added_to_bag", summary);
        intent.putExtra("line_item_position", lineItemPosition);
        intent.putExtra("recent_history_add_to_bag", true);
        StoreFinderActivity.purchaseHistoryCallback = purchaseHistoryPresenter;
        activity.startActivity(intent);
    }

    public static void startWithFavoriteSummaryFromDashboard(Activity activity, boolean isOrderHistorySelected,
                                                             FreshFavoriteItem.FavoriteItem comboSummary,
                                                             DashboardPresenter dashboardCallback) {
        String combo = "";
        if (comboSummary != null && comboSummary.item != null) {
            combo = new Gson().toJson(comboSummary.item.combo);
        }
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHistorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("favorite_summary", comboSummary);
        intent.putExtra("favorite_summary_combo", combo);
        StoreFinderActivity.dashboardCallback = dashboardCallback;
        activity.startActivity(intent);
    }

    public static void startWithFavoriteSummary(Activity activity, boolean isOrderHistorySelected,
                                                FreshFavoriteItem.FavoriteItem comboSummary) {
        String combo = "";
        if (comboSummary != null && comboSummary.item != null) {
            combo = new Gson().toJson(comboSummary.item.combo);
        }
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHistorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("favorite_response_summary", comboSummary);
        intent.putExtra("favorite_summary_combo", combo);
        activity.startActivity(intent);
    }

    public static void startWithPaydiantOffer(Activity activity, boolean isOrderHistorySelected,
                                              String offerUrl, boolean isClickToAction,
                                              boolean isDeliveryTab, String offerClickToActionUrl,
                                              PaydiantPromotion promotion) {
        // The promotion must not be null, because its fields are read directly. Its JSON goes
        // under "offer", which onCreate parses into the promotion field. The curbside flag comes
        // from isClickToAction, and the delivery address key receives offerClickToActionUrl.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHistorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deeplink", offerUrl);
        intent.putExtra("isCurbsidePickupFilterSelected", isClickToAction);
        intent.putExtra("showSelectedStore", isDeliveryTab);
        intent.putExtra("deliverySelectedNearestLocationAddress", offerClickToActionUrl);
        intent.putExtra("offer_title", promotion.offerTitle);
        intent.putExtra("offer_id", promotion.offerId);
        intent.putExtra("offer", new GsonBuilder().create().toJson(promotion));
        activity.startActivity(intent);
    }

    public static void startWithAdobePromotion(Activity activity, boolean isOrderHitorySelected,
                                               String offerClickToActionUrl, boolean isCurbsideFlow,
                                               boolean isDelivery, AdobePromotion adobePromotion) {
        // The promotion JSON is written only when one is given. Without it getPromotionId returns
        // "" and getPromotionPluOrOfferId falls back to "offer_id".
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deeplink", offerClickToActionUrl);
        intent.putExtra("isCurbsidePickupFilterSelected", isCurbsideFlow);
        intent.putExtra("showSelectedStore", isDelivery);
        if (adobePromotion != null) {
            intent.putExtra("promotion", new Gson().toJson(adobePromotion));
        }
        activity.startActivity(intent);
    }

    public static void startWithDeeplinkAndCurbside(Activity activity, boolean isOrderHitorySelected,
                                                    String deeplink, boolean isCurbsideSelected,
                                                    boolean isDelivery, String deliveryAddress) {
        // The curbside flag and showSelectedStore are read into fields by createSupport.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deeplink", deeplink);
        intent.putExtra("isCurbsidePickupFilterSelected", isCurbsideSelected);
        intent.putExtra("showSelectedStore", isDelivery);
        intent.putExtra("deliverySelectedNearestLocationAddress", deliveryAddress);
        activity.startActivity(intent);
    }

    public static void startWithProductUnavailable(Activity activity, boolean isOrderHitorySelected,
                                                   boolean isProductUnavailable) {
        // A fresh launch does not read "product_unavailable"; only onNewIntent copies it into
        // isProductUnavailable.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("product_unavailable", isProductUnavailable);
        activity.startActivity(intent);
    }

    public static void startWithNearestLocation(Activity activity, Address address,
                                                boolean isShowSelectedStore, int productGroupId,
                                                int productId, boolean isFavSelected,
                                                boolean cameFromDelivery,
                                                NearestLocationResponse nearestResponse,
                                                boolean isCameFromCurbside) {
        // Keys differ from parameter names: isShowSelectedStore goes to "isDeliverySelected" and
        // isCameFromCurbside to "is_shop_promo_offers_flow".
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("isDeliverySelected", isShowSelectedStore);
        intent.putExtra("productGroupId", productGroupId);
        intent.putExtra("productId", productId);
        intent.putExtra("from_favorite_list", isFavSelected);
        intent.putExtra("is_from_checkout", cameFromDelivery);
        intent.putExtra("nearest_location_response", nearestResponse);
        intent.putExtra("is_shop_promo_offers_flow", isCameFromCurbside);
        activity.startActivity(intent);
    }

    public static void startWithCategoryId(Activity activity, int categoryId) {
        // There is no start_order, so finishWithResult returns the store. The id is taken in
        // onCreate and used by openOrder or openMenu.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("category_id", categoryId);
        activity.startActivity(intent);
    }

    public static void startWithMasterProductId(Activity activity, int masterProductId) {
        // Follows the same rule as startWithCategoryId, for the master product id.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("master_product_id", masterProductId);
        activity.startActivity(intent);
    }

    public static void startWithDeliveryAddress(Activity activity, String fullAddress,
                                                double lattitude, double longitude,
                                                NearestLocationResponse nearestResponse,
                                                Place place,
                                                boolean isShowSelectedStore, int productGroupId,
                                                int productId,
                                                boolean isFavSelected, boolean cameFromDelivery) {
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        DeliveryAddress da = nearestResponse.getDeliveryAddress();
        StringBuilder addrBuilder = new StringBuilder();
        addrBuilder.append(da.getStreetAddressLine1());
        String streetAddressLine2 = da.getStreetAddressLine2();
        if (!TextUtils.isEmpty(streetAddressLine2)) {
            addrBuilder.append("\n").append(streetAddressLine2);
        }
        addrBuilder.append("\n").append(da.getCity() + ", " + da.getState() + " " + da.getZip() + ", " + da.getCountry());
        intent.putExtra("deliverySelectedNearestLocationAddress", addrBuilder.toString());
        intent.putExtra("nearest_location_response", nearestResponse);
        intent.putExtra("deliverySelectedAddressLatitude", lattitude);
        intent.putExtra("deliverySelectedAddressLongitude", longitude);
        intent.putExtra("deliverySelectedAddressDescribtion", fullAddress);
        intent.putExtra("isDeliverySelected", isShowSelectedStore);
        intent.putExtra("productGroupId", productGroupId);
        intent.putExtra("productId", productId);
        // Written here with the quote's pickup location id.
        intent.putExtra("deliverySelectedAddressLocationId", nearestResponse.getPickupLocationId());
        intent.putExtra("deliverySelectedPlace", place);
        intent.putExtra("from_favorite_list", isFavSelected);
        intent.putExtra("is_from_checkout", cameFromDelivery);
        // NavUtils.navigateUpTo clears the activities above an existing store finder with these
        // extras and finishes the calling activity, instead of stacking a new screen.
        androidx.core.app.NavUtils.navigateUpTo(activity, intent);
    }

    public static void startWithCartFlag(Activity activity, boolean isOrderHitorySelected) {
        // Same extras as startWithItemsInCart; restartWithCart uses this one.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        activity.startActivity(intent);
    }

    public static void startForResultWithMenuCategory(Activity activity, LocationMenuCategoryDefinition menuItem) {
        // The category JSON is later parsed by getSelectedCategory for openMenu, and the caller
        // gets its result under 555.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("bottom_menu_selected_catagory", new GsonBuilder().create().toJson(menuItem));
        activity.startActivityForResult(intent, 555);
    }

    public static void startForResultWithIntent(Activity activity, Intent intent) {
        // setComponent retargets an intent the caller built, keeping its extras;
        // startForResultFromCheckout builds such an intent.
        intent.setComponent(new ComponentName(activity, StoreFinderActivity.class));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startAsGuestWithCategory(Activity activity, int categoryId) {
        // The guest flag is set before the screen starts. onResume finishes the screen once the
        // session is logged in while this flag is still set.
        UserManager.getInstance().setGuestUser(true);

        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("start_order", true);
        intent.putExtra("category_id", categoryId);
        activity.startActivity(intent);
    }

    public static void startAsGuestWithMasterProduct(Activity activity, int masterProductId) {
        UserManager.getInstance().setGuestUser(true);

        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("start_order", true);
        intent.putExtra("master_product_id", masterProductId);
        activity.startActivity(intent);
    }

    public static void startAsGuest(Activity activity) {

        UserManager.getInstance().setGuestUser(true);

        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("start_order", true);
        activity.startActivity(intent);
    }

    public static void startWithProductGroup(Activity activity, boolean isOrderHitorySelected,
                                             String deeplink, boolean isProductListFlow,
                                             int productGroupId, int productId) {
        // isProductListFlow goes to "isDeliverySelected", which also decides isPickupEnabled and
        // canSelectDelivery.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deeplink", deeplink);
        intent.putExtra("productGroupId", productGroupId);
        intent.putExtra("productId", productId);
        intent.putExtra("isLaunchedFromBottomNav", true);
        intent.putExtra("isDeliverySelected", isProductListFlow);
        activity.startActivity(intent);
    }

    public static void startWithBestSeller(Activity activity, boolean isOrderHitorySelected,
                                           int productGroupId, int productId, boolean isAddToCart,
                                           String bestSellerProduct) {
        // There is no start_order, so the best-seller path runs through openBestSellerProduct
        // rather than finishWithResult's order start. The product name is written under two keys.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("productGroupId", productGroupId);
        intent.putExtra("productId", productId);
        intent.putExtra("productName", bestSellerProduct);
        intent.putExtra("isBestSellerSelected", isAddToCart);
        intent.putExtra("isLaunchedFromBottomNav", false);
        intent.putExtra("bestseller_selected_product", bestSellerProduct);
        activity.startActivity(intent);
    }

    public static void startWithEdit(Activity activity, boolean isOrderHitorySelected,
                                     String deeplink, boolean isCheckoutFlow,
                                     boolean isFavoriteFlow) {
        // isFavoriteFlow goes to "is_from_edit", which isFromEdit reads.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deeplink", deeplink);
        intent.putExtra("is_from_checkout", isCheckoutFlow);
        intent.putExtra("is_from_edit", isFavoriteFlow);
        activity.startActivity(intent);
    }

    public static void startFromBottomNav(Activity activity, boolean isOrderHitorySelected,
                                           String deeplink) {
        // The same as startWithCartFlag, plus a deeplink and the bottom-navigation flag.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deeplink", deeplink);
        intent.putExtra("isLaunchedFromBottomNav", true);
        activity.startActivity(intent);
    }

    public static void startWithPaydiantPromotion(Activity activity, boolean isOrderHitorySelected,
                                                  PaydiantPromotion item, boolean showSelectedStore,
                                                  boolean isCheckoutFlow, String deliveryAddress,
                                                  boolean isFavoriteFlow) {
        // The deeplink is the first call-to-action URL, or "" when there is none. deliveryAddress
        // must not be null, because it is compared with "delivery". In that case both delivery
        // keys follow isCheckoutFlow.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("is_shop_promo_offers_flow", showSelectedStore);
        intent.putExtra("deeplink", item.getcTAList() != null && !item.getcTAList().isEmpty() ? item.getcTAList().get(0).getOfferClickToActionUrl() : "");
        intent.putExtra("offer_title", item.offerTitle);
        intent.putExtra("offer_id", item.offerId);
        intent.putExtra("promo_code", item.getPromoCode());
        intent.putExtra("is_from_checkout", isCheckoutFlow);
        intent.putExtra("is_from_find_participating_cta", isFavoriteFlow);
        if (deliveryAddress.equalsIgnoreCase("delivery")) {
            intent.putExtra("isDeliverySelected", isCheckoutFlow);
            intent.putExtra("from_checkout_screen", isCheckoutFlow);
        }
        try {
            // If serialisation fails, "offer" is left out and readPromotionExtra yields null, so
            // the promotion field stays null.
            intent.putExtra("offer", new GsonBuilder().create().toJson(item));
        } catch (Exception e) {
            // Ignore serialization exception
        }
        activity.startActivity(intent);
    }

    public static void startWithRewardsPromotion(Activity activity, boolean isOrderHitorySelected,
                                                 PaydiantPromotion item, boolean showSelectedStore,
                                                 boolean isCheckoutFlow, String deliveryAddress,
                                                 boolean isFavoriteFlow, boolean isRewards,
                                                 PaydiantPromotion rewardsOrPromo, RewardsPresenter rewPresenter) {
        // Adds the rewards flag, the JSON of the reward or promotion, and the static rewards
        // callback to the extras written by startWithPaydiantPromotion.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("is_shop_promo_offers_flow", showSelectedStore);
        intent.putExtra("deeplink", item.getcTAList() != null && !item.getcTAList().isEmpty() ? item.getcTAList().get(0).getOfferClickToActionUrl() : "");
        intent.putExtra("offer_title", item.offerTitle);
        intent.putExtra("offer_id", item.offerId);
        intent.putExtra("promo_code", item.getPromoCode());
        intent.putExtra("is_from_checkout", isCheckoutFlow);
        intent.putExtra("is_from_find_participating_cta", isFavoriteFlow);
        intent.putExtra("is_from_rewards", isRewards);
        intent.putExtra("rewards_seected_prpmo", new GsonBuilder().create().toJson(rewardsOrPromo));
        StoreFinderActivity.rewardsCallback = rewPresenter;
        if (deliveryAddress.equalsIgnoreCase("delivery")) {
            intent.putExtra("isDeliverySelected", isCheckoutFlow);
            intent.putExtra("from_checkout_screen", isCheckoutFlow);
        }
        try {
            intent.putExtra("offer", new GsonBuilder().create().toJson(item));
        } catch (Exception e) {
            // Ignore serialization exception
        }
        activity.startActivity(intent);
    }

    public static void startWithDeeplinkAndPromotion(Activity activity, boolean isOrderHitorySelected,
                                                     String deeplink, AdobePromotion adobePromotion) {
        // Gson writes a null promotion as the text "null", which getPromotionId and
        // getPromotionPluOrOfferId treat as no promotion.
        Intent intent = new Intent(activity, StoreFinderActivity.class);
        intent.putExtra("hasItemsInCart", isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("deeplink", deeplink);
        intent.putExtra("promotion", new Gson().toJson(adobePromotion));
        activity.startActivity(intent);
    }

    public static void startForResultFromCheckout(Activity activity, boolean isOrderHitorySelected,
                                                  boolean isDelivery) {
        // This gives "deepLinkStoreUpdated" false, null offer values, "isForRewards" equal to
        // isDelivery and "hasItemsInCart" equal to isOrderHitorySelected. set_result then makes
        // finishWithResult return the store even though start_order is true.
        Intent intent = createResultIntent(false, null, null, null, isDelivery, isOrderHitorySelected);
        intent.putExtra("start_order", true);
        intent.putExtra("set_result", true);
        startForResultWithIntent(activity, intent);
    }

    public static void startWithCheckoutResult(Activity activity, boolean isOrderHitorySelected) {
        // The pickup case of startForResultFromCheckout.
        startForResultFromCheckout(activity, isOrderHitorySelected, false);
    }

    public static void startPlain(Activity activity) {
        // No extras, started without a result.
        activity.startActivity(new Intent(activity, StoreFinderActivity.class));
    }

    // ── Inline component wiring ───────────────────────────────────────────────

    public interface Component {

        /**
         * Fills the injected members of the given activity.
         */
        StoreFinderActivity inject(StoreFinderActivity target);

        class ComponentFactory {
            /**
             * Builds the component from the application services and a module holding this
             * activity, and injects at once. onCreate calls it first so that later steps find the
             * injected fields.
             */
            public static StoreFinderActivity.Component create(StoreFinderActivity activity) {
                StoreFinderActivity.Component component =
                        StoreFinderComponent.builder()
                                .setApplicationComponent(SubwayApplication.getServices())
                                .setStoreFinderModule(new StoreFinderModule(activity))
                                .build();
                component.inject(activity);
                return component;
            }
        }

        class StoreFinderModule {
            /**
             * Kept so that provideStoreFinderView can build views for this activity.
             */
            public Activity activity;

            public StoreFinderModule(Activity activity) {
                this.activity = activity;
            }

            /**
             * Each call creates a new view bound to the activity held by this module.
             */
            public StoreFinderPresenter.StoreFinderView provideStoreFinderView() {
                return new StoreFinderView(this.activity);
            }
        }
    }
}
