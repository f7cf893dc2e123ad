/*
 * The store finder screen, built from a data-bound layout: a map whose markers mirror
 * storeMarkers, a bottom-sheet list backed by stores and StoreListAdapter, a search field, filter
 * chips and pickup and delivery tabs. User actions (search, search this area, clear, load more,
 * start order) call the presenter with a StoreResultsCallback subclass, and the results come back
 * through refreshStores, showStoresInList, showStoresOnMap, updateStores and appendStores, which
 * keep the list, the markers, the count and the empty-state layouts in step. The presenter also
 * drives the screen through the StoreFinderView interface: location, dialogs, cart conflicts,
 * addresses and the header. createView has to run before any method that reads binding,
 * progressDialog or storeListAdapter, and isReady reports whether it has. The static methods at
 * the end forward to the instance state so code holding only a StoreFinderView reference can reach
 * it.
 */
package com.gallavex.mobile.subwayapp03.ui.storefinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.launchdarkly.ThirdPartyDeliveryProviders;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardPresenter;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefilter.StoreFilterActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.map.StoreFinderMapView;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storeImpressum.StoreImpressumActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.databinding.StorefinderBinding;
import app.injection.ConfirmCallback;
import app.mvp.BaseDialogView;
import app.ui.ProgressDialog;
import app.ui.storelocator.StoreListAdapter;
import app.util.AddressUtils;
import app.util.LaunchDarklyFlags;
import checkout.SummaryCallback;
import exceptions.NetworkException;
import exceptions.ServiceException;
import filters.CartHandler;
import filters.CurrentLocation;
import filters.Listener;
import filters.LocationEntry;
import filters.PendingPickupChange;

/**
 * The store finder screen: a map with the stores as markers, a search field, the active filters
 * as chips and the store list in a bottom sheet. Store results reach it through the
 * StoreResultsCallback subclasses, which the presenter's searches report to.
 */
public class StoreFinderView extends BaseDialogView<StoreFinderPresenter>
        implements StoreFinderPresenter.StoreFinderView, StoreFinderMapView.MapCallback {

    /**
     * Set in createView and null before it, which is what isReady checks; every view this class
     * touches is reached through it.
     */
    public StorefinderBinding binding;
    /**
     * Built once in createView over the stores list as it is at that moment; later lists reach it
     * through replaceStores and appendStores.
     */
    public StoreListAdapter storeListAdapter;
    /**
     * Null until createView, so showBottomSheetPeek and showStoresInList check it before changing
     * the sheet state.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * One dialog shared by every loading step: showLoading shows it, hideLoading dismisses it, and
     * getProgressDialog hands the same instance to the presenter so cart updates can use it too.
     */
    public ProgressDialog progressDialog;

    /** The stores the list shows. */
    public List<ROStore> stores = new ArrayList<>();
    /** The stores shown as markers on the map. */
    public List<ROStore> storeMarkers = new ArrayList<>();
    /** True while further pages of stores may follow; the load-more row asks for them. */
    public boolean firstLoad = true;

    /**
     * The last device location given to showLocation; null before the first fix and again after
     * onLocationUnavailable. Whether it is null decides if distances show and if clearing the
     * search lists nearby stores.
     */
    public Location currentLocation;
    /**
     * The latest summary from showPurchaseSummary or showOrderSummary; both also copy it into
     * StoreListAdapter's static field.
     */
    public PurchaseSummary purchaseSummary;
    /**
     * Written by showPurchaseSummary, showNearestLocation, showStoreDetails and
     * onNearestLocationFound; getAddressValue returns it.
     */
    public NearestLocationResponse nearestLocation;
    /**
     * The last address passed to setAddress; null means the address line is hidden.
     */
    public Address address;
    public BaseABTestBox abTestBox;

    /**
     * Only hands the activity to the base class; no views exist until createView runs.
     */
    public StoreFinderView(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        // Inflated with no parent; the root is what createView returns at the end.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.storefinder, null, false);
        // Created before the listeners are wired, so any showLoading they trigger finds a dialog.
        progressDialog = new ProgressDialog(getActivity());

        // The adapter is given this view as its listener and the current location and summary as
        // they stand now, which may still be null; showLocation and the summary methods update
        // them later.
        storeListAdapter = new StoreListAdapter(stores, this, currentLocation, getPresenter().getAnalyticsManager(), purchaseSummary,
                getPresenter().getDashboardScreen(), false);
        binding.storeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.storeList.setAdapter(storeListAdapter);
        binding.deliveryProviderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The delivery partner tiles come from the LaunchDarkly flag's provider list; tapping one
        // goes to onProviderLinkClicked.
        binding.deliveryProviderRecyclerView.setAdapter(new StoreFinderAdapter(LaunchDarklyFlags.getThirdPartyDeliveryProviders(), this::onProviderLinkClicked));
        // BottomSheetBehavior.from takes a View, hence the cast of the bound sheet.
        bottomSheetBehavior = BottomSheetBehavior.from((View) binding.bottomSheet);

        // Each control is routed either to a private handler below or straight to the presenter.
        binding.searchField.setOnEditorActionListener(this::onSearchAction);
        binding.clearSearchButton.setOnClickListener(v -> onClearSearchClicked());
        binding.filterButton.setOnClickListener(v -> onFilterClicked());
        // Tapping the search bar area opens the navigator's separate store search instead of
        // typing in place.
        binding.searchLayout.setOnClickListener(v -> getPresenter().getNavigator().openStoreSearch(false, true, false));
        binding.searchButton.setOnClickListener(v -> onSearchAreaClicked());
        // Same action as the map's own location button in onLocationButtonClicked.
        binding.myLocationButton.setOnClickListener(v -> getPresenter().showLocationPrompt());
        binding.startOrderButton.setOnClickListener(v -> onStartOrderClicked());
        // The pickup and delivery tabs, offered while delivery is on, open on the tab chosen last.
        View tabs = binding.getRoot().findViewById(R.id.pickupDeliveryTabs);
        // The tabs exist in the layout but are only shown while the delivery flag is on.
        tabs.setVisibility(LaunchDarklyFlags.isDeliveryEnabled() ? View.VISIBLE : View.GONE);
        tabs.findViewById(R.id.pickup_tab).setOnClickListener(v -> onTabClicked(false));
        tabs.findViewById(R.id.delivery_tab).setOnClickListener(v -> onTabClicked(true));
        // Reads the selected tab from the presenter's navigator, so the presenter has to be
        // attached by the time createView runs.
        showSelectedTab();
        // The map reports back later through onMapLoaded and onSetupComplete, which is why a
        // location or markers that arrive earlier are applied again there.
        binding.mapView.initMap(this);
        return binding.getRoot();
    }

    // ── view events ──────────────────────────────────────────────────────────

    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false leaves any other action to
        // the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String query = view.getText().toString().trim();
        // A blank or spaces-only query is consumed without a search, e.g. "   " trims to "" and
        // returns true.
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        // The keyboard is hidden and any previous error cleared before the asynchronous search
        // starts.
        hideKeyboard();
        binding.searchField.setError(null);
        binding.clearSearchButton.setVisibility(View.VISIBLE);
        // The three flags come from the query: "#vegan" sets the last flag; text that AddressUtils
        // accepts as a postal code makes the third argument false, and other text such as "Main
        // Street" makes it true.
        showLoading();
        // "#" marks a category search; a postal code is searched as a zip, any other text as an address.
        getPresenter().searchStoresByQuery(query, new SearchStoresCallback(this, true, null),
                !AddressUtils.isValidPostalCode(query), false, query.startsWith("#"));
        return true;
    }

    /** A delivery partner's tile hands the partner's link to the phone. */
    private void onProviderLinkClicked(String link, ThirdPartyDeliveryProviders provider) {
        // Tracking runs first, so it is recorded even if startActivity then fails because no app
        // can open the link.
        getPresenter().trackOpenDeliveryApp(provider.getProvider());
        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private void onClearSearchClicked() {
        // Clearing empties the field and hides both no-results layouts; with a known location the
        // nearby stores are listed again, without one the list stays as it is.
        clearSearch();
        if (currentLocation != null) {
            searchNearby(currentLocation);
        }
    }

    private void onFilterClicked() {
        // The filter screen is started for a result under STORE_FILTER_CODE with the presenter's
        // current filters.
        StoreFilterActivity.start(getActivity(), StoreFinderActivity.STORE_FILTER_CODE, getPresenter().getFilters());
    }

    /** Searches the stores around the centre of the map as it is now. */
    private void onSearchAreaClicked() {
        // googleMap is null until the map is ready, and a tap before then does nothing.
        GoogleMap map = binding.mapView.googleMap;
        if (map == null) {
            return;
        }
        // The camera centre and the visible bounds are taken at tap time; the bounds go to the
        // callback with the results.
        LatLng center = map.getCameraPosition().target;
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        // Disabled while the search runs so the same area is not searched twice;
        // StoreResultsCallback.onError enables it again.
        binding.searchButton.setEnabled(false);
        showLoading();
        getPresenter().searchStoresNear(center, new SearchStoresCallback(this, false, bounds));
    }

    private void onTabClicked(boolean delivery) {
        // The choice is set for the screen and then saved; only choosing delivery is tracked.
        getPresenter().setDeliveryTabSelected(delivery);
        getPresenter().saveDeliveryTabSelected(delivery);
        if (delivery) {
            getPresenter().trackDeliverySelected();
        }
        // Redraws the tab highlight from the state just set.
        showSelectedTab();
    }

    /** The chosen tab stands out; the other is dimmed. */
    private void showSelectedTab() {
        // The selected tab is drawn at full alpha, the other at 0.5.
        boolean delivery = isDeliveryTabSelected();
        binding.getRoot().findViewById(R.id.pickup_tab).setAlpha(delivery ? 0.5f : 1f);
        binding.getRoot().findViewById(R.id.delivery_tab).setAlpha(delivery ? 1f : 0.5f);
    }

    private void onStartOrderClicked() {
        // The adapter's selected index is static; the bounds check skips a stale index, e.g. index
        // 5 after the list was replaced by 3 stores.
        int selected = StoreListAdapter.getSelectedIndex();
        if (selected >= 0 && selected < stores.size()) {
            // Same path as a row's own pickup action in onPickupRequested.
            getPresenter().applyStoreSelection(stores.get(selected));
        }
    }

    // ── StoreFinderMapView.MapCallback ───────────────────────────────────────

    @Override
    public void onLocationButtonClicked() {
        getPresenter().showLocationPrompt();
    }

    @Override
    public void onStoreClicked(ROStore store) {
        // indexOf returns -1 when the tapped marker's store is not in the list; then only the map
        // marks it and the list does not scroll.
        int position = stores.indexOf(store);
        binding.mapView.selectStore(store);
        if (position >= 0) {
            storeListAdapter.selectStore(store);
            binding.storeList.smoothScrollToPosition(position);
        }
        // The sheet collapses to its peek height so the selected marker stays visible.
        showBottomSheetPeek();
    }

    @Override
    public void onMapLoaded(GoogleMap map) {
        // A location that arrived before the map loaded is drawn now, since showLocation skips the
        // map until it is ready.
        if (currentLocation != null) {
            binding.mapView.setLocation(currentLocation);
        }
    }

    @Override
    public void onSetupComplete() {
        // Markers gathered before setup are drawn and fitted now; with none the map is left as it
        // is.
        if (!storeMarkers.isEmpty()) {
            binding.mapView.setStoresAndFitBounds(storeMarkers, true);
        }
    }

    // ── StoreListAdapter.StoreListListener / DashboardActions ────────────────

    @Override
    public void onPickupRequested(ROStore store) {
        getPresenter().applyStoreSelection(store);
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging is allowed only while firstLoad is true; updateStores sets it back to true, and
        // setFirstLoad lets other code turn it off.
        if (!firstLoad) {
            return;
        }
        showLoading();
        // LoadMoreStoresCallback receives the current list size along with this view.
        getPresenter().refreshNearbyStores(new LoadMoreStoresCallback(this, stores.size()));
    }

    @Override
    public void onStoreSelected(ROStore store, int position) {
        // The start-order button appears once a row is selected; onStartOrderClicked then reads
        // the adapter's selected index.
        binding.mapView.selectStore(store);
        binding.startOrderButton.setVisibility(View.VISIBLE);
    }

    @Override
    public View getRecyclerView() {
        // The adapter works with the store list RecyclerView.
        return binding.storeList;
    }

    @Override
    public void openStoreDetails(ROStore store, int position, PurchaseSummary purchaseSummary, DashboardPresenter dashboardCallback) {
        // The host opens the details page with its promotion and deeplink.
        getPresenter().applyStoreSelection(store, currentLocation, purchaseSummary, dashboardCallback);
    }

    @Override
    public void openImpressum(ROStore store, DashboardPresenter dashboardCallback) {
        // The store is serialised to JSON with Gson and passed to the impressum screen as a
        // string.
        StoreImpressumActivity.openWithStore(getActivity(), new Gson().toJson(store));
    }

    // ── StoreFinderPresenter.StoreFinderView ─────────────────────────────────

    @Override
    public void onAbTestBoxReceived(BaseABTestBox box) {
        // Kept on the view as it arrives.
        this.abTestBox = box;
    }

    @Override
    public void showLocation(Location location) {
        // The first position the device reports lists the stores around it.
        boolean first = currentLocation == null && stores.isEmpty();
        // first has to be computed before currentLocation is overwritten; in the other order it
        // could never be true.
        currentLocation = location;
        // The adapter's location is static; StoreResultsCallback.onResults can later replace it
        // with a search's origin.
        StoreListAdapter.setCurrentLocation(location);
        // Distances show only while a location is known.
        storeListAdapter.setShowDistance(location != null);
        // Before the map is ready the location is left for onMapLoaded.
        if (location != null && binding.mapView.isMapReady()) {
            binding.mapView.setLocation(location);
        }
        // Only the first fix with an empty list starts a search: a later fix, or a list already
        // filled by a search, moves the marker without searching.
        if (first && location != null) {
            searchNearby(location);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Location updates take the same path as showLocation.
        showLocation(location);
    }

    @Override
    public void showLocationLoading() {
        // A small inline indicator, separate from the shared progress dialog.
        binding.locationProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLocationLoading() {
        binding.locationProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // The same dialog that showLoading and hideLoading use.
        return progressDialog;
    }

    @Override
    public boolean isMapReady() {
        return binding.mapView.isMapReady();
    }

    @Override
    public void close() {
        // Finishing the activity closes the screen; returnToCart sets the result before calling
        // this.
        getActivity().finish();
    }

    @Override
    public boolean isReady() {
        // True only after createView has inflated the layout.
        return binding != null;
    }

    @Override
    public PurchaseSummary getPurchaseSummary() {
        return purchaseSummary;
    }

    @Override
    public void showPurchaseSummary(PurchaseSummary purchaseSummary, ArrayList<OrderFreshCartSummaryResponse.CartItem> cartItems, boolean isFromCart, boolean fromEditItem, boolean updateCart, NearestLocationResponse nearestLocationResponse) {
        // The summary is also copied into the adapter's static field so the rows read the same
        // value.
        this.purchaseSummary = purchaseSummary;
        this.nearestLocation = nearestLocationResponse;
        StoreListAdapter.purchaseSummary = purchaseSummary;
    }

    @Override
    public void showOrderSummary(boolean z, PurchaseSummary purchaseSummary, SummaryCallback summaryCallback) {
        this.purchaseSummary = purchaseSummary;
        StoreListAdapter.purchaseSummary = purchaseSummary;
    }

    /** Shows the active filters as chips; tapping a chip's close icon drops that filter. */
    @Override
    public void updateMenuItems(ArrayList<LocationEntry> entries) {
        // Chips are removed first so repeated calls never duplicate them; null entries leave the
        // row empty.
        binding.filterChips.removeAllViews();
        if (entries == null) {
            return;
        }
        for (LocationEntry entry : entries) {
            addFilterChip(entry);
        }
    }

    @Override
    public void showStoreList(ArrayList<LocationEntry> entries, CurrentLocation currentLocation, PendingPickupChange pendingPickupChange, CartHandler cartHandler, Listener listener) {
        // updateMenuItems clears and adds the filters, then the four optional entries are appended
        // in this fixed order and the sheet is shown.
        updateMenuItems(entries);
        // The value entries (location, pending pickup change, store number, last selected store)
        // are shown as chips after the filters.
        if (currentLocation != null) addFilterChip(currentLocation);
        if (pendingPickupChange != null) addFilterChip(pendingPickupChange);
        if (cartHandler != null) addFilterChip(cartHandler);
        if (listener != null) addFilterChip(listener);
        binding.bottomSheet.setVisibility(View.VISIBLE);
    }

    private void addFilterChip(LocationEntry entry) {
        // Each chip removes itself from the row and tells the presenter to clear its entry, so the
        // other chips stay without rebuilding the row.
        Chip chip = new Chip(getActivity());
        chip.setText(entry.getLabel());
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(v -> {
            binding.filterChips.removeView(chip);
            getPresenter().clearPendingChange(entry);
        });
        binding.filterChips.addView(chip);
    }

    @Override
    public void setListVisibility(int visibility) {
        binding.storeList.setVisibility(visibility);
    }

    @Override
    public void showFavoriteDetails(FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, Integer originCategoryId, Integer categoryId, boolean analyticsTrack, Boolean groupOptionId) {
        // Forwards the favourite with its details, the origin category and the tracking flag to
        // the presenter.
        getPresenter().showFavoriteItem(favoriteItem, freshProductDetailsResponse, originCategoryId, analyticsTrack, groupOptionId);
    }

    /**
     * The favourite's product id is looked up in the details' productIdMapping and the result
     * converted with Integer.valueOf before going to the presenter.
     */
    @Override
    public void showFavoriteMenu(List<LocationMenuMasterProductSummaryDefinition> data, List<LocationMenuCategoryDefinition> list, String category, FreshFavoriteItem.FavoriteItem favoriteItem, FreshProductDetailsResponse freshProductDetailsResponse, String selectedTabCategoryName) {
        // The favourite's master product (the details' mapping of its product) finds its menu category.
        getPresenter().showFavoriteItem(favoriteItem, Integer.valueOf(freshProductDetailsResponse.productIdMapping.get(favoriteItem.item.productId)), freshProductDetailsResponse);
    }

    @Override
    public void startPickupOrder(ROStore store, FreshOrderPickupCartBody body, String cartSessionId, NearestLocationResponse nearestLocationResponse) {
        // Pickup and delivery both go through addItemsToCart with the body as the last argument;
        // showUnavailableItemsDialog passes null there instead.
        getPresenter().addItemsToCart(store, body, cartSessionId, nearestLocationResponse, body);
    }

    @Override
    public void startDeliveryOrder(ROStore store, FreshOrderPickupCartBody body, String cartSessionId, NearestLocationResponse nearestLocationResponse) {
        getPresenter().addItemsToCart(store, body, cartSessionId, nearestLocationResponse, body);
    }

    /**
     * Lists the cart items the chosen store cannot make; continuing starts the order there without
     * them, cancelling keeps the current store.
     */
    @Override
    public void showCartItems(ArrayList<OrderFreshCartSummaryResponse.CartItem> unavailableItems, ROStore store, boolean delivery, boolean ingredientAvailable, boolean productUnavailable, boolean someItemsAvailable, FreshOrderPickupCartBody body, String cartSessionId, NearestLocationResponse nearestLocationResponse, ArrayList<String> itemNames, ArrayList<OrderFreshCartSummaryResponse.CartItem> availableItems) {
        // Loading is dismissed before the dialog so the two do not overlap.
        hideLoading();
        StringBuilder message = new StringBuilder();
        // Names are joined one per line, e.g. ["Cookie", "Wrap"] gives "Cookie\nWrap"; a null or
        // empty list gives an empty message.
        if (itemNames != null) {
            for (String name : itemNames) {
                if (message.length() > 0) message.append('\n');
                message.append(name);
            }
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.default_error_title)
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // OK continues in the mode that was chosen; cancel only dismisses and the
                    // current store stays.
                    if (delivery) {
                        startDeliveryOrder(store, body, cartSessionId, nearestLocationResponse);
                    } else {
                        startPickupOrder(store, body, cartSessionId, nearestLocationResponse);
                    }
                })
                .setNegativeButton(R.string.cancel_label, null)
                .show();
    }

    @Override
    public void showNearestLocation(Double latitude, Double longitude, NearestLocationResponse nearestLocationResponse) {
        // The response is kept even without coordinates; the map moves only when both latitude and
        // longitude are present.
        this.nearestLocation = nearestLocationResponse;
        if (latitude != null && longitude != null) {
            moveMap(latitude, longitude);
        }
    }

    @Override
    public void showStoreDetails(ROStore store, String str, NearestLocationResponse nearestLocationResponse) {
        this.nearestLocation = nearestLocationResponse;
        // The position comes from indexOf and is -1 when the store is not in the list.
        openStoreDetails(store, stores.indexOf(store), purchaseSummary, getPresenter().getDashboardScreen());
    }

    @Override
    public void setStoreCount(int count) {
        // count serves as both the plural quantity and the format argument, so 1 picks the
        // singular form.
        binding.storeCountText.setText(getActivity().getResources().getQuantityString(R.plurals.storefinder_store_count, count, count));
    }

    @Override
    public void showMessage(String message) {
        // Short messages go to a long toast instead of a dialog.
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showDialog(String title, String message) {
        // A plain dialog whose only OK button dismisses it; showAlert and showError reuse it.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showAlert(String title, String message) {
        showDialog(title, message);
    }

    @Override
    public void showError(String message) {
        // Same dialog with the default error title.
        showDialog(getActivity().getString(R.string.default_error_title), message);
    }

    /** Explains why the location is asked for; the settings open from the positive button. */
    @Override
    public void showPermissionRationale() {
        // OK asks the presenter for the location permission prompt; cancel leaves the permission
        // as it is.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.storefinder_location_error_title)
                .setMessage(R.string.storefinder_location_error_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> getPresenter().showLocationPermissionPrompt())
                .setNegativeButton(R.string.cancel_label, null)
                .show();
    }

    @Override
    public void onLocationUnavailable() {
        // Everything that depends on a location is turned off: distances, the stored position and
        // the my-location button; onLocationPermissionGranted shows the button again.
        hideLocationLoading();
        currentLocation = null;
        storeListAdapter.setShowDistance(false);
        binding.myLocationButton.setVisibility(View.GONE);
    }

    @Override
    public void onServiceError(ServiceException serviceException) {
        // Both failure kinds dismiss loading and show the exception's message in the error dialog.
        hideLoading();
        showError(serviceException.getMessage());
    }

    @Override
    public void onNetworkError(NetworkException networkException) {
        hideLoading();
        showError(networkException.getMessage());
    }

    @Override
    public void showEmptyState() {
        // No stores at all, as opposed to showNoResults for a search that found nothing;
        // updateStores and clearSearch hide both layouts again.
        binding.noResultsLayout.setVisibility(View.VISIBLE);
        binding.storeList.setVisibility(View.GONE);
    }

    @Override
    public void showNoResults() {
        binding.searchNoResultsLayout.setVisibility(View.VISIBLE);
        binding.storeList.setVisibility(View.GONE);
    }

    @Override
    public void setSearchText(String text) {
        // The clear button follows the text: hidden for null or "", shown otherwise.
        binding.searchField.setText(text);
        binding.clearSearchButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clearSearch() {
        // Clearing the error makes isSearchHintEmpty true again.
        binding.searchField.setText("");
        binding.searchField.setError(null);
        binding.clearSearchButton.setVisibility(View.GONE);
        binding.noResultsLayout.setVisibility(View.GONE);
        binding.searchNoResultsLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        // getSystemService may return null, so the keyboard is only hidden when a manager exists.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.searchField.getWindowToken(), 0);
        }
    }

    @Override
    public void showMap() {
        // Showing the map also collapses the sheet to its peek height so the map is visible.
        binding.mapView.setVisibility(View.VISIBLE);
        showBottomSheetPeek();
    }

    @Override
    public void showStartOrder() {
        binding.startOrderButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void moveMap(double latitude, double longitude) {
        // Before the map is ready the highlight is skipped, not queued.
        if (binding.mapView.isMapReady()) {
            binding.mapView.setHighlightLocation(new LatLng(latitude, longitude));
        }
    }

    @Override
    public int getSelectedTab() {
        // The navigator owns the tab index.
        return getPresenter().getNavigator().getSelectedTab();
    }

    @Override
    public boolean isDeliveryTabSelected() {
        // Index 1 means delivery; any other index counts as pickup.
        return getSelectedTab() == 1;
    }

    @Override
    public void refresh() {
        // The list is made visible first, since an empty-state layout may have hidden it.
        binding.storeList.setVisibility(View.VISIBLE);
        showLoading();
        getPresenter().refreshNearbyStores(new RefreshStoresCallback(this));
    }

    @Override
    public void showAddress(Address address, double latitude, double longitude) {
        setAddress(address);
        moveMap(latitude, longitude);
    }

    @Override
    public void showDeliveryAddress(Address address, double latitude, double longitude) {
        // Delivery addresses are shown the same way as pickup ones.
        showAddress(address, latitude, longitude);
    }

    @Override
    public void hideAddress() {
        binding.addressText.setVisibility(View.GONE);
    }

    @Override
    public void setAddress(Address address) {
        this.address = address;
        if (address == null) {
            hideAddress();
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) text.append(", ");
            text.append(address.getAddressLine(i));
        }
        binding.addressText.setText(text.toString());
        binding.addressText.setVisibility(View.VISIBLE);
    }

    /**
     * The offer PLUs the store searches send along (FindStoresInteraction's plus): the PLU or offer id of the
     * promotion the screen was opened for, so only participating stores come back; null without one.
     */
    @Override
    public String getDashboardScreen() {
        return getPresenter().getNavigator().getPromotionPluOrOfferId();
    }

    /** The nearest location the screen was given, if any. */
    @Override
    public NearestLocationResponse getAddressValue() {
        return nearestLocation;
    }

    @Override
    public void onLocationPermissionGranted() {
        // The button is hidden in onLocationUnavailable, so a later grant brings it back.
        binding.myLocationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationPermissionDenied() {
        // A denial is treated like a location that cannot be found.
        onLocationUnavailable();
    }

    /** A search by store number: the number stands in the search field. */
    @Override
    public void setStoreId(String storeId) {
        // The number is shown through setSearchText, which also shows the clear button.
        setSearchText(storeId);
    }

    /** Goes back to the cart the screen was opened from, telling it the store changed. */
    @Override
    public void returnToCart() {
        // The result is set before close so the cart sees RESULT_OK when this screen finishes.
        getActivity().setResult(Activity.RESULT_OK);
        close();
    }

    @Override
    public boolean shouldReturnToCart() {
        // The navigator knows whether the screen was opened from the cart.
        return getPresenter().getNavigator().isFromCart();
    }

    /** The store is closed now; confirming runs the callback (e.g. back to the store list). */
    @Override
    public void showStoreClosedDialog(boolean cancelable, String message, ConfirmCallback callback) {
        // Loading is dismissed first; cancelable decides whether back or an outside tap can close
        // the dialog without running the callback.
        hideLoading();
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.storefinder_closed_now)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A null callback makes OK a plain dismiss.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .show();
    }

    /** Another screen changed the selected store: the list and the map mark it. */
    @Override
    public void onSelectedStoreChanged(String storeId) {
        // The first store whose locationId equals the id is marked; stores without an id are
        // skipped, and with no match the selection is left unchanged.
        for (ROStore store : stores) {
            if (store.locationId != null && store.locationId.equals(storeId)) {
                storeListAdapter.selectStore(store);
                binding.mapView.selectStore(store);
                return;
            }
        }
    }

    @Override
    public void searchNearby(Location location) {
        // The device location is turned into a LatLng for the presenter; ShowNearbyStoresCallback
        // receives the results.
        showLoading();
        getPresenter().searchStoresNear(new LatLng(location.getLatitude(), location.getLongitude()), new ShowNearbyStoresCallback(this));
    }

    /** The nearest delivery location was found and saved; the view keeps it. */
    @Override
    public void onNearestLocationFound() {
        // The location is read back from the presenter's storage instead of being passed in.
        hideLoading();
        this.nearestLocation = getPresenter().storage.getNearestLocationInfo();
    }

    /** The store cannot take the cart's items (DORD-3003): a new order can start there. */
    @Override
    public void onStoreOrderError(ROStore store, FreshOrderPickupCartBody body, String cartSessionId, NearestLocationResponse nearestLocationResponse) {
        // Handled with the same new-order dialog as showUnavailableItemsDialog.
        showUnavailableItemsDialog(store, body, cartSessionId, nearestLocationResponse);
    }

    @Override
    public void onCartOrderError(ROStore store, FreshOrderPickupCartBody body, String cartSessionId, NearestLocationResponse nearestLocationResponse) {
        // The details are not shown; the user sees the generic unexpected-error message.
        hideLoading();
        showDialog(getActivity().getString(R.string.default_error_title), getActivity().getString(R.string.platform_default_message_unexpected_error));
    }

    /** Continuing starts a new, cleared cart at the store; cancelling keeps the current one. */
    @Override
    public void showUnavailableItemsDialog(ROStore store, FreshOrderPickupCartBody body, String cartSessionId, NearestLocationResponse nearestLocationResponse) {
        // Continuing passes null as the last argument of addItemsToCart, unlike startPickupOrder
        // and startDeliveryOrder, which pass the body.
        hideLoading();
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.default_error_title)
                .setMessage(R.string.storefinder_create_new_order_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        getPresenter().addItemsToCart(store, body, cartSessionId, nearestLocationResponse, null))
                .setNegativeButton(R.string.cancel_label, null)
                .show();
    }

    /** The store does not deliver to the chosen address. */
    @Override
    public void onDeliveryStoreUnavailable(ROStore store, String address, NearestLocationResponse nearestLocationResponse) {
        // A fixed message is shown, without the address.
        hideLoading();
        showDialog(getActivity().getString(R.string.default_error_title), getActivity().getString(R.string.delivery_order_couldNotDeliver));
    }

    /** A new cart was created for the order: the cart opens. */
    @Override
    public void onCartCreated() {
        hideLoading();
        // Loading is dismissed before the checkout cart opens.
        OrderActivity.openCheckoutCart(getActivity());
    }

    /** The pending cart change and the filters show again as chips. */
    @Override
    public void refreshCartState() {
        // The presenter redraws the view's state.
        getPresenter().refreshView();
    }

    /** No label for the searched location yet: the searched address stands in the search field. */
    @Override
    public void requestLocationLabel() {
        // The text comes from the navigator and goes through setSearchText.
        setSearchText(getPresenter().getNavigator().getSearchLocation());
    }

    /** For delivery the header shows the delivery address. */
    @Override
    public void updateHeader() {
        // The header changes only when the fulfillment type is "delivery" (any case) and a saved
        // address exists; otherwise it stays as it is.
        String deliveryAddress = getPresenter().storage.getDeliveryAddress();
        if ("delivery".equalsIgnoreCase(getPresenter().getFulfillmentType()) && !TextUtils.isEmpty(deliveryAddress)) {
            binding.addressText.setText(deliveryAddress);
            binding.addressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNotificationPreferences() {
        // Only the address line's visibility changes; its text is left as it is.
        binding.addressText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNotificationPreferences() {
        // Hiding goes through hideAddress.
        hideAddress();
    }

    // ── what the store result callbacks do ───────────────────────────────────

    /**
     * Replaces the stores of the list and the map. noLocation hides the distances (the results
     * are not relative to the user); move fits the map to the new stores.
     */
    public void refreshStores(List<ROStore> newStores, boolean noLocation, boolean move) {
        // updateStores runs first so the map and the binding get the new storeMarkers copy, not
        // the old one.
        updateStores(newStores);
        // Distances show only when the results are relative to the user and a location is known;
        // an address search passing noLocation hides them.
        storeListAdapter.setShowDistance(!noLocation && currentLocation != null);
        binding.mapView.setStoresAndFitBounds(storeMarkers, move);
        binding.setStores(storeMarkers);
    }

    public void updateStores(List<ROStore> newStores) {
        // The incoming list is copied, and null becomes an empty list; storeMarkers is a second
        // copy, so adding markers does not change stores.
        stores = new ArrayList<>(newStores == null ? new ArrayList<>() : newStores);
        storeMarkers = new ArrayList<>(stores);
        // A fresh result set allows paging again.
        firstLoad = true;
        storeListAdapter.replaceStores(stores);
        setStoreCount(stores.size());
        // Both empty-state layouts are hidden and the list is shown only when it has stores.
        binding.noResultsLayout.setVisibility(View.GONE);
        binding.searchNoResultsLayout.setVisibility(View.GONE);
        binding.storeList.setVisibility(stores.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows the stores as a list (the bottom sheet open) and as markers. */
    public void showStoresInList(List<ROStore> newStores) {
        // refreshStores fits the map, then the sheet opens fully; an empty result shows the
        // no-stores layout.
        refreshStores(newStores, false, true);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        if (stores.isEmpty()) {
            showEmptyState();
        }
    }

    /** Shows the stores on the map, the list only peeking. */
    public void showStoresOnMap(List<ROStore> newStores) {
        // Same refresh, but the search-this-area button appears and the sheet only peeks.
        refreshStores(newStores, false, true);
        binding.searchButton.setVisibility(View.VISIBLE);
        showBottomSheetPeek();
    }

    /** Adds the next page of stores to the list and the map. */
    public void appendStores(List<ROStore> moreStores) {
        storeListAdapter.appendStores(moreStores);
        // storeMarkers grows with each page, so onSetupComplete draws every page loaded so far.
        storeMarkers.addAll(moreStores);
        // Before the map is ready the markers are drawn from storeMarkers in onSetupComplete.
        if (binding.mapView.isMapReady()) {
            binding.mapView.addStores(moreStores);
        }
        // The count is taken from stores.
        setStoreCount(stores.size());
    }

    public void resetMap() {
        // The highlight marker is removed and the selection reset with false; centerOnUser passes
        // true, and only with a known location and a ready map.
        binding.mapView.clearHighlightMarker();
        binding.mapView.resetSelection(false);
    }

    public void showBottomSheetPeek() {
        // The collapsed state is the sheet's peek height.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /** True while the search field carries no error, i.e. the last search found its place. */
    public boolean isSearchHintEmpty() {
        // getError is null when no error is set, which isEmpty counts as empty;
        // StoreResultsCallback.onError sets it.
        return TextUtils.isEmpty(binding.searchField.getError());
    }

    // ── accessors the callbacks use ──────────────────────────────────────────

    public static void refreshStoresStatic(StoreFinderView view, List<ROStore> stores, boolean noLocation, boolean move) {
        // Each static method forwards to the view's instance method of the same purpose.
        view.refreshStores(stores, noLocation, move);
    }

    public static void showListStores(StoreFinderView view, List<ROStore> stores) {
        view.showStoresInList(stores);
    }

    public static void showMapStores(StoreFinderView view, List<ROStore> stores) {
        view.showStoresOnMap(stores);
    }

    public static void updateStoresStatic(StoreFinderView view, List<ROStore> stores) {
        view.updateStores(stores);
    }

    public static void setStores(StoreFinderView view, List<ROStore> stores) {
        view.appendStores(stores);
    }

    public static void setFirstLoad(StoreFinderView view, boolean firstLoad) {
        // Setting false stops onLoadMoreRequested from asking for more pages until updateStores
        // resets it.
        view.firstLoad = firstLoad;
    }

    public static StoreListAdapter getStoreListAdapter(StoreFinderView view) {
        return view.storeListAdapter;
    }

    public static StorefinderBinding getStoreListBinding(StoreFinderView view) {
        return view.binding;
    }

    /**
     * Returns the same binding as getStoreListBinding.
     */
    public static StorefinderBinding getContentBinding(StoreFinderView view) {
        return view.binding;
    }

    public static List<ROStore> getStoreMarkers(StoreFinderView view) {
        return view.storeMarkers;
    }

    public static boolean isSearchHintEmptyStatic(StoreFinderView view) {
        return view.isSearchHintEmpty();
    }

    public static void resetMapStatic(StoreFinderView view) {
        view.resetMap();
    }

    public static void showBottomSheetPeekStatic(StoreFinderView view) {
        view.showBottomSheetPeek();
    }

    public static void centerOnUser(StoreFinderView view) {
        // Only with a known location and a ready map is the selection reset with true.
        if (view.currentLocation != null && view.binding.mapView.isMapReady()) {
            view.binding.mapView.resetSelection(true);
        }
    }

    public static void showErrorDialogStatic(StoreFinderView view, String title, String message) {
        view.showDialog(title, message);
    }

    /**
     * These three return the same activity.
     */
    public static Context getActivityContext(StoreFinderView view) {
        return view.getActivity();
    }

    public static Context getContextStatic(StoreFinderView view) {
        return view.getActivity();
    }

    public static Context getResourceContext(StoreFinderView view) {
        return view.getActivity();
    }

    /**
     * All six return the same presenter.
     */
    public static StoreFinderPresenter getLocationPresenter(StoreFinderView view) {
        return view.getPresenter();
    }

    public static StoreFinderPresenter getSearchPresenter(StoreFinderView view) {
        return view.getPresenter();
    }

    public static StoreFinderPresenter getOrderPresenter(StoreFinderView view) {
        return view.getPresenter();
    }

    public static StoreFinderPresenter getErrorPresenter(StoreFinderView view) {
        return view.getPresenter();
    }

    public static StoreFinderPresenter getLabelPresenter(StoreFinderView view) {
        return view.getPresenter();
    }

    public static StoreFinderPresenter getSearchAreaPresenter(StoreFinderView view) {
        return view.getPresenter();
    }

    /**
     * Base of the store result handlers: the presenter's searches report to it; the subclasses
     * decide where the stores go (list, map, next page ...).
     */
    public class StoreResultsCallback implements StoreFinderPresenter.StoreListCallback {

        /** The place the search ran from; null when it is the user's own location. */
        public final Location origin;

        public StoreResultsCallback(Location origin) {
            // origin may be null, in which case the adapter keeps its current location for
            // distances.
            this.origin = origin;
        }

        /** The common part: distances are measured from the search's origin, if it has one. */
        public void onResults(List<ROStore> stores) {
            // With an origin, the adapter's static location is replaced, so distances are measured
            // from the searched place instead of the device.
            if (origin != null) {
                StoreListAdapter.setCurrentLocation(origin);
            }
        }

        @Override
        public void onStoresLoaded(List<ROStore> stores) {
            // Loaded stores and an empty result both run through onResults, so subclasses handle
            // one path.
            onResults(stores);
        }

        @Override
        public void onEmpty() {
            // Empty is reported as a new empty list, never null.
            onResults(new ArrayList<>());
        }

        @Override
        public void onCancelled() {
            // A cancelled search only dismisses the loading dialog; the list stays as it was.
            StoreFinderView.this.hideLoading();
        }

        @Override
        public void hideLoading() {
            StoreFinderView.this.hideLoading();
        }

        @Override
        public void onError(String message) {
            // The search-area button is enabled again, and the message is set as the field's
            // error, which makes isSearchHintEmpty false, and also shown as a dialog.
            StoreFinderView.this.hideLoading();
            binding.searchButton.setEnabled(true);
            binding.searchField.setError(message);
            showError(message);
        }

        @Override
        public void onLoadingStarted() {
            // Both start signals show the shared progress dialog.
            showLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }
    }
}
