package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AdobeAnalyticsValues;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.gopro.GoProDisclamier;
import com.gallavex.mobile.subwayapp03.model.platform.dar.objects.mwerrors.MwErrorMapping;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.interaction.GetAddressByGeocoderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetMultipleOrderDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RoundingRulesInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.RoundingRules;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.base.StoreAwarePresenter;
import gardelio.CartListener;
import gardelio.DashboardListener;
import loading.LoadingIndicator;
import app.util.AssetJsonLoader;
import app.util.CartUtils;
import util.FeatureFlags;
import app.util.LocaleUtils;
import util.OrderAnalytics;

public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {

    public String pendingStoreId;
    public String cachedGuestToken;

    public final Storage storage;

    public List<GamificationConfiguration> gamificationConfigs;
    public LoadingIndicator loader;
    public Bundle arguments;
    public Boolean isBestSeller = false;
    public boolean isCardsVisible = false;
    public boolean isInitialLoad = true;
    public final Session session;
    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final LocationPlatform locationPlatform;
    public final PushPlatform pushPlatform;
    public final AnalyticsManager analyticsManager;
    public final AppConfigPlatform appConfigPlatform;
    public DarPlatform darPlatform;

    public final void refreshInProgressOrders() {

        // The view is reset first in both branches so stale order cards never stay visible;
        // without in-progress orders no request is made and the content is simply hidden.
        getView().resetInProgressOrders();

        if (hasInProgressOrders()) {

            getView().prepareInProgressOrders();
            getView().showLoading();

            new GetMultipleOrderDetailsInteraction(this, orderPlatform, azurePlatform, this.filterInProgressOrders()) {
                @Override
                public void onNext(HashMap<String, OrderFreshCartSummaryResponse> freshCartSummaryResponses) {
                    ((GardeLioView) GardeLio.getProgressView(GardeLio.this)).hideLoading();
                    ((GardeLioView) GardeLio.getListView(GardeLio.this)).showContent();

                    // Every response with a non-null status overwrites the latest status in turn,
                    // so with several orders the one kept is whichever the HashMap iterates last,
                    // not a chosen order.
                    for (Map.Entry<String, OrderFreshCartSummaryResponse> freshCartSummaryResponseEntry : freshCartSummaryResponses.entrySet()) {
                        OrderFreshCartSummaryResponse freshCartSummaryResponse = freshCartSummaryResponseEntry.getValue();
                        if (freshCartSummaryResponse.getOrderStatus() != null) {
                            GardeLio.setLatestOrderStatus(GardeLio.this, freshCartSummaryResponse.getOrderStatus());

                        }
                    }
                    // replace the cached order summaries
                    GardeLio.getOrderSummaries(GardeLio.this).clear();
                    GardeLio.getOrderSummaries(GardeLio.this).putAll(freshCartSummaryResponses);

                    ((GardeLioView) GardeLio.getBagView(GardeLio.this)).hideContent();
                    ((GardeLioView) GardeLio.getSummaryView(GardeLio.this)).showOrders(freshCartSummaryResponses);
                    // The dashboard state is tracked only after orders are shown, tagged
                    // "bestseller" when the flag is true and "n/a" otherwise, including when the
                    // Boolean flag is null.
                    trackDashboardState(Boolean.TRUE.equals(GardeLio.getBestSellerFlag(GardeLio.this)) ? "bestseller" : "n/a");
                }

                @Override
                public void onSessionExpiredError() {
                    ((GardeLioView) GardeLio.getSessionContentView(GardeLio.this)).hideContent();
                    ((GardeLioView) GardeLio.getSessionProgressView(GardeLio.this)).hideLoading();
                    ((GardeLioView) GardeLio.getSessionListView(GardeLio.this)).showContent();
                }

                @Override
                public void onPlatformError(BasicResponse errorResponse) {
                    // Only the first entry of the error stack is inspected; an empty errorStack
                    // would throw here, and the cleanup only runs while storage still holds
                    // in-progress orders.
                    if (!GardeLio.getStorageOf(GardeLio.this).getCurrentInProgressOrders().isEmpty()) {
                        // drop the in-progress orders that the error message names
                        if (errorResponse.errorStack.get(0).errorCode
                                .contentEquals("ORDR-3009")) {
                            String message = (String) errorResponse.errorStack.get(0).detail
                                    .getMessage();
                            Set<String> pendingOrdersSet = GardeLio.getStorageOf(GardeLio.this).getCurrentInProgressOrders();
                            String[] orderIdList = new String[pendingOrdersSet.size()];
                            orderIdList = pendingOrdersSet.toArray(orderIdList);
                            List<String> orders = Arrays.asList(orderIdList);
                            List<String> filtered = new ArrayList<>();
                            for (int i=0;i<orders.size();i++) {
                                // Matching is by substring: any stored order id that appears
                                // anywhere in the error message is treated as named by it, so an
                                // id that is a prefix of another id in the message also matches.
                                if (message.contains(orders.get(i))) {
                                    filtered.add(orders.get(i));
                                }
                            }
                            if (!filtered.isEmpty()) {
                                for (int i=0;i<filtered.size();i++) {
                                    String orderId = filtered.get(i);
                                    // Removing the pickup time for each named order is what drops
                                    // it from the in-progress set, so the next refresh no longer
                                    // requests details for it.
                                    removePickupTime(orderId);
                                }
                            }
                        }
                    }
                    ((GardeLioView) GardeLio.getFooterView(GardeLio.this)).hideContent();
                    ((GardeLioView) GardeLio.getHeaderView(GardeLio.this)).showContent();
                    ((GardeLioView) GardeLio.getEmptyView(GardeLio.this)).hideLoading();
                }
            }.start();
        } else {
            getView().hideContent();
            // Boolean.TRUE.equals keeps a null isBestSeller from throwing and counts it as not
            // best seller.
            trackDashboardState(Boolean.TRUE.equals(isBestSeller) ? "bestseller" : "n/a");
        }
    }

    public void handleEntryPoint(final String link, final AdobePromotion promotion) {

        // Start-order analytics fire on every entry, whatever path follows.
        OrderAnalytics.trackStartOrder(this.analyticsManager, (Context) getHost().getContext(), storage);

        // With a selected store, a link containing "menu" reloads the store instead of following
        // the link; any other non-empty link goes to deep-link handling. With no store, the link
        // is ignored and the promotion is shown.
        if (getStoreInfo() != null && !TextUtils.isEmpty(link)) {

            if (link.contains("menu")) {
                getView().showLoading();
                refreshStore(true);
            } else {

                handleDeepLink(link);
            }

        } else if (getStoreInfo() != null) {
            getView().showLoading();
            refreshStore(true);
        } else {
            showPromotion(false, promotion);
        }
    }

    public final void loadGoProDisclaimer() {
        this.darPlatform.getGoProDisclaimer().D(ul.a_2.d()).t(jl.a_2.b())
                .z(new gl.j_2<GoProDisclamier>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GoProDisclamier goProDisclamier) {
                        // Storage failures while saving the disclaimer are swallowed so a bad
                        // payload cannot crash the subscriber; load errors are also dropped,
                        // leaving any earlier disclaimer in place.
                        try {
                            GardeLio.getStorageOf(GardeLio.this).setGoProDisclaimer(goProDisclamier);
                        } catch (Exception e) {
                            // failures are ignored
                        }
                    }
                });
    }

    /**
     * Replaces the arguments bundle on each call, so ids from an earlier load are never mixed with
     * the current store's menu.
     */
    public final void loadCategoryCounts() {
        arguments = new Bundle();
        arguments.putInt("subOfTheDay", CartUtils.getMenuCategoryId(storage, "subOfTheDay"));
        arguments.putInt("featuredProducts", CartUtils.getMenuCategoryId(storage, "featuredProducts"));
        arguments.putInt("FAVORITES", CartUtils.getMenuCategoryId(storage, "FAVORITES"));
        arguments.putInt("sides", CartUtils.getMenuCategoryId(storage, "sides"));
        arguments.putInt("drinks", CartUtils.getMenuCategoryId(storage, "drinks"));
    }

    public final void loadMwErrorMapping() {
        Locale loc = LocaleUtils.resolveLocale(this.session, this.storage);
        this.darPlatform.getMwErrorMapping(loc).
                D(ul.a_2.d()).
                t(jl.a_2.b()).
                z(new gl.j_2<MwErrorMapping>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MwErrorMapping mwErrorMapping) {
                        // The timestamp is stored alongside the map so both reflect the same
                        // fetched mapping.
                        GardeLio.getStorageOf(GardeLio.this).setErrorMappingLastUpdated(mwErrorMapping.getLastUpdatedOn ());
                        GardeLio.getStorageOf(GardeLio.this).setMwErrorMapping(mwErrorMapping.getMwErrorMap());
                    }
                });
    }

    public void saveNearestLocation(NearestLocationResponse response) {
        // A response without a pickup location id is discarded entirely, so storage never holds
        // address info that has no matching location id.
        if (TextUtils.isEmpty(response.getPickupLocationId())) {
            return;
        }
        storage.setNearestLocationInfo(response);
        storage.setNearestLocationId(response.getPickupLocationId());
        storage.saveCurrentDeliveryAddress(CartUtils.toDeliveryAddress(response));
    }

    public final void loadRoundingRules() {
        new RoundingRulesInteraction(this, this.orderPlatform, this.azurePlatform, getStoreCountry()) {

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onNext(RoundingRules roundingRules) {
                GardeLio.getStorageOf(GardeLio.this).setRoundingRules(roundingRules);
            }

            @Override
            public void onPlatformError(BasicResponse response) {
                // Load from local roundingrules asset file
                RoundingRules roundingRules = AssetJsonLoader.loadJson((Context) ((DashboardHost) GardeLio.getRoundingRulesHost(GardeLio.this)).getContext(), "roundingrules/RoundingRules.json", RoundingRules.class);
                GardeLio.getStorageOf(GardeLio.this).setRoundingRules(roundingRules);
            }
        }.start();
    }

    public void onRestaurantInfoClicked() {
        trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard.STATE_RESTAURANT_INFO_ON_DASHBOARD);
        showPromotion(false, null);
    }

    /**
     * Pickup is always allowed, so nothing changes when it is already selected. Otherwise a stored
     * delivery or curbside choice whose feature flag is off falls back to pickup: delivery off and
     * curbside on resets delivery, delivery on and curbside off resets curbside, and both off
     * resets either.
     */
    public void updateFulfillmentOptions() {

        boolean isCurbsideEnabled = FeatureFlags.isCurbsideEnabled();

        if(getStorage().getFulfillmentType().equalsIgnoreCase("pickup")){
            return;
        }

        if (FeatureFlags.isDeliveryEnabled() || isCurbsideEnabled) {
            if (!FeatureFlags.isDeliveryEnabled() && isCurbsideEnabled) {
                if (getStorage().getFulfillmentType().equalsIgnoreCase("delivery")) {
                    selectPickup();
                }
            } else if (FeatureFlags.isDeliveryEnabled() && !isCurbsideEnabled) {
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

    public void lookupAddressThenAct(final String query, final boolean act, final PurchaseSummary cart, final int dateType) {

        getView().showLoading();

        new GetAddressByGeocoderInteraction(this, this.locationPlatform, (Context) getHost().getContext(), query) {

            @Override
            public void onNext(Address address) {
                ((GardeLioView) GardeLio.getGeocoderProgressView(GardeLio.this)).hideLoading();

                // act requests the nearest location for the given cart and date type using the
                // geocoded address; otherwise it only looks the location up.
                if (act) {
                    requestNearestLocation(cart, true, dateType, address);
                } else {
                    findNearestLocation(address);
                }
            }

            // Geocoder errors are ignored, and the loading indicator is hidden only on success.
            @Override
            public void onError(Throwable e) {
            }

        }.start();
    }

    public final void findStoresNearby(double latitude, double longitude) {

        getView().prepareStoreSearch();

        // Only the single closest store is requested, so stores.get(0) is the one shown.
        new FindStoresInteraction(this, this.orderPlatform, this.azurePlatform, new LatLng(latitude, longitude), null, 1) {

            @Override
            public void onSessionExpiredError() {

            }

            @Override
            public void onStoresReturned(final List<ROStore> stores, String disclaimer, String flags) {
                // With no store nearby the current selection is cleared and the user is pointed to
                // the store locator, so a previously stored store is not kept for a location it
                // does not serve.
                if (stores.isEmpty()) {
                    clearStoreSelection();
                    final Context context = (Context) ((DashboardHost) GardeLio.getStoreFinderHost(GardeLio.this)).getContext();
                    ((GardeLioView) GardeLio.getNoStoreErrorView(GardeLio.this)).showError(
                            context.getString(com.gallavex.mobile.emea.tuki.R.string.store_finder_no_store_nearby),
                            context.getString(com.gallavex.mobile.emea.tuki.R.string.store_finder_select_store_from_locator));
                    CartUtils.trackStateEvent(getAnalyticsManager(), "guest dashboard", "guest dashboard", "guest dashboard", context.getString(com.gallavex.mobile.emea.tuki.R.string.store_finder_select_store_from_locator));
                } else {
                    final ROStore store = stores.get(0);
                    GardeLio.getStorageOf(GardeLio.this).setStoreInfo(store);

                    // An empty disclaimer leaves the previously stored one in place.
                    if (!TextUtils.isEmpty(disclaimer)) {
                        GardeLio.getStorageOf(GardeLio.this).setNutritionalDisclaimer(disclaimer);


                    }

                    ((GardeLioView) GardeLio.getStoreDetailsView(GardeLio.this)).showStoreDetails();
                    ((GardeLioView) GardeLio.getStoreView(GardeLio.this)).showStore(store);
                }
            }

            @Override
            public void onPlatformError(BasicResponse errorResponse) {
                ((GardeLioView) GardeLio.getStoreErrorView(GardeLio.this)).showError(errorResponse.title, errorResponse.messageBody);
                // The selection is cleared after the error is shown so a failed lookup leaves no
                // stale store.
                clearStoreSelection();

                CartUtils.trackErrorResponse(GardeLio.getAnalyticsManagerOf(GardeLio.this), "guest dashboard", "location", errorResponse);

            }

        }.start();
    }

    public final String buildExtrasAnalytics(final int quantity, final List<CartOption> cartOptions, final String category, final boolean isMenu) {
        String analytics = "";

        final List<CartOption> realCartOptions = new ArrayList<>();
        final List<String> cartOptionStrings = new ArrayList<>();
        for (final CartOption cartOption : cartOptions) {
            // Only priced, fully named options count as extras; free or incomplete options are
            // left out of the analytics.
            if (cartOption.getOptionId() != null && cartOption.getOptionName() != null && cartOption.getUnitPrice() > 0.0) {
                realCartOptions.add(cartOption);
            }
        }

        // A null category yields an empty string, because no option entries are built.
        if (category != null) {
            for (final CartOption option : realCartOptions) {

                String optionName = option.getOptionName();
                // Commas are replaced because entries are joined with commas, so a name like "a,b"
                // becomes "a/b".
                if (optionName.contains(","))
                    optionName = optionName.replace(",", "/");

                // Locale.US keeps the decimal point fixed. For example, quantity 2 with unit price
                // 0.75 gives "extras;name;2;1.50;event20=1.50|event21=2;...".
                cartOptionStrings.add(String.format(Locale.US,
                        "%s;%s;%d;%.2f;event20=%.2f|event21=%d;eVar33=%s|eVar34=%s:interstitial|eVar65=%s",
                        "extras", optionName.toLowerCase(), quantity, option.getUnitPrice() * quantity, quantity * option.getUnitPrice(), quantity, category.toLowerCase(), "customizer", (isMenu ? "favorite" : "recent order")));
            }
        }
        analytics = TextUtils.join(",", cartOptionStrings);
        return analytics;
    }

    public void onBagClicked() {
        trackDashboardTap(AdobeAnalyticsValues.HeatMapForDashboard.STATE_BAG_ON_DASHBOARD);
        getHost().hideProgress();
    }
}
