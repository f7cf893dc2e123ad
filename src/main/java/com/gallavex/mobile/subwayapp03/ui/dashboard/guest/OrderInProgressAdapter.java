/*
 * Shows one order-progress card per cart id in a ViewPager: instantiateItem inflates a card, and
 * bindCard fills it from the cart's summary (supplied by the CartListener) and from the
 * controller. Pickup cards pick one of three steps from the time left before the estimated time,
 * and delivery cards map a delivery status to one of four steps; the current step of an
 * in-progress card gets a looping gradient pulse. Cancelled, voided and delivered carts are
 * collected into a list that is saved to storage when the last position is bound, and pickup cards
 * past the configured tile-wait time are reported through onStepCleared. Fields such as
 * curbsidePickup, receiptShortNumber, address and progressHandler are shared by all cards, so they
 * hold the values of the most recently bound card. destroyItem cancels the pulse animators of any
 * page it removes.
 */
package com.gallavex.mobile.subwayapp03.ui.dashboard.guest;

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

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.util.CartUtils;
import app.util.StringUtils;

import app.databinding.ProductCardBinding;
import app.databinding.StoreHomeBinding;

import logging.Logger;

/**
 * The page object returned by instantiateItem is the ProductCardBinding rather than its view, so
 * isViewFromObject compares against the binding's root and destroyItem casts the object back to
 * the binding.
 */
public class OrderInProgressAdapter extends PagerAdapter {

    public boolean isLoading;
    /**
     * Curbside flag of the last bound cart that had a fresh cart summary; onCardClick falls back
     * to it when the clicked cart has none.
     */
    public boolean curbsidePickup;
    public Context context;
    public GardeLio orderController;
    /**
     * Handler of the most recently bound card. bindCard drops this handler's pending message 200
     * before replacing it, so among these handlers only the newest card's delayed message stays
     * queued.
     */
    public ProgressHandler progressHandler;
    /**
     * Outer tile layout whose promoCard visibility is set again each time a card is bound.
     */
    public StoreHomeBinding tileBinding;
    /**
     * Text placed after the delivery or pickup label on the card, taken from the delivery address
     * or pickup location of the card being bound.
     */
    public String address = "";
    /**
     * Receipt short number of the last bound cart found in the fresh cart summaries; a pickup card
     * that is cleared removes the posNotified entry with this key.
     */
    public String receiptShortNumber = "";
    public CartListener listener;
    /**
     * Page order: page i shows cartIds.get(i), and getCount returns its size, so it must be
     * non-null before the pager asks for pages.
     */
    public List<String> cartIds;
    /**
     * Ids of carts that are delivered, voided, cancelled or could not be delivered. add does not
     * check for an existing entry, so each bind of such a card appends its id again.
     */
    public List<String> cancelledOrVoidedCartIds;
    /**
     * At most one running animator per step view. startPulseAnimation cancels the animator it
     * replaces, and cancelPulseAnimations removes and cancels a page's animators when the page is
     * destroyed.
     */
    private final Map<View, ValueAnimator> pulseAnimators = new HashMap<>();

    /**
     * Keeps a reference to the caller's cartIds list rather than copying it, so later changes show
     * through getCount after notifyDataSetChanged. context is not set here; the first
     * instantiateItem sets it.
     */
    public OrderInProgressAdapter(GardeLio orderController, StoreHomeBinding binding, List<String> cartIds,CartListener listener) {

        tileBinding = binding;
        this.orderController = orderController;
        this.listener = listener;
        isLoading = false;
        cancelledOrVoidedCartIds = new ArrayList<>();
        this.cartIds = cartIds;
        notifyDataSetChanged();

    }

    /**
     * Runs when a card is tapped. It reloads the summary for the page's cart from the map captured
     * at bind time, writes it and its fulfillment type back into the holders shared with bindCard,
     * and then passes the order status and details on to the controller.
     */
    private void onCardClick(AtomicReference<OrderFreshCartSummaryResponse> summary, HashMap hashMap, int pos, AtomicReference<String> fulfillmentType, GardeLio orderController, View v){
        // With a null or empty id list the tap does nothing.
        if (cartIds != null && !cartIds.isEmpty()){
            summary.set((OrderFreshCartSummaryResponse) hashMap.get(cartIds.get(pos)));

            fulfillmentType.set(summary.get().getFulfillmentType());

            orderController.trackOrderStatusView(summary.get().getOrderStatus(), fulfillmentType.get());

            // Uses the cart's own curbside flag when the controller has a fresh summary for it;
            // otherwise it uses whatever curbsidePickup the last bound card left behind.
            boolean cartCurbsidePickup = orderController.getFreshCartSummaries().containsKey(cartIds.get(pos)) ? orderController.getFreshCartSummaries().get(cartIds.get(pos)).getCurbSidePickup() : curbsidePickup;
            orderController.onOrderDetailsLoaded(cartIds.get(pos), cartCurbsidePickup, fulfillmentType.get(), true, summary.get());
        }
    }

    /**
     * Builds a three-stop gradient from the animator's fraction. startPulseAnimation passes
     * (#008938, #97d700, #008938) as (start, end, pos), so at fraction 0 the stops are {#008938,
     * #008938, #97d700} and at fraction 1 they are {#97d700, #008938, #008938}. The #97d700 stop
     * therefore sweeps from the right edge to the left, while the middle stop stays at #008938
     * because start and pos are equal.
     */
    public static void updateGradientColors(ArgbEvaluator argbEvaluator, final int start, final int end, final int pos, GradientDrawable gradientDrawable, ValueAnimator valueAnimator){
        Float fraction = valueAnimator.getAnimatedFraction();
        int StartColorEvaluator = (int) argbEvaluator.evaluate(fraction, start, end);
        int mid1ColorEvaluator = (int) argbEvaluator.evaluate(fraction, pos, start);
        int EndColorEvaluator = (int) argbEvaluator.evaluate(fraction, end, pos);

        gradientDrawable.setColors(new int[]{StartColorEvaluator, mid1ColorEvaluator, EndColorEvaluator});
    }

    /**
     * Fills one card. It reads the summary from listener.getCarts() and chooses the estimated time
     * by fulfillment type. Pickup cards get a step from the time left, and delivery cards get a
     * step from the delivery status. The method then sets the address line and the cancelled or
     * voided state. When the last position is bound, it saves the collected ids and wires the tap
     * handler.
     */
    public void bindCard(final int position, final ProductCardBinding cardBinding, final GardeLio orderController, String cartId, StoreHomeBinding tileBinding, CartListener listener) {
        // These shared fields are overwritten on every bind, so they describe whichever card was
        // bound last, not the page on screen.
        if (orderController.getFreshCartSummaries().containsKey(cartId)) {
            curbsidePickup = orderController.getFreshCartSummaries().get(cartId).getCurbSidePickup();
            receiptShortNumber = orderController.getFreshCartSummaries().get(cartId).getReceiptShortNumber();
        }

        HashMap carts = listener.getCarts();

        // The holders let the tap lambda and onCardClick replace the summary and fulfillment type
        // after this method returns, while the captured references stay effectively final.
        final AtomicReference<OrderFreshCartSummaryResponse> summary = new AtomicReference<>((OrderFreshCartSummaryResponse) carts.get(cartId));

        // A cart missing from the listener's map leaves the inflated card as it is, with no tap
        // handler. It also skips the save that binding the last position would trigger.
        if (summary.get() == null){
            return;
        }

        // Defaults for an in-progress card; showVoidedState replaces the title and sets promoted
        // to true for failed, voided or cancelled carts.
        cardBinding.setTitle(context.getResources().getString(R.string.dashboard_order_inprogress));
        cardBinding.setPromoted(false);

        final AtomicReference<String> fulfillmentType = new AtomicReference<>(summary.get().getFulfillmentType());

        Map<String, ProgressHandler> progressHandlerHashMap = new ConcurrentHashMap<>();

        if (progressHandlerHashMap.size() != 0 ) {
            progressHandler = progressHandlerHashMap.get(cartId);
        }

        // Drops the previous card's pending message 200 before this card gets a new handler.
        if (progressHandler != null){
            progressHandler.removeMessages(200);
        }

        progressHandlerHashMap.put(cartId, progressHandler = new ProgressHandler());

        Date estimatedTime;

        // Delivery orders use the estimated delivery time and all other fulfillment types use the
        // pickup time; either may be null.
        if (fulfillmentType.get().equalsIgnoreCase("delivery")) {
            estimatedTime = orderController.parseEstimatedDeliveryTime(cartId);
        } else {
            estimatedTime = orderController.parsePickupTime(cartId);
        }

        // The promo card is hidden only for a non-delivery order with no estimated time; delivery
        // orders show it even without a time.
        if (estimatedTime != null || fulfillmentType.get().equalsIgnoreCase("delivery")) {
            tileBinding.promoCard.setVisibility(View.VISIBLE);
        } else {
            tileBinding.promoCard.setVisibility(View.GONE);
        }

        // Time left until the estimated time; without one, fifteen minutes are assumed
        long currentTime;
        // Example: an estimate 20 minutes ahead gives 1,200,000 ms, and an estimate 5 minutes past
        // gives -300,000 ms.
        if (estimatedTime != null) {
            currentTime = estimatedTime.getTime() - Calendar.getInstance().getTimeInMillis();
        } else {
            currentTime = TimeUnit.MINUTES.toMillis(15);
        }

        if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
            if (progressHandler != null){
                progressHandler.removeMessages(200);
            }
            // A failed pickup shows all three steps inactive, the voided state and order-status
            // title 4. It can then be cleared once the tile-wait time has passed.
            if (summary.get().getOrderStatus().equalsIgnoreCase("failed")) {
                cardBinding.setFavorite(true);
                if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                    cardBinding.setQuantity(0);
                    setStepBackground(cardBinding.pickupStepReceived, -1, 1);
                    setStepBackground(cardBinding.pickupStepBuilding, -1, 1);
                    setStepBackground(cardBinding.pickupStepReady, -1, 1);
                    showVoidedState(context, cardBinding);

                    cardBinding.setPrice(orderController.getOrderStatusTitle(4));
                }
                    try {
                        if (orderController.getStorage() != null && orderController.getStorage().getCurbsideConfig() != null && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration() != null && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen() != null && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait() != null && !orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait().isEmpty()) {
                            // The tile-wait setting is read as a count of minutes past the
                            // estimated time; prefixing "-" makes it negative, so "10" clears the
                            // card once currentTime is at or below -600000 ms. A non-numeric value
                            // throws NumberFormatException, which the surrounding catch logs.
                            if (currentTime <= TimeUnit.MINUTES.toMillis(Integer.parseInt("-" + orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait()))) {
                                Logger.log("Current step clear time for %s", cartId);
                                Map<String, Integer> posNotifiedMap = orderController.getStorage().getPosNotified();
                                // Entries are removed while iterating over a copy of the entry
                                // set, so removing from the map does not disturb the loop.
                                for (Map.Entry<String, Integer> entry : new ArrayList<>(posNotifiedMap.entrySet())) {
                                    // Only the entry keyed by the last bound receipt short number
                                    // is removed, and the changed map is written back to storage.
                                    if (entry.getKey().equals(receiptShortNumber)) {
                                        posNotifiedMap.remove(entry.getKey());
                                        orderController.getStorage().setPosNotified(posNotifiedMap);
                                    }
                                }

                                notifyDataSetChanged();
                                // The listener is told which cart and page were cleared; this
                                // adapter does not remove the id itself.
                                listener.onStepCleared(true, cartId, position);
                            }
                        }
                    } catch (Exception e){
                        Logger.log("Current step clear failed for %s", cartId + ": " + e);
                    }
            } else {
                cardBinding.setFavorite(false);
                // Steps by time left: more than 15 min gives step 1 (received); more than 0 up to
                // 15 min gives step 2 (building); more than -15 up to 0 min gives step 3 (ready).
                // At -15 min or less the card either clears or stays on step 3. Example: 20 min
                // left gives step 1, and 10 min left gives step 2.
                if ((currentTime) > TimeUnit.MINUTES.toMillis(15)) {
                    Logger.log("Current step 1 for %s", cartId);
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        cardBinding.setQuantity(1);
                        setStepBackground(cardBinding.pickupStepReceived, 1, 1);
                        setStepBackground(cardBinding.pickupStepBuilding, -1, 1);
                        setStepBackground(cardBinding.pickupStepReady, -1, 1);

                        startPulseAnimation(cardBinding.pickupStepReceived);

                        cardBinding.setPrice(orderController.getPickupStatusTitle(1));
                        cardBinding.setSubtitle(orderController.getOrderStatusTitle(1));
                        cardBinding.progressContainer.setContentDescription(context.getString(R.string.ada_pickup_order_staus_received));
                    }
                    // Delay until the 15-minute mark; with 20 min left the message is due in 5
                    // min, when the card would enter step 2.
                    progressHandler.sendEmptyMessageDelayed(200, (currentTime) - (TimeUnit.MINUTES.toMillis(15)));
                } else if (currentTime <= (TimeUnit.MINUTES.toMillis(15)) && (currentTime) > (TimeUnit.MINUTES.toMillis(0))) {
                    Logger.log("Current step 2 for %s", cartId);
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        cardBinding.setQuantity(2);
                        setStepBackground(cardBinding.pickupStepReceived, 1, 2);
                        setStepBackground(cardBinding.pickupStepBuilding, 2, 2);
                        setStepBackground(cardBinding.pickupStepReady, -1, 2);

                        startPulseAnimation(cardBinding.pickupStepBuilding);

                        cardBinding.setPrice(orderController.getPickupStatusTitle(2));
                        cardBinding.setSubtitle(orderController.getOrderStatusTitle(2));
                        cardBinding.progressContainer.setContentDescription(context.getString(R.string.ada_pickup_order_staus_building));
                    }
                    // Delay until the estimated time itself; with 10 min left it is due in 10 min.
                    progressHandler.sendEmptyMessageDelayed(200, (currentTime) - (TimeUnit.MINUTES.toMillis(0)));
                }

                else if (currentTime <= TimeUnit.MINUTES.toMillis(0) && (currentTime) > TimeUnit.MINUTES.toMillis(-15)) {
                    Logger.log("Current step 3 for %s", cartId);
                    if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                        cardBinding.setQuantity(3);
                        setStepBackground(cardBinding.pickupStepReceived, 1, 3);
                        setStepBackground(cardBinding.pickupStepBuilding, 2, 3);
                        setStepBackground(cardBinding.pickupStepReady, 3, 3);

                        startPulseAnimation(cardBinding.pickupStepReady);

                        cardBinding.setPrice(orderController.getPickupStatusTitle(3));
                        cardBinding.setSubtitle(orderController.getOrderStatusTitle(3));
                        cardBinding.progressContainer.setContentDescription(context.getString(R.string.ada_pickup_order_staus_ready));
                    }
                    // Reaching the ready step asks the controller for the confetti, keyed by this
                    // cart id.
                    orderController.showVeggieConfettiOnce(cartId);
                    // Delay until 15 min past the estimate; at 5 min overdue (-300,000 ms) it is
                    // due in 600,000 ms.
                    progressHandler.sendEmptyMessageDelayed(200, (currentTime) + (TimeUnit.MINUTES.toMillis(15)));
                } else {
                    // Clears the card once the time left falls to the negative tile-wait value.
                    // With a wait of "20", the card clears at -25 min but still shows step 3 at
                    // -17 min. With any wait of 15 or less, every time in this branch already
                    // qualifies, so the card clears as soon as it gets here.
                    if (orderController.getStorage() != null && orderController.getStorage().getCurbsideConfig() != null  && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration() != null  && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen() != null && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait() != null && !orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait().isEmpty()
                            && currentTime <= TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait()))) {
                            Logger.log("Current step clear time for %s", cartId);
                            if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                                cardBinding.setQuantity(3);
                                setStepBackground(cardBinding.pickupStepReceived, 1, 3);
                                setStepBackground(cardBinding.pickupStepBuilding, 2, 3);
                                setStepBackground(cardBinding.pickupStepReady, 3, 3);

                                startPulseAnimation(cardBinding.pickupStepReady);

                                cardBinding.setPrice(orderController.getPickupStatusTitle(3));
                                cardBinding.setSubtitle(orderController.getOrderStatusTitle(3));
                                cardBinding.progressContainer.setContentDescription(context.getString(R.string.ada_pickup_order_staus_ready));
                            }

                            Map<String, Integer> posNotifiedMap = orderController.getStorage().getPosNotified();
                            // The loop walks a copy of the entries, so removing from the map does
                            // not disturb it.
                            for (Map.Entry<String, Integer> entry : new ArrayList<>(posNotifiedMap.entrySet())) {
                                if (entry.getKey().equals(receiptShortNumber)) {
                                    posNotifiedMap.remove(entry.getKey());
                                    orderController.getStorage().setPosNotified(posNotifiedMap);
                                }
                            }

                            notifyDataSetChanged();
                            listener.onStepCleared(true, cartId, position);
                    } else {
                        if (!fulfillmentType.get().equalsIgnoreCase("delivery")) {
                            cardBinding.setQuantity(3);
                            setStepBackground(cardBinding.pickupStepReceived, 1, 3);
                            setStepBackground(cardBinding.pickupStepBuilding, 2, 3);
                            setStepBackground(cardBinding.pickupStepReady, 3, 3);

                            startPulseAnimation(cardBinding.pickupStepReady);

                            cardBinding.setPrice(orderController.getPickupStatusTitle(3));
                            cardBinding.setSubtitle(orderController.getOrderStatusTitle(3));
                            cardBinding.progressContainer.setContentDescription(context.getString(R.string.ada_pickup_order_staus_ready));
                        }
                    }
                }
            }
        }

        // Joins product names with ", " before every name but the first, so items A, B, C give "A,
        // B, C". This is done only when the summary's cart id matches, ignoring case.
        StringBuilder stringBuilder = new StringBuilder();
        if (summary.get().getCartId().equalsIgnoreCase(cartId)) {
            for (OrderFreshCartSummaryResponse.CartItem item : summary.get().getCartItems()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(", ");
                }

                stringBuilder.append(item.productName);
            }
        }

        // Both flags come from the controller's own view of the cart, not from the summary read
        // above.
        cardBinding.setHighlighted(orderController.isOrderVoided(cartId));
        cardBinding.setAvailable(orderController.isDeliveryCancelled(cartId));

        if (fulfillmentType.get().equalsIgnoreCase("delivery")) {

            // A failed delivery with an address shows all four steps inactive and the voided
            // state, and sends an analytics event with pickup-status title 5. Without an address
            // the card keeps its defaults apart from favorite.
            if (summary.get().getOrderStatus() != null && summary.get().getOrderStatus().equalsIgnoreCase("failed")) {
                cardBinding.setFavorite(true);
                if (summary.get().getDelivery() != null && summary.get().getDelivery().getDeliveryAddress() != null) {
                    address = summary.get().getDelivery().getDeliveryAddress().getCompleteAddress();
                    cardBinding.setQuantity(0);
                    setStepBackground(cardBinding.deliveryStepReceived, -1, 1);
                    setStepBackground(cardBinding.deliveryStepPreparing, -1, 1);
                    setStepBackground(cardBinding.deliveryStepOnTheWay, -1, 1);
                    setStepBackground(cardBinding.deliveryStepDelivered, -1, 1);

                    showVoidedState(context, cardBinding);

                    // The three screen names are all "guest dashboard"; only the last argument
                    // carries the state.
                    CartUtils.trackStateEvent(orderController.getAnalyticsTracker(), "guest dashboard", "guest dashboard", "guest dashboard", orderController.getPickupStatusTitle(5));
                }
            } else {
                cardBinding.setFavorite(false);
                if (summary.get().getDelivery() != null && summary.get().getDelivery().getDeliveryAddress() != null) {
                    address = summary.get().getDelivery().getDeliveryAddress().getCompleteAddress();

                    // Delivery status maps to steps 1 to 4, and the named step pulses. Any other
                    // status leaves the step views as the layout inflated them.
                    if (summary.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("received")) {
                        cardBinding.setQuantity(1);
                        setStepBackground(cardBinding.deliveryStepReceived, 1, 1);
                        setStepBackground(cardBinding.deliveryStepPreparing, -1, 1);
                        setStepBackground(cardBinding.deliveryStepOnTheWay, -1, 1);
                        setStepBackground(cardBinding.deliveryStepDelivered, -1, 1);
                        startPulseAnimation(cardBinding.deliveryStepReceived);
                    } else if (summary.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("preparing")) {
                        cardBinding.setQuantity(2);
                        setStepBackground(cardBinding.deliveryStepReceived, 1, 2);
                        setStepBackground(cardBinding.deliveryStepPreparing, 2, 2);
                        setStepBackground(cardBinding.deliveryStepOnTheWay, -1, 2);
                        setStepBackground(cardBinding.deliveryStepDelivered, -1, 2);
                        startPulseAnimation(cardBinding.deliveryStepPreparing);
                    } else if (summary.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("onTheWay")) {
                        cardBinding.setQuantity(3);
                        setStepBackground(cardBinding.deliveryStepReceived, 1, 3);
                        setStepBackground(cardBinding.deliveryStepPreparing, 2, 3);
                        setStepBackground(cardBinding.deliveryStepOnTheWay, 3, 3);
                        setStepBackground(cardBinding.deliveryStepDelivered, -1, 3);
                        startPulseAnimation(cardBinding.deliveryStepOnTheWay);
                    } else if (summary.get().getDelivery().getDeliveryStatus().equalsIgnoreCase("delivered")) {
                        cardBinding.setQuantity(4);
                        setStepBackground(cardBinding.deliveryStepReceived, 1, 4);
                        setStepBackground(cardBinding.deliveryStepPreparing, 2, 4);
                        setStepBackground(cardBinding.deliveryStepOnTheWay, 3, 4);
                        setStepBackground(cardBinding.deliveryStepDelivered, 4, 4);
                        startPulseAnimation(cardBinding.deliveryStepDelivered);
                    }

                    if (orderController.getStorage() != null && orderController.getStorage().getCurbsideConfig() != null  && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration() != null  && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen() != null && orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait() != null && !orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait().isEmpty()) {
                        if (summary.get().getOrderStatus().equalsIgnoreCase("failed")) {
                            if (currentTime <= TimeUnit.MINUTES.toMillis(Integer.valueOf("-" + orderController.getStorage().getCurbsideConfig().getCurbsideConfiguration().getOrderStatusScreen().getDashboardTileWait()))) {
                                cancelledOrVoidedCartIds.add(cartId);
                            }
                        }
                    }
                }
            }

            // Delivery cards set selected to true and pickup cards set it to false. inStock is
            // reset here and turned on again only for voided, cancelled or undeliverable carts.
            cardBinding.setInStock(false);
            cardBinding.setSelected(true);
            // This status comes from the controller rather than from the summary's delivery block,
            // and it alone decides the delivered, voided and cancelled handling below.
            String deliveryStatus = orderController.getDeliveryStatus(cartId);

            StringBuilder text = new StringBuilder(deliveryStatus);
            // An empty delivery status is left as it is. The capitalised copy is never used
            // afterwards.
            if (text.length() > 0) text.setCharAt(0, Character.toUpperCase(text.charAt(0)));
            // Written for every delivery card. In the failed branch it comes after
            // showVoidedState, so it replaces the status-page text set there.
            cardBinding.addressText.setText(context.getResources().getString(R.string.delivery_to) + ": " + address);

            // A delivered cart is collected but keeps its step display; it is not shown as voided.
            if (deliveryStatus.equalsIgnoreCase("delivered")) {
                cancelledOrVoidedCartIds.add(cartId);
            }

            if (deliveryStatus.equalsIgnoreCase("voided")) {
                // Runs after the address line, so the status-page text replaces "Delivery to" for
                // voided carts.
                showVoidedState(context, cardBinding);
                cardBinding.setInStock(true);
                cardBinding.setQuantity(0);
                setStepBackground(cardBinding.deliveryStepReceived, -1, 1);
                setStepBackground(cardBinding.deliveryStepPreparing, -1, 1);
                setStepBackground(cardBinding.deliveryStepOnTheWay, -1, 1);
                setStepBackground(cardBinding.deliveryStepDelivered, -1, 1);

                cancelledOrVoidedCartIds.add(cartId);
            }

            // Cancelled and could-not-deliver carts get the same treatment as voided ones.
            if (deliveryStatus.equalsIgnoreCase("cancelled")
                    || deliveryStatus.equalsIgnoreCase("couldNotDeliver")) {
                showVoidedState(context, cardBinding);
                cardBinding.setInStock(true);
                cardBinding.setQuantity(0);
                setStepBackground(cardBinding.deliveryStepReceived, -1, 1);
                setStepBackground(cardBinding.deliveryStepPreparing, -1, 1);
                setStepBackground(cardBinding.deliveryStepOnTheWay, -1, 1);
                setStepBackground(cardBinding.deliveryStepDelivered, -1, 1);

                cancelledOrVoidedCartIds.add(cartId);
            }

        } else {
            // Pickup and other non-delivery cards take their address from the store location in
            // the summary.
            address = summary.get().getLocation().getAddress().getFullPickupAddress();

            cardBinding.setSelected(false);

            cardBinding.setInStock(false);
            String text = "";
            try {
                // Capitalises only the first letter, so "pickup" becomes "Pickup". A type of one
                // character leaves text empty, and any exception leaves it empty, so neither
                // matches below.
                if (!StringUtils.isNullOrEmpty(fulfillmentType.get()) && fulfillmentType.get().length() > 1) {
                    text = fulfillmentType.get().substring(0, 1).toUpperCase().concat(fulfillmentType.get().substring(1));
                }
            } catch (Exception ignored) {

            }

            // The match ignores case. Stores in FI, GB, IE or DE get the in-restaurant pickup
            // wording, and other countries or a missing country get the plain pickup wording.
            if (text.equalsIgnoreCase("pickup")) {
                if (orderController.getStorage() != null && !StringUtils.isNullOrEmpty(orderController.getStorage().getStoreCountry()) && (orderController.getStorage().getStoreCountry().equalsIgnoreCase("FI") || orderController.getStorage().getStoreCountry().equalsIgnoreCase("GB") || orderController.getStorage().getStoreCountry().equalsIgnoreCase("IE") || orderController.getStorage().getStoreCountry().equalsIgnoreCase("DE"))) {
                    cardBinding.addressText.setText(context.getString(R.string.inrestaurant_pickup_at, address));
                } else {
                    cardBinding.addressText.setText(context.getString(R.string.pickup_at, address));
                }
            } else if (text.equalsIgnoreCase("curbside")) {
                cardBinding.addressText.setText(context.getString(R.string.curbside_at, address));
            }

            // Voided and cancelled pickups both show the voided state with all steps inactive, set
            // inStock, and are collected for saving.
            if (summary.get().getOrderStatus().equalsIgnoreCase("voided") || summary.get().getOrderStatus().equalsIgnoreCase("cancelled")) {
                if (summary.get().getOrderStatus().equalsIgnoreCase("voided")) {
                    showVoidedState(context, cardBinding);
                }
                if (summary.get().getOrderStatus().equalsIgnoreCase("cancelled")) {
                    showVoidedState(context, cardBinding);
                }
                cardBinding.setQuantity(0);
                setStepBackground(cardBinding.pickupStepReceived, -1, 1);
                setStepBackground(cardBinding.pickupStepBuilding, -1, 1);
                setStepBackground(cardBinding.pickupStepReady, -1, 1);
                cardBinding.setInStock(true);
                cancelledOrVoidedCartIds.add(cartId);

                // The event text is the cancel message formatted with the summary's receipt short
                // number.
                CartUtils.trackStateEvent(orderController.getAnalyticsTracker(), "guest dashboard", "guest dashboard", "guest dashboard", context.getResources().getString(R.string.cancell_order, summary.get().getReceiptShortNumber()));
            }
        }

        // The list is saved only when the last page is bound. ViewPager creates pages only around
        // the current one, so this runs once the user is near the last card.
        if (cartIds.size() - 1 == position) {
            orderController.getStorage().saveCancelledAndVoidedCartIds(cancelledOrVoidedCartIds);
        }

        // The lambda keeps this bind's holders and carts map, so a tap looks up the cart as it was
        // in that map when the card was bound.
        cardBinding.orderCard.setOnClickListener(v -> onCardClick(summary,carts,position,fulfillmentType,orderController,v));
        // Applies the binding variables set above right away, before the page is added and
        // measured.
        cardBinding.executePendingBindings();
    }

    /**
     * Replaces the title and address line with the cancelled/voided text and marks the card
     * promoted. Any address line written after this call replaces the status-page text again.
     */
    public final void showVoidedState(Context context, ProductCardBinding cardBinding) {
        cardBinding.setTitle(context.getResources().getString(R.string.order_cancel_voided));
        cardBinding.addressText.setText(context.getString(R.string.visit_order_status_page));
        cardBinding.setPromoted(true);
    }

    /**
     * Example for step 2: received (1,2) gets the start drawable, building (2,2) gets the final
     * drawable, and ready (-1,2) gets the inactive drawable. A step above the current one other
     * than -1 keeps its existing background.
     */
    public final void setStepBackground(View view, int trueStep, int newOrderStep) {
        if (trueStep == newOrderStep) {
            view.setBackground(context.getDrawable(R.drawable.bg_order_progress_final_state));
        } else if (trueStep == -1) {
            view.setBackground(context.getDrawable(R.drawable.bg_order_progress_inactive_state));
        } else if (trueStep < newOrderStep) {
            view.setBackground(context.getDrawable(R.drawable.bg_order_progress_start_state));
        }
    }

    /**
     * Starts a gradient animation that repeats forever on the step's background. The background
     * must be a GradientDrawable or the cast throws ClassCastException. The animator runs until
     * the step is animated again or its page is destroyed.
     */
    public final void startPulseAnimation(View view) {
        final int startColor = Color.parseColor("#008938");
        final int endColor = Color.parseColor("#008938");
        final int pos = Color.parseColor("#97d700");

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();

        view.setVisibility(View.VISIBLE);

        final GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);

        // Runs from 0 to 1 over 1500 ms and restarts from 0, so the lighter stop jumps back to the
        // right edge on each cycle.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1500);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(valueAnimator1 -> updateGradientColors(argbEvaluator, startColor, pos, endColor, gradientDrawable, valueAnimator1));
        // Registering before starting means a second pulse on the same view stops the first one,
        // instead of both writing to the same drawable.
        ValueAnimator previous = pulseAnimators.put(view, valueAnimator);
        if (previous != null) {
            previous.cancel();
        }
        valueAnimator.start();
    }

    /**
     * Cancels the animators of all seven step views, covering both pickup and delivery steps,
     * because a page may have started any of them.
     */
    private void cancelPulseAnimations(ProductCardBinding cardBinding) {
        View[] steps = {cardBinding.pickupStepReceived, cardBinding.pickupStepBuilding, cardBinding.pickupStepReady, cardBinding.deliveryStepReceived, cardBinding.deliveryStepPreparing, cardBinding.deliveryStepOnTheWay, cardBinding.deliveryStepDelivered};
        for (View step : steps) {
            ValueAnimator animator = pulseAnimators.remove(step);
            if (animator != null) {
                animator.cancel();
            }
        }
    }


    @Override
    public ProductCardBinding instantiateItem(ViewGroup container, int position) {
        ProductCardBinding cardBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.order_inprogress_cardview, container, false);
        context = container.getContext();
        bindCard(position, cardBinding, orderController, cartIds.get(position), tileBinding, listener);
        View root = cardBinding.getRoot();
        // Tags the root with its position; the pager itself matches pages through
        // isViewFromObject.
        root.setTag(position);
        container.addView(root);
        return cardBinding;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Animators are cancelled before the view is removed, because they run forever and are
        // held in pulseAnimators.
        cancelPulseAnimations((ProductCardBinding) object);
        container.removeView(((ProductCardBinding) object).getRoot());
    }

    @Override
    public int getCount() {
        // One page per cart id, including carts without a summary.
        return cartIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches a page view to the binding that instantiateItem returned for it.
        return view == ((ProductCardBinding) object).getRoot();
    }

    /**
     * Receives the delayed message 200 queued by bindCard and passes each message to Handler's own
     * handleMessage.
     */
    public class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    }

    /**
     * Supplies cart summaries to the adapter and is told when a pickup card is cleared.
     */
    public interface CartListener {

        /**
         * Summaries keyed by cart id; bindCard and onCardClick look up cartIds entries in this
         * map.
         */
        HashMap<String, OrderFreshCartSummaryResponse> getCarts();
        /**
         * Called with true, the cleared cart id and its page position once a pickup card passes
         * its tile-wait time.
         */
        void onStepCleared(boolean v, String cartId, int position);

    }
}
