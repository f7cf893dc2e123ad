/*
 * Drives the signed-in home screen by starting a set of independent network interactions whenever
 * the screen starts (favorites, in-progress order summaries, recent orders, member offers, loyalty
 * wallet), plus a cart report read from storage. Each interaction's onNext sends its result to the
 * view, to Storage or to the navigator host. The member offers start a chain: offers, then the
 * served promotions, then the deals card configuration, after which the grouped deals list is
 * rebuilt and any waiting deal link is opened. Cart actions (reorder, favorites, offers) first
 * start a cart at the stored store when none exists, then add to it, and on success open the
 * checkout cart. Navigation requested from outside is held in pendingRoute and runs only while the
 * presenter is not paused and has a navigator.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.location.Address;

import com.gallavex.mobile.subwayapp03.model.platform.SnaplogicPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.AccountPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.account.transfer.GetAccountResponse;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsManager;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.api.AppConfigPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.azure.AzurePlatform;
import com.gallavex.mobile.subwayapp03.model.platform.dar.DarPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.location.LocationPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyOfferInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.interaction.GetLoyaltyWalletInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.GuestLookUpResponse;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.LoyaltyWalletResponse;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.MBoxABTestPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.notification.PushPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.PromoPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.offers.interaction.GetPromotionsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.interaction.GetDealsCardConfigInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardsConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.payment.PaymentPlatform;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.delivery.response.NearestLocationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FindStoresInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.FreshRecentOrdersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetFavoritesItemsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.GetMultipleOrderDetailsInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderAddItemInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderCartSummaryInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderReorderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.OrderStartOrderInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.interaction.RemoveOffersInteraction;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.CartOption;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.BasicResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.OrderReorderResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.PurchaseHistoryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCreateCartResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.util.CartUtils;
import app.util.DateUtils;
import app.util.LocaleUtils;
import java.util.ArrayList;
import java.util.List;

import app.deals2.PromotionGroupBuilder;
import app.injection.ConfirmCallback;
import app.mvp.BasePresenter;
import app.mvp.ErrorView;
import app.ui.common.PromotionPair;
import rx.Observable;

/**
 * The signed-in home screen: the user's favorites and recent orders, orders in progress, the
 * loyalty card and the deals. Its view is the dashboard layout ({@link ViewContract}); its
 * navigator opens the other screens from the host activity.
 */
public class DashboardPresenter extends BasePresenter<DashboardPresenter.ViewContract, DashboardPresenter.DashboardNavigator> {

    /**
     * Shared persistent state that nearly every method reads or writes: store id, cart session,
     * fulfillment type, in-progress order ids, loyalty data and profile. The platform fields after
     * it are handed into the interactions as the clients they call through.
     */
    public final Storage storage;
    public final Session session;
    public final PromoPlatform promoPlatform;
    public final AzurePlatform azurePlatform;
    public final OrderPlatform orderPlatform;
    public final PaymentPlatform paymentPlatform;
    public final LocationPlatform locationPlatform;
    public final PushPlatform pushPlatform;
    public final AnalyticsManager analyticsManager;
    public final AccountPlatform accountPlatform;
    public final MBoxABTestPlatform mboxABTestPlatform;
    public final SnaplogicPlatform snaplogicPlatform;
    public final AppConfigPlatform appConfigPlatform;
    public final DarPlatform darPlatform;

    /**
     * Only the view goes to BasePresenter here; the navigator is not a constructor argument, which
     * is why onCreate, loadCartItems and setPendingRoute check getNavigator() for null before
     * using it.
     */
    public DashboardPresenter(ViewContract view, Storage storage, Session session, PromoPlatform promoPlatform,
                              AzurePlatform azurePlatform, OrderPlatform orderPlatform, PaymentPlatform paymentPlatform,
                              LocationPlatform locationPlatform, PushPlatform pushPlatform, AnalyticsManager analyticsManager,
                              AccountPlatform accountPlatform, MBoxABTestPlatform mboxABTestPlatform,
                              SnaplogicPlatform snaplogicPlatform, AppConfigPlatform appConfigPlatform, DarPlatform darPlatform) {
        super(view);
        this.storage = storage;
        this.session = session;
        this.promoPlatform = promoPlatform;
        this.azurePlatform = azurePlatform;
        this.orderPlatform = orderPlatform;
        this.paymentPlatform = paymentPlatform;
        this.locationPlatform = locationPlatform;
        this.pushPlatform = pushPlatform;
        this.analyticsManager = analyticsManager;
        this.accountPlatform = accountPlatform;
        this.mboxABTestPlatform = mboxABTestPlatform;
        this.snaplogicPlatform = snaplogicPlatform;
        this.appConfigPlatform = appConfigPlatform;
        this.darPlatform = darPlatform;
    }

    public Storage getStorage() {
        return storage;
    }

    public OrderPlatform getOrderPlatform() {
        return orderPlatform;
    }

    public AzurePlatform getAzurePlatform() {
        return azurePlatform;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /** Cached summaries of the orders in progress, by cart id. */
    public final HashMap<String, OrderFreshCartSummaryResponse> orderSummaries = new HashMap<>();
    /**
     * Replaced as a whole by loadFavorites on each reload; callers should not keep references to
     * its old contents.
     */
    public final List<FreshFavoriteItem.FavoriteItem> favoriteItems = new ArrayList<>();
    /**
     * Read only through copies in getPromotionPair; rewardPromotions is also handed to the host by
     * the "payment" route in runPendingRoute.
     */
    public final ArrayList<BasePromotion> dealPromotions = new ArrayList<>();
    public final ArrayList<BasePromotion> rewardPromotions = new ArrayList<>();
    /**
     * The ordered list the home's deals show: loadDeals puts the builder's second group first,
     * then its first group. The positions openDeal and openOfferDeeplink pass to the navigator
     * index this list, so it has to stay in step with what showPromotions last received.
     */
    public final ArrayList<BasePromotion> offerDeals = new ArrayList<>();
    /**
     * Refilled in place by loadPromotions, so the host that got this same list through
     * onAdobePromotionsLoaded or onCardsLoaded sees later contents too. A wallet that arrives
     * before the promotions passes an empty or earlier list.
     */
    public final ArrayList<AdobePromotion> adobePromotions = new ArrayList<>();
    /**
     * Set from the navigator in onCreate or by handleDeeplink, and cleared by clearPendingDeeplink
     * or right after an http link is opened.
     */
    public String pendingDeeplink;
    /**
     * A single slot: a second setPendingRoute before the first runs overwrites both route and
     * value.
     */
    public String pendingRoute;
    public String pendingRouteValue;
    /**
     * An offer id whose deal was not yet in offerDeals; each rebuild in loadDeals tries it again
     * until a match clears it.
     */
    public String pendingOfferId;
    /**
     * The favorite being reordered. It is set before any request and cleared only when the add
     * succeeds or removeCartItem drops it, so after a failure hasPendingCart stays true and
     * resumePendingCart can try again.
     */
    public FreshFavoriteItem.FavoriteItem pendingFavorite;
    public boolean dashboardHidden;
    /**
     * Gates pending routes: while true, setPendingRoute and onResume leave the route queued. Only
     * setPaused changes it.
     */
    public boolean paused;
    /**
     * Passed unchanged to the host when the loyalty screen opens.
     */
    public com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView.TokenState tokenState =
            com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView.TokenState.TOKEN_LOADING;

    /**
     * Also clears the hidden flag on each creation.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        dashboardHidden = false;
        // The navigator's link is copied only when it has one, so a link set earlier through
        // handleDeeplink is not overwritten by null.
        if (getNavigator() != null && getNavigator().getPendingDeeplink() != null) {
            pendingDeeplink = getNavigator().getPendingDeeplink();
        }
    }

    /** Each time the home is shown (the host's first screen, or its tab chosen) its items load again. */
    @Override
    public void onStart() {
        super.onStart();
        refreshDashboardItems();
    }

    /**
     * A route queued while paused runs here once setPaused(false) has been called; if still paused
     * it stays queued for a later resume or setPendingRoute.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!paused) {
            runPendingRoute();
        }
    }

    public AnalyticsManager getAnalytics() {
        return analyticsManager;
    }

    /** Loads everything the dashboard shows: favorites, orders in progress and past, the member's offers and rewards, and the cart. */
    public void refreshDashboardItems() {
        loadFavorites();
        loadOrdersInProgress();
        loadRecentOrders();
        loadLoyaltyOffers();
        loadWallet();
        loadCartItems();
    }

    /** The member's recent orders, whose items the Order again list shows. */
    public void loadRecentOrders() {
        new FreshRecentOrdersInteraction(this, orderPlatform, azurePlatform, 3) {
            @Override
            public void onNext(PurchaseHistoryResponse response) {
                // A null response or null results shows an empty list instead of nothing; on a
                // platform error only tracking happens, so the list keeps its last contents.
                getView().showRecentOrders(response == null || response.results == null ? new ArrayList<>() : response.results);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * Orders a past order again: its store is looked up and kept as the chosen store (as the guest home's reorder does),
     * a new cart there holds the order's items, then the bag opens.
     */
    public void reorder(PurchaseSummary order) {
        // Only the part of the order's store id before the first "-" is searched, e.g. "1234-5"
        // looks up "1234"; an id without "-" is used whole.
        new FindStoresInteraction(this, orderPlatform, azurePlatform, order.storeId.split("-")[0], null, null, null) {
            @Override
            public void onStoresReturned(List<ROStore> stores, String errorMessage, String offset) {
                // When no store comes back the reorder stops without any message; otherwise the
                // first returned store becomes the chosen store.
                if (stores == null || stores.isEmpty()) return;
                storage.setStoreInfo(stores.get(0));
                // Store and fulfillment type are written before the reorder request, so they stay
                // changed even if that request fails.
                storage.saveFulfillmentType(order.fulfillmentType);
                new OrderReorderInteraction(DashboardPresenter.this, orderPlatform, azurePlatform, order.cartId) {
                    @Override
                    public void onNext(OrderReorderResponse response) {
                        // The new cart replaces the stored session, and the has-items flag means
                        // later favorite reorders add to this cart instead of starting another
                        // (reorderFavorite checks both).
                        storage.setCartSession(response.getCartId());
                        storage.setHasItemInCart(true);
                        getNavigator().openCheckoutCart();
                    }

                    @Override
                    public void onPlatformError(BasicResponse basicResponse) {
                        getView().showError(basicResponse.title, basicResponse.messageBody);
                        CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
                    }

                    @Override
                    public void onSessionExpiredError() {
                    }
                }.start();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /** The member's loyalty wallet: kept for the screens that read it, handed to the host and shown on the rewards card. */
    public void loadWallet() {
        // Country is the profile's country when present and non-empty, otherwise the LocaleUtils
        // fallback; a null or "" profile country takes the fallback.
        String country = storage.getAccountProfileCountry() != null && !storage.getAccountProfileCountry().isEmpty()
                ? storage.getAccountProfileCountry() : LocaleUtils.getGbOrIeCountryCode();
        // Without a session or profile an empty guest id is sent.
        String guestId = storage.getSession() != null && storage.getSession().getProfile() != null ? storage.getSession().getProfile().guestId : "";
        new GetLoyaltyWalletInteraction(this, snaplogicPlatform, azurePlatform, guestId, country) {
            @Override
            public void onNext(LoyaltyWalletResponse wallet) {
                // A null wallet changes nothing. Storage is written before the host and view so
                // that screens the host opens read the new wallet.
                if (wallet == null) return;
                storage.setLoyaltyWalletResponse(wallet);
                getNavigator().onCardsLoaded(adobePromotions, wallet);
                getView().showRewards(wallet);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /** The member's offers, kept in storage for the deals and rewards tabs and handed to the host. */
    public void loadLoyaltyOffers() {
        new GetLoyaltyOfferInteraction(this, snaplogicPlatform, azurePlatform) {
            @Override
            public void onNext(GuestLookUpResponse response) {
                // A null response ends here, so neither promotions nor deals reload on this pass
                // and offerDeals keeps its old contents.
                if (response == null) return;
                if (!response.isCachedResponse()) {
                    // only the offers are new: the stored lookup keeps its certificates and points, and the time
                    // they were fetched (the loyalty screens would otherwise serve it as a fresh lookup without them)
                    GuestLookUpResponse lookUp = storage.getGuestLookUpResponse() != null ? storage.getGuestLookUpResponse() : new GuestLookUpResponse();
                    long fetched = storage.getGuestLookupFetchedTimestamp();
                    lookUp.setOffersList(response.getOffersList());
                    storage.setGuestLookUpResponse(lookUp);
                    storage.setGuestLookupFetchedTimestamp(fetched);
                }
                // A copy, so the host hooks and the deals chain hold a list independent of the
                // response object; the same copied instance goes to both hooks and to
                // loadPromotions. A null offers list becomes empty.
                ArrayList<PaydiantPromotion> offers = response.getOffersList() == null ? new ArrayList<>() : new ArrayList<>(response.getOffersList());
                getNavigator().onRewardsPromotionsLoaded(offers);
                getNavigator().onPaydiantPromotionsLoaded(offers);
                loadPromotions(offers);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
                // A failed offers lookup still runs the promotions and deals chain, with no member
                // offers, so deals built from promotions alone still show.
                loadPromotions(new ArrayList<>());
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /** The promotions Target serves the member (handed to the host), then the deals with the member's offers. */
    public void loadPromotions(ArrayList<PaydiantPromotion> offers) {
        new GetPromotionsInteraction(this, promoPlatform, azurePlatform) {
            @Override
            public void onNext(List<AdobePromotion> promotions) {
                // Cleared and refilled rather than replaced, keeping the instance shared with the
                // host; a null result leaves it empty.
                adobePromotions.clear();
                if (promotions != null) adobePromotions.addAll(promotions);
                getNavigator().onAdobePromotionsLoaded(adobePromotions);
                loadDeals(offers);
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                // On failure the previous promotions are kept (not cleared) and the deals are
                // still built with them.
                loadDeals(offers);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /**
     * The offers and promotions in the order the deals list shows them, grouped and dressed by the deals card
     * configuration, for the home's deals and the deal links; a deal link that came before them opens its deal now.
     */
    public void loadDeals(ArrayList<PaydiantPromotion> offers) {
        new GetDealsCardConfigInteraction(this, mboxABTestPlatform) {
            @Override
            public void onNext(CardsConfig cardsConfig) {
                // The configuration is stored and given to the host before grouping, so both hold
                // it even if building the groups fails.
                storage.setCardConfig(cardsConfig);
                getNavigator().setCardConfig(cardsConfig);
                // Needs an attached view for its context. The builder returns an Observable, and
                // the list updates only when it emits.
                PromotionGroupBuilder.buildPromotionGroups(offers, adobePromotions, cardsConfig, getView().getContext(), storage)
                        .subscribe(deals -> {
                            // Rebuilt in place: the pair's second list, then its first, e.g.
                            // second [A, B] and first [C] give [A, B, C] with positions 0, 1, 2.
                            offerDeals.clear();
                            offerDeals.addAll(deals.getSecond());
                            offerDeals.addAll(deals.getFirst());
                            getView().showPromotions(offerDeals);
                            // A deal link that arrived before the deals is retried after every
                            // rebuild; if still not found, openOfferDeeplink keeps the id waiting.
                            if (pendingOfferId != null) openOfferDeeplink(pendingOfferId);
                        });
            }

            // A configuration error leaves offerDeals and the view's deals as they were.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
            }
        }.start();
    }

    /** Runs the last load again after the user asked to retry. */
    public void retryFetch() {
        // Reloads every section through refreshDashboardItems, not only the one that failed.
        refreshDashboardItems();
    }

    public void clearPendingDeeplink() {
        pendingDeeplink = null;
    }

    public void setDashboardHidden() {
        dashboardHidden = true;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Asks for the location and, once answered, opens the store finder to pick a store. */
    public void registerCallback() {
        // Grant and denial both lead to the store finder. The callback also gives the host this
        // presenter through getPurchaseSource.
        getNavigator().requestLocationPermission(new PresenterCallback() {
            @Override
            public void onPermissionGranted(String permission) {
                getNavigator().openStoreFinder();
            }

            @Override
            public void onPermissionDenied(String permission) {
                getNavigator().openStoreFinder();
            }

            @Override
            public DashboardPresenter getPurchaseSource() {
                return DashboardPresenter.this;
            }
        });
    }

    /** Fetches the user's favorites, for the selected store if there is one. */
    public void loadFavorites() {
        // Sends the stored store id (null when none is chosen), the device locale as a language
        // tag such as "en-GB", and the stored fulfillment type.
        new GetFavoritesItemsInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(),
                java.util.Locale.getDefault().toLanguageTag(), storage.getFulfillmentType()) {
            @Override
            public void onNext(FreshFavoriteItem response) {
                // Cleared before the check, so a null or item-less response empties favoriteItems
                // without calling showFavorites; the host is told of a refresh in either case.
                favoriteItems.clear();
                if (response != null && response.getFavoriteItems() != null) {
                    favoriteItems.addAll(response.getFavoriteItems());
                    getView().showFavorites(response);
                }
                getNavigator().onDataRefreshed();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /** Tells the host what the cart holds now. */
    public void loadCartItems() {
        // Before a navigator is attached there is no one to tell, so nothing happens.
        if (getNavigator() == null) return;
        // Order type is 1 when the stored fulfillment type equals "delivery" ignoring case and 0
        // otherwise, e.g. "Delivery" gives 1 and "pickup" or null give 0.
        getNavigator().onCartUpdated(storage.getStoreId(), storage.getHasItemInCart(), storage.getCartItemsQuantity(),
                "delivery".equalsIgnoreCase(storage.getFulfillmentType()) ? 1 : 0);
    }

    /** Reloads the summary of the cart and passes it on to the host. */
    public void refreshCartSummary() {
        // Without a cart session there is nothing to fetch, so only the stored state is reported.
        if (storage.getCartSession() == null) {
            loadCartItems();
            return;
        }
        new OrderCartSummaryInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), storage, storage.getFulfillmentType()) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                // The response is saved to storage before loadCartItems, which reads the counts
                // back from storage.
                CartUtils.saveCartResponse(storage, response);
                loadCartItems();
            }

            // These casts need the view to implement DashboardView; a view that only implements
            // ViewContract throws ClassCastException here.
            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                ((DashboardView) getView()).hideProgress();
                getView().showError(basicResponse.title, basicResponse.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
                ((DashboardView) getView()).hideProgress();
            }
        }.start();
    }

    public boolean isOrderInProgress() {
        // Expects a non-null set from storage; any stored cart id counts as an order in progress.
        return !storage.getCurrentInProgressOrders().isEmpty();
    }

    /** Fetches the summaries of the orders in progress. */
    public void loadOrdersInProgress() {
        // With no orders in progress the cache is emptied and no request is made; the host gets no
        // onDataRefreshed in this case.
        if (!isOrderInProgress()) {
            orderSummaries.clear();
            return;
        }
        new GetMultipleOrderDetailsInteraction(this, orderPlatform, azurePlatform, storage.getCurrentInProgressOrders()) {
            @Override
            public void onNext(HashMap<String, OrderFreshCartSummaryResponse> summaries) {
                // The whole map is replaced, so a cart missing from the response loses its summary
                // and its tile hides (see getVisibleState).
                orderSummaries.clear();
                orderSummaries.putAll(summaries);
                getNavigator().onDataRefreshed();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    public HashMap<String, OrderFreshCartSummaryResponse> getOrderSummaries() {
        return orderSummaries;
    }

    /** Keeps only these carts among the orders in progress. */
    public void updateCartIds(HashSet<String> cartIds) {
        // Storage takes the given set, and cached summaries are cut to it, e.g. cached {A, B} with
        // cartIds {B, C} leaves {B}; C gets a summary only on the next loadOrdersInProgress.
        storage.setCurrentInProgressOrders(cartIds);
        orderSummaries.keySet().retainAll(cartIds);
    }

    /** A ready order leaves the in-progress list. */
    public void onOrderReady(String cartId) {
        // Copied before removing, so the stored set is not changed in place. The cached summary
        // stays, so the tile remains visible until a reload or updateCartIds drops it.
        Set<String> orders = new HashSet<>(storage.getCurrentInProgressOrders());
        orders.remove(cartId);
        storage.setCurrentInProgressOrders(orders);
    }

    /**
     * Null when the cart has no cached summary or no pickup time; otherwise the text is parsed by
     * DateUtils.
     */
    public Date getPickupPromiseTime(String cartId) {
        OrderFreshCartSummaryResponse summary = orderSummaries.get(cartId);
        if (summary == null || summary.getPickupTime() == null) return null;
        return DateUtils.parseDateTime(summary.getPickupTime());
    }

    public Date getDeliveryPromiseTime(String cartId) {
        OrderFreshCartSummaryResponse summary = orderSummaries.get(cartId);
        if (summary == null || summary.getDelivery() == null) return null;
        // The latest estimate is preferred over the first one; when both are null the result is
        // null.
        String time = summary.getDelivery().getLatestEstimatedDeliveryTime() != null
                ? summary.getDelivery().getLatestEstimatedDeliveryTime() : summary.getDelivery().getEstimatedDeliveryTime();
        return time == null ? null : DateUtils.parseDateTime(time);
    }

    public String getDeliveryStatus(String cartId) {
        OrderFreshCartSummaryResponse summary = orderSummaries.get(cartId);
        // "" when no summary or delivery part is cached; otherwise the status as stored, which may
        // itself be null.
        if (summary == null || summary.getDelivery() == null) return "";
        return summary.getDelivery().getDeliveryStatus();
    }

    /** The tile is shown while the order has a summary. */
    public boolean getVisibleState(String cartId) {
        return orderSummaries.containsKey(cartId);
    }

    /** The tile opens the order unless the order failed. */
    public boolean getEnabledState(String cartId) {
        OrderFreshCartSummaryResponse summary = orderSummaries.get(cartId);
        // Disabled when there is no summary or the status equals "failed" ignoring case; a null
        // status leaves the tile enabled.
        return summary != null && !"failed".equalsIgnoreCase(summary.getOrderStatus());
    }

    /** Title of an order step (1 received, 2 preparing, 3 ready, 4 cancelled, 5 failed). */
    public String getStepDescription(int step) {
        // Needs an attached view for its context; any step not matched by cases 1 to 4 takes the
        // default string.
        Context context = getView().getContext();
        switch (step) {
            case 1: return context.getString(R.string.order_inprogress);
            case 2: return context.getString(R.string.dashboard_order_inprogress);
            case 3: return context.getString(R.string.order_status_title);
            case 4: return context.getString(R.string.order_status_failed);
            default: return context.getString(R.string.order_status_timeout_message);
        }
    }

    /** Line under an order step's title. */
    public String getStepSubtitle(int step) {
        // Steps 4 and every other non-3 step return the same string; only step 3 differs.
        Context context = getView().getContext();
        switch (step) {
            case 4: return context.getString(R.string.order_status_messagebody);
            case 3: return context.getString(R.string.visit_order_status_page);
            default: return context.getString(R.string.order_status_messagebody);
        }
    }

    public void trackOrderTileClick(String cartId, String status) {
        CartUtils.trackCtaAction(analyticsManager, "order in progress", "dashboard", "dashboard", status, cartId, "", "", true);
    }

    public void openOrderStatus(String cartId, boolean isDelivery, String etaTime, boolean isOnCreate, OrderFreshCartSummaryResponse summary) {
        // A passed summary replaces the cached one before navigating, so the getters answer for
        // it; null keeps whatever was cached.
        if (summary != null) orderSummaries.put(cartId, summary);
        getNavigator().openCurrentOrderDetail(cartId, isDelivery, etaTime, isOnCreate);
    }

    /** Reorders a favorite: without a store, the user picks one first. */
    public void addItemIfPresent(boolean hasStore, FreshFavoriteItem.FavoriteItem item) {
        // A null favorite does nothing.
        if (item == null) return;
        // Both the flag and a stored store id are needed. A favorite without item data gets
        // quantity 1, and reorderFavorite then sends it to the store finder instead of adding it.
        if (hasStore && storage.getStoreId() != null) {
            reorderFavorite(item, item.item != null ? item.item.quantity : 1, null, false);
        } else {
            getNavigator().openStoreFinderForFavoriteItem(item, this);
        }
    }

    /**
     * Adds the favorite (its product, quantity and options) to the cart, which is started at the chosen store when no
     * cart holds items; without an item the user is sent to the store finder.
     */
    public void reorderFavorite(FreshFavoriteItem.FavoriteItem item, Integer quantity, FreshProductDetailsResponse details, boolean refresh) {
        // Set before anything else, so every path below, including a failed request, leaves it
        // available to hasPendingCart and resumePendingCart.
        pendingFavorite = item;
        if (item.item == null) {
            getNavigator().openStoreFinderWithCart(item);
            return;
        }
        List<CartOption> options = new ArrayList<>();
        // Null options become an empty list; each portion becomes a CartOption with its option id,
        // name and portion.
        for (FreshFavoriteItem.Item.PortionData option : item.item.options != null ? item.item.options : new ArrayList<FreshFavoriteItem.Item.PortionData>()) {
            options.add(new CartOption(option.getOptionId(), option.getOptionName(), option.getPortion()));
        }
        FreshItems freshItems = new FreshItems();
        // One add entry with the given quantity and an empty fourth field. List.of is immutable,
        // so it is copied into an ArrayList.
        freshItems.setAdd(new ArrayList<>(List.of(new OrderFreshCartSummaryResponse.CartItem(item.item.productId, item.item.productName, quantity, "", options))));
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setFreshItems(freshItems);
        // Both a session and the has-items flag are needed to add straight away; a session whose
        // cart is marked empty still starts a new cart.
        if (storage.getCartSession() != null && storage.getHasItemInCart()) {
            addFavoriteItemToCart(item.item.productId, 0, quantity, item.item.options, body,
                    null, 0, 0, item.item.productName, false, null);
        } else {
            // The new cart is started with the stored store, pricing scheme and fulfillment type.
            new OrderStartOrderInteraction(this, orderPlatform, azurePlatform, storage.getStoreId(), storage.getPricingScheme(), storage.getFulfillmentType(), storage) {
                @Override
                public void onNext(OrderFreshCreateCartResponse response) {
                    // The cart id has to be stored before the add, because addFavoriteItemToCart
                    // sends to storage.getCartSession().
                    storage.setCartSession(response.getCartId());
                    addFavoriteItemToCart(item.item.productId, 0, quantity, item.item.options, body,
                            null, 0, 0, item.item.productName, false, null);
                }

                @Override
                public void onPlatformError(BasicResponse basicResponse) {
                    getView().showError(basicResponse.title, basicResponse.messageBody);
                }

                @Override
                public void onSessionExpiredError() {
                }
            }.start();
        }
        // The refresh starts right after the requests above are started, not from their callbacks,
        // so it can run before the item is added.
        if (refresh) refreshDashboardItems();
    }

    /** A delivery favorite goes to the store that serves the user's address. */
    public void selectNearestLocation(NearestLocationResponse response, FreshFavoriteItem.FavoriteItem item, int x, int y) {
        ((DashboardView) getView()).hideProgress();
        // Without a pickup location id the finder opens plainly; otherwise it is given that id for
        // the favorite.
        if (response == null || response.getPickupLocationId() == null) {
            getNavigator().openStoreFinderForFavoriteItem(item, this);
        } else {
            getNavigator().openStoreFinderForFavoriteItemWithValue(item, response.getPickupLocationId(), this);
        }
    }

    /** Drops the favorite that was about to be reordered. */
    public void removeCartItem(FreshFavoriteItem.FavoriteItem item) {
        // Compares by identity, so only the same favorite object clears the pending one.
        if (pendingFavorite == item) pendingFavorite = null;
        ((DashboardView) getView()).hideLoading();
        loadCartItems();
    }

    /**
     * Saves the body in storage, then sends it to the stored cart session. On success the response
     * is saved, the cart is marked as having items, the pending favorite is cleared, the host is
     * told of the cart and the checkout cart opens. On failure the error is shown and tracked.
     */
    public void addFavoriteItemToCart(String productId, double price, Integer quantity, List<FreshFavoriteItem.Item.PortionData> portions,
                                      FreshOrderPickupCartBody cartBody, OrderFreshCartSummaryResponse.Combo combo, int categoryId,
                                      int masterProductId, String productName, boolean ingredientsMissing, List<CartOption> cartOptions) {
        storage.setUpdateCartRequestBody(cartBody);
        new OrderAddItemInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), cartBody, storage, null) {
            @Override
            public void onItemAdded(OrderFreshCartSummaryResponse response) {
                ((DashboardView) getView()).hideLoading();
                CartUtils.saveCartResponse(storage, response);
                storage.setHasItemInCart(true);
                pendingFavorite = null;
                loadCartItems();
                getNavigator().openCheckoutCart();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                ((DashboardView) getView()).hideLoading();
                getView().showError(basicResponse.title, basicResponse.messageBody);
                CartUtils.trackErrorResponse(analyticsManager, "dashboard", "dashboard", basicResponse);
            }

            @Override
            public void onSessionExpiredError() {
                ((DashboardView) getView()).hideLoading();
            }
        }.start();
    }

    /** Adds the items of a past order to the cart. */
    public void addItemsToCart(PurchaseSummary order, String activityName, boolean singleItem, int position,
                               boolean fromLastErrorModal, FreshOrderPickupCartBody cartBody) {
        addFavoriteItemToCart(null, 0, 1, null, cartBody, null, 0, 0, activityName, fromLastErrorModal, null);
    }

    /** Applies a deal: a new cart is started for the store when none exists. */
    public void applyOffer(PaydiantPromotion promotion, boolean refresh) {
        // Without a cart session a CreateCartInteraction carrying the promotion is started.
        if (storage.getCartSession() == null) {
            new CreateCartInteraction(this, this, orderPlatform, azurePlatform, null, storage.getStoreId(),
                    storage.getCartSession(), storage, promotion, refresh).start();
        } else {
            // With a session the offer goes through AddOffersCartInteraction, which gets as its
            // first argument a CreateCartInteraction built with the same arguments as the branch
            // above.
            new AddOffersCartInteraction(new CreateCartInteraction(this, this, orderPlatform, azurePlatform, null,
                    storage.getStoreId(), storage.getCartSession(), storage, promotion, refresh), this, orderPlatform,
                    azurePlatform, storage.getCartSession(), promotion).start();
        }
    }

    /** Takes the applied reward off the cart. */
    public void removeReward() {
        // Without a cart session no request is made.
        if (storage.getCartSession() == null) return;
        new RemoveOffersInteraction(this, orderPlatform, azurePlatform, storage.getCartSession(), (String) null) {
            @Override
            public void onNext(OrderFreshCartSummaryResponse response) {
                CartUtils.saveCartResponse(storage, response);
                // The offers flag is cleared after the response is saved, then the host is told of
                // the cart.
                storage.setHasOffersInCart(false);
                loadCartItems();
            }

            @Override
            public void onPlatformError(BasicResponse basicResponse) {
                getView().showError(basicResponse.title, basicResponse.messageBody);
            }

            @Override
            public void onSessionExpiredError() {
            }
        }.start();
    }

    /** A store picked for a past order: reorder there, or open the menu. */
    public void routeWithPurchaseSummary(PurchaseSummary order, ROStore store, Activity activity, boolean fromDeeplink, int position) {
        // With an order, its items are added under the activity's simple class name and a new
        // empty cart body; without one the menu opens.
        if (order != null) {
            addItemsToCart(order, activity.getClass().getSimpleName(), false, position, false, new FreshOrderPickupCartBody());
        } else {
            getNavigator().openMenu();
        }
    }

    /** Opens the home's deal at this place in the deals. */
    public void openDeal(int position) {
        // The position has to be in offerDeals' range, or get throws IndexOutOfBoundsException.
        getNavigator().openDealDetail(offerDeals.get(position), position);
    }

    /** Opens the deal with this id once the deals are known. */
    public void openOfferDeeplink(String offerId) {
        // The first deal whose analytics offer code equals the id opens, at its index. A null id
        // never matches, so pendingOfferId becomes null.
        for (int i = 0; i < offerDeals.size(); i++) {
            BasePromotion promotion = offerDeals.get(i);
            if (offerId != null && offerId.equals(promotion.getOfferPLUForAnalytics())) {
                pendingOfferId = null;
                getNavigator().openDealDetail(promotion, i);
                return;
            }
        }
        // Not found yet: kept so that the next deals rebuild in loadDeals tries again.
        pendingOfferId = offerId;
    }

    public PromotionPair getPromotionPair() {
        // Copies, so holders of the pair cannot change the presenter's lists.
        return new PromotionPair(new ArrayList<>(dealPromotions), new ArrayList<>(rewardPromotions));
    }

    /** Closes what the dashboard shows over its content (progress and loading). */
    public void closeDialogs() {
        ((DashboardView) getView()).hideProgress();
        ((DashboardView) getView()).hideLoading();
    }

    public boolean hasSelectedStore() {
        return storage.getStoreId() != null;
    }

    public boolean hasPendingCart() {
        return pendingFavorite != null;
    }

    public void resumePendingCart() {
        // Runs the favorite again with the current store choice, so a store picked since the first
        // try is used.
        if (pendingFavorite != null) addItemIfPresent(hasSelectedStore(), pendingFavorite);
    }

    /** The delivery's store and address were chosen in the store finder: its menu opens; without a store, the finder. */
    public void startDeliveryFlow() {
        showStoreMenu(hasSelectedStore());
    }

    public void showStoreMenu(boolean hasStore) {
        if (hasStore) getNavigator().openMenu();
        else getNavigator().openStoreFinder();
    }

    public void openStoreFinder() {
        getNavigator().openStoreFinder();
    }

    public void openStoreFinderFor(String fulfillmentType) {
        // The same value is passed as both the type and the fulfillment type.
        getNavigator().openStoreFinderWithDeeplink(fulfillmentType, true, fulfillmentType);
    }

    public void openMenu() {
        getNavigator().openMenu();
    }

    public void openMenu(String categoryId, String productId) {
        getNavigator().openMenuScreen();
    }

    public void openCart() {
        getNavigator().openCheckoutCart();
    }

    public void openCheckout() {
        getNavigator().openCheckoutCart();
    }

    public void openOrder() {
        getNavigator().openOrder();
    }

    public void openCatering() {
        // Catering is passed as the type while the stored fulfillment type is kept.
        getNavigator().openStoreFinderWithDeeplink("catering", true, storage.getFulfillmentType());
    }

    public void openOffer() {
        // Deals list, profile and payment go through the pending-route slot, so they wait while
        // paused.
        setPendingRoute("dealslist", "");
    }

    public void openLoyalty() {
        // Not from ordering, payment method 0, with the stored cart flag, fulfillment type and
        // current token state.
        getNavigator().openLoyalty(false, storage.getHasItemInCart(), 0, storage.getFulfillmentType(), tokenState);
    }

    public void openProfile() {
        setPendingRoute("profile", "");
    }

    public void openPayment() {
        setPendingRoute("payment", "");
    }

    /** A link the dashboard acts on when it shows next. */
    public void handleDeeplink(String value) {
        pendingDeeplink = value;
        if (value != null && value.startsWith("http")) {
            getNavigator().openDeeplink(value);
            pendingDeeplink = null;
        }
    }

    /** Remembers a route to open when the dashboard is shown. */
    public void setPendingRoute(String route, String value) {
        pendingRoute = route;
        pendingRouteValue = value;
        // Runs at once when not paused and a navigator is attached; otherwise onResume runs it
        // later.
        if (!paused && getNavigator() != null) runPendingRoute();
    }

    public void runPendingRoute() {
        if (pendingRoute == null) return;
        // Copied and cleared before dispatch, so each route runs once and a route set during
        // dispatch is not wiped.
        String route = pendingRoute;
        String value = pendingRouteValue;
        pendingRoute = null;
        pendingRouteValue = null;
        // "dealdetails" treats the value as an offer id; a route matching none of the names asks
        // the host to refresh.
        if ("dealdetails".equals(route)) {
            openOfferDeeplink(value);
        } else if ("dealslist".equals(route)) {
            getNavigator().openDealsList();
        } else if ("DFY".equals(route)) {
            getNavigator().openMenu();
        } else if ("profile".equals(route)) {
            getNavigator().onAccountSelected();
        } else if ("payment".equals(route)) {
            getNavigator().onPromotionsLoaded(rewardPromotions);
        } else {
            getNavigator().onRefreshRequested();
        }
    }

    /** Drops the blanks around the phone number of the stored profile. */
    public void trimPhoneNumber() {
        GetAccountResponse profile = storage.getAccountProfile();
        if (profile != null && profile.phoneNumber != null) {
            // Trimmed and saved back even when nothing changed.
            profile.phoneNumber = profile.phoneNumber.trim();
            storage.saveAccountProfile(profile);
        }
    }

    /** Offers biometric sign-in once; the answer is kept in storage. */
    public void showBiometricPrompt() {
        // The displayed flag is written before the prompt opens.
        storage.setBiometricPopUpDisplayed(true);
        ((DashboardView) getView()).showBiometricPrompt();
    }

    public void onBiometricAnswered(boolean enabled) {
        // Stored as 1 when enabled and 0 otherwise.
        storage.setBiometricRequired(enabled ? 1 : 0);
    }

    /** The dashboard layout as the presenter drives it. */
    public interface ViewContract extends ErrorView {
        Context getContext();

        void hideLoading();

        void hideProgress();

        void showDialog(boolean cancelable, String message, ConfirmCallback callback);

        void showLocationErrorDialog(ConfirmCallback retryCallback);

        void showRecentOrders(List<PurchaseSummary> orders);

        void showPromotions(List<BasePromotion> promotions);

        void showRewards(LoyaltyWalletResponse wallet);

        void showFavorites(FreshFavoriteItem favorites);
    }

    /** The view as the dashboard's interactions cast it. */
    public interface DashboardView extends ViewContract {
        void showBiometricPrompt();
    }

    /** Answers a location permission request. */
    public interface PresenterCallback {
        void onPermissionGranted(String permission);

        void onPermissionDenied(String permission);

        // The dashboard that asked, handed on to screens opened from it.
        DashboardPresenter getPurchaseSource();
    }

    /**
     * The screens the dashboard opens, implemented by the host activity (the dashboard activity or
     * the bottom navigation). The hooks with a default body are the ones only one host receives:
     * the deals list and the account only the bottom navigation, the others only the dashboard
     * activity.
     */
    public interface DashboardNavigator extends BasePresenter.BaseView {
        void restartDashboard();
        String getPendingDeeplink();
        default void onSetupComplete() {
        }
        default void onProductUnavailable(int quantityAvailable, int lineItemId, String sympleModifierIds) {
        }
        default void onLocationUpdated(String address) {
        }
        void onRefreshRequested();
        void onDataRefreshed();
        void onPaydiantPromotionsLoaded(List<PaydiantPromotion> promotions);
        void onAdobePromotionsLoaded(ArrayList<AdobePromotion> adobePromos);
        void onPromotionsLoaded(ArrayList<BasePromotion> newPromos);
        default void onBannerDismissed() {
        }
        void onCardsLoaded(ArrayList<AdobePromotion> mboxPromotions, LoyaltyWalletResponse loyaltyResponse);
        boolean shouldShowBanner();
        boolean isFirstStart();
        default void showContent() {
        }
        void onRewardsPromotionsLoaded(ArrayList<PaydiantPromotion> rewardsPromotions);
        boolean shouldNavigateToMenu();
        CardsConfig getCardsConfig();
        void openCurrentOrderDetail(String orderId, boolean isDeliveryOrder, String deliveryEtaTime, boolean isOnCreate);
        void openStoreFinderForFavoriteItem(FreshFavoriteItem.FavoriteItem currentFavoriteItem, DashboardPresenter presenter);
        void openStoreFinderForFavoriteItemWithValue(FreshFavoriteItem.FavoriteItem currentFavoriteItem, String value, DashboardPresenter presenter);
        void openOrderForResult();
        void openCheckoutCart();
        void openPromotion(PaydiantPromotion promotion, AdobePromotion adobePromotion, boolean isRewardsSectionPromotion);
        void openDeeplink(String url);
        void openLoyalty(boolean isFromOrdering, boolean hasCartItems, int paymentMethod, String orderType, com.gallavex.mobile.subwayapp03.ui.dashboard.DashboardView.TokenState tokenState);
        Observable<?> getOrderFlow();
        void setCardConfig(CardsConfig cardsConfig);
        /**
         * A no-op by default, so loadCartItems updates only hosts that override it.
         */
        default void onCartUpdated(String location, boolean hasCartItems, int orderSize, int orderType) {
        }
        boolean shouldUpdateDeviceId();
        Session getSession();
        void openMenuScreen();
        void openStoreFinderWithCart(FreshFavoriteItem.FavoriteItem currentFavoriteItem);
        void openStoreFinderWithDeeplink(String type, boolean popBackOnSelect, String fulfillmentType);
        void openStoreFinderWithAdobePromotion(String type, boolean hideCart, boolean popBackOnSelect, AdobePromotion adobePromo);
        default void onSelectionChanged(int productId, int lineItemId, boolean forEdit, String symplifiedModifierIds) {
        }
        boolean isLocationPermissionGranted();
        void requestLocationPermission(PresenterCallback callback);
        boolean shouldShowCartInvalid();
        void openStoreFinder();
        void openMenu();
        void openOrder();
        void openDealDetail(BasePromotion promotion, int dealSelectedPosition);
        default void openDealsList() {
        }
        default void onAccountSelected() {
        }
        void openStoreFinderWithAddress(Activity activity, String address, String error, double fLat, double fLon, Address addressObj);
    }
}
