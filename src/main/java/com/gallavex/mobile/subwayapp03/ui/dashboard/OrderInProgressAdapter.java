/*
 * Builds the swipeable dashboard tiles that show the progress of each ongoing order, with one
 * pager page per cart id. For each page, instantiateItem inflates a tile, and bindCart reads the
 * cart summary from the callback and the order summary from the presenter. bindCart then picks the
 * tile's step count, step bar backgrounds, pulse animation and texts. Non-delivery tiles take
 * their step from the time left until the promise time, while delivery tiles follow status
 * strings. Carts that are failed, voided or cancelled past the configured tile wait, and delivered
 * carts, are collected and saved when the last index is bound, and tapping a tile opens the order
 * status screen.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.databinding.DashboardFragmentBinding;
import app.databinding.OfferDetailBinding;

import app.util.CartUtils;
import app.util.StringUtils;

import androidx.databinding.DataBindingUtil;
import logging.Logger;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Order in-progress adapter class.
 */
public class OrderInProgressAdapter extends PagerAdapter {
    /**
     * Supplies order summaries, promise times, step texts, storage, analytics and navigation;
     * isCurbsideTileWaitConfigured also reads storage through it.
     */
    public DashboardPresenter dashboardModel;
    /**
     * Cart ids in pager order. getCount returns its size, and bindCart may remove an entry when a
     * pickup order's notification is cleared.
     */
    public List<String> cartIds;
    /**
     * Set from the container in instantiateItem; setStepBackground and the tile texts resolve
     * resources through it, so bindCart needs an item to have been instantiated first.
     */
    public Context context;
    /**
     * Handler created by the most recent bindCart call; a delayed message with code 200 is queued
     * on it for the next time-step boundary.
     */
    public CountdownHandler handler;
    /**
     * Fragment-level binding; because each bindCart call sets its menu card visibility, the last
     * tile bound decides it.
     */
    public DashboardFragmentBinding binding;
    public CartSummaryCallback cartSource;
    public boolean pendingRefresh;
    /**
     * Written by bindCart for each tile before it goes into the tile text; a delivery cart with no
     * delivery address leaves the value from the previously bound tile in place.
     */
    public String address = "";
    /**
     * Receipt short number of the last bound cart that has a presenter order summary, matched
     * against the keys of the stored notification map when a tile is cleared.
     */
    public String receiptShortNumber = "";
    /**
     * Holds the cart ids for which the order is delivered, cancelled, voided or failed.
     */
    public List<String> cancelledAndVoidedCartIds;
    /**
     * Copied from the order summary in bindCart; onCartClick works out its own curbside value for
     * the clicked cart instead of reading this field.
     */
    public boolean curbSidePickup;

    /**
     * Creates the adapter for the ongoing orders.
     *
     * @param dashboardPresenter  {@link DashboardPresenter}
     * @param dashboardBinding    {@link DashboardFragmentBinding}
     * @param cartIds             A list of cart Ids(order ids) which are ongoing. {@code List <String>}
     * @param cartSummaryCallback {@link CartSummaryCallback}
     */

    public OrderInProgressAdapter(DashboardPresenter dashboardPresenter,
                                  DashboardFragmentBinding dashboardBinding,
                                  List<String> cartIds,
                                  CartSummaryCallback cartSummaryCallback) {
        binding = dashboardBinding;
        dashboardModel = dashboardPresenter;
        cartSource = cartSummaryCallback;
        pendingRefresh = false;
        cancelledAndVoidedCartIds = new ArrayList<>();
        // The list is kept by reference, so removals in bindCart change the same list object the
        // caller holds.
        this.cartIds = cartIds;
        // Signals the pager that the item count may have changed before any page is built.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One page per cart id; unlike instantiateItem, this does not check for a null list.
        return this.cartIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the binding itself as the page key, so a view belongs to a key
        // when it is that binding's root view.
        return view == ((OfferDetailBinding) object).getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the view; any pulse animator on it is cancelled by the detach listener that
        // startPulseAnimation registers.
        container.removeView(((OfferDetailBinding) object).getRoot());
    }

    /**
     * Dynamic data config code to show order in progress/voided.
     *
     * @param container     {@link ViewGroup}
     * @param position      current item position. {@code int}
     * @return {@link OfferDetailBinding}
     */
    @Override
    public OfferDetailBinding instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the root is added to the container explicitly
        // below.
        OfferDetailBinding offerDetailBinding =
                DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                        R.layout.order_inprogress_item, container, false);
        this.context = container.getContext();
        // Skips binding when position is outside the list, for example after a cleared cart shrank
        // it; the page is then added unbound.
        if (this.cartIds != null && !this.cartIds.isEmpty() && this.cartIds.size() > position) {
            bindCart(position, offerDetailBinding, this.dashboardModel, this.cartIds.get(position),
                    this.binding, this.cartSource);
        }
        View view = offerDetailBinding.getRoot();
        // The page position is stored as the view tag for lookup elsewhere.
        view.setTag(position);
        container.addView(view);
        return offerDetailBinding;
    }

    /**
     * This receives cart summary information and binds mandatory data to the dashboard offer tile
     *
     * @param position              Position in pager. {@code int}
     * @param offerDetailBinding    {@link OfferDetailBinding}
     * @param dashboardPresenter    {@link DashboardPresenter}
     * @param cartId                CartId of the order to display. {@code String}
     * @param dashboardBinding      {@link DashboardFragmentBinding}
     * @param cartSummaryCallback   {@link CartSummaryCallback}
     */
    public void bindCart(int position,
                         OfferDetailBinding offerDetailBinding,
                         DashboardPresenter dashboardPresenter,
                         String cartId,
                         DashboardFragmentBinding dashboardBinding,
                         CartSummaryCallback cartSummaryCallback) {

        // The curbside flag and receipt number are refreshed only when the presenter holds an
        // order summary for this cart; otherwise the previous tile's values stay.
        if (dashboardPresenter.getOrderSummaries().containsKey(cartId)) {
            this.curbSidePickup =
                    dashboardPresenter.getOrderSummaries().get(cartId).getCurbSidePickup();
            this.receiptShortNumber =
                    dashboardPresenter.getOrderSummaries().get(cartId).getReceiptShortNumber();
        }
        HashMap<String, OrderFreshCartSummaryResponse> currentCartSummaries =
                cartSummaryCallback.getCartSummaries();
        // Wrapped in AtomicReference so the click lambda, which needs effectively final captures,
        // can still replace the cart and fulfillment type when clicked.
        AtomicReference<OrderFreshCartSummaryResponse> currentCart =
                new AtomicReference(currentCartSummaries.get(cartId));
        // Without a cart summary the tile keeps its inflated layout and gets no click listener.
        if (currentCart.get() == null) return;
        AtomicReference<String> fulfillmentType = new AtomicReference(currentCart.get().getFulfillmentType());
        // A new map is created on each call, so it only ever holds the handler made in this call.
        Map<String, CountdownHandler> handlerMap = new ConcurrentHashMap<>();
        if (handlerMap.size() != 0) {
            handler = handlerMap.get(cartId);
        }
        // Drops a pending step timer on the previous handler before a new one replaces it.
        if (handler != null) {
            handler.removeMessages(200);
        }
        handler = new CountdownHandler();
        handlerMap.put(cartId, handler);
        /** Start determining count labels */
        Date promiseTime = (fulfillmentType.get().equalsIgnoreCase("delivery")) ?
                dashboardPresenter.getDeliveryPromiseTime(cartId) :
                dashboardPresenter.getPickupPromiseTime(cartId);

        // The menu card is hidden only for a non-delivery cart without a promise time; a delivery
        // cart always shows it.
        if (promiseTime == null &&
                (!fulfillmentType.get().equalsIgnoreCase("delivery"))) {
            dashboardBinding.menuCard.setVisibility(View.GONE);
        } else {
            dashboardBinding.menuCard.setVisibility(View.VISIBLE);
        }
        // Milliseconds until the promise time, negative once it has passed; with no promise time
        // it defaults to 15 minutes, which falls in step 2. Example: a promise 20 minutes ahead
        // gives 1,200,000 ms.
        long diffFromCurrent = (promiseTime != null) ?
                promiseTime.getTime() - Calendar.getInstance().getTimeInMillis() :
                TimeUnit.MINUTES.toMillis(15L);
        // Default title and flag; showOrderCancelled later overrides both for failed, voided or
        // cancelled orders.
        offerDetailBinding.setTitle(context.getResources()
                .getString(R.string.dashboard_order_inprogress));
        offerDetailBinding.setFlag(false);
        // Non-delivery orders: the step comes from time alone, and any pending timer is cancelled
        // before a new one may be queued.
        if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
            if (handler != null) {
                handler.removeMessages(200);
            }
            // The order status must be non-null here; the delivery branch below checks for null,
            // but this one does not.
            if (currentCart.get().getOrderStatus().equalsIgnoreCase("failed")) {
                offerDetailBinding.setBadge(true);
                if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                    offerDetailBinding.setCount(0);
                    // Failed order: count 0 and all three step bars inactive, since -1 is never
                    // equal to max 1.
                    setStepBackground(offerDetailBinding.mDividerSix, -1, 1);
                    setStepBackground(offerDetailBinding.mDividerOne, -1, 1);
                    setStepBackground(offerDetailBinding.mDividerFive, -1, 1);
                    showOrderCancelled(context, offerDetailBinding);
                    offerDetailBinding.setDescription(dashboardPresenter.getStepSubtitle(4));
                    CartUtils.trackStateEvent(dashboardPresenter.getAnalytics(),
                            "dashboard", "dashboard",
                            "dashboard", dashboardPresenter.getStepDescription(5));
                }

                // The tile wait W comes from config as a string; prefixing "-" makes it -W
                // minutes. Example: W = 30 gives a threshold of -1,800,000 ms, so a promise 31
                // minutes past qualifies. A non-numeric or already signed W makes Integer.valueOf
                // throw NumberFormatException.
                if (isCurbsideTileWaitConfigured() &&
                        diffFromCurrent <= (TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + dashboardPresenter.getStorage()
                                .getCurbsideConfig().getCurbsideConfiguration()
                                .getOrderStatusScreen().getDashboardTileWait())))) {
                    Logger.log("Current step clear time for %s", cartId);
                    try {
                        // Copies the stored map so that entries can be removed while iterating,
                        // before it is written back.
                        Map<String, Integer> posMap = new HashMap<>(dashboardPresenter.getStorage().getPosNotified());
                        Iterator<Map.Entry<String, Integer>> iterator = posMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Integer> entry = iterator.next();
                            // A matching receipt number removes the entry and this page's cart id.
                            // It then sends the remaining ids to the presenter as a set, which
                            // drops their order and merges duplicates.
                            if (entry.getKey().equals(this.receiptShortNumber)) {
                                iterator.remove();
                                cartIds.remove(position);
                                dashboardPresenter.updateCartIds(new HashSet<>(cartIds));
                            }
                        }
                        // Runs even if no key matched, so storage is rewritten and the callback is
                        // told in every case that reaches here.
                        notifyDataSetChanged();
                        dashboardPresenter.getStorage().setPosNotified(posMap);
                        cartSummaryCallback.onNotificationCleared(true, cartId, position);
                    } catch (Exception e) {
                        //Do nothing
                    }
                }

            } else {
                offerDetailBinding.setBadge(false);
                // Time steps: over 15 minutes left is step 1, (0, 15] minutes is step 2, and (-15,
                // 0] minutes is step 3. Later than that, the tile either clears or stays at step
                // 3.
                if (diffFromCurrent > TimeUnit.MINUTES.toMillis(15L)) {
                    Logger.log("Current step 1 for %s", cartId);
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        offerDetailBinding.setCount(1);
                        setStepBackground(offerDetailBinding.mDividerSix, 1, 1);
                        setStepBackground(offerDetailBinding.mDividerOne, -1, 1);
                        setStepBackground(offerDetailBinding.mDividerFive, -1, 1);
                        startPulseAnimation(offerDetailBinding.mDividerSix);
                        offerDetailBinding.setDescription(dashboardPresenter.getStepDescription(1));
                        offerDetailBinding.setSubtitle(dashboardPresenter.getStepSubtitle(1));
                        offerDetailBinding.mLayoutB.setContentDescription(context.getString(R.string.ada_pickup_order_staus_received));
                    }
                    // Fires when 15 minutes remain; for example, 20 minutes left queues a 5-minute
                    // delay.
                    handler.sendEmptyMessageDelayed(200, diffFromCurrent - (TimeUnit.MINUTES.toMillis(15L)));
                } else if (diffFromCurrent <= TimeUnit.MINUTES.toMillis(15L) && diffFromCurrent > TimeUnit.MINUTES.toMillis(0L)) {
                    Logger.log("Current step 2 for %s", cartId);
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        offerDetailBinding.setCount(2);
                        setStepBackground(offerDetailBinding.mDividerSix, 1, 2);
                        setStepBackground(offerDetailBinding.mDividerOne, 2, 2);
                        setStepBackground(offerDetailBinding.mDividerFive, -1, 2);
                        startPulseAnimation(offerDetailBinding.mDividerOne);
                        offerDetailBinding.setDescription(dashboardPresenter.getStepDescription(2));
                        offerDetailBinding.setSubtitle(dashboardPresenter.getStepSubtitle(2));
                        offerDetailBinding.mLayoutB.setContentDescription(context.getString(R.string.ada_pickup_order_staus_building));
                    }
                    // The delay equals the time left, so the message fires at the promise time.
                    handler.sendEmptyMessageDelayed(200, diffFromCurrent - (TimeUnit.MINUTES.toMillis(0L)));
                } else if (diffFromCurrent <= TimeUnit.MINUTES.toMillis(0L) && diffFromCurrent > TimeUnit.MINUTES.toMillis(-15L)) {
                    Logger.log("Current step 3 for %s", cartId);
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        offerDetailBinding.setCount(3);
                        setStepBackground(offerDetailBinding.mDividerSix, 1, 3);
                        setStepBackground(offerDetailBinding.mDividerOne, 2, 3);
                        setStepBackground(offerDetailBinding.mDividerFive, 3, 3);
                        startPulseAnimation(offerDetailBinding.mDividerFive);
                        offerDetailBinding.setDescription(dashboardPresenter.getStepDescription(3));
                        offerDetailBinding.setSubtitle(dashboardPresenter.getStepSubtitle(3));
                        offerDetailBinding.setTitle(context.getResources().getString(R.string.dashboard_order_ready));
                        offerDetailBinding.mLayoutB.setContentDescription(context.getString(R.string.ada_pickup_order_staus_ready));
                    }
                    // Reported on every bind that lands in step 3, not only the first.
                    dashboardPresenter.onOrderReady(cartId);
                    // Fires 15 minutes after the promise time; for example, a diff of -5 minutes
                    // gives a 10-minute delay.
                    handler.sendEmptyMessageDelayed(200, diffFromCurrent + (TimeUnit.MINUTES.toMillis(15L)));
                } else if (isCurbsideTileWaitConfigured() &&
                        diffFromCurrent <= TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + dashboardPresenter.getStorage()
                                .getCurbsideConfig().getCurbsideConfiguration()
                                .getOrderStatusScreen().getDashboardTileWait()))) {
                    // Reached only once the diff is at or below -15 minutes, since step 3 catches
                    // the band above. The tile shows the ready state, then goes through the same
                    // notification clearing as the failed case.
                    Logger.log("Current step clear time for %s", cartId);
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        offerDetailBinding.setCount(3);
                        setStepBackground(offerDetailBinding.mDividerSix, 1, 3);
                        setStepBackground(offerDetailBinding.mDividerOne, 2, 3);
                        setStepBackground(offerDetailBinding.mDividerFive, 3, 3);
                        startPulseAnimation(offerDetailBinding.mDividerFive);
                        offerDetailBinding.setDescription(dashboardPresenter.getStepDescription(3));
                        offerDetailBinding.setSubtitle(dashboardPresenter.getStepSubtitle(3));
                        offerDetailBinding.setTitle(context.getResources().getString(R.string.dashboard_order_ready));
                        offerDetailBinding.mLayoutB.setContentDescription(context.getString(R.string.ada_pickup_order_staus_ready));

                    }
                    try {
                        Map<String, Integer> posMap = new HashMap<>(dashboardPresenter.getStorage().getPosNotified());
                        Iterator<Map.Entry<String, Integer>> iterator = posMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Integer> entry = iterator.next();
                            if (entry.getKey().equals(this.receiptShortNumber)) {
                                iterator.remove();
                                cartIds.remove(position);
                                dashboardPresenter.updateCartIds(new HashSet<>(cartIds));
                            }
                        }
                        notifyDataSetChanged();
                        dashboardPresenter.getStorage().setPosNotified(posMap);
                        cartSummaryCallback.onNotificationCleared(true, cartId, position);
                    } catch (Exception e) {
                        //Do nothing
                    }

                } else {
                    // Past -15 minutes without a configured wait, or before it expires, the ready
                    // state stays and no further timer is queued.
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        offerDetailBinding.setCount(3);
                        setStepBackground(offerDetailBinding.mDividerSix, 1, 3);
                        setStepBackground(offerDetailBinding.mDividerOne, 2, 3);
                        setStepBackground(offerDetailBinding.mDividerFive, 3, 3);
                        startPulseAnimation(offerDetailBinding.mDividerFive);
                        offerDetailBinding.setDescription(dashboardPresenter.getStepDescription(3));
                        offerDetailBinding.setSubtitle(dashboardPresenter.getStepSubtitle(3));
                        offerDetailBinding.setTitle(context.getResources().getString(R.string.dashboard_order_ready));
                        offerDetailBinding.mLayoutB.setContentDescription(context.getString(R.string.ada_pickup_order_staus_ready));
                    }
                }
            }
        }

        // Joins product names with ", " (for example "A, B") only when the summary's cart id
        // matches the requested one.
        StringBuilder productsInCartBuilder = new StringBuilder();
        if (currentCart.get().getCartId().equalsIgnoreCase(cartId)) {
            for (OrderFreshCartSummaryResponse.CartItem cartItems : currentCart.get().getCartItems()) {
                if (productsInCartBuilder.length() > 0) {
                    productsInCartBuilder.append(", ");
                }
                productsInCartBuilder.append(cartItems.productName);
            }
        }
        // Visible and enabled states are looked up per cart from the presenter.
        offerDetailBinding.setVisibleState(dashboardPresenter.getVisibleState(cartId));
        offerDetailBinding.setEnabledState(dashboardPresenter.getEnabledState(cartId));
        // Delivery orders: the steps follow status strings over four bars instead of the time
        // left.
        if (fulfillmentType.get().equalsIgnoreCase("delivery")) {
            //Set other data
            if (currentCart.get().getOrderStatus() != null && currentCart.get().getOrderStatus()
                    .equalsIgnoreCase("failed")) {
                // For a failed delivery, the bars are reset here only when a delivery address
                // exists; the failed check further down reapplies the cancelled view either way.
                offerDetailBinding.setBadge(true);
                if (currentCart.get().getDelivery() != null && currentCart.get().getDelivery().getDeliveryAddress() != null) {
                    address = currentCart.get().getDelivery().getDeliveryAddress().getCompleteAddress();
                    offerDetailBinding.setCount(0);
                    setStepBackground(offerDetailBinding.mDividerSeven, -1, 1);
                    setStepBackground(offerDetailBinding.mDividerTwo, -1, 1);
                    setStepBackground(offerDetailBinding.mDividerFour, -1, 1);
                    setStepBackground(offerDetailBinding.mDividerThree, -1, 1);
                    showOrderCancelled(context, offerDetailBinding);
                    CartUtils.trackStateEvent(dashboardPresenter.getAnalytics(),
                            "dashboard", "dashboard",
                            "dashboard", dashboardPresenter.getStepDescription(5));
                }
            } else {
                offerDetailBinding.setBadge(false);
                if (currentCart.get().getDelivery() != null && currentCart.get().getDelivery().getDeliveryAddress() != null) {
                    address = currentCart.get().getDelivery().getDeliveryAddress().getCompleteAddress();
                    // The delivery status must be non-null. "received", "preparing", "onTheWay"
                    // and "delivered" map to counts 1 to 4, and any other value leaves the bars as
                    // inflated.
                    if (currentCart.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("received")) {
                        offerDetailBinding.setCount(1);
                        // With setStepBackground(view, k, max), "preparing" gives bar 1 the start
                        // state (1 < 2), bar 2 the final state (2 == 2), and the rest inactive.
                        setStepBackground(offerDetailBinding.mDividerSeven, 1, 1);
                        setStepBackground(offerDetailBinding.mDividerTwo, -1, 1);
                        setStepBackground(offerDetailBinding.mDividerFour, -1, 1);
                        setStepBackground(offerDetailBinding.mDividerThree, -1, 1);
                        startPulseAnimation(offerDetailBinding.mDividerSeven);
                    } else if (currentCart.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("preparing")) {
                        offerDetailBinding.setCount(2);
                        setStepBackground(offerDetailBinding.mDividerSeven, 1, 2);
                        setStepBackground(offerDetailBinding.mDividerTwo, 2, 2);
                        setStepBackground(offerDetailBinding.mDividerFour, -1, 2);
                        setStepBackground(offerDetailBinding.mDividerThree, -1, 2);
                        startPulseAnimation(offerDetailBinding.mDividerTwo);
                    } else if (currentCart.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("onTheWay")) {
                        offerDetailBinding.setCount(3);
                        setStepBackground(offerDetailBinding.mDividerSeven, 1, 3);
                        setStepBackground(offerDetailBinding.mDividerTwo, 2, 3);
                        setStepBackground(offerDetailBinding.mDividerFour, 3, 3);
                        setStepBackground(offerDetailBinding.mDividerThree, -1, 3);
                        startPulseAnimation(offerDetailBinding.mDividerFour);
                    } else if (currentCart.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("delivered")) {
                        offerDetailBinding.setCount(4);
                        setStepBackground(offerDetailBinding.mDividerSeven, 1, 4);
                        setStepBackground(offerDetailBinding.mDividerTwo, 2, 4);
                        setStepBackground(offerDetailBinding.mDividerFour, 3, 4);
                        setStepBackground(offerDetailBinding.mDividerThree, 4, 4);
                        startPulseAnimation(offerDetailBinding.mDividerThree);
                    }
                }
            }
            // Delivery tiles start non-primary and loading; the cancel cases below switch primary
            // on.
            offerDetailBinding.setPrimary(false);
            offerDetailBinding.setLoading(true);
            // Reads the presenter's delivery status, which is separate from the summary's delivery
            // status used above.
            String deliveryStatus = dashboardPresenter.getDeliveryStatus(cartId);
            StringBuilder statusText = new StringBuilder(deliveryStatus);
            // Capitalises the first letter of a non-empty status; an empty one is left as it is.
            if (statusText.length() > 0) statusText.setCharAt(0, Character.toUpperCase(statusText.charAt(0)));
            // Shows the delivery label followed by the address chosen above.
            offerDetailBinding.mText.setText(context.getResources().getString(R.string.delivery_to) + ": " + address);
            // Delivered carts are collected at once, without waiting for the configured tile wait.
            if (deliveryStatus.equalsIgnoreCase("delivered")) {
                cancelledAndVoidedCartIds.add(cartId);
            }
            // Voided deliveries show the cancelled view at once but are collected only after the
            // tile wait has passed.
            if (deliveryStatus.equalsIgnoreCase("voided")) {
                showOrderCancelled(context, offerDetailBinding);
                offerDetailBinding.setPrimary(true);
                offerDetailBinding.setCount(0);
                setStepBackground(offerDetailBinding.mDividerSeven, -1, 1);
                setStepBackground(offerDetailBinding.mDividerTwo, -1, 1);
                setStepBackground(offerDetailBinding.mDividerFour, -1, 1);
                setStepBackground(offerDetailBinding.mDividerThree, -1, 1);
                if (isCurbsideTileWaitConfigured() &&
                        diffFromCurrent <= (TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + dashboardPresenter.getStorage()
                                .getCurbsideConfig().getCurbsideConfiguration()
                                .getOrderStatusScreen().getDashboardTileWait())))) {
                    cancelledAndVoidedCartIds.add(cartId);
                }
            }
            // Cancelled and could-not-deliver statuses are handled the same way as voided.
            if (deliveryStatus.equalsIgnoreCase("cancelled") ||
                    deliveryStatus.equalsIgnoreCase("couldNotDeliver")) {
                showOrderCancelled(context, offerDetailBinding);
                offerDetailBinding.setPrimary(true);
                offerDetailBinding.setCount(0);
                setStepBackground(offerDetailBinding.mDividerSeven, -1, 1);
                setStepBackground(offerDetailBinding.mDividerTwo, -1, 1);
                setStepBackground(offerDetailBinding.mDividerFour, -1, 1);
                setStepBackground(offerDetailBinding.mDividerThree, -1, 1);
                if (isCurbsideTileWaitConfigured() &&
                        diffFromCurrent <= (TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + dashboardPresenter.getStorage()
                                .getCurbsideConfig().getCurbsideConfiguration()
                                .getOrderStatusScreen().getDashboardTileWait())))) {
                    cancelledAndVoidedCartIds.add(cartId);
                }
            }
            // Failed summary status: collected after the tile wait, and the cancelled view and
            // inactive bars are applied even if the address was missing above.
            if (currentCart.get().getOrderStatus().equalsIgnoreCase("failed")) {
                if (isCurbsideTileWaitConfigured() &&
                        diffFromCurrent <= (TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + dashboardPresenter.getStorage()
                                .getCurbsideConfig().getCurbsideConfiguration()
                                .getOrderStatusScreen().getDashboardTileWait())))) {
                    cancelledAndVoidedCartIds.add(cartId);
                }

                showOrderCancelled(context, offerDetailBinding);
                offerDetailBinding.setCount(0);
                setStepBackground(offerDetailBinding.mDividerSeven, -1, 1);
                setStepBackground(offerDetailBinding.mDividerTwo, -1, 1);
                setStepBackground(offerDetailBinding.mDividerFour, -1, 1);
                setStepBackground(offerDetailBinding.mDividerThree, -1, 1);
            }
        } else {
            //Set other data
            address = currentCart.get().getLocation().getAddress().getFullPickupAddress();
            // Non-delivery tiles take their address from the pickup location and are neither
            // loading nor primary unless cancelled below.
            offerDetailBinding.setLoading(false);
            offerDetailBinding.setPrimary(false);
            // Capitalises the first letter, so "pickup" becomes "Pickup"; a one-character or empty
            // type becomes "". Matching below ignores case anyway.
            String fulfillType = "";
            try {
                if (!StringUtils.isNullOrEmpty(fulfillmentType.get()) &&
                        fulfillmentType.get().length() > 1) {
                    fulfillType = fulfillmentType.get().substring(0, 1)
                            .toUpperCase().concat(fulfillmentType.get().substring(1));
                } else {
                    fulfillType = "";
                }
            } catch (Exception e) {
                fulfillType = "";
            }

            // Pickup in four listed store countries uses the in-restaurant text, and curbside uses
            // its own text; any other type leaves the inflated text.
            if (fulfillType.equalsIgnoreCase("pickup")) {
                if (dashboardPresenter.getStorage() != null
                        && !StringUtils.isNullOrEmpty(dashboardPresenter.getStorage().getStoreCountry())
                        && (dashboardPresenter.getStorage().getStoreCountry().equalsIgnoreCase("FI")
                        || dashboardPresenter.getStorage().getStoreCountry().equalsIgnoreCase("GB")
                        || dashboardPresenter.getStorage().getStoreCountry().equalsIgnoreCase("IE")
                        || dashboardPresenter.getStorage().getStoreCountry().equalsIgnoreCase("DE"))) {
                    offerDetailBinding.mText.setText(context.getString(R.string.inrestaurant_pickup_at, address));
                } else {
                    offerDetailBinding.mText.setText(context.getString(R.string.pickup_at, address));
                }
            } else if (fulfillType.equalsIgnoreCase("curbside")) {
                offerDetailBinding.mText.setText(context.getString(R.string.curbside_at, address));
            }
            // Any of the four end states overrides the time-based step. Each shows the same
            // cancelled view, sets count 0 with all bars inactive, and is collected only after the
            // tile wait.
            if (currentCart.get().getOrderStatus().equalsIgnoreCase("voided") ||
                    currentCart.get().getOrderStatus().equalsIgnoreCase("failed") ||
                    currentCart.get().getOrderStatus().equalsIgnoreCase("cancelled") ||
                    currentCart.get().getOrderStatus().equalsIgnoreCase("couldNotDeliver")) {
                if (currentCart.get().getOrderStatus().equalsIgnoreCase("voided")) {
                    showOrderCancelled(context, offerDetailBinding);
                } else if (currentCart.get().getOrderStatus().equalsIgnoreCase("cancelled") ||
                        currentCart.get().getOrderStatus().equalsIgnoreCase("couldNotDeliver")) {
                    showOrderCancelled(context, offerDetailBinding);
                } else if (currentCart.get().getOrderStatus().equalsIgnoreCase("failed")) {
                    showOrderCancelled(context, offerDetailBinding);
                }
                offerDetailBinding.setPrimary(true);
                offerDetailBinding.setCount(0);
                setStepBackground(offerDetailBinding.mDividerOne, -1, 1);
                setStepBackground(offerDetailBinding.mDividerFive, -1, 1);
                setStepBackground(offerDetailBinding.mDividerSix, -1, 1);
                if (isCurbsideTileWaitConfigured() &&
                        diffFromCurrent <= (TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + dashboardPresenter.getStorage()
                                .getCurbsideConfig().getCurbsideConfiguration()
                                .getOrderStatusScreen().getDashboardTileWait())))) {
                    cancelledAndVoidedCartIds.add(cartId);
                }
            }
        }
        // Saved only when the page at the last index is bound. Ids are added on every bind and
        // never removed in this class, so the saved list can hold the same id more than once.
        if ((cartIds.size() - 1) == position) {
            //Save cartIds cancelled and voided.
            dashboardPresenter.getStorage().saveCancelledAndVoidedCartIds(cancelledAndVoidedCartIds);
        }
        // The listener captures the references and the position, and onCartClick looks the cart up
        // again by position at click time.
        offerDetailBinding.mImage.setOnClickListener(v -> onCartClick(currentCart, currentCartSummaries, position, fulfillmentType, dashboardPresenter, v));
        // Applies the pending data-binding changes at once so the tile is correct before it is
        // shown.
        offerDetailBinding.executePendingBindings();

    }

    /**
     * On order tile click.
     *
     * @param currentCart           current cart to handle
     * @param currentCartSummaries  HashMap of current cart summaries
     * @param position              position in pager
     * @param fulfillmentType       Fulfillment type - {@code AtomicReference<String>}
     * @param dashboardPresenter    {@link DashboardPresenter}
     * @param v                     current {@link View}
     */
    private void onCartClick(AtomicReference<OrderFreshCartSummaryResponse> currentCart,
                             HashMap<String, OrderFreshCartSummaryResponse> currentCartSummaries,
                             int position,
                             AtomicReference<String> fulfillmentType,
                             DashboardPresenter dashboardPresenter,
                             View v) {
        // Ignores clicks whose position no longer fits the list, for example after a cleared cart
        // was removed.
        if (cartIds == null || cartIds.isEmpty() || position >= cartIds.size()) return;
        // Re-reads the summary from the map captured at bind time, using the id now at this
        // position.
        currentCart.set(currentCartSummaries.get(cartIds.get(position)));
        if (currentCart.get() == null) return;
        String clickedCartId = cartIds.get(position);
        // Curbside is true only when the presenter has an order summary for the clicked cart that
        // says so.
        boolean clickedCurbSide = dashboardPresenter.getOrderSummaries().containsKey(clickedCartId)
                && dashboardPresenter.getOrderSummaries().get(clickedCartId).getCurbSidePickup();
        // Refreshes the shared reference so analytics and navigation use the clicked cart's type.
        fulfillmentType.set(currentCart.get().getFulfillmentType());
        dashboardPresenter.trackOrderTileClick(
                currentCart.get().getOrderStatus(),
                fulfillmentType.get());
        // Opens the status screen with the clicked cart's id, curbside flag, type and summary, and
        // a constant true.
        dashboardPresenter.openOrderStatus(
                cartIds.get(position),
                clickedCurbSide,
                fulfillmentType.get(),
                true,
                currentCart.get());
    }

    /**
     * True only when every link from storage's curbside config down to the tile wait is non-null;
     * callers still parse the value themselves.
     */
    public final boolean isCurbsideTileWaitConfigured() {
        return dashboardModel.getStorage().getCurbsideConfig() != null
                && dashboardModel.getStorage().getCurbsideConfig().getCurbsideConfiguration() != null
                && dashboardModel.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen() != null
                && dashboardModel.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait() != null;
    }

    /**
     * Order in-cancelled view to show for offer tile pager.
     *
     * @param context               Current {@link Context}
     * @param offerDetailBinding    Current {@link OfferDetailBinding}
     */
    public final void showOrderCancelled(Context context, OfferDetailBinding offerDetailBinding) {
        // Replaces the title and text with the cancelled or voided wording and turns the flag on.
        offerDetailBinding.setTitle(context.getResources()
                .getString(R.string.order_cancel_voided));
        offerDetailBinding.mText.setText(context.getString(R.string.visit_order_status_page));
        offerDetailBinding.setFlag(true);
    }

    /**
     * Updates the background of dashboard tile states.
     *
     * @param view              View to set background for
     * @param currentProgress   progress state
     * @param maxProgress       step that is currently reached
     */
    public final void setStepBackground(View view,
                                        int currentProgress,
                                        int maxProgress) {
        // Equality is tested first, so k == max always gives the final state. -1 gives inactive,
        // and k < max gives start. Example: (2, 3) gives start, while a k above max (other than
        // -1) leaves the background unchanged.
        if (currentProgress == maxProgress) {
            view.setBackground(context.getDrawable(R.drawable.bg_order_progress_final_state));
        } else if (currentProgress == -1) {
            view.setBackground(context.getDrawable(R.drawable.bg_order_progress_inactive_state));
        } else if (currentProgress < maxProgress) {
            view.setBackground(context.getDrawable(R.drawable.bg_order_progress_start_state));
        }
    }

    /**
     * This starts a pulse animation for order tiles.
     *
     * @param view Target view to begin animation
     */
    public final void startPulseAnimation(View view) {
        // Two fixed colours: the first two values are the same, and the third differs.
        int colorStart = Color.parseColor("#008938");  // Start color
        int colorMiddle = Color.parseColor("#008938"); // Middle color
        int colorEnd = Color.parseColor("#97d700");  // End color

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();

        view.setVisibility(View.VISIBLE);

        // The background set by setStepBackground must be a GradientDrawable, or this cast throws
        // ClassCastException; the orientation is set to a horizontal gradient.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(1500); // Duration of one cycle in milliseconds
        // Runs with no end, restarting every 1.5 s, while the view is attached to a window.
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);

        // Arguments are passed by position, so the parameter named colorMiddle receives colorEnd,
        // and the one named colorEnd receives colorMiddle.
        valueAnimator.addUpdateListener(animation -> {
            updateGradientColors(argbEvaluator, colorStart, colorEnd, colorMiddle, drawable, animation);
        });

        valueAnimator.start();
        // Restarts the animator when the view is reattached and cancels it on detach; each call
        // creates its own animator and listener on the view.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!valueAnimator.isStarted()) {
                    valueAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                valueAnimator.cancel();
            }
        });
    }

    /**
     * Updates the gradient colors for the current animation fraction.
     *
     * @param evaluator         {@link ArgbEvaluator}
     * @param colorStart        start {@link Color}
     * @param colorMiddle       middle {@link Color}
     * @param colorEnd          end {@link Color}
     * @param drawable          current used drawable background
     * @param animation         {@link ValueAnimator}
     */
    public static void updateGradientColors(ArgbEvaluator evaluator, int colorStart, int colorMiddle, int colorEnd, GradientDrawable drawable, ValueAnimator animation) {
        // With the values passed in, where start and the colorEnd parameter are equal, the stops
        // are {first, first, second} at fraction 0 and {second, first, first} at fraction 1. The
        // second colour therefore moves from the right end to the left end.
        float fraction = animation.getAnimatedFraction();
        int currentStart = (int) evaluator.evaluate(fraction, colorStart, colorMiddle);
        int currentMiddle = (int) evaluator.evaluate(fraction, colorEnd, colorStart);
        int currentEnd = (int) evaluator.evaluate(fraction, colorMiddle, colorEnd);

        int[] updatedColors = {currentStart, currentMiddle, currentEnd};
        // Replaces the gradient's colour array on each animation frame, which redraws the
        // drawable.
        drawable.setColors(updatedColors);
    }

    /**
     * Countdown handler subclass.
     */
    public class CountdownHandler extends Handler {
        /**
         * Main handle message method.
         *
         * @param msg   Current message {@link Message}
         */
        @Override
        public void handleMessage(final Message msg) {
            // Hands every message to the default handling; the code-200 messages queued by
            // bindCart get no other handling in this class.
            super.handleMessage(msg);
        }
    }

    /**
     * Public interface for CartSummaryCallback instantiation
     */
    public interface CartSummaryCallback {
        /**
         * Called after the clear step with true, the cart id and the page position that was
         * cleared.
         */
        void onNotificationCleared(boolean b, String cartId, int position);

        /**
         * Map keyed by cart id; bindCart reads it when binding, and onCartClick reads it again at
         * click time.
         */
        HashMap<String, OrderFreshCartSummaryResponse> getCartSummaries();
    }
}
