/*
 * Signs the demo member in against a local stub server and checks the order history and the
 * reorder flow. Before each test, signIn starts the server with store 1001 open around the clock,
 * pins the server clock to a fixed instant, places the phone at Harbour Street, signs in and
 * attaches the gift card provider flag. The first test places an order, opens it in the account's
 * order history and reorders it into a new bag. The second binds a single reorder-dialog row
 * straight through CartItemAdapter. The until and texts helpers poll the main looper and collect
 * TextView texts from a view tree.
 */
package com.gallavex.mobile.subwayapp03.ui.account.purchasehistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.OrderStatusTest;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import app.ui.common.CartItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import location.internal.FusedLocationClient;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryTest {

    /**
     * Created in signIn and stopped in stop, so each test runs against its own server.
     */
    private StubServer server;
    /**
     * The screen that sign-in lands on. The first test passes it to turkeyInTheBag and then uses
     * the later home that Screens.next returns. The second test uses it only as the Context for
     * the row's parent.
     */
    private Activity home;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        // Fixes the server's idea of now, so anything the server derives from the current time is
        // the same on every run.
        server.setClock(Clock.fixed(Instant.parse("2026-06-03T15:00:00Z"), ZoneOffset.UTC));
        Screens.phoneAtHarbourStreet();
        home = Screens.signInDemoUser();
        // Gives the app's flag client the gift card provider flag that OrderStatusTest builds; the
        // checkout in the first test runs with it.
        OrderStatusTest.giftCardProvider().attach(SubwayApplication.getServices().getLaunchDarklyClient());
    }

    @After
    public void stop() {
        // The device location is held in static client state, so it is cleared here to keep it out
        // of the next test.
        FusedLocationClient.setDeviceLocation(null);
        server.stop();
    }

    @Test
    public void anOrderInTheHistoryIsOrderedAgain() throws Exception {
        // the member's order, placed from the bag, then the account's order history on the home the confirmation goes back to
        OrderActivity placed = OrderStatusTest.turkeyInTheBag(home, false);
        // Waits for the bag to show its total before reading the cart session, so the saved id
        // belongs to this bag.
        until(() -> texts(placed.getWindow().getDecorView()).toString().contains("Place order 5.98$"));
        // Saved for two uses: to look up the placed order's number, and later to check that the
        // reorder made a different cart.
        String cartId = SubwayApplication.getServices().getStorage().getCartSession();
        Screens.click(placed, "Place order 5.98$");
        Activity confirmation = Screens.next(CurrentOrderDetailActivity.class);
        until(() -> texts(confirmation.getWindow().getDecorView()).contains("Turkey Sandwich 6 inch"));
        // Blocks on the order platform for this cart's detail to learn the order number that the
        // history row must show.
        String orderNumber = SubwayApplication.getServices().getOrderPlatform().orderDetail(cartId).toBlocking().single().getOrderNumber();
        confirmation.findViewById(R.id.close_button).performClick();
        Activity home = Screens.next(BaseBottomNavActivity.class);
        Screens.click(home, "Account");
        Screens.click(home, "Order history");
        Activity history = Screens.next(PurchaseHistoryActivity.class);
        // Waits until the recycler exists and has more than one child, which means both the order
        // row and the disclaimer row are laid out.
        until(() -> history.findViewById(R.id.purchase_history_recycler) != null
                && ((RecyclerView) history.findViewById(R.id.purchase_history_recycler)).getChildCount() > 1);

        RecyclerView list = history.findViewById(R.id.purchase_history_recycler);
        assertEquals(2, list.getAdapter().getItemCount()); // the order, then the disclaimer row
        String shown = texts(list).toString();
        // texts flattens the whole list, so these checks pass whichever row views hold the number
        // and the price.
        assertTrue(shown, shown.contains("Order " + orderNumber) && shown.contains("$5.98"));

        // ordered again at its restaurant, which the member has chosen: its items and total, then the bag
        Screens.click(history, "Reorder");
        // Starts empty, so the loop below runs until a dialog containing Add to bag has been read.
        List<String> dialog = new ArrayList<>();
        // The dialog appears some time after Reorder is tapped. Each pass idles once and then
        // rereads the latest dialog, for at most 400 passes.
        for (int i = 0; i < 400 && !dialog.contains("Add to bag"); i++) {
            Screens.idle();
            if (ShadowDialog.getLatestDialog() != null) dialog = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        assertTrue(dialog.toString(), dialog.containsAll(List.of("Turkey Sandwich 6 inch", "5.98$", "Visa ending in 1111")));
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Add to bag").performClick();
        Activity bag = Screens.next(OrderActivity.class);
        until(() -> texts(bag.getWindow().getDecorView()).toString().contains("Place order 5.98$"));

        String inBag = texts(bag.getWindow().getDecorView()).toString();
        assertTrue(inBag, inBag.contains("TURKEY SANDWICH 6 INCH") && inBag.contains("Place order 5.98$"));
        // A reorder opens a new cart, so the stored cart session must differ from the one the
        // first order used.
        assertTrue(inBag, !SubwayApplication.getServices().getStorage().getCartSession().equals(cartId));
    }

    @Test
    public void anOrderedItemThatIsAFavoriteShowsItsFavoriteName() throws Exception {
        // a row of an order's items as the reorder dialog lists them, for an item saved as a favourite
        OrderFreshCartSummaryResponse.CartItem item = new OrderFreshCartSummaryResponse.CartItem("P-1", "Turkey Sandwich 6 inch", 1, null, new ArrayList<>());
        item.favoriteName = "My turkey";
        CartItemAdapter adapter = new CartItemAdapter(List.of(item), null, true);
        // The row is created against a bare FrameLayout built on the home activity, so no
        // RecyclerView or layout pass is needed.
        CartItemAdapter.CartItemViewHolder row = (CartItemAdapter.CartItemViewHolder) adapter.createViewHolder(new FrameLayout(home), 0);
        adapter.bindViewHolder(row, 0);
        // Data binding applies its values lazily. Running the pending bindings makes the text and
        // visibilities readable at once.
        row.binding.executePendingBindings();
        assertEquals("My turkey", row.binding.textViewx.getText().toString());
        assertEquals(View.VISIBLE, row.binding.textViewx.getVisibility());
        assertEquals(View.VISIBLE, row.binding.lottieAnimationVieww.getVisibility());
    }

    /** Runs the main looper until the condition holds, about a minute at most. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, so a condition that already holds costs no
        // idle. After 400 passes the method returns without failing, and the caller's assertion
        // reports the problem.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Screens.idle();
    }

    /**
     * Collects depth-first in child order. Every TextView is included, even hidden or empty ones.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
