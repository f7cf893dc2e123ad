/*
 * Guest dashboard screen driven by the GardeLio presenter. createView inflates the
 * StoreHomeBinding layout, and the presenter callbacks then fill it with in-progress order pages,
 * the bag indicator, the store or delivery card, promotion cards, the bestseller carousel and a
 * set of dialogs. Most user actions go straight back to the presenter, often with an analytics
 * call. createView must run before the other callbacks, because it creates binding, loadingDialog
 * and secondaryDialog, and many methods use these without a null check. Per-cart handlers live in
 * cartHandlers, which is rebuilt or cleared while holding the static LOCK. The inner
 * PromoPagerAdapter renders each promotion as a page and routes card taps by promotion subtype and
 * deep link.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.mboxabtest.objects.BaseABTestBox;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.analytics.AnalyticsDataModelBuilder;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuCategoryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.completemenu.LocationMenuMasterProductSummaryDefinition;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.AdobePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.BasePromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.PaydiantPromotion;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.CardCTA;
import com.gallavex.mobile.subwayapp03.model.platform.offers.objects.mboxconfig.DefaultCardConfig;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.PurchaseSummary;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshproductdetailsresponse.FreshProductDetailsResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.Address;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.roAPI.ROStore;
import com.gallavex.mobile.subwayapp03.ui.azure.AzureActivity;
import com.gallavex.mobile.subwayapp03.ui.gamification.GamificationActivity;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics.ApptentiveHelper;
import app.menu2.BestSellerAdapter;
import app.injection.ConfirmCallback;
import callbacks.DismissCallback;
import app.ui.common.AccessibleDialog;
import app.ui.common.CartItemAdapter;
import app.ui.common.PromotionPair;
import app.databinding.CheckoutCardBinding;
import app.databinding.ImageTextBindingBase;
import app.databinding.ModifierListBindingBase;
import app.databinding.ProfileHeaderBinding;
import app.databinding.StoreHomeBinding;
import app.storelocator.AccessibleDialogWrapper;
import exceptions.NetworkException;
import exceptions.ServiceException;
import app.ui.ProgressDialog;
import logging.Logger;
import app.mvp.BaseDialogView;
import session.CartSessionCache;
import app.util.AccessibilityUtils;
import app.util.CartUtils;
import app.util.CollectionUtils;
import app.util.CurrencyFormatter;
import app.util.DateUtils;
import app.util.DeepLinks;
import app.util.LaunchDarklyFlags;
import app.util.ImageLoader;
import app.util.StringUtils;

/**
 * Implements the GardeLio view contract; getPresenter() supplies the presenter that receives
 * nearly every action taken on this screen.
 */
public class PcFragment extends BaseDialogView<GardeLio> implements GardeLio.GardeLioView {

    /**
     * Static, so one monitor is shared by all instances. refreshView and resetInProgressOrders
     * hold it while rebuilding cartHandlers. Java monitors are reentrant, so refreshView can call
     * resetInProgressOrders while already inside the lock.
     */
    public static final Object LOCK = new Object();
    /**
     * A new instance is created by each showPurchaseSummary call. onConfirmationCloseClicked
     * dismisses only whichever instance was created last.
     */
    public AccessibleDialogWrapper orderConfirmationDialog;
    public StoreHomeBinding binding;
    /**
     * firstVisiblePosition, pageLabel and currentPromoPosition are written by the bestseller
     * scroll listener. pageLabel and currentPromoPosition are also written by the promo pager's
     * page listener, so they hold the values from whichever carousel moved last.
     */
    public int firstVisiblePosition;
    public String pageLabel;
    public int currentPromoPosition;
    /**
     * menuPosition and sectionPosition are read here only by getCartTrackingInfo, which joins them
     * with a bar.
     */
    public int menuPosition;
    public int sectionPosition;
    /**
     * Both are created in createView. Many methods call loadingDialog directly, and dismissPopups
     * calls secondaryDialog, so none of them may run before createView.
     */
    public ProgressDialog loadingDialog, secondaryDialog;
    /**
     * Shared by showStoreClosedDialog(ConfirmCallback) and showDeliveryOptions. While either of
     * their popups is showing, both methods return without opening another.
     */
    public AccessibleDialog storeClosedDialog;
    public List<PurchaseSummary> purchaseSummaries;
    public WebView fingerprintWebView;
    public PromoPagerAdapter promotionsAdapter;
    public ProfileHeaderBinding storeClosePopupBinding;
    /**
     * Maps a cart id to its handler. Because it is a ConcurrentHashMap, resetInProgressOrders can
     * remove entries while iterating the key set; a plain HashMap would throw
     * ConcurrentModificationException there.
     */
    public Map<String, CartHandler> cartHandlers = new ConcurrentHashMap<>();
    /**
     * Page index of the in-progress order pager. onPageSelected writes it, and the previous and
     * next arrows read it.
     */
    public int promoPosition = 0;
    public boolean routeToDeals = false;
    /**
     * Holds the last non-null cart session read from storage by the with-cart reorder handlers.
     * When storage returns null, the previous value (initially empty) is passed to tracking
     * instead.
     */
    public String cartSession = "";
    public BaseABTestBox abTestBox;
    public boolean firstLoad = true;
    /**
     * Passed into each BestSellerAdapter that setupBestSellers builds. Every product tap arrives
     * at onBestSellerClicked with the item, size, position and list length.
     */
    public final BestSellerAdapter.OnProductClickListener cardActionListener = (selectedItem, itemSize,
                                                                                position, listLength) ->
            onBestSellerClicked(selectedItem, itemSize, position, listLength);
    public HashMap<String, Boolean> itemSelections = new HashMap<>();
    public HashMap<String, HashMap<String, Boolean>> storeItemSelections = new HashMap<>();
    public HashMap<String, Boolean> promoSelections = new HashMap<>();

    public PcFragment(Activity activity) {
        super(activity);
    }

    /**
     * One handler is kept per in-progress cart. The rest of the class cancels message code 200 on
     * these handlers through removeMessages, and handleMessage adds nothing to the base Handler
     * behaviour.
     */
    public class CartHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    public void showServiceError(ServiceException e) {
        // Reacts to a service error with the same presenter call, showPromotion(false, null), that
        // the start-new-order and pickup-address taps use.
        getPresenter().showPromotion(false, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showGuestBanner() {
        // The guest-to-member flag is stored and the promo card shown only after the first load
        // and when no sign-in is pending. Otherwise the method changes nothing.
        if (!firstLoad && !AzureActivity.isAwaitingSignIn()) {
            getPresenter().getStorage().setLoggedInFromGuest(true);
            binding.promoCard.setVisibility(View.VISIBLE);
        }
    }

    public void showBagIfLoggedIn() {
        // This only ever makes the promo card visible. Hiding it is left to refreshView and
        // prepareInProgressOrders.
        if (getPresenter().hasInProgressOrders()) {
            binding.promoCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStoreClosedDialog(String storeName) {
        // The message template receives the store name. Cancel only dismisses the dialog; the
        // positive button asks the presenter to order from another store.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dashboard_store_closed_title)
                .setMessage(getActivity().getString(R.string.dashboard_store_closed_message, storeName))
                .setNegativeButton(android.R.string.cancel, PcFragment::onStoreClosedDismiss)
                .setPositiveButton(R.string.dashboard_store_closed_order, this::onStoreClosedOrder)
                .create()
                .show();
    }

    private static void onStoreClosedDismiss(DialogInterface di, int w) {
        di.dismiss();
    }

    private void onStoreClosedOrder(DialogInterface di, int w) {
        getPresenter().orderFromAnotherStore();
    }

    @Override
    public void showContent() {
        // Re-anchors the scroll view below the real in-progress card. This undoes
        // prepareInProgressOrders, which anchors it below the shimmer placeholder while orders
        // load.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.dashboardScrollView.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.orderInprogressCardLayout);
        binding.shimmerLayout.stopShimmer();
        binding.orderInProgressShimmerBlock.setVisibility(View.GONE);
        binding.recentOrderCardLayoutShimmer.setVisibility(View.GONE);
        binding.orderInprogressRecycler.setVisibility(View.VISIBLE);
        // The placeholders are hidden and the pager shown first; the banner checks that follow may
        // then make the promo card visible again.
        showBagIfLoggedIn();
        showGuestBanner();
    }

    @Override
    public void updateCartView() {
        // The data-binding flag follows the presenter, so the layout's order section appears or
        // disappears with it.
        boolean hasOrders = getPresenter().hasInProgressOrders();
        binding.setOrdersInProgress(hasOrders);
    }

    @Override
    public void showSameStoreReorderDialog(PurchaseSummary summary, String orderReadyMessage, ROStore store, String className) {
        // The dialog cannot be cancelled, so the user must pick a button. Continue clears the cart
        // and reorders at the same store; cancel only dismisses.
        new AlertDialog.Builder(getActivity()).setCancelable(false).setMessage(orderReadyMessage)
                .setTitle(getActivity().getString(R.string.reorder_title))
                .setPositiveButton(getActivity().getString(R.string.continue_label), (d, w) ->
                        onReorderContinue(summary, store, className, d, w))
                .setNegativeButton(getActivity().getString(R.string.clear_dialog_cancel_label), PcFragment::onReorderCancel)
                .create()
                .show();
    }

    private void onReorderContinue(PurchaseSummary summary, ROStore store, String className, DialogInterface d, int w) {
        getPresenter().clearCartAndReorder(summary, store, className);
    }

    private static void onReorderCancel(DialogInterface d, int w) {
        d.dismiss();
    }

    @Override
    public void showDifferentStoreReorderDialog(PurchaseSummary summary, String orderReadyMessage, ROStore store, String className) {
        // Unlike the same-store dialog, continue here starts a store search for the order rather
        // than clearing the cart.
        new AlertDialog.Builder(getActivity()).setCancelable(false)
                .setTitle(getActivity().getString(R.string.reorder_title))
                .setMessage(orderReadyMessage)
                .setPositiveButton(getActivity().getString(R.string.continue_label), (d, w) ->
                        onReorderOtherStoreContinue(summary, store, className, d, w))
                .setNegativeButton(getActivity().getString(R.string.clear_dialog_cancel_label), PcFragment::onReorderOtherStoreCancel)
                .create()
                .show();
    }

    private void onReorderOtherStoreContinue(PurchaseSummary summary, ROStore store, String className, DialogInterface d, int w) {
        getPresenter().findStoresForOrder(summary, store, className);
    }

    private static void onReorderOtherStoreCancel(DialogInterface d, int w) {
        d.dismiss();
    }

    @Override
    public void showReplaceCartDialog(PurchaseSummary summary, ROStore store, String className) {
        // Cancel goes to onClearCartCancel, which also dismisses loadingDialog, so that dialog
        // must already exist.
        new AlertDialog.Builder(getActivity())
                .setMessage(getActivity().getString(R.string.dashboard_clear_cart))
                .setPositiveButton(getActivity().getString(R.string.continue_label), (d, w) -> {
                    getPresenter().clearCartAndReorder(summary, store, className);
                })
                .setNegativeButton(getActivity().getString(R.string.cancel_label), this::onClearCartCancel)
                .create()
                .show();

        // The event is tracked as soon as the dialog is shown, before the user picks a button.
        CartUtils.trackEvent(AnalyticsDataModelBuilder.EventType.EVENT_STATE, getPresenter().getAnalyticsManager(), "guest dashboard", "guest dashboard", "guest dashboard", getActivity().getString(R.string.dashboard_clear_cart), "");
    }

    @Override
    public void resetInProgressOrders() {
        // Under LOCK, this cancels pending code-200 messages on every handler and empties the map.
        // If a key has no handler at lookup time, the method returns and leaves the remaining
        // entries in place.
        synchronized (LOCK) {
            for (String cartId : cartHandlers.keySet()) {
                CartHandler handler = cartHandlers.get(cartId);
                if (handler == null) {
                    return;
                }
                handler.removeMessages(200);
                cartHandlers.remove(cartId);
            }
        }
    }


    /**
     * Orders two carts by parsed pickup time, earliest first. If either time cannot be parsed, the
     * pair compares as equal, so that cart's position depends on where it sat in the input list.
     */
    private int compareOrderDates(String cartId1, String cartId2) {
        Date order1 = getPresenter().parsePickupTime(cartId1);
        Date order2 = getPresenter().parsePickupTime(cartId2);
        if (order1 == null || order2 == null) {
            return 0;
        }
        return order1.compareTo(order2);
    }

    @Override
    public void refreshView() {
        // When there are no in-progress orders, the else branch resets the greeting, hides the
        // promo card and returns without refreshing cart state.
        if (getPresenter().hasInProgressOrders()) {
            binding.promoCard.setVisibility(View.VISIBLE);
            Set<String> inProgressOrderCartKeys = getPresenter().filterInProgressOrders();
            List<String> cartIds = new ArrayList<>(inProgressOrderCartKeys);
            // Sorting puts the earliest pickup on page 0. getCarts reads the last id, which is the
            // latest pickup. Example: B at 12:30 and A at 12:00 sort to [A, B], so B's customer
            // name becomes the greeting.
            Collections.sort(cartIds, this::compareOrderDates);
            Set<String> toRemove = new HashSet<>();
            // The map is replaced only when it is null. Otherwise every old handler is cancelled
            // and removed, and then one new handler is stored for each sorted cart id.
            synchronized (LOCK) {
                if (cartHandlers == null) {
                    cartHandlers = new ConcurrentHashMap<>();
                } else {
                    resetInProgressOrders();
                }

                // Create a fresh handler for each in-progress cart.
                for (String orderCartId : cartIds) {
                    CartHandler handler = cartHandlers.get(orderCartId);
                    if (handler != null) {
                        handler.removeMessages(200);
                    }

                    handler = new CartHandler();
                    cartHandlers.put(orderCartId, handler);

                }
            }

            if (!cartIds.isEmpty()) {
                // Carts that storage marks as cancelled or voided are removed from the map, the
                // page list and the presenter's pickup-time and account-name records. The stored
                // list is then cleared so each such cart is handled only once.
                if (getPresenter().getStorage().getCancelledAndVoidedCartIds() != null && !getPresenter().getStorage().getCancelledAndVoidedCartIds().isEmpty()) {
                    Log.d("cancelledList", "" + getPresenter().getStorage().getCancelledAndVoidedCartIds().size());
                    for (String key : getPresenter().getStorage().getCancelledAndVoidedCartIds()) {
                        cartHandlers.remove(key);
                        cartIds.remove(key);
                        getPresenter().removePickupTime(key);
                        getPresenter().removePaypalAccountName(key);
                    }
                    getPresenter().getStorage().clearCancelledAndVoidedIds();
                    Log.d("cancelledList", "" + getPresenter().getStorage().getCancelledAndVoidedCartIds().size());
                }
                // If filtering removed every cart, the bag and cart state are reset, the stored
                // wallet response and payment selection are cleared, and the deals and promo cards
                // are hidden.
                if (cartIds.isEmpty()) {
                    clearBag();
                    refreshCartView();
                    getPresenter().getStorage().setWalletApiResponse(null);
                    getPresenter().getStorage().setSelectedPaymentDetails(null);
                    binding.dealsLayout.setVisibility(View.GONE);
                    binding.promoCard.setVisibility(View.GONE);
                } else {
                    // The adapter pulls cart summaries through getCarts and reports finished carts
                    // through onStepCleared, which collects them in toRemove.
                    OrderInProgressAdapter adapter = new OrderInProgressAdapter(getPresenter(), binding, cartIds, new OrderInProgressAdapter.CartListener() {
                        @Override
                        public HashMap<String, OrderFreshCartSummaryResponse> getCarts() {
                            HashMap<String, OrderFreshCartSummaryResponse> cartSummaryResponses;
                            // A null summary map becomes an empty map, so the adapter never
                            // receives null. The greeting is updated only when the latest cart's
                            // summary includes a customer.
                            if (getPresenter().getCartSummaries() != null) {
                                cartSummaryResponses = getPresenter().getCartSummaries();
                            } else {
                                cartSummaryResponses = new HashMap<>();
                            }

                            if (cartSummaryResponses.get(cartIds.get(cartIds.size() - 1)) != null && cartSummaryResponses.get(cartIds.get(cartIds.size() - 1)).getCustomer() != null) {
                                String FirstName = cartSummaryResponses.get(cartIds.get(cartIds.size() - 1)).getCustomer().getFirstName();
                                binding.setStoreId(FirstName);
                                // The subtext is the thank-you string, a comma, and then the name
                                // that setStoreId just stored.
                                binding.offlineSubtext.setText(getActivity().getString(R.string.guest_thank_you_for_your_order) + "," + binding.getStoreId());
                            }
                            return cartSummaryResponses;
                        }

                        @Override
                        public void onStepCleared(boolean removed, String cartId, int position) {
                            toRemove.add(cartId);
                        }
                    });

                    binding.orderInprogressRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Always opens on the first (earliest) order, so with three carts the counter
                    // reads "1 of 3".
                    binding.orderInprogressRecycler.setCurrentItem(0);
                    binding.dealsText.setText((binding.orderInprogressRecycler.getCurrentItem() + 1) + " of " + cartIds.size());

                    binding.orderInprogressRecycler.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            Log.d("POSITION", "" + position);
                            promoPosition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // The counter changes only once scrolling has stopped, using the page
                            // it settled on: landing on index 1 of 3 shows "2 of 3".
                            if (state == ViewPager.SCROLL_STATE_IDLE) {
                                int num = binding.orderInprogressRecycler.getCurrentItem();
                                binding.dealsText.setText((num + 1) + " of " + cartIds.size());

                            }
                        }
                    });
                    // bannerImage steps back one order and refreshIcon steps forward. Both act on
                    // promoPosition as stored by onPageSelected.
                    binding.bannerImage.setOnClickListener(view -> showPreviousOrder(view));
                    binding.refreshIcon.setOnClickListener(view -> showNextOrder(adapter, view));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.dashboardScrollView.getLayoutParams();
                    params.addRule(RelativeLayout.BELOW, R.id.orderInprogressCardLayout);
                    binding.orderInprogressRecycler.setVisibility(View.VISIBLE);


                    // Only carts already reported through onStepCleared by this point are removed
                    // here. After each removal the presenter's in-progress set is rewritten so it
                    // matches cartIds.
                    for (String order : toRemove) {
                        cartHandlers.remove(order);
                        cartIds.remove(order);
                        getPresenter().removePickupTime(order);
                        getPresenter().removePaypalAccountName(order);
                        getPresenter().setCurrentInProgressOrders(new HashSet<>(cartIds));
                    }
                    if (!toRemove.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    }

                    // The scroll arrows appear only for two or more orders. With a single order,
                    // both arrows and the counter are hidden.
                    if (cartIds.size() > 1) {
                        binding.scrollArrowLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.bannerImage.setVisibility(View.GONE);
                        binding.refreshIcon.setVisibility(View.GONE);
                        binding.dealsText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A guest without active orders sees the generic welcome text and an empty greeting
            // name.
            binding.offlineSubtext.setText(getActivity().getString(R.string.guest_welcome_generic_msg));
            binding.setStoreId("");
            // The deals layout is hidden only when purchase summaries exist; otherwise it keeps
            // its current visibility.
            if ((purchaseSummaries != null && !purchaseSummaries.isEmpty())) {
                binding.dealsLayout.setVisibility(View.GONE);
            }
            binding.promoCard.setVisibility(View.GONE);
            return;
        }

        // Reached only from the in-progress branch. It asks the presenter for a fresh cart
        // summary, then flushes pending binding changes so the views update immediately instead of
        // on the next frame.
        refreshCartState();
        binding.executePendingBindings();
    }

    /**
     * Requests the page before promoPosition; ViewPager keeps the index within range, so on page 0
     * this stays on page 0. Returning to the first page turns offline off and shows deals; any
     * other page sets offline.
     */
    private void showPreviousOrder(View view) {
        binding.orderInprogressRecycler.setCurrentItem(promoPosition - 1);
        if (promoPosition == 0) {
            binding.setOffline(false);
            binding.setDealsVisible(true);
        } else {
            binding.setOffline(true);
        }
    }

    /**
     * On the last page (promoPosition equal to the count minus one), deals are hidden and offline
     * is set; otherwise deals are shown. With 3 orders, promoPosition 2 is the last page.
     */
    private void showNextOrder(OrderInProgressAdapter adapter, View view) {
        int size = adapter.getCount();
        binding.orderInprogressRecycler.setCurrentItem(promoPosition + 1);
        if (promoPosition == size - 1) {
            binding.setDealsVisible(false);
            binding.setOffline(true);
        } else {
            binding.setDealsVisible(true);
        }


    }


    /**
     * The reorder handlers differ only in the presenter calls that follow clearPendingActions: a
     * store search, a cart clear with reorder, or the guest reorder. Some add remove-and-checkout
     * tracking, and the with-cart variants add last-order clear-cart tracking.
     */
    private void onReorderSameStore(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, View view) {
        clearPendingActions();
        // The simple class name of the dialog's host activity is passed to the presenter as the
        // screen name.
        getPresenter().findStoresForOrder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
    }

    /**
     * orderViewUnavailableProducts is the comma-joined product list built in showPurchaseSummary;
     * it reaches tracking as a plain string.
     */
    private void onReorderSameStoreLog(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, StringBuilder orderViewUnavailableProducts, View view) {
        clearPendingActions();
        getPresenter().findStoresForOrder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
        getPresenter().trackRemoveAndCheckout(recentOrder, orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName());
    }


    private void onReorderOtherStore(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, View view) {
        clearPendingActions();
        getPresenter().findStoresForOrder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
    }

    private void onReorderOtherStoreDefault(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, View view) {
        clearPendingActions();
        getPresenter().findStoresForOrder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
    }

    private void onReorderOtherStoreWithCart(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, StringBuilder orderViewUnavailableProducts, View view) {
        clearPendingActions();
        // cartSession is refreshed before tracking, so the event carries the stored session
        // whenever storage has one.
        if (getPresenter().getStorage().getCartSession() != null) {
            cartSession = getPresenter().getStorage().getCartSession();
        }
        getPresenter().findStoresForOrder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
        getPresenter().trackLastOrderClearCart(recentOrder, orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName(), cartSession);
    }

    private void onReorderOtherStoreWithCartLog(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, StringBuilder orderViewUnavailableProducts, View view) {
        clearPendingActions();
        if (getPresenter().getStorage().getCartSession() != null) {
            cartSession = getPresenter().getStorage().getCartSession();
        }
        getPresenter().findStoresForOrder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
        getPresenter().trackRemoveAndCheckout(recentOrder, orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName());
        getPresenter().trackLastOrderClearCart(recentOrder, orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName(), cartSession);
    }

    private void onReorderSameStoreWithCart(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, StringBuilder orderViewUnavailableProducts, View view) {
        clearPendingActions();
        if (getPresenter().getStorage().getCartSession() != null) {
            cartSession = getPresenter().getStorage().getCartSession();
        }
        // Same store with items already in the cart: the cart is cleared and the order re-added,
        // instead of searching for a store.
        getPresenter().clearCartAndReorder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
        getPresenter().trackLastOrderClearCart(recentOrder, orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName(), cartSession);
    }

    private void onReorderSameStoreWithCartLog(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, StringBuilder orderViewUnavailableProducts, View view) {
        clearPendingActions();
        if (getPresenter().getStorage().getCartSession() != null) {
            cartSession = getPresenter().getStorage().getCartSession();
        }
        getPresenter().clearCartAndReorder(recentOrder, nearestROStore, activity.getClass().getSimpleName());
        getPresenter().trackRemoveAndCheckout(recentOrder, orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName());
        getPresenter().trackLastOrderClearCart(recentOrder, orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName(), cartSession);
    }


    private void onReorderGuest(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, View view) {
        clearPendingActions();
        // Guests go through handleReorder. It receives the fragment's activity, while the screen
        // name passed is that of the activity the dialog was built on.
        getPresenter().handleReorder(getActivity(), recentOrder, nearestROStore, activity.getClass().getSimpleName());
    }

    private void onReorderGuestWithCart(final PurchaseSummary recentOrder, ROStore nearestROStore, final Activity activity, StringBuilder orderViewUnavailableProducts, View view) {
        clearPendingActions();
        getPresenter().handleReorder(getActivity(), recentOrder, nearestROStore, activity.getClass().getSimpleName());
        getPresenter().trackRemoveAndCheckout(recentOrder,orderViewUnavailableProducts.toString(), activity.getClass().getSimpleName());
    }

    private void onStartNewOrder(final Activity activity, View view) {
        clearPendingActions();
        // Starting a new order makes the same presenter call used by the unavailable-store and
        // pickup-address paths, then tracks it under the dialog activity's name.
        getPresenter().showPromotion(false, null);
        getPresenter().trackStartNewOrder(activity.getClass().getSimpleName());

    }

    private void onStartNewOrderDefault(final Activity activity, View view) {
        clearPendingActions();
        getPresenter().showPromotion(false, null);
        getPresenter().trackStartNewOrder(activity.getClass().getSimpleName());

    }

    /**
     * Dismisses both the reorder dialog and loadingDialog. The second call throws
     * NullPointerException if createView has not run.
     */
    private void onClearCartCancel(DialogInterface d, int w) {
        d.dismiss();
        loadingDialog.dismiss();
    }

    private void onConfirmationCloseClicked(View view) {
        // Only the dialog held in the field is closed; dialogs from earlier calls are not
        // reachable from here.
        if (orderConfirmationDialog != null && orderConfirmationDialog.isShowing()) {
            orderConfirmationDialog.dismiss();
        }
    }

    @Override
    public void showPurchaseSummary(PurchaseSummary summary, ArrayList<OrderFreshCartSummaryResponse.CartItem> productRemoved, boolean showHint, boolean showMessage, boolean showCart, ROStore store, Activity activity) {
        // With no store, the fragment's own activity hosts the dialog; otherwise the caller's
        // activity does. The reorder handlers below report that host activity's class name.
        Activity dialogActivity;
        if (store == null) {
            dialogActivity = getActivity();
        } else {
            dialogActivity = activity;
        }
        orderConfirmationDialog = new AccessibleDialogWrapper(dialogActivity);
        // The layout is inflated without a parent and then set as the dialog's content, so the
        // dialog owns this view tree.
        ModifierListBindingBase binding = (ModifierListBindingBase) DataBindingUtil
                .inflate(dialogActivity.getLayoutInflater(), R.layout.last_order_confirmation_dialog, null,
                        false);
        orderConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderConfirmationDialog.setContentView(binding.getRoot());
        // Back and outside touches do not close it. Among the click handlers set here, only the
        // close icon's dismisses the dialog.
        orderConfirmationDialog.setCancelable(false);
        binding.iconView.setOnClickListener(this::onConfirmationCloseClicked);


        OrderFreshCartSummaryResponse freshOrderDetails = summary.freshOrderDetails;
        // Builds "A, B, C" from the item names: a separator goes before every name except the
        // first.
        StringBuilder products = new StringBuilder();
        for (OrderFreshCartSummaryResponse.CartItem item : freshOrderDetails.getCartItems()) {
            if (products.length() > 0) products.append(", ");
            products.append(item.productName);

        }
        if (freshOrderDetails.getTotals() != null)
            binding.priceText.setText(CurrencyFormatter.formatAmountWithSymbol(freshOrderDetails.getTotals().getTotal()));
        if (freshOrderDetails.getPayments() != null && !freshOrderDetails.getPayments().isEmpty())
            binding.subtitleText.setText(getActivity().getString(R.string.checkout_payment_used,
                    (freshOrderDetails.getPayments().get(0).getIssuerName()) == 0 ? String.valueOf(freshOrderDetails.getPayments().get(0).getIssuer()) :
                            getActivity().getString((freshOrderDetails.getPayments().get(0).getIssuerName())), String.valueOf(freshOrderDetails.getPayments().get(0).getCardAccountIdentifier())));

        // With one payment, the issuer and card identifier fill order_history_total, and the
        // spoken description uses the issuer with trademark symbols removed. With several, each
        // payment gets its own formatted line, joined by newlines. An empty list shows the
        // no-payment-methods text.
        if (freshOrderDetails.getPayments() != null) {
            if (freshOrderDetails.getPayments().isEmpty()) {
                binding.subtitleText.setText(getActivity().getString(R.string.order_history_total_no_payment_methods));
            } else if (freshOrderDetails.getPayments().size() == 1) {
                binding.subtitleText.setText(getActivity().getString(R.string.order_history_total,
                        freshOrderDetails.getPayments().get(0).getIssuerName() == 0 ? freshOrderDetails.getPayments().get(0).getIssuer() :
                                getActivity().getString((freshOrderDetails.getPayments().get(0).getIssuerName())),
                        freshOrderDetails.getPayments().get(0).getCardAccountIdentifier()));
                binding.subtitleText.setContentDescription(getActivity().getString(R.string.order_history_total,
                        AccessibilityUtils.removeTrademarks(freshOrderDetails.getPayments().get(0).getIssuer()),
                        freshOrderDetails.getPayments().get(0).getCardAccountIdentifier()));
            } else {
                int i = 0;
                StringBuilder paymentString = new StringBuilder();
                for (OrderFreshCartSummaryResponse.Payments payment : freshOrderDetails.getPayments()) {
                    if (i > 0) {
                        paymentString.append("\n");
                    }
                    i++;
                    paymentString.append(String.format(getActivity().getString(R.string.order_history_total),
                            payment.getIssuerName() == 0 ? payment.getIssuer() :
                                    getActivity().getString((payment.getIssuerName())),
                            payment.getCardAccountIdentifier()));
                }
                binding.subtitleText.setText(paymentString.toString());
                binding.subtitleText.setContentDescription(
                        AccessibilityUtils.removeTrademarks(paymentString.toString()));
            }
        }
        // The address comes from the order's own location when no store was passed, and from the
        // store otherwise. A missing address or formatted address inserts an empty string into the
        // template.
        if (store == null) {
            binding.countText.setText(String.format(getActivity()
                            .getString(R.string.order_history_item_address_summary),
                    summary.location != null && summary.location.getAddress() != null && summary.location.getAddress()
                            .getFormattedAddressForRecentOrder() != null ? summary.location.getAddress()
                            .getFormattedAddressForRecentOrder() : ""));
        } else {
            binding.countText.setText(String.format(getActivity()
                            .getString(R.string.order_history_item_address_summary),
                    store.getAddress() != null && store.getAddress()
                            .getFormattedAddressForRecentOrder() != null ? store.getAddress()
                            .getFormattedAddressForRecentOrder() : ""));
        }

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat sdfOutput = new SimpleDateFormat("MM/dd/yyyy hh:mmaa");

        try {
            if (summary.expectedReadyTime != null) {
                Date date = sdf.parse(summary.expectedReadyTime);
                String formattedDate = sdfOutput.format(date);
            }
        } catch (ParseException ignored) {
        }

        // The item list appears only when items exist. When showHint is true, noItemsRemoved
        // reflects whether productRemoved is empty, so productRemoved must be non-null in that
        // case.
        if (freshOrderDetails.getCartItems() != null && !freshOrderDetails.getCartItems().isEmpty()) {
            binding.setHasItems(true);
            if (showHint)
                binding.setNoItemsRemoved(productRemoved.isEmpty());
            // Items are listed vertically through a LinearLayoutManager, with an adapter built
            // from the cart items, the analytics manager and true.
            RecyclerView.Adapter<CartItemAdapter.BaseViewHolder> adapter = new CartItemAdapter(freshOrderDetails.getCartItems(), getPresenter().getAnalyticsManager(), true);
            adapter.notifyDataSetChanged();
            binding.optionList.setAdapter(adapter);
            binding.optionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            binding.setHasItems(false);
        }

        binding.setShowMessage(showMessage);
        binding.setShowCart(showCart);
        binding.setShowHint(showHint);

        if (summary.expectedReadyTime != null) {
            binding.setReadyTime(DateUtils.formatDateTimeForDisplay(summary.expectedReadyTime));
        }
        // With store info, the buttons depend on two facts: whether the order's location id
        // differs from the current store id, and whether the cart has items. Different store and
        // empty cart: warning one and a store search. Different store with items: warning two plus
        // clear-cart tracking. Same store with items: warning three, and the cart is cleared and
        // reordered. Otherwise: no warning and a store search. Without store info, the guest
        // handlers are used.
        if (getPresenter().hasStoreInfo()) {
            if (summary.location != null && !summary.location.getLocationId().equals(getPresenter().getStoreId()) && !getPresenter().hasItemsInCart()) {
                binding.errorText.setText(getActivity().getString(R.string.recent_order_warning_message_one));
                getPresenter().trackLastOrderWarning(getActivity().getString(R.string.recent_order_warning_message_one_analytics), "Reorder");
                binding.errorText.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(v -> onReorderOtherStore(summary, store, dialogActivity, v));
                binding.addButton.setOnClickListener(v -> onReorderOtherStoreDefault(summary, store, dialogActivity, v));
            } else if (summary.location != null && !summary.location.getLocationId().equals(getPresenter().getStoreId()) && getPresenter().hasItemsInCart()) {
                binding.errorText.setText(getActivity().getString(R.string.recent_odrer_warning_message_two));
                getPresenter().trackLastOrderWarning(getActivity().getString(R.string.recent_odrer_warning_message_two), "Reorder");
                binding.errorText.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(v -> onReorderOtherStoreWithCart(summary, store, dialogActivity, products, v));
                binding.addButton.setOnClickListener(v -> onReorderOtherStoreWithCartLog(summary, store, dialogActivity, products, v));
            } else if (summary.location != null && summary.location.getLocationId().equals(getPresenter().getStoreId()) && getPresenter().hasItemsInCart()) {
                binding.errorText.setText(getActivity().getString(R.string.recent_order_warning_message_three));
                getPresenter().trackLastOrderWarning(getActivity().getString(R.string.recent_order_warning_message_three), "Reorder");
                binding.errorText.setVisibility(View.VISIBLE);
                binding.actionButton.setOnClickListener(v -> onReorderSameStoreWithCart(summary, store, dialogActivity, products, v));
                binding.addButton.setOnClickListener(v -> onReorderSameStoreWithCartLog(summary, store, dialogActivity, products, v));
            } else {
                // Also reached when summary.location is null, because each earlier branch requires
                // a location.
                binding.errorText.setVisibility(View.GONE);
                binding.actionButton.setOnClickListener(v -> onReorderSameStore(summary, store, dialogActivity, v));
                binding.addButton.setOnClickListener(v -> onReorderSameStoreLog(summary, store, dialogActivity, products, v));

            }
        } else {
            binding.errorText.setVisibility(View.GONE);
            binding.addButton.setOnClickListener(v -> onReorderGuestWithCart(summary, store, dialogActivity, products, v));
            binding.actionButton.setOnClickListener(v -> onReorderGuest(summary, store, dialogActivity, v));

        }
        // Both start a new order, whichever reorder branch was chosen above.
        binding.doneButton.setOnClickListener(v -> onStartNewOrder(dialogActivity, v));
        binding.rightLayout.setOnClickListener(v -> onStartNewOrderDefault(dialogActivity, v));

        // The title reads "your order" only when there are items and both the message and cart
        // flags are off. Every other combination uses the missing-item title.
        if (binding.getHasItems() && !binding.getShowMessage() && !binding.getShowCart()) {
            binding.noteText.setText(dialogActivity.getResources().getString(R.string.your_order));
        } else {
            binding.noteText.setText(dialogActivity.getResources().getString(R.string.missing_item_title));
        }
        Resources resources = getActivity().getResources();
        int height = getAvailableScreenHeight(getActivity());

        // The list height budget starts at three quarters of the available height; for example,
        // 2272 px available gives 1704. Layout heights and an extra-margin dimension are then
        // applied. Views that have not yet been laid out report a height of 0.
        int totalHeight = (int) (height * 0.75);
        int maxListHeight = totalHeight - binding.leftLayout.getHeight() - -binding.bottomLayout.getHeight() - binding.summaryLayout.getHeight() -
                (int) resources.getDimension(R.dimen.recent_order_extra_margin);

        binding.optionList.setMaxHeight(maxListHeight);
        binding.optionList.invalidate();

        // The dialog window spans the full display width in pixels and wraps its content
        // vertically. setLayout is skipped when there is no window.
        int widthPixels = getActivity().getResources().getDisplayMetrics().widthPixels;
        if (orderConfirmationDialog.getWindow() != null) {
            orderConfirmationDialog.getWindow().setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        orderConfirmationDialog.show();
    }

    /**
     * Returns the usable height in pixels. From API 30 it is the window bounds minus the top and
     * bottom system-bar insets, counted even while the bars are hidden: bounds 2400 with insets 80
     * and 48 give 2272. Earlier versions return the display-metrics height unchanged.
     */
    public static int getAvailableScreenHeight(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
// for API level 30 and above
            WindowMetrics windowMetrics = context.getWindowManager().getCurrentWindowMetrics();
            Insets systemBarsInsets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());

            return windowMetrics.getBounds().height() - systemBarsInsets.top - systemBarsInsets.bottom;
        } else {
// for API level less than 30
            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            return displayMetrics.heightPixels;
        }
    }

    @Override
    public void showStoreClosedDialog(ConfirmCallback callback) {
        // Unavailability is tracked on every call, even when the method then returns because a
        // popup is already showing.
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "dashboard");
        if (storeClosedDialog != null && storeClosedDialog.isShowing()) {
            return;
        }
        storeClosedDialog = new AccessibleDialog(getActivity());
        storeClosePopupBinding = (ProfileHeaderBinding) DataBindingUtil
                .inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null,
                        false);
        // pointsText works as the OK control: it dismisses the popup and then confirms through the
        // callback.
        storeClosePopupBinding.pointsText
                .setOnClickListener(view -> onStoreCloseErrorOk(callback, view));
        storeClosedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeClosedDialog.setContentView(storeClosePopupBinding.getRoot());
        // This popup can be cancelled, and a cancel never reaches the callback; only pointsText
        // confirms.
        storeClosedDialog.setCancelable(true);
        int widthPixels = getActivity().getResources().getDisplayMetrics().widthPixels;
        if (storeClosedDialog.getWindow() != null) {
            storeClosedDialog.getWindow().setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        storeClosedDialog.show();
    }

    @Override
    public void showDeliveryOptions(boolean isReorder, PurchaseSummary summary, ConfirmCallback callback) {
        CartUtils.trackRestaurantUnavailable(getPresenter().getAnalyticsManager(), "dashboard");
        if (storeClosedDialog != null && storeClosedDialog.isShowing()) {
            return;
        }
        storeClosedDialog = new AccessibleDialog(getActivity());
        // Builds the same store-close popup layout as showStoreClosedDialog, confirming through
        // onStoreClosedPopupOk.
        storeClosePopupBinding = (ProfileHeaderBinding) DataBindingUtil
                .inflate(getActivity().getLayoutInflater(), R.layout.store_close_error_popup, null,
                        false);
        storeClosePopupBinding.pointsText
                .setOnClickListener(view -> onStoreClosedPopupOk(callback, view));
        storeClosedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        storeClosedDialog.setContentView(storeClosePopupBinding.getRoot());
        storeClosedDialog.setCancelable(true);
        int widthPixels = getActivity().getResources().getDisplayMetrics().widthPixels;
        if (storeClosedDialog.getWindow() != null) {
            storeClosedDialog.getWindow().setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        storeClosedDialog.show();
    }

    @Override
    public void refreshCartView() {
        // setEmpty receives whether the cart has items, so its value is true for a non-empty cart.
        binding.setEmpty(getPresenter().hasItemsInCart());
        if (getPresenter().hasItemsInCart()) {
            // The bag animation plays at most once per request, because the presenter flag is
            // cleared right after the animation is swapped in.
            if (getPresenter().isShowBagAnimation()) {
                CartUtils.swapLottieAndImage(binding.bagAnimationIcon, binding.emptyBag);
                getPresenter().setShowBagAnimation(false);
            }
            binding.emptyBag.setImageResource(R.drawable.bag_full);
            binding.bagText.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            binding.bagText.setText(String.valueOf(getPresenter().getCartItemsQuantity()));
            // The spoken description joins the label, the quantity and items_count with no spaces
            // added here, for example label + "3" + suffix.
            binding.emptyBag.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag) + getPresenter().getCartItemsQuantity() + getActivity().getResources().getString(R.string.items_count));
        } else {
            binding.emptyBag.setImageResource(R.drawable.bag_empty);
            binding.bagText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            binding.bagText.setText("0");
            binding.emptyBag.setContentDescription(getActivity().getResources().getString(R.string.dashboard_item_in_bag) + "0" + getActivity().getResources().getString(R.string.items_count));
        }
        binding.emptyBag.setOnClickListener(this::onBagIconClicked);

        ROStore store = getPresenter().getStoreInfo();
        // setLoading receives whether store info exists.
        binding.setLoading(store != null);
        // The store card is shown only when a store exists and no orders are in progress. Pickup
        // and curbside (compared case-insensitively) show the store address; delivery shows the
        // saved delivery address.
        if (store != null && !getPresenter().hasInProgressOrders()) {
            binding.storeCard.setVisibility(View.VISIBLE);
            if (getPresenter().getFulfillmentType().equalsIgnoreCase("pickup") || getPresenter().getFulfillmentType().equalsIgnoreCase("curbside")) {
                Address address = store.address;
                if (address != null) {
                    String formattedAddress = address.getFormattedAddress();
                    binding.footerText.setText(formattedAddress);
                    binding.storeSelectedTitle.setContentDescription(getActivity().getResources().getString(R.string.dashboard_pickup_label) + store.address.getFormattedAddress());
                } else {
                    binding.footerText.setText("");
                    binding.storeSelectedTitle.setContentDescription(getActivity().getResources().getString(R.string.dashboard_pickup_label));
                }

                // The analytics fulfillment label is saved as either "In-Store Pickup" or
                // "Curbside Pickup", matching the subtext shown.
                if (getPresenter().getFulfillmentType().equalsIgnoreCase("pickup")) {
                    binding.footerSubtext.setText(getActivity().getResources().getString(R.string.dashboard_pickup_label));
                    getPresenter().getStorage().saveFulfillmentTypeForAnalytics("In-Store Pickup");

                } else {
                    binding.footerSubtext.setText(getActivity().getResources().getString(R.string.curbside_pickup_type));
                    getPresenter().getStorage().saveFulfillmentTypeForAnalytics("Curbside Pickup");
                }
                binding.footerText.setOnClickListener(this::onPickupAddressTapped);
                binding.storeSelectedTitle.setOnClickListener(this::onPickupAddressClicked);
                // Sending a focus event moves accessibility focus to the title, so a screen reader
                // announces the selected store.
                binding.storeSelectedTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else if (getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) {
                if (getPresenter().getStorage().getDeliveryAddress() != null) {
                    binding.footerSubtext.setText(getActivity().getResources().getString(R.string.delivery_to));
                    String deliveryAddress = getPresenter().getStorage().getDeliveryAddress();
                    binding.footerText.setText(deliveryAddress);
                    binding.footerSubtext.setMaxWidth(250);
                    binding.footerText.setOnClickListener(this::onDeliveryAddressTapped);
                    binding.storeSelectedTitle.setOnClickListener(this::onDeliveryAddressClicked);
                    binding.storeSelectedTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else {
                    // Without a delivery address the card is hidden, and after 1000 ms an
                    // accessibility focus event is sent to offlineSubtext.
                    binding.storeCard.setVisibility(View.GONE);
                    AccessibilityUtils.sendDelayedAccessibilityEvent(binding.offlineSubtext, 1000, AccessibilityEvent.TYPE_VIEW_FOCUSED, getActivity().getApplicationContext());
                }
            }
        } else {
            binding.storeCard.setVisibility(View.GONE);
            AccessibilityUtils.sendDelayedAccessibilityEvent(binding.offlineSubtext, 1000, AccessibilityEvent.TYPE_VIEW_FOCUSED, getActivity().getApplicationContext());
        }
    }

    @Override
    public void showAlert(String error) {
        // The error string is passed to the presenter's setCartSession; nothing is displayed to
        // the user here.
        loadingDialog.dismiss();
        getPresenter().setCartSession(error);
    }

    public void refreshCartState() {
        getPresenter().refreshCartSummary();
    }

    @Override
    public void showPromoCards() {

        // With deals switched off, the whole section is hidden and deep-link handling below is
        // skipped.
        if (!LaunchDarklyFlags.isDealsEnabled()) {
            binding.dealAndPromotionsLayout.setVisibility(View.GONE);
        } else {
            PromotionPair promotionPair = getPresenter().getDeliveryOption();
            ArrayList<BasePromotion> promotions = new ArrayList<>();
            ArrayList<BasePromotion> marrakechOffers = new ArrayList<>();
            ArrayList<BasePromotion> sndEnabledOffers = new ArrayList<>();
            ArrayList<BasePromotion> sndDisabledOffers = new ArrayList<>();
            ArrayList<BasePromotion> paydiantCloverOffers = new ArrayList<>();

            // promotions holds the pair's first list followed by its second, in that order. Null
            // or empty lists contribute nothing.
            if (promotionPair != null) {
                if (!CollectionUtils.isNullOrEmpty(promotionPair.getFirst())) {
                    marrakechOffers.addAll(promotionPair.getFirst());
                    promotions.addAll(marrakechOffers);
                }
                if (!CollectionUtils.isNullOrEmpty(promotionPair.getSecond())) {
                    sndEnabledOffers.addAll(promotionPair.getSecond());
                    promotions.addAll(sndEnabledOffers);
                }


                // There are three outcomes by flag. With non-SnD offers off, location-based
                // promotions of the instanceof-tested subtype that match api_value_nonsnd_desc are
                // dropped. Otherwise, with the second flag off, every promotion of the other
                // tested subtype is dropped. With both flags on, the combined list is used
                // unchanged.
                if (!LaunchDarklyFlags.isNonSndOffersEnabled()) {
                    if (!CollectionUtils.isNullOrEmpty(promotions)) {
                        // Items are removed from a copy while the original is iterated, so the
                        // loop never modifies the list it walks.
                        sndDisabledOffers.addAll(promotions);
                        String locationType = getActivity().getString(R.string.api_value_nonsnd_desc);
                        for (BasePromotion promotion : promotions) {
                            if (promotion instanceof PaydiantPromotion) {
                                if (((PaydiantPromotion) promotion).isLocationBased(locationType)) {
                                    sndDisabledOffers.remove(promotion);

                                }
                            }
                        }
                    }
                    setupPromotions(sndDisabledOffers);
                } else if (!LaunchDarklyFlags.isAdobeTargetPromotionEnabled()) {
                    if (!CollectionUtils.isNullOrEmpty(promotions)) {
                        paydiantCloverOffers.addAll(promotions);
                        for (BasePromotion promotion : promotions) {
                            if (promotion instanceof AdobePromotion) {
                                paydiantCloverOffers.remove(promotion);
                            }
                        }
                    }
                    setupPromotions(paydiantCloverOffers);
                } else {
                    setupPromotions(promotions);
                }
                if (promotionsAdapter != null) {
                    promotionsAdapter.notifyDataSetChanged();
                }
            }

            // Either extra opens deals. Only the deep-link extra is reset to false, so a true
            // extra_offers still matches on later calls.
            if (getActivity().getIntent().getBooleanExtra("extra_offers", false)
                    || (getActivity().getIntent().getBooleanExtra("DEEPLINK_ROUTE_TO_DEALS", false))) {
                getActivity().getIntent().putExtra("DEEPLINK_ROUTE_TO_DEALS", false);
                openDeals(routeToDeals);
            }
            // Runs whenever deals are enabled, even when the presenter returned no promotion pair.
            getPresenter().resumePendingDeepLink();
        }
    }

    @Override
    public void showOffers() {
        openDeals(false);
    }

    @Override
    public void showNetworkError(NetworkException e) {
        // Shows the Play services error dialog for the result's error code with request code 400;
        // dismissing it only closes it.
        GoogleApiAvailability.getInstance().showErrorDialogFragment(getActivity(), e.getResult().getErrorCode(),
                400, PcFragment::onPlayServicesDismissed);
    }

    @Override
    public void showStoreClosed() {
        // Cannot be cancelled. imageView only closes it; the button also restarts ordering through
        // the presenter and tracks an online order start before closing.
        Dialog dialog = new Dialog(getActivity());
        ImageTextBindingBase dialogBinding = (ImageTextBindingBase) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_store_unavailable, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialogBinding.imageView.setOnClickListener(v -> onUnavailableOkClicked(dialog, v));
        dialogBinding.button.setOnClickListener(v -> onFavoriteErrorAddToBag(dialog, v));
        dialog.show();
    }

    private static void onUnavailableOkClicked(Dialog d, View v) {
        d.dismiss();
    }

    private void onFavoriteErrorAddToBag(Dialog d, View v) {
        getPresenter().showPromotion(false, null);
        getPresenter().trackOnlineOrderStart("favorite error modal - add to bag");
        d.dismiss();
    }

    @Override
    public void showStoreHoursMessage(String message) {
        Dialog dialog = new Dialog(getActivity());
        ImageTextBindingBase dialogBinding = (ImageTextBindingBase) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.dialog_store_unavailable, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A non-empty message replaces the button label; otherwise the layout's own label stays.
        if (!TextUtils.isEmpty(message)) {
            dialogBinding.button.setText(message);
        }
        dialogBinding.imageView.setOnClickListener(v -> onUnavailableCloseClicked(dialog, v));
        dialogBinding.button.setOnClickListener(v -> onUnavailableDismissClicked(dialog, v));
        dialog.show();
    }


    private static void onUnavailableCloseClicked(Dialog d, View v) {
        d.dismiss();
    }

    private void onUnavailableDismissClicked(Dialog d, View v) {
        getPresenter().showPromotion(false, null);
        d.dismiss();
    }

    @Override
    public void showStore(ROStore store) {

        // Assumes loadingDialog exists, which means createView has already run.
        loadingDialog.dismiss();
        refreshCartView();

        // Without a coupon, the dashboard is refreshed and bestsellers are reloaded when storage
        // holds them. With a coupon, the coupon and referral codes go to handleOfferCta instead.
        if (!getPresenter().hasCouponCode()) {
            getPresenter().refreshDashboard();
            // the store's best sellers, which the dashboard otherwise loads only when it resumes with a store
            if (getPresenter().getStorage().getBestseller() != null) getPresenter().loadBestsellers();
        } else {
            getPresenter().handleOfferCta(getPresenter().getCouponCode(), getPresenter().getReferralCode());
        }
    }

    @Override
    public void hideContent() {
        loadingDialog.dismiss();
        refreshCartView();
    }

    @Override
    public void showCertificatesNotice() {
        // Any exception in this block, such as a null title or null CTA text, is swallowed. The
        // banner then stays visible but only partly filled.
        try {
            if (getPresenter().getQuickRegistrationDescription() != null) {
                binding.subwayRewardsLayout.setVisibility(View.VISIBLE);
                // Points are the cart total rounded half-even to two places, times ten, then
                // truncated: a 5.00 total gives "50". A result of "0" becomes empty, so the %@
                // placeholder in the title is removed rather than replaced with 0.
                BigDecimal decimal = BigDecimal.valueOf(CartUtils.getCartTotal(getPresenter().getStorage().getCartResponse()));
                String sPoint = String.valueOf((int) (decimal.setScale(2, RoundingMode.HALF_EVEN).doubleValue() * 10.0));
                String title = getPresenter().getStorage().getQuickRegistrationDescription().getTitle();
                if (sPoint.equalsIgnoreCase("0")) {
                    sPoint = "";
                }
                String text = title.replace("%@", StringUtils.isNullOrEmpty(sPoint) ? "" : sPoint);
                binding.bannerText.setText(text);
                binding.offersText.setText(getPresenter().getStorage().getQuickRegistrationDescription().getDescription() != null ? getPresenter().getStorage().getQuickRegistrationDescription().getDescription() : "");
                binding.retryButton.setText(!getPresenter().getStorage().getQuickRegistrationDescription().getCTA1().isEmpty() ? getPresenter().getStorage().getQuickRegistrationDescription().getCTA1() : "");
                // ORing the flag keeps the existing paint flags and only adds the underline.
                binding.offlineText.setPaintFlags(binding.offlineText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                binding.offlineText.setOnClickListener(this::onBagLinkClicked);
                binding.offlineText.setText(!getPresenter().getStorage().getQuickRegistrationDescription().getCTA2().isEmpty() ? getPresenter().getStorage().getQuickRegistrationDescription().getCTA2() : "");
                Drawable icon;
                // Locale equality is exact: only fr_CA gets the French logo, not other French
                // locales.
                if (Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
                    icon = ContextCompat.getDrawable(getActivity(), R.drawable.french_logo);
                } else {
                    icon = ContextCompat.getDrawable(getActivity(), R.drawable.icon_mvp_rewards);
                }
                binding.imageMvpRewards.setImageDrawable(icon);
            }
        } catch (Exception pe) {

        }
    }

    /**
     * Dismisses the popup first and then confirms, so the callback runs after the popup has begun
     * closing.
     */
    private void onStoreCloseErrorOk(ConfirmCallback callback, View view) {
        storeClosedDialog.dismiss();
        callback.onConfirm();
    }

    @Override
    public void hideCertificatesNotice() {
    }

    private void onStoreClosedPopupOk(ConfirmCallback callback, View view) {
        // Same order as onStoreCloseErrorOk: dismiss first, then confirm through the callback.
        storeClosedDialog.dismiss();
        callback.onConfirm();
    }

    private static void onPlayServicesDismissed(DialogInterface d) {
        d.dismiss();
    }


    @Override
    public void showError(String title, String message) {
        loadingDialog.dismiss();
        // The spinner is cleared before the base class shows the error dialog.
        super.showError(title, message);
    }

    @Override
    public ProgressDialog getProgressDialog() {
        // Returns null if createView has not yet run.
        return loadingDialog;
    }

    @Override
    public void setStoreSelected(boolean syncing) {

    }


    @Override
    public void onDialogClosed() {
        super.onDialogClosed();
        loadingDialog.dismiss();

    }

    @Override
    public void setBestsellerCardsLoading(boolean isBagVisible) {

    }

    @Override
    public void setPromoCardsLoading(boolean connected) {

    }

    @Override
    public void updateLoyaltyState(boolean success, String message) {

    }

    /** The challenge the app config offers the signed-in member opens on its own page. */
    @Override
    public void showGameInfo(GameInfo info) {
        Intent intent = new Intent(getActivity(), GamificationActivity.class);
        // GameInfo is sent as a Gson JSON string under GAME_INFO_KEY, so the receiving activity
        // must parse it back into a compatible type.
        intent.putExtra(GamificationActivity.GAME_INFO_KEY, new Gson().toJson(info));
        getActivity().startActivity(intent);
    }

    @Override
    public void onMenuLoaded() {

    }

    @Override
    public void pauseCarousel() {

    }

    @Override
    public void showBestsellerCards() {

    }

    @Override
    public void updateContent() {

    }

    @Override
    public void updateHeader() {

    }

    @Override
    public void onCertificatesRemoved() {

    }

    @Override
    public void showStoreDetails() {

    }

    @Override
    public void showTimedAlert(String pendingBagAlert, BaseDialogView.StoreChangeCallback storeChangeCallback) {
        super.showTimedAlert(pendingBagAlert, storeChangeCallback);
    }


    @Override
    public void prepareStoreSearch() {
        // Show loader
        loadingDialog.show();
        // Logged after the loader is already visible.
        Logger.log("Finding store info");
    }

    @Override
    public void showProducts(List<LocationMenuMasterProductSummaryDefinition> bestSellers, List<LocationMenuCategoryDefinition> categories,
                             String storeId, FreshFavoriteItem.FavoriteItem favoriteItem,
                             FreshProductDetailsResponse freshProductDetailsResponse, String masterMenuVersion) {
        // An empty list hides the bestseller section, so setupBestSellers never gets an empty list
        // from here. That matters because it divides by the list size.
        if (!bestSellers.isEmpty()) {
            // Arguments go by position, so masterMenuVersion lands in setupBestSellers' storeId
            // parameter, which is parsed as an int.
            setupBestSellers(bestSellers, storeId, masterMenuVersion);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            binding.bestSellerLayout.setVisibility(View.GONE);
        }
        // The root view is made visible and the menu loader dismissed in both branches.
        binding.getRoot().setVisibility(View.VISIBLE);
        hideMenuLoading();
    }

    @Override
    public void showOrders(HashMap<String, OrderFreshCartSummaryResponse> cartResponses) {
        for (Map.Entry<String, OrderFreshCartSummaryResponse> cartEntry : cartResponses.entrySet()) {
            OrderFreshCartSummaryResponse response = cartEntry.getValue();
        }

    }

    @Override
    public String getCartTrackingInfo() {
        // For example, menuPosition 2 and sectionPosition 5 give "2|5".
        return menuPosition + "|" + sectionPosition;
    }

    @Override
    public void openSignIn() {
        AzureActivity.start(getActivity(), getPresenter().getSignInRequest());
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void setGreetingName(String name) {
        // The name goes into the binding's storeId variable, the same slot that refreshView fills
        // with the customer's first name.
        binding.setStoreId(name);
    }

    private void onBestSellerClicked(LocationMenuMasterProductSummaryDefinition selectedItem, int itemSize,
                                     int position, int listLength) {
        ApptentiveHelper.engage(binding.getRoot().getContext(), "dashboard_best_seller");
        String category = CartUtils.getCategoryName(getPresenter().getStorage(), itemSize);
        // The name is lower-cased and the position made one-based for tracking, so position 0 is
        // reported as 1.
        getPresenter().trackBestsellerClick(selectedItem.getTranslatedName().toLowerCase(),
                category, position + 1, listLength);
        // With no stored store id, the item is added as a favorite (with true). For delivery it is
        // added to the order directly; otherwise a store check runs first.
        if (getPresenter().getStorage().getStoreId() == null) {
            getPresenter().addFavoriteItem(selectedItem, itemSize, true);
        } else {
            if (getPresenter().getFulfillmentType().equalsIgnoreCase("delivery")) {
                getPresenter().addProductToOrder(selectedItem, itemSize);
            } else {
                getPresenter().addItemAfterStoreCheck(selectedItem, itemSize);
            }
        }

    }

    public final void setupBestSellers(List<LocationMenuMasterProductSummaryDefinition> businessProducts, String incomingStoreId, String storeId) {
        // Acts only when the bestsellers flag is on; otherwise the section keeps its previous
        // visibility.
        if (LaunchDarklyFlags.isBestSellersEnabled()) {
            binding.subtitleText.setVisibility(View.VISIBLE);

            binding.bestSellerLayout.setVisibility(View.VISIBLE);

            // Integer.parseInt throws NumberFormatException for a non-numeric storeId, and
            // businessProducts must be non-empty for the modulo arithmetic below.
            BestSellerAdapter adapter = new BestSellerAdapter(getPresenter().getArguments(),
                    businessProducts,
                    Integer.parseInt(storeId),
                    incomingStoreId,
                    getPresenter().getStorage(),
                    getPresenter().getStorage().getStoreCountry(), false, cardActionListener);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            binding.bestSellerRecycler.setLayoutManager(layoutManager);
            if (!AccessibilityUtils.isScreenReaderActive(getActivity())) {
                // Start in the middle of a very long list so the carousel can scroll both ways.
                layoutManager.scrollToPosition((Integer.MAX_VALUE / 2) -
                        (Integer.MAX_VALUE / 2) % businessProducts.size());
            } else {
                // With a screen reader active, the start position is simply the list size, for
                // example 5 for five products.
                layoutManager.scrollToPosition(businessProducts.size());
            }

            binding.bestSellerRecycler.setAdapter(adapter);

            binding.bestSellerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public int totalDy = 0;
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    totalDy += dy;
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Runs only when scrolling stops. Example with 5 products: first visible
                        // 1073741822 gives index 2, which is incremented to 3, so the product at
                        // index 3 is announced with "5" and "3" as the count arguments. When the
                        // first visible item is the last product (index 4), nothing is announced.
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        pageLabel = "" + firstVisiblePosition;
                        // The first visible position is reduced modulo the product count, so the
                        // value is the index of the product shown first.
                        currentPromoPosition = firstVisiblePosition % businessProducts.size();
                        if (currentPromoPosition == businessProducts.size() - 1) {
                        } else if (currentPromoPosition < businessProducts.size() - 1) {
                            currentPromoPosition++;
                            binding.getRoot().announceForAccessibility(String.format(getActivity()
                                            .getString(R.string.count_read),
                                    businessProducts.get(currentPromoPosition).name,
                                    businessProducts.size() + "", currentPromoPosition + ""));
                        }

                    }
                }
            });
            binding.executePendingBindings();
        }


    }

    @Override
    public void prepareInProgressOrders() {
        // While orders load, the scroll view is anchored below the shimmer block and the promo
        // card hidden. showContent reverses the anchor.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.dashboardScrollView.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.order_in_progress_shimmer_block);
        binding.orderInProgressShimmerBlock.setVisibility(View.VISIBLE);

        binding.promoCard.setVisibility(View.GONE);
        binding.shimmerLayout.startShimmer();


    }

    public void loadFingerprintPage() {
        // Finds the WebView in the inflated layout, loads a bundled HTML asset into it and enables
        // JavaScript.
        fingerprintWebView = binding.getRoot().findViewById(R.id.webViewJS);
        fingerprintWebView.loadUrl("file:///android_asset/adyen.html");

        fingerprintWebView.getSettings().setJavaScriptEnabled(true);

        fingerprintWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the page finishes, waits 500 ms on the main thread and then calls the
                // page's GetHiddenFieldValue function.
                new Handler(Looper.getMainLooper()).postDelayed(() -> evaluateFingerprint(), 500L);

            }

            private void setFingerprint(String value) {
                getPresenter().getStorage().setDeviceFingerPrint(value);
            }

            public final void evaluateFingerprint() {
                // evaluateJavascript delivers the result as the JSON form of the value, so a
                // string arrives wrapped in quotes. It is stored as received, as the device
                // fingerprint.
                fingerprintWebView.evaluateJavascript("javascript:GetHiddenFieldValue();", this::setFingerprint);

            }
        });
    }

    public void openDeals(boolean route) {


    }

    @Override
    public boolean hasBestsellerCards() {
        return false;
    }

    @Override
    public void showCategoryTitle(String title) {
        // A null or empty title falls back to the default bestseller heading.
        binding.subtitleText.setText(StringUtils.isNullOrEmpty(title) ? getActivity().getString(R.string.menu_order_bestseller_items) : title);
    }

    @Override
    public boolean hasPromoCards() {
        return false;
    }

    /**
     * Pager adapter that inflates one card per promotion. In wrap mode, copies are added at both
     * ends of the list.
     */
    public class PromoPagerAdapter extends PagerAdapter {
        public boolean wrapped = false;
        public int currentPosition = 0;
        /**
         * Display density is read once, at construction, so the adapter must be created while the
         * fragment has an activity.
         */
        public final float DENSITY = getActivity().getResources().getDisplayMetrics().density;

        public List<BasePromotion> promotions;


        public PromoPagerAdapter(List<BasePromotion> promos, boolean enableWrapAround) {
            // In wrap mode the list is a new padded copy. Otherwise the caller's list itself is
            // kept, so later changes to it appear after notifyDataSetChanged.
            promotions = enableWrapAround ? wrapPromotions(promos) : identityPromotions(promos);
        }

        /**
         * Identity
         *
         * @param promotions the promotions
         * @return the received promotions with no additions
         */
        public final List<BasePromotion> identityPromotions(List<BasePromotion> promotions) {
            return promotions;
        }

        /**
         * Wraps the promotions
         *
         * @param promotions The promotions
         * @return The wrapped promotions
         */
        public final List<BasePromotion> wrapPromotions(List<BasePromotion> promotions) {
            // A null list or fewer than two promotions is returned as is, with wrapped set to
            // false. Otherwise the last item is copied to the front and the first to the end: [A,
            // B, C] becomes [C, A, B, C, A].
            if (promotions == null || promotions.size() < 2) {
                wrapped = false;
                return promotions;
            } else {
                wrapped = true;
                ArrayList<BasePromotion> wrappedPromos = new ArrayList<>();
                wrappedPromos.addAll(promotions);
                BasePromotion firstPromo = wrappedPromos.get(0);
                int lastIndex = wrappedPromos.size() - 1;
                wrappedPromos.add(0, wrappedPromos.get(lastIndex));
                wrappedPromos.add(firstPromo);
                return wrappedPromos;
            }
        }

        /**
         * Gets the wrapped position.
         *
         * @param currentPosition the position
         * @return the position promotion list
         */
        public int getWrappedPosition(int currentPosition) {
            // Maps a pager position back to a real index. Null or empty gives -1; a single
            // promotion keeps the position; the padded ends give -1; every other position moves
            // down by one. With [C, A, B, C, A], position 2 maps to 1 (B), while 0 and 4 map to
            // -1.
            return promotions == null || promotions.isEmpty() ?
                    -1 : promotions.size() == 1 ? currentPosition :
                    (currentPosition == 0 || currentPosition == promotions.size() - 1) ? -1 : currentPosition - 1;
        }

        @Override
        public CheckoutCardBinding instantiateItem(ViewGroup container, final int position) {
            final CheckoutCardBinding binding = (CheckoutCardBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.list_item_promos_deals, container, false);
            final BasePromotion basePromotion = promotions.get(position);
            // Cards whose analytics card type is "National", in any case, are marked selected and
            // later get white link text.
            if ("National".equalsIgnoreCase(basePromotion.getCardTypeForAnalytics())) {
                binding.setSelected(true);
            }
            binding.priceView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            DefaultCardConfig defaultCardConfig = basePromotion.getDefaultCardConfig();
            String title = null;
            String subTitle = null;
            if (defaultCardConfig != null) {
                // One subtype provides title and subtitle through fields, the other through
                // display-text getters. Any other subtype leaves both null.
                if (basePromotion instanceof PaydiantPromotion) {
                    title = ((PaydiantPromotion) basePromotion).offerTitle;
                    subTitle = ((PaydiantPromotion) basePromotion).offerDescription;
                } else if (basePromotion instanceof AdobePromotion) {
                    title = ((AdobePromotion) basePromotion).getTitleDisplayText();
                    subTitle = ((AdobePromotion) basePromotion).getDescriptionDisplayText();
                }
                // The title is set to the full system display width and allowed up to two lines. A
                // missing title switches the card to its expanded state instead.
                if (!StringUtils.isNullOrEmpty(title)) {
                    int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                    binding.subtitleView.setWidth(widthPixels);
                    binding.subtitleView.setMaxLines(2);
                    binding.subtitleView.setText(title);
                } else {
                    binding.setExpanded(true);
                }
                if (!StringUtils.isNullOrEmpty(subTitle)) {
                    String chars = "a";
                    if (!subTitle.isEmpty()) {
                        chars = subTitle;
                    }
                    Paint textPaint = binding.titleView.getPaint();
                    // Capacity is estimated from the width of the subtitle's first character over
                    // three quarters of the screen, times two lines, minus that width. Example: a
                    // 1080 px screen and a 20 px character give 810 / 20 = 40, then 40 * 2 - 20 =
                    // 60.
                    int textWidth = (int) textPaint.measureText(chars, 0, 1);
                    int pixel = getActivity().getResources().getDisplayMetrics().widthPixels;
                    int widgetWidth = (pixel / 4) * 3;
                    int numberOfCharCanFit = widgetWidth / textWidth;
                    // length which should be to make space for learn more for 2 lines
                    numberOfCharCanFit = numberOfCharCanFit * 2 - textWidth;
                    int mFactor = textWidth;
                    // Screens under 720 px or at least 1080 px cut one character below capacity;
                    // screens in between subtract the character width. In the 1080 px example, a
                    // subtitle over 60 characters keeps 59, then gets ".." and the underlined
                    // learn-more text.
                    if (pixel < 720 || pixel >= 1080) {
                        mFactor = 1;
                    }

                    binding.titleView.setWidth(widgetWidth);
                    if (subTitle.length() > numberOfCharCanFit) {
                        int numberOfCharToAdjust = numberOfCharCanFit - mFactor;
                        // A negative cut is clamped to 0 so substring receives a valid end index.
                        // If the try below fails, the text view is left unset.
                        if (numberOfCharToAdjust <= 0) {
                            numberOfCharToAdjust = 0;
                        }
                        try {
                            String cinnaCorn = subTitle.substring(0, numberOfCharToAdjust);
                            binding.titleView.setText(HtmlCompat.fromHtml
                                            (cinnaCorn + "..<u>"
                                                            + getActivity().getResources().getString(R.string.learn_more) + "</u>",
                                                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                            );

                            // In the truncated form, the whole text view applies the promotion and
                            // tracks the tap. In the full form, only the trailing span is
                            // clickable, and it applies the promotion without tracking.
                            binding.titleView.setOnClickListener(v -> onLearnMoreClicked(basePromotion, position, v));
                        } catch (Exception ignored) {
                        }
                    } else {
                        String modifiedSubTitle = subTitle + " " + getActivity().getResources().getString(R.string.learn_more);
                        SpannableString fullString = new SpannableString(modifiedSubTitle);
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                getPresenter().applyPromotion(basePromotion, position);
                            }
                        };
                        // The clickable, underline and colour spans all cover the final extraLen
                        // characters of the text: 14 when the preferred language is fr-CA or
                        // es-PR, and 10 otherwise.
                        int extraLen;
                        if (getPresenter().getStorage().getPreferedLanguage() != null && (getPresenter()
                                .getStorage().getPreferedLanguage().equalsIgnoreCase("fr-CA") ||
                                getPresenter().getStorage().getPreferedLanguage().equalsIgnoreCase(
                                        "es-PR"
                                ))) {
                            extraLen = 14;
                        } else {
                            extraLen = 10;
                        }
                        fullString.setSpan(clickableSpan, fullString.length() - extraLen, fullString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        UnderlineSpan underlineSpan = new UnderlineSpan();
                        fullString.setSpan(underlineSpan, fullString.length() - extraLen, fullString.length(), 0);
                        if ("National".equalsIgnoreCase(basePromotion.getCardTypeForAnalytics())) {
                            fullString.setSpan(new ForegroundColorSpan(ContextCompat
                                            .getColor(getActivity(), R.color.white)),
                                    fullString.length() - extraLen, fullString.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.titleView.setHighlightColor(Color.WHITE);
                        } else {
                            fullString.setSpan(new ForegroundColorSpan(ContextCompat
                                            .getColor(getActivity(), R.color.black)),
                                    fullString.length() - extraLen, fullString.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.titleView.setHighlightColor(Color.BLACK);
                        }
                        // LinkMovementMethod is what lets the ClickableSpan receive taps. The
                        // highlight colour above matches the link colour, so a press shows no
                        // contrasting block.
                        binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.titleView.setText(fullString);
                    }
                }
                // The footer gets a fixed height only when the config asks for a title and one
                // exists. The height is the container width minus both horizontal margins, divided
                // by 2.625 and rounded: 1080 px with 30 px margins gives 1020 / 2.625 = 388.57,
                // which becomes 389. Otherwise the footer fills its parent.
                boolean isShowCardTitle = defaultCardConfig.getShowCardTitle() && !StringUtils.isNullOrEmpty(title);
                if (isShowCardTitle) {
                    int widthPixels = container.getMeasuredWidth();
                    widthPixels -= (int) (getActivity().getResources().getDimension(R.dimen.non_fullbleed_promo_card_margin_horizontal) * 2.0f);
                    ViewGroup.LayoutParams params = binding.footerLayout.getLayoutParams();
                    params.height = (int) ((double) widthPixels / 2.625 + 0.5d);
                    binding.footerLayout.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = binding.footerLayout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.footerLayout.setLayoutParams(params);

                }
            }


            try {
                // The image URL is chosen by density; for one subtype it is replaced by a
                // densityDpi-specific image. An IndexOutOfBoundsException from either lookup
                // leaves the card without an image.
                String imgUrl = basePromotion.getPromoImageForDensity(DENSITY);

                if (basePromotion instanceof PaydiantPromotion) {
                    imgUrl = ((PaydiantPromotion) basePromotion).getDeviceSpecificPromoImage(getActivity().getResources().getDisplayMetrics().densityDpi);
                }
                ImageLoader.loadImageSimple(binding.iconView.getContext(),
                        imgUrl, binding.iconView);
            } catch (IndexOutOfBoundsException ignored) {
            }
            // This reads defaultCardConfig outside the null check above, so a promotion without a
            // config gets no card CTAs.
            List<CardCTA> cardCTAS = defaultCardConfig != null ? defaultCardConfig.getCardCTA() : null;
            if (!CollectionUtils.isNullOrEmpty(cardCTAS)) {
                if (basePromotion instanceof AdobePromotion) {
                    boolean isStoreSelectionPrompt = false;
                    // The store-selector flag is read from the first mobile CTA when that list
                    // exists; get(0) expects the list to be non-empty.
                    if (((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile() != null && ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getStoreSelector() != null) {
                        isStoreSelectionPrompt = ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getStoreSelector();
                    }
                    // The first card CTA's text is used when the promotion has a promo id, a PLU
                    // or a store-selector prompt, and is neither an "Advert" card nor a guest-flow
                    // card. Otherwise, the first mobile CTA's text replaces it when that entry has
                    // a store-selector value.
                    if ((!StringUtils.isNullOrEmpty(((AdobePromotion) basePromotion).getPromoId()) ||
                            !StringUtils.isNullOrEmpty(((AdobePromotion) basePromotion).getPromoPLU()) || isStoreSelectionPrompt) && !((AdobePromotion) basePromotion).getCardType().equalsIgnoreCase("Advert") && !((AdobePromotion) basePromotion).isGuestFlow()) {
                        binding.priceView.setText(cardCTAS.get(0).getDisplayText());
                        binding.priceView.setContentDescription(cardCTAS.get(0).getDisplayText());
                    } else {
                        String displayText = cardCTAS.get(0).getDisplayText();
                        if (((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile() != null && ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getStoreSelector() != null) {
                            displayText = ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getDisplayText();
                        }
                        binding.priceView.setText(displayText);
                        binding.priceView.setContentDescription(displayText);
                    }

                } else {
                    binding.priceView.setText(cardCTAS.get(0).getDisplayText());
                    binding.priceView.setContentDescription(cardCTAS.get(0).getDisplayText());
                }
                // The whole action layout handles taps, passing the CTA list, the promotion, the
                // page position and this page's binding.
                binding.actionLayout.setOnClickListener((v) ->
                        onPromoCardClicked(cardCTAS, basePromotion, position, binding, v));
            }
            binding.executePendingBindings();

            View rootView = binding.getRoot();
            // The page position is kept as the root view's tag. isViewFromObject matches pages to
            // bindings through this root view.
            rootView.setTag(position);
            container.addView(rootView);
            return binding;
        }

        private void onPromoCardClicked(List<CardCTA> cardCTAS, BasePromotion basePromotion, int position, CheckoutCardBinding binding, View v) {

            // The deep link is resolved in order: first the card CTA's link, then the subtype's
            // own CTA URL or mobile deep link when present.
            ApptentiveHelper.engage(v.getContext(), "promo_card_tapped");
            String deeplink = "";
            if (cardCTAS.get(0).getDeeplink() != null) {
                deeplink = cardCTAS.get(0).getDeeplink();
            }
            if (basePromotion instanceof PaydiantPromotion) {
                if (((PaydiantPromotion) basePromotion).getcTAList().get(0).getOfferClickToActionUrl() != null) {
                    deeplink = ((PaydiantPromotion) basePromotion).getcTAList().get(0).getOfferClickToActionUrl();
                }
                String message = DeepLinks.getLinkPath(deeplink);

                // There are three outcomes. The deal-details link opens the promotion at its
                // wrapped position; a link with a path shows that path as a message; anything else
                // applies the promotion after tracking.
                if (deeplink.equalsIgnoreCase("subway://dealdetails")) {
                    getPresenter().trackPromoEvent(basePromotion, position, promotions.size(), binding.priceView.getText().toString().toLowerCase(), true);
                    getPresenter().onPromotionClicked(basePromotion, getWrappedPosition(position), cardCTAS.get(0).getDeeplink());

                } else if (!StringUtils.isNullOrEmpty(message)) {
                    getPresenter().showMessage(message);

                } else {
                    getPresenter().trackPromoEvent(basePromotion, position, promotions.size(), binding.priceView.getText().toString().toLowerCase(), true);
                    getPresenter().applyPaydiantPromotion((PaydiantPromotion) basePromotion, null);
                }

            } else if (basePromotion instanceof AdobePromotion) {
                if (((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile() != null && ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getDeeplink() != null) {
                    deeplink = ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getDeeplink();
                }
                String message = DeepLinks.getLinkPath(deeplink);

                boolean isStoreSelectionPrompt = false;
                if (((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile() != null && ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getStoreSelector() != null) {
                    isStoreSelectionPrompt = ((AdobePromotion) basePromotion).getCardDetailsCTA().getMobile().get(0).getStoreSelector();
                }

                // Guest-flow cards start sign-in when it is enabled, reloading the menu and
                // flagging orders to clear; otherwise they show the profile preference alert. This
                // branch ignores the deep link.
                if (((AdobePromotion) basePromotion).isGuestFlow()) {
                    if (LaunchDarklyFlags.isSignInEnabled()) {
                        getPresenter().reloadMenu();
                        getPresenter().getStorage().setLoggedInFromGuest(false);
                        getPresenter().getStorage().setClearOrdersForLoggedIn(true);
                        getPresenter().trackPromoEvent(basePromotion, position, promotions.size(), "join now / sign in", false);
                    } else {
                        CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());
                    }
                } else if ((!StringUtils.isNullOrEmpty(((AdobePromotion) basePromotion).getPromoId()) ||
                        !StringUtils.isNullOrEmpty(((AdobePromotion) basePromotion).getPromoPLU()) || isStoreSelectionPrompt)) {
                    // For cards with an id, PLU or store selector: deal-details opens the
                    // promotion. An Advert card with a store selector goes to handleOfferCta with
                    // the link. A link with a path is shown as a message. Otherwise the promotion
                    // is applied, unless a shop promo is already on the cart, in which case an
                    // alert is shown instead.
                    if (deeplink != null && deeplink.equalsIgnoreCase("subway://dealdetails")) {
                        getPresenter().trackPromoEvent(basePromotion, position, promotions.size(), binding.priceView.getText().toString().toLowerCase(), true);
                        getPresenter().onPromotionClicked(basePromotion, getWrappedPosition(position), cardCTAS.get(0).getDeeplink());

                    } else if (deeplink != null && isStoreSelectionPrompt && (((AdobePromotion) basePromotion).getCardType().equalsIgnoreCase("Advert"))) {
                        getPresenter().setSelectedPromotion((AdobePromotion) basePromotion);
                        getPresenter().handleOfferCta(deeplink, basePromotion.getTitleForAnalytics());

                    } else if (!StringUtils.isNullOrEmpty(message)) {
                        getPresenter().showMessage(message);
                    } else {
                        if (getPresenter().getStorage().getIsShopPromoAppliedOnCart()) {
                            CartUtils.showPromotionAppliedAlert(getActivity());
                        } else {
                            getPresenter().trackPromoEvent(basePromotion, position, promotions.size(), binding.priceView.getText().toString().toLowerCase(), true);
                            getPresenter().applyPaydiantPromotion(null, (AdobePromotion) basePromotion);
                        }
                    }

                } else {
                    // Remaining cards open the promotion with the resolved deep link, whereas the
                    // deal-details branches pass the card CTA's own link.
                    getPresenter().onPromotionClicked(basePromotion, getWrappedPosition(position), deeplink);
                }
            }
        }

        private void onLearnMoreClicked(BasePromotion finalBasePromotion, int position, View view) {
            getPresenter().applyPromotion(finalBasePromotion, position);
            // Tracks the tap with the lower-cased learn-more label as its action text.
            getPresenter().trackPromoCardClick(position, promotions.size(), getActivity().getResources().getString(R.string.learn_more).toLowerCase());
        }


        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return promotions == null || promotions.isEmpty() ? 0 : promotions.size();
        }


        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == ((CheckoutCardBinding) o).getRoot();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            CheckoutCardBinding binding = (CheckoutCardBinding) object;
            container.removeView(binding.getRoot());
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
            // instead of keeping existing ones.
            return POSITION_NONE;
        }
    }

    /**
     * Configures the promo pager margins and spacing to enable side card display.
     *
     */
    public final void configurePromoPager() {
        // Keeps two pages alive on each side and turns off padding clipping, so neighbouring cards
        // can show inside the padding.
        binding.promoViewpagerDeals.setOffscreenPageLimit(2);
        binding.promoViewpagerDeals.setPageMarginBetweenCards(25.F);
        binding.promoViewpagerDeals.setClipToPadding(false);
    }

    /**
     * Sets promo pager left, top, right, and bottom padding values.
     *
     * @param left   pixel value for left padding.
     * @param top    pixel value for top padding.
     * @param right  pixel value for right padding.
     * @param bottom pixel value for bottom padding.
     */
    public final void setPromoPaddingValues(int left, int top, int right, int bottom) {
        binding.promoViewpagerDeals.setPadding(left, top, right, bottom);
    }

    public final void setupDealsPlaceholder() {

    }

    public final void setupPromotions(final ArrayList<BasePromotion> promotions) {
        // Nothing is shown unless the list is non-empty and its first promotion has a card config;
        // that single config decides for the whole list.
        if (!CollectionUtils.isNullOrEmpty(promotions)) {
            DefaultCardConfig defaultCardConfig = promotions.get(0).getDefaultCardConfig();
            if (defaultCardConfig != null) {
                Boolean isFullBleed = defaultCardConfig.getImageFullBleed();
                // Wrap-around is off, so a page index equals the promotion's index.
                PromoPagerAdapter viewAdapter = new PromoPagerAdapter(
                        promotions, false);

                configurePromoPager();
                binding.promoViewpagerDeals.setAdapter(viewAdapter);
                binding.promoViewpagerDeals.setCurrentItem(0);
                if (promotions.size() > 1) {
                    // trackedPromos starts with the first promotion, because setCurrentItem(0)
                    // shows it without a selection event. Each later promotion is tracked once,
                    // the first time its page is selected.
                    List<BasePromotion> trackedPromos = new ArrayList<>();
                    trackedPromos.add(promotions.get(0));
                    binding.promoViewpagerDeals.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (position < promotions.size() && !trackedPromos.contains(promotions.get(position))) {
                                trackedPromos.add(promotions.get(position));
                                getPresenter().trackPromoEvent(
                                        promotions.get(position),
                                        position,
                                        promotions.size(),
                                        "",
                                        true);
                            }
                            pageLabel = position + "";
                            // Wrap-around is off, so the page index is the promotion's index.
                            currentPromoPosition = position;
                            // Announcements index into trackedPromos, not promotions. Selecting
                            // page 1 when only page 0 was tracked grows the list to size 2;
                            // position 1 then equals size minus 1, so nothing is announced.
                            if (currentPromoPosition == trackedPromos.size() - 1) {
                            } else if (currentPromoPosition < trackedPromos.size() - 1) {
                                currentPromoPosition++;
                                binding.getRoot().announceForAccessibility(String.format(getActivity().getString(R.string.count_read), trackedPromos.get(currentPromoPosition).getTitle(), trackedPromos.size() + "", currentPromoPosition + ""));
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // Runs on every scroll-state change. Pages after the first get side
                            // padding so the previous card peeks in; the first page gets no
                            // padding.
                            if (binding.promoViewpagerDeals.getCurrentItem() > 0) {

                                configurePromoPager();
                                setPromoPaddingValues(90, 0, 20, 0);

                            } else {
                                configurePromoPager();
                                setPromoPaddingValues(0, 0, 0, 0);
                            }
                        }
                    });

                } else if (promotions.size() == 1) {

                    configurePromoPager();
                    // A single promotion gets a negative right padding and no page listener.
                    setPromoPaddingValues(0, 0, -77, 0);
                }

                binding.dealAndPromotionsLayout.setVisibility(View.VISIBLE);
                binding.headerText.setText(getActivity().getString(R.string.deals_promotions_title_emea));
                binding.promoViewpagerDeals.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void prepareForNavigation() {
        loadingDialog.show();

    }

    @Override
    public void dismissPopups() {
        // secondaryDialog is used without a null check, so this must run after createView.
        if (secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // showLoading, hideLoading and hideMenuLoading tolerate a null loadingDialog; hideSpinner
        // and the other direct callers do not.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideSpinner() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDeepLinkResumed() {
        // Do nothing
    }

    @Override
    public void hideMenuLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The order-ready celebration of GardeLio.showVeggieConfettiOnce (once per order).
     */
    @Override
    public void showVeggieConfetti() {
        binding.confettiView.setAnimation(R.raw.confetti);
        binding.confettiView.playAnimation();
    }

    @Override
    public void onAbTestBoxReceived(BaseABTestBox box) {
        this.abTestBox = box;
    }

    @Override
    public void clearBag() {
        // Clears the presenter's cart state first, then the shared cart session cache.
        getPresenter().clearCartState();
        CartSessionCache.clear();
    }

    public final void clearPendingActions() {
    }


    /**
     * Sets the top margin on a view
     *
     * @param v The view
     * @param t The top margin
     */
    public static void setViewTopMargin(View v, float t) {
        // The view's layout params must be MarginLayoutParams, or the cast throws
        // ClassCastException. Only the top margin changes, rounded to the nearest pixel: 12.6
        // becomes 13.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        lp.setMargins(lp.leftMargin, Math.round(t), lp.rightMargin, lp.bottomMargin);
        v.setLayoutParams(lp);
    }

    private void onNestedScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Pull-to-refresh stays enabled only while the content is within 5 px of the top, so
        // scrolling back up inside the page is not taken as a refresh gesture.
        binding.refreshLayout.setEnabled(scrollY <= 5);
    }

    private void onBagIconClicked(View v) {
        getPresenter().onBagClicked();
    }

    private void onBagLinkClicked(View v) {
        getPresenter().openGuestLegal();
    }

    private void onPickupAddressClicked(View view) {
        getPresenter().showPromotion(false, null);
    }

    private void onDeliveryAddressClicked(View v) {
        getPresenter().showDeliveryAddress();

    }

    private void refreshDashboard() {
        // Resets the offline and deals flags that the order arrows change, then asks the presenter
        // to reload.
        binding.setOffline(false);
        binding.setDealsVisible(true);
        getPresenter().refreshDashboard();

        // The refresh indicator stops right after the request is made, not when the reload
        // finishes.
        binding.refreshLayout.setRefreshing(false);
    }

    private void onPickupAddressTapped(View view) {
        getPresenter().showPromotion(false, null);
        CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsTracker(), "dashboard", "dashboard", "dashboard");
    }

    private void onDeliveryAddressTapped(View view) {
        getPresenter().showDeliveryAddress();
        CartUtils.trackDefaultStoreHeader(getPresenter().getAnalyticsTracker(), "dashboard", "dashboard", "dashboard");
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View createView() {
        // binding is assigned first because the banner checks, listeners and all later callbacks
        // use it. loadingDialog and secondaryDialog are also created in this method.
        binding = (StoreHomeBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.guest_dashboard, null, false);
        getActivity().setTitle(getActivity().getResources().getString(R.string.dashbord_label_for_accessibility));

        showGuestBanner();
        showBagIfLoggedIn();

        binding.dashboardScrollView.setSmoothScrollingEnabled(true);
        binding.setDealsVisible(true);

        loadingDialog = new ProgressDialog(getActivity());

        secondaryDialog = new ProgressDialog(getActivity());
        binding.setStorage(getPresenter().getStorage());
        // The refresh and scroll listeners are attached only if orders are in progress at
        // creation. Otherwise pull-to-refresh is disabled and the welcome text is set.
        if (getPresenter().hasInProgressOrders()) {
            setupRefreshListener();
            setupScrollListener();
        } else {
            binding.offlineSubtext.setText(getActivity().getString(R.string.guest_welcome_generic_msg));
            binding.refreshLayout.setEnabled(false);
        }

        if (LaunchDarklyFlags.isJoinNowEnabled()) {
            binding.retryButton.setVisibility(View.VISIBLE);

        } else {
            binding.retryButton.setVisibility(View.GONE);

        }

        // The join-now listener is attached whether or not the button is visible.
        binding.retryButton.setOnClickListener(v -> onJoinNowClicked(v));

        binding.offlineText.setOnClickListener(this::onBagLinkClicked);

        showOneTrustBanner();
        setupDealsPlaceholder();
        // The fingerprint page loads only while no fingerprint is stored, so an existing value
        // skips the WebView work.
        if (getPresenter().getStorage().getDeviceFingerPrint().isEmpty())
            loadFingerprintPage();
        return binding.getRoot();
    }

    /**
     * Shows the OneTrust cookie preferences link when it is enabled.
     */
    public final void showOneTrustBanner() {
        // The cookie-preferences row is shown only when the application-level country check
        // passes; otherwise it keeps its layout visibility.
        boolean shown = SubwayApplication.isCountryEnabled();
        if (shown) {
            binding.oneTrustMainLayout.setVisibility(View.VISIBLE);
            String text = getActivity().getString(R.string.one_trust);
            SpannableString content = new SpannableString(text);
            // The underline span covers the whole string.
            content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            binding.promoText.setText(content);
            binding.oneTrustMainLayout.setOnClickListener(this::onOneTrustClicked);
        }
    }

    /**
     * Opens the OneTrust consent screen.
     */
    private void onOneTrustClicked(View view) {
        CartUtils.trackCookiePreferences(getPresenter().getAnalyticsTracker(), "dashboard", "dashboard", "dashboard");

        getPresenter().initOneTrustConsent(getActivity());

    }

    private void onJoinNowClicked(View view) {

        // With sign-in enabled, this reloads the menu, clears the logged-in-from-guest flag, flags
        // orders to be cleared and tracks the action. Otherwise it shows the profile preference
        // alert.
        if (LaunchDarklyFlags.isSignInEnabled()) {
            getPresenter().reloadMenu();
            getPresenter().getStorage().setLoggedInFromGuest(false);
            getPresenter().getStorage().setClearOrdersForLoggedIn(true);

            getPresenter().trackDashboardAction("join now");
        } else {
            CartUtils.showProfilePreferenceAlert(getPresenter().getStorage(), getActivity());


        }

    }

    public final void setupRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(this::refreshDashboard);
    }

    public final void setupScrollListener() {
        // The cast selects the NestedScrollView listener type for the method reference.
        binding.dashboardScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onNestedScrolled);
    }

    @Override
    public void dismissCartProgress() {
        hideSpinner();
    }

    @Override
    public void onNavigated() {
        hideSpinner();
    }

    @Override
    public void pause() {
        pauseCarousel();
    }

    @Override
    public void updateCartIndicator() {
        refreshCartView();
    }

    @Override
    public void setPickupSelected() {
        refreshCartView();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideSpinner();
    }

    /**
     * The dashboard's menu section is its bestseller cards: they are requested again.
     */
    @Override
    public void loadMenu() {
        showLoading();
        getPresenter().loadBestsellers();
    }

    @Override
    public void setupSections() {
        // Order pages are rebuilt before the bag and store card are refreshed.
        refreshView();
        refreshCartView();
    }

    @Override
    public void onCartCreated(String cartId) {
        refreshCartView();
    }

    @Override
    public void showClosedStoreDialog(DismissCallback callback) {
        // The message template receives an empty store name. OK has a null listener, so it only
        // dismisses; the dismiss listener calls the callback on any dismissal, whether by button,
        // back or outside touch.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dashboard_store_closed_title)
                .setMessage(getActivity().getString(R.string.dashboard_store_closed_message, ""))
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> callback.onDismiss())
                .create()
                .show();
    }
}
