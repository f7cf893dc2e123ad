package com.gallavex.mobile.subwayapp03.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.ui.Screens;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.menu.CategoryPresenter;
import app.productdetails.ProductDetailPage;
import app.productdetails.ProductDetailsPresenter;
import server.StubServer;

/**
 * Ordering from a store's menu: the store chosen as the store finder saves it, the menu opened as the app's own start
 * method opens it, and the stand-in server behind it (its clock in an afternoon, when the store is open).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuOrderingTest {

    private StubServer server;
    private OrderActivity order;

    @Before
    public void openMenu() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // the next 15:00 UTC, when every store of the data is open; the guest tokens the server signs then are still valid
        Instant afternoon = LocalDate.now(ZoneOffset.UTC).atTime(15, 0).toInstant(ZoneOffset.UTC);
        server.setClock(Clock.fixed(afternoon.isBefore(Instant.now()) ? afternoon.plus(Duration.ofDays(1)) : afternoon, ZoneOffset.UTC));
        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        services.getStorage().setStoreInfo(services.getOrderPlatform().storeDetails("1001").toBlocking().single());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.openMenuScreen(host);
        order = (OrderActivity) Screens.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void menuShowsTheStoresCategories() throws Exception {
        RecyclerView menu = order.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getAdapter() != null);
        assertEquals(List.of("Sandwiches", "Salads", "Drinks", "Sides", "Breakfast"), texts(menu));
    }

    @Test
    public void categoryShowsItsProductsAndAProductItsDetails() throws Exception {
        View page = openTurkeySandwich();
        assertTrue(texts(page).contains("Turkey Sandwich"));
        assertTrue(texts(page).contains("Sliced turkey on fresh bread."));
    }

    @Test
    public void choosingAnExtraChangesThePrice() throws Exception {
        View page = openTurkeySandwich();
        RecyclerView options = page.findViewById(R.id.recyclerViewParentProductDetail);
        for (int position = 0; find(options, "Bacon") == null && position < options.getAdapter().getItemCount(); position++) {
            options.scrollToPosition(position);
            Screens.idle();
        }
        clickText(options, "Bacon");
        waitFor(() -> texts(page).contains("$10.24"));
    }

    @Test
    public void addingToTheBagCreatesTheServerCartAndCountsTheItem() throws Exception {
        openTurkeySandwich();
        ((ProductDetailPage) order.getPresenter().getCurrentChild().getView()).binding.mPresenter.addButton.performClick();
        Intent restarted = null;
        for (int i = 0; i < 100 && restarted == null; i++) {
            Screens.idle();
            restarted = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no error after the add", dialog == null || !dialog.isShowing());
        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        String cartId = services.getStorage().getCartSession();
        OrderFreshCartSummaryResponse cart = services.getOrderPlatform().cartSummary(cartId, services.getStorage(), "").toBlocking().single();
        assertEquals(1, cart.getCartItems().size());
        assertEquals("1002", cart.getCartItems().get(0).getProductId());
        assertEquals(1, cart.getCartItems().get(0).getQuantity());

        OrderActivity menuAgain = (OrderActivity) Screens.start(restarted);
        TextView bagCount = menuAgain.findViewById(R.id.bagText);
        waitFor(() -> bagCount.getText().toString().equals("1"));
    }

    /** The menu's first category, then its first product: the details page once its price shows. */
    private View openTurkeySandwich() throws Exception {
        RecyclerView menu = order.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getAdapter() != null);
        clickText(menu, "Sandwiches");
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof CategoryPresenter);
        RecyclerView products = order.findViewById(R.id.product_list);
        waitFor(() -> products.getAdapter() != null);
        assertEquals(List.of("Turkey Sandwich", "Veggie Sandwich"), texts(products));

        clickText(products, "Turkey Sandwich");
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof ProductDetailsPresenter);
        View page = ((View) order.getPresenter().getCurrentChild().getRenderer().getView());
        waitFor(() -> texts(page).contains("$8.99"));
        return page;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Screens.idle();
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    /** A tap on the row that shows the text (the nearest view that takes clicks). */
    private static void clickText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The non-empty texts shown under the view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
