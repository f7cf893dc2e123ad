package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.interaction.GetProfileInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.account.objects.Preferences;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.GamificationConfiguration;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.transfer.GetTokenResponse;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.interaction.GetDealsCardConfigInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.interaction.GetPromotionsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import app.base.StoreAwarePresenter;
import loading.LoadingIndicator;
import app.util.CartUtils;
import app.util.CurrencyFormatter;
import app.util.FeatureFlags2;
import app.util.LocaleUtils;
import widgets.BottomBannerController;
import widgets.CardsLoader;
import gardelio.CartListener;
import gardelio.DashboardListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Presents the guest dashboard view and process the users input
 */
public class GardeLio extends StoreAwarePresenter<GardeLio.GardeLioView, GardeLio.DashboardHost> implements DashboardListener, CartListener {
    public final AccountPlatform accountPlatform;
    public final LocationPlatform locationPlatform;
    public final PromoPlatform promoPlatform;
    public final OrderPlatform orderPlatform;
    public final PushPlatform pushPlatform;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final AzurePlatform azurePlatform;
    public final Storage storage;
    public final AnalyticsManager analyticsManager;
    public String couponCode = null;
    public String lastLocationId = null;
    public boolean hasLoadedMenu = false;
    public String lastAddress = "";
    public String pendingParam;
    public LoadingIndicator loader;
    public CardsLoader cardsLoader;
    public BottomBannerController bannerController;
    public boolean isPromoEnabled = true;
    public boolean isLocationEnabled = true;
    public List<GamificationConfiguration> gamificationConfigs;
    public String sourceScreen;
    public String lastMessage;
    public boolean shouldRefresh;
    public String analyticsStatus = "n/a";
    public String deliveryStatus = "n/a";

    /**
     * Cards are fetched when the guest is loaded and reset otherwise. Separately, guests get no
     * bottom banner while everyone else gets the configured one.
     */
    public final void updateBannerState(boolean guestLoaded, boolean isGuest) {
        if (guestLoaded) cardsLoader.fetchCards();

        else cardsLoader.reset();

        if (isGuest) bannerController.noBanner((Activity) getHost().getActivity(), storage);

        else bannerController.configureBottomBanner((Activity) getHost().getActivity(), storage);
    }

    /**
     * Runs only when a stored session with a profile exists. Otherwise no request is made.
     */
    public final void loadGuestProfile() {
        GetTokenResponse session = storage.getSession();
        if (session != null && session.getProfile() != null) {
            new GetProfileInteraction(this, accountPlatform, azurePlatform, storage.getMdmId(), storage.getSession().getProfile().identityId) {
                @Override
                public void onNext(GetAccountResponse accountResponse) {
                    ((GardeLioView) profileView(GardeLio.this)).hideLoading();
                    storageOf(GardeLio.this).saveAccountProfile(accountResponse);
                    // An empty or missing country is stored as "" rather than null.
                    storageOf(GardeLio.this).setAccountProfileCountry(TextUtils.isEmpty(accountResponse.country) ? "" : accountResponse.country);
                    if (accountResponse.preferences != null && !accountResponse.preferences.isEmpty()) {
                        // If several language preferences are present, the last non-null one wins.
                        for (Preferences preference : accountResponse.preferences) {
                            if (preference != null && preference.prefType != null && preference.prefType.equalsIgnoreCase("language")) {
                                storageOf(GardeLio.this).setPreferedLanguage(preference.prefValue);
                            }
                        }
                    }
                    // When the preferred language now differs from the device language, the host
                    // reloads so the new language takes effect.
                    if (!LocaleUtils.getUserLanguage(getViewSession(), storageOf(GardeLio.this)).equals(LocaleUtils.getDeviceLanguage())) {
                        ((DashboardHost) profileHost(GardeLio.this)).reload();
                    }
                }

                // Platform and session errors are ignored here, so a failed profile load leaves
                // storage unchanged.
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
     * Addresses are matched exactly and are case-sensitive, unlike the ignore-case check in
     * resumePendingDeepLink. Unknown addresses are ignored, and "dealdetails" with an empty
     * parameter does nothing.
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

    public void resumeGuestSession() {
        // Fulfillment options are refreshed only for a guest user who already has store info
        // saved.
        if (CartUtils.isTrue(UserManager.getInstance().isGuestUser())) {
            if (storage.getStoreInfo() != null)
                updateFulfillmentOptions();
        }
    }

    public final void loadDealsCardConfig() {
        loader.start();
        new GetDealsCardConfigInteraction(this, mboxABTestPlatform) {
            @Override
            public void onNext(CardsConfig cardsConfig) {
                // A failed config request still applies a null config and finishes loading, so the
                // dashboard is never left waiting on cards.
                applyCardsConfig(GardeLio.this, cardsConfig);
                getGuestDelegate(GardeLio.this).onLoadFinished();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                applyCardsConfig(GardeLio.this, null);
                getGuestDelegate(GardeLio.this).onLoadFinished();
            }
        }.start();
    }

    /**
     * A logged-in guest always sees a confirmation dialog. Without an active session, a same-store
     * reorder clears the cart and proceeds at once, and only a different-store reorder asks first.
     */
    public void handleReorder(Context context, PurchaseSummary order, ROStore store, String pageName) {
        if (isGuestLoggedIn()) {
            // An order with no location is treated as coming from a different store than the one
            // in storage.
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
     * Returns true when any entry in national has the same id and the same expiration date as
     * adobePromotion, both compared ignoring case. An empty list gives false. The loop does not
     * stop at the first match, so the result is the same whatever the order of the list.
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

    public void loadPromotions(List<PaydiantPromotion> paydiantPromotions) {
        loader.start();
        new GetPromotionsInteraction(this, promoPlatform, azurePlatform) {
            @Override
            public void onNext(List<AdobePromotion> adobePromotions) {
                ArrayList<AdobePromotion> list = new ArrayList<>();
                ArrayList<AdobePromotion> local = new ArrayList<>();
                ArrayList<AdobePromotion> national = new ArrayList<>();

                // A null response still reaches showPromotions, but with an empty list, so the
                // host always receives a list.
                if (adobePromotions != null) {
                    // With guest deals disabled, only promotions outside the guest flow are shown
                    // and cardType is ignored. With them enabled, the national guest deals come
                    // first in the list handed to showPromotions.
                    if (!FeatureFlags2.isGuestDealsEnabled()) {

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

                        // This pass runs over the full response again, after the national guest
                        // deals have been collected. Each promotion that checkPromotionApplicable
                        // rejects against the current national list is appended to it. Because the
                        // list grows during this loop, later entries are also checked against
                        // promotions appended earlier in the same pass.
                        for (int x = 0; x < adobePromotions.size(); x++) {
                            if (!checkPromotionApplicable(GardeLio.this, adobePromotions.get(x), national)) {
                                national.add(adobePromotions.get(x));
                            }
                        }

                        list.addAll(national);
                    }
                }
                ((DashboardHost) promotionsHost(GardeLio.this)).showPromotions(list);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getGuestDelegate(GardeLio.this).onLoadFinished();
            }

            @Override
            public void onSessionExpiredError() {
                getGuestDelegate(GardeLio.this).onLoadFinished();
            }

            // onLoadFinished is called here and in both error callbacks, so the loader started in
            // loadPromotions is released on success and on failure alike.
            @Override
            public void onCompleted() {
                super.onCompleted();
                getGuestDelegate(GardeLio.this).onLoadFinished();
            }
        }.subscribe();
    }

    public void resumePendingDeepLink() {
        // A stored deep link is replayed only after the menu has loaded, and only for the three
        // addresses that handleDeepLink acts on.
        if (hasLoadedMenu && (lastAddress.equalsIgnoreCase("dealslist") || lastAddress.equalsIgnoreCase("dealdetails") || lastAddress.equalsIgnoreCase("DFY"))) {
            getView().onDeepLinkResumed();
            // The flag is cleared before the deep link is replayed, so a later resume does not
            // replay it again.
            hasLoadedMenu = false;
            handleDeepLink(lastAddress, pendingParam);
        }
    }

    public void trackRecentOrderAddToBag(PurchaseSummary order, String pageName) {
        String category = "recent order";
        String screenName = "guest dashboard";
        // Any page name containing either store activity name is reported under the "location"
        // screen. Every other page is reported as "guest dashboard". The other tracking methods
        // below repeat this rule.
        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            screenName = "location";
        }
        String productString;
        List<String> productStringList = new LinkedList<>();
        for (OrderFreshCartSummaryResponse.CartItem cartItem : order.freshOrderDetails.getCartItems()) {
            List<String> buildTypes = storage.getBuildTypesName();
            String productName = cartItem.getProductName();
            // Products are later joined with commas into one product string, so a comma inside a
            // name would split it into two entries. It is replaced with "/" for that reason.
            if (productName.contains(",")) {
                productName = productName.replace(",", "/");
            }

            // Names containing "Flatizza" keep their raw product name. All other names go through
            // getProductDisplayName.
            if (!productName.contains("Flatizza")) {
                productName = CartUtils.getProductDisplayName(buildTypes, productName);
            }

            int quantity = cartItem.getQuantity();
            Double totalPrice = cartItem.getUnitPrice() * quantity;

            // Locale.US keeps the decimal point regardless of device locale. For example, quantity
            // 2 at unit price 4.50 on the dashboard gives "recent
            // order;turkey;2;9.00;event20=9.00|event21=2;eVar23=guest dashboard-last order".
            productString = String.format(Locale.US, "%s;%d;%.2f;event20=%.2f|event21=%d;eVar23=%s", category + ";" + productName.toLowerCase(), quantity, totalPrice, totalPrice, quantity, screenName + "-last order");
            productStringList.add(productString);
        }

        StringBuilder list = new StringBuilder("");
        for (int i = 0; i < productStringList.size(); i++) {
            list.append(productStringList.get(i));
            list.append(",");
        }
        // This drops the comma left after the last product entry.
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
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.getCurrencyCode())
                        .addProduct(list.toString())
                        .addProductEvent("scAdd,event20,event21")
                , 1);
    }

    public void trackLastOrderClearCart(PurchaseSummary order, String yourLastOrder, String pageName, String cartID) {
        String screenName = "guest dashboard";
        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            screenName = "location";
        }
        String startOnlineOrder = "1";
        // Falls back to 1 when orderDetails or its items list is null, matching
        // trackRemoveAndCheckout.
        String itemCount = String.valueOf(order.orderDetails != null ? (order.orderDetails.items == null ? 1 : order.orderDetails.items.size()) : 1);

        String itemName = CartUtils.getProductDisplayName(storage.getBuildTypesName(), yourLastOrder);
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

    public void trackRemoveAndCheckout(PurchaseSummary order, String oldItem, String pageName) {
        String screenName = "guest dashboard";
        if (pageName.contains("StoreFinderActivity") || pageName.contains("StoreDetailActivity")) {
            screenName = "location";
        }
        String productString;
        String category = "recent order";
        String itemCount = String.valueOf(order.orderDetails != null ? (order.orderDetails.items == null ? 1 : order.orderDetails.items.size()) : 1);
        String itemName = CartUtils.getProductDisplayName(storage.getBuildTypesName(), oldItem);
        // The item count falls back to 1 when orderDetails or its items list is null. The order
        // total is used for both the price and event20.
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
                        .addAnalyticsDataPoint("fwhtrk.currency", CurrencyFormatter.getCurrencyCode())
                        .addProduct(productString)
                        .addProductEvent("scAdd,event20,event21")
                , 1);
    }

    /**
     * The cart session is cleared before the purchase starts, so the reorder does not mix with
     * earlier cart contents.
     */
    public void clearCartAndReorder(PurchaseSummary order, ROStore store, String pageName) {
        storage.clearCartSession();
        proceedWithPurchase(order, store, pageName);
    }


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
     * Clears the cart session and also resets the stored cart flag and item count to zero, so the
     * cart state agrees everywhere.
     */
    public void clearCartState() {
        storage.clearCartSession();
        storage.setHasItemInCart(false);
        storage.setCartItemsQuantity(0);
    }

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

    public final void findStoresForPickup(NearestLocationResponse order, PurchaseSummary selectedOrder, boolean isFreshPickup, int button) {
        getView().showLoading();
        // Only the part of the pickup location id before the first "-" is sent. For example,
        // "1234-5" searches for store "1234", and an id without "-" is sent whole.
        new FindStoresInteraction(this, orderPlatform, azurePlatform, order.getPickupLocationId().split("-")[0], null, null, null) {
            @Override
            public void onStoresReturned(List<ROStore> roStoreList, String orderNumber, String locationId) {
                ((GardeLioView) storesLoadingView(GardeLio.this)).hideLoading();
                // Only the first returned store is considered. A null or empty result hides the
                // loading indicator and does nothing more.
                ROStore store = roStoreList == null || roStoreList.isEmpty() ? null : roStoreList.get(0);
                if (store != null) {
                    // The availability check runs only when a store was found, and it receives
                    // null rather than that store.
                    checkRecentOrderAvailability(selectedOrder, null, ((GardeLioView) storesView(GardeLio.this)).getActivity(), isFreshPickup, button);
                }
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                ((GardeLioView) storeErrorLoadingView(GardeLio.this)).hideLoading();
                ((GardeLioView) storeErrorView(GardeLio.this)).showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackPlatformError(getAnalyticsManager(GardeLio.this), "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                ((GardeLioView) sessionExpiredLoadingView(GardeLio.this)).hideLoading();
                // A session expiry shows the generic error strings from the host activity, because
                // no platform message is available here.
                Context context = (Context) ((DashboardHost) sessionExpiredHost(GardeLio.this)).getActivity();
                ((GardeLioView) sessionExpiredView(GardeLio.this)).showError(context.getString(com.gallavex.mobile.emea.tuki.R.string.default_error_title), context.getString(com.gallavex.mobile.emea.tuki.R.string.platform_default_message_unexpected_error_title));
            }
        }.start();


    }

    /**
     * Resets the coupon code and the last location id.
     */
    public void clearStoreSelection() {
        couponCode = null;
        lastLocationId = null;
    }

    /**
     * An expired guest token clears the quote, the store info and the cart before the host
     * reloads, so the reload starts from an empty guest state. Any exception during the check is
     * swallowed and leaves storage as it was.
     */
    public final void clearExpiredGuestSession() {
        try {
            if (isTokenExpired(storage.getGuestToken())) {
                storage.clearQuoteIdandStoreInfo();
                storage.clearCartSession();
                getHost().reload();
            }
        } catch (Exception e) {
        }
    }
}
