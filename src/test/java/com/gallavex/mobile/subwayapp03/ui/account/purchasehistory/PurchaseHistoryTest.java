package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.body.PaymentPayWithStoredBody;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.OrderStatusTest;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.checkout.CheckoutFragment;

import location.internal.FusedLocationClient;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryTest {

    private StubServer server;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        server.setClock(Clock.fixed(Instant.parse("2026-06-03T15:00:00Z"), ZoneOffset.UTC));
        Screens.phoneAtHarbourStreet();
        home = Screens.signInDemoUser();
        OrderStatusTest.giftCardProvider().attach(SubwayApplication.getServices().getLaunchDarklyClient());
    }

    @After
    public void stop() {
        FusedLocationClient.setDeviceLocation(null);
        server.stop();
    }

    @Test
    public void orderHistoryListsTheUsersOrders() throws Exception {
        // the member's order, placed from the bag, then the account's order history on the home the confirmation goes back to
        OrderActivity placed = OrderStatusTest.turkeyInTheBag(home, false);
        until(() -> texts(placed.getWindow().getDecorView()).toString().contains("Place order 5.98$"));
        String cartId = SubwayApplication.getServices().getStorage().getCartSession();
        ((CheckoutFragment) placed.presenter.checkoutPresenter.getView()).binding.confirmButton.performClick();
        Activity confirmation = Screens.next(CurrentOrderDetailActivity.class);
        until(() -> texts(confirmation.getWindow().getDecorView()).contains("Turkey Sandwich 6 inch"));
        String orderNumber = SubwayApplication.getServices().getOrderPlatform().orderDetail(cartId).toBlocking().single().getOrderNumber();
        confirmation.findViewById(R.id.close_button).performClick();
        Activity home = Screens.next(BaseBottomNavActivity.class);
        for (int i = 0; i < 10; i++) Screens.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // what the home opens by itself
        home.findViewById(R.id.action_account).performClick();
        for (int i = 0; i < 10; i++) Screens.idle();
        home.findViewById(R.id.rl_order_history).performClick();
        Activity history = Screens.next();
        until(() -> history.findViewById(R.id.purchase_history_recycler) != null
                && ((RecyclerView) history.findViewById(R.id.purchase_history_recycler)).getChildCount() > 1);

        assertEquals(PurchaseHistoryActivity.class, history.getClass());
        RecyclerView list = history.findViewById(R.id.purchase_history_recycler);
        assertEquals(2, list.getAdapter().getItemCount()); // the order, then the disclaimer row
        String shown = texts(list).toString();
        assertTrue(shown, shown.contains("Order " + orderNumber));
        assertTrue(shown, shown.contains("Visa ending in 1111"));
    }

    @Test
    public void anOrderFromTheHistoryIsOrderedAgain() throws Exception {
        for (int i = 0; i < 10; i++) Screens.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // what the home opens by itself
        home.findViewById(R.id.action_account).performClick();
        for (int i = 0; i < 10; i++) Screens.idle();
        placeOrder();
        home.findViewById(R.id.rl_order_history).performClick();
        Activity history = Screens.next();
        until(() -> history.findViewById(R.id.purchase_history_recycler) != null
                && ((RecyclerView) history.findViewById(R.id.purchase_history_recycler)).getChildCount() > 1);

        RecyclerView list = history.findViewById(R.id.purchase_history_recycler);
        list.getChildAt(0).findViewById(R.id.reorder_button).performClick();
        // the order's items and total, in the US dollars the history falls back to with no restaurant chosen
        List<String> dialog = new ArrayList<>();
        for (int i = 0; i < 400 && !dialog.contains("Add to bag"); i++) {
            Screens.idle();
            if (ShadowDialog.getLatestDialog() != null) dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        assertTrue(dialog.toString(), dialog.containsAll(List.of("Turkey Sandwich 6 inch", "5.98$")));
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to bag").performClick();
        until(() -> Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue") != null);
        // no restaurant chosen yet: the order's own one, once the member agrees
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue").performClick();
        Activity bag = Screens.next();
        until(() -> texts(bag.getWindow().getDecorView()).toString().contains("Place order 5.98$"));

        assertEquals(OrderActivity.class, bag.getClass());
        String shown = texts(bag.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("TURKEY SANDWICH 6 INCH") && shown.contains("Place order 5.98$"));
    }

    /**
     * The demo member's pickup order at store 1001, placed through the app's order and payment platforms: the member's
     * way (orderHistoryListsTheUsersOrders) would choose the restaurant, which the reorder's question needs unchosen.
     */
    private static String placeOrder() {
        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        OrderNewCartBody start = new OrderNewCartBody();
        start.setLocationId("1001");
        start.setFulfillmentType("pickup");
        String cartId = services.getOrderPlatform().startNewOrder(start).toBlocking().single().getCartId();
        FreshItems fresh = new FreshItems();
        fresh.setAdd(new ArrayList<>(List.of(new CartItem("1001", null, 1, "", Collections.emptyList()))));
        FreshOrderPickupCartBody body = new FreshOrderPickupCartBody();
        body.setFreshItems(fresh);
        services.getOrderPlatform().addItem(cartId, body).toBlocking().single();
        PaymentPayWithStoredBody pay = new PaymentPayWithStoredBody(cartId, "PM-1", new BigDecimal("5.98"), null, null);
        return services.getPaymentPlatform().payWithStored(pay, services.getStorage()).toBlocking().single().orderNumber;
    }

    /** Runs the main looper until the condition holds, about a minute at most. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Screens.idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
