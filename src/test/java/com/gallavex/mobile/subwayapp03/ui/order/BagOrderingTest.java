/*
 * Each test starts from a store's menu, opened in @Before against a server whose clock is pinned,
 * and drives the order screen through its presenter's current child and views found by their
 * texts. Product pages are reached through the category and product lists, options are tapped by
 * their labels, and the bag is reached through the store menu's searchIcon. Prices are checked
 * both in the texts on screen and in the cart summary the order platform returns for the stored
 * session. Every wait goes through waitFor, which idles the app for up to 400 rounds and then
 * fails if the condition is still unmet.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.ui.Screens;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.combo.ProductCustomizerPresenter;
import app.menu2.StoreMenuFragment;
import app.productdetails.ProductDetailPage;
import app.productdetails.ProductDetailsPresenter;
import server.StubServer;

/**
 * The member's way from a store's menu into the bag: a product customised and priced as its page says, made a meal,
 * two products added, then quantities changed and one removed in the bag (the store's 11:00, when meals are sold).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class BagOrderingTest {

    /**
     * Started in openMenu and stopped in stopServer, so each test gets its own server.
     */
    private StubServer server;
    /**
     * The order screen left open by openMenu; tests that add from the menu move on to the
     * OrderActivity the app starts next.
     */
    private OrderActivity order;

    @Before
    public void openMenu() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // The fixed clock gives every test the same time of day, so the meal offer shows whenever
        // the tests run.
        server.setClock(Clock.fixed(Instant.parse("2026-06-03T15:00:00Z"), ZoneOffset.UTC));
        // Start order on the home: Harbour Street in the store finder, then its menu
        order = Screens.startOrderAtHarbourStreet(Screens.signInDemoUser());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The 6 inch toasted with bacon: 5.49 plus the bacon's 1.25 gives the 6.74 checked on the page
     * and as the cart item's unit price.
     */
    @Test
    public void sizeToastingAndAnExtraArePricedAsThePageSays() throws Exception {
        View page = openProduct(order, "Sandwiches", "Turkey Sandwich");
        RecyclerView sizes = page.findViewById(R.id.product_chooseSize_recyclerView);
        // The first size row is tapped; the prices that follow show it is the 6 inch.
        clickable(sizes.getChildAt(0)).performClick();
        // the meal card follows the size: the 6 inch 5.49 and the meal 2.49
        waitFor(() -> texts(page).contains("5.49$") && texts(page).contains("7.98$ \u2022 "));
        RecyclerView options = page.findViewById(R.id.recyclerViewParentProductDetail);
        scrollTo(options, "White");
        // White is tapped only when Toasted is not yet shown, to make the toasting choices
        // reachable; otherwise it is left alone.
        if (find(options, "Toasted") == null) {
            clickText(options, "White");
        }
        clickText(options, "Toasted");
        scrollTo(options, "Bacon");
        clickText(options, "Bacon");
        waitFor(() -> texts(page).contains("6.74$"));

        // The first cart item is read from the server once the add has produced a non-empty cart.
        CartItem item = addToBag(order).getCartItems().get(0);
        assertEquals("1001", item.getProductId());
        // The unit price is a double, so it is compared within 0.001.
        assertEquals(6.74, item.getUnitPrice(), 0.001);
        List<String> chosen = new ArrayList<>();
        item.getOptions().forEach(option -> chosen.add(option.getOptionName()));
        assertTrue(chosen.toString(), chosen.containsAll(List.of("Toasted", "Bacon")));
    }

    /**
     * Makes the toasted footlong a meal: the customiser's side and drink are chosen, then the last
     * Make it a meal button on screen adds it.
     */
    @Test
    public void aMealTakesItsSideAndDrinkWithTheirUpcharges() throws Exception {
        View page = openProduct(order, "Sandwiches", "Turkey Sandwich");
        // its bread toasted (the meal's add names the bread with its toasting)
        RecyclerView options = page.findViewById(R.id.recyclerViewParentProductDetail);
        scrollTo(options, "White");
        if (find(options, "Toasted") == null) {
            clickText(options, "White");
        }
        clickText(options, "Toasted");
        clickText(page, "Make it a Meal");
        ((ProductDetailPage) order.getPresenter().getCurrentChild().getView()).binding.mPresenter.addButton.performClick();
        // The page's add button opens the meal customiser rather than the bag, and the wait checks
        // this by the presenter's type.
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof ProductCustomizerPresenter);
        View screen = order.getWindow().getDecorView();
        waitFor(() -> find(screen, "Oatmeal Raisin Cookie") != null);
        clickText(screen, "Oatmeal Raisin Cookie");
        clickText(screen, "Continue");
        waitFor(() -> find(screen, "Fountain Drink Large") != null);
        clickText(screen, "Fountain Drink Large");
        // Several views may read "Make it a meal"; the last one in depth-first order is tapped.
        List<View> meal = all(screen, "Make it a meal");
        clickable(meal.get(meal.size() - 1)).performClick();

        OrderFreshCartSummaryResponse cart = cartOnceAdded();
        // footlong 8.99, the meal 2.49, oatmeal cookie +0.20 and large drink +0.50
        assertEquals(12.18, cart.getCartItems().get(0).getUnitPrice(), 0.001);
        // The two combo items are the cookie and the drink.
        assertEquals(2, cart.getCartItems().get(0).getCombo().getComboItems().size());
        List<String> chosen = new ArrayList<>();
        cart.getCartItems().get(0).getOptions().forEach(option -> chosen.add(option.getOptionName()));
        assertTrue(chosen.toString(), chosen.contains("Toasted"));
        // the menu the app starts again counts the meal in its bag
        TextView count = Screens.next(OrderActivity.class).findViewById(R.id.bagText);
        waitFor(() -> count.getText().toString().equals("1"));
        assertEquals("1", count.getText().toString());
    }

    /**
     * Footlong 8.99 and veggie 6 inch 4.49 make 13.48, which with 8.875 % tax is 14.676, shown
     * rounded as 14.68.
     */
    @Test
    public void twoProductsAddedFromTheMenuAreInTheBag() throws Exception {
        // Each add returns the menu the app restarts on, so the second product is added from that
        // new activity.
        OrderActivity again = addFromMenu(order, "Turkey Sandwich");
        OrderActivity third = addFromMenu(again, "Veggie Sandwich");
        TextView count = third.findViewById(R.id.bagText);
        waitFor(() -> count.getText().toString().equals("2"));
        String bag = texts(openBag(third)).toString();
        assertTrue(bag, bag.contains("TURKEY SANDWICH FOOTLONG") && bag.contains("VEGGIE SANDWICH 6 INCH"));
        assertTrue(bag, bag.contains("Place order 14.68$"));
    }

    @Test
    public void moreAndRemoveInTheBagChangeItsTotal() throws Exception {
        View bag = openBag(addFromMenu(addFromMenu(order, "Turkey Sandwich"), "Veggie Sandwich"));
        // The first quantity_more in view order is the footlong's, as the (x2) label below
        // confirms.
        bag.findViewById(R.id.quantity_more).performClick();
        // two footlongs 17.98 and the veggie 4.49, with 8.875 % tax
        waitFor(() -> texts(bag).contains("Place order 24.46$"));
        assertTrue(texts(bag).contains("TURKEY SANDWICH FOOTLONG (x2)"));
        // The second Remove on screen is the veggie's; removing it leaves two footlongs, 17.98
        // with tax, which is 19.5757 and shown as 19.58.
        clickable(all(bag, "Remove").get(1)).performClick();
        Screens.idle();
        // The removal asks for confirmation in a dialog, whose own Remove button is tapped.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove");
        waitFor(() -> texts(bag).contains("Place order 19.58$"));
        assertTrue(!texts(bag).contains("VEGGIE SANDWICH 6 INCH"));
    }

    /**
     * Editing the footlong in the bag and adding bacon must update that line rather than add one:
     * a single item at 8.99 + 1.25 = 10.24.
     */
    @Test
    public void aSubEditedInTheBagIsUpdatedThere() throws Exception {
        OrderActivity menu = addFromMenu(order, "Turkey Sandwich");
        View bag = openBag(menu);
        // the sub's Edit (the first is the pickup time's), Bacon on its page, then its Add to bag
        clickable(all(bag, "Edit").get(1)).performClick();
        waitFor(() -> menu.getPresenter().getCurrentChild() instanceof ProductDetailsPresenter);
        View page = (View) menu.getPresenter().getCurrentChild().getRenderer().getView();
        RecyclerView options = page.findViewById(R.id.recyclerViewParentProductDetail);
        // The adapter must exist and the footlong's 8.99 must show before the options are
        // scrolled.
        waitFor(() -> options.getAdapter() != null && texts(page).contains("8.99$"));
        // the member reads the page before a tap (its rows drop taps in their first 400 ms)
        for (long until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; ) {
            Screens.idle();
        }
        scrollTo(options, "Bacon");
        clickText(options, "Bacon");
        ((ProductDetailPage) menu.getPresenter().getCurrentChild().getView()).binding.mPresenter.addButton.performClick();
        // The bag shows the bacon's +1.25 once the edited line is back.
        waitFor(() -> texts(bag).contains("+1.25$"));
        List<CartItem> items = cartOnceAdded().getCartItems();
        assertEquals(1, items.size());
        assertEquals(10.24, items.get(0).getUnitPrice(), 0.001);
    }

    /** The category, then the product: its page once the store's meal card is on it. */
    private static View openProduct(OrderActivity order, String category, String product) throws Exception {
        // Every call expects the warning to appear again and fails in waitFor if it does not.
        answerSodiumWarning();
        RecyclerView menu = order.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getAdapter() != null && find(menu, category) != null);
        clickText(menu, category);
        // The product list exists only after the category tap, so its null check comes before the
        // search.
        waitFor(() -> order.findViewById(R.id.product_list) != null && find(order.findViewById(R.id.product_list), product) != null);
        clickText(order.findViewById(R.id.product_list), product);
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof ProductDetailsPresenter);
        // The page's root view; the texts and taps below are scoped to it.
        View page = (View) order.getPresenter().getCurrentChild().getRenderer().getView();
        waitFor(() -> find(page, "Make it a Meal") != null);
        // the member reads the page before a tap: the meal card drops taps in its first 400 ms (MasterPromotionAdapter)
        for (long until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; ) {
            Screens.idle();
        }
        return page;
    }

    /** Add to bag on the page, then the menu the app restarts on. */
    private static OrderActivity addFromMenu(OrderActivity order, String product) throws Exception {
        openProduct(order, "Sandwiches", product);
        ((ProductDetailPage) order.getPresenter().getCurrentChild().getView()).binding.mPresenter.addButton.performClick();
        return (OrderActivity) Screens.next(OrderActivity.class);
    }

    private static OrderFreshCartSummaryResponse addToBag(OrderActivity order) throws Exception {
        ((ProductDetailPage) order.getPresenter().getCurrentChild().getView()).binding.mPresenter.addButton.performClick();
        // Unlike addFromMenu, this returns the server's cart instead of the next menu.
        return cartOnceAdded();
    }

    /** The server's cart once the app has put the item in it. */
    private static OrderFreshCartSummaryResponse cartOnceAdded() throws Exception {
        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        // The session must exist before the cart can be asked for, and the summary is fetched
        // again each round until it holds an item.
        waitFor(() -> services.getStorage().getCartSession() != null && !cart(services).getCartItems().isEmpty());
        return cart(services);
    }

    private static OrderFreshCartSummaryResponse cart(SubwayApplication.AppComponent services) {
        // Blocks for the single summary emitted for the stored cart session.
        return services.getOrderPlatform().cartSummary(services.getStorage().getCartSession(), services.getStorage(), "").toBlocking().single();
    }

    /** The bag icon of the menu: the bag screen once its total shows. */
    private static View openBag(OrderActivity menu) throws Exception {
        // The menu may still be restarting, so the current child's view must first be the store
        // menu fragment.
        waitFor(() -> menu.getPresenter().getCurrentChild().getView() instanceof StoreMenuFragment);
        answerSodiumWarning();
        ((StoreMenuFragment) menu.getPresenter().getCurrentChild().getView()).storeMenuBinding.searchIcon.performClick();
        View root = menu.getWindow().getDecorView();
        // The bag counts as open once any shown text starts with "Place order", the button that
        // carries the total.
        waitFor(() -> texts(root).stream().anyMatch(text -> text.startsWith("Place order")));
        return root;
    }

    /** The store's sodium warning, which its menu shows once bound (Springfield's stores), answered with Cancel. */
    private static void answerSodiumWarning() throws InterruptedException {
        // A showing dialog that contains the sodium text is required, so an older dialog still
        // reported as latest does not count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This item has a high sodium content.") != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cancel");
    }

    private static void scrollTo(RecyclerView list, String text) throws InterruptedException {
        // Scrolls position by position from the top until the text is among the bound rows or the
        // end is reached; a text already on screen ends the loop at once.
        for (int position = 0; find(list, text) == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            Screens.idle();
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After up to 400 idle rounds the condition is read once more for the assertion, so a
        // success on the last round still passes.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Screens.idle();
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    /** A tap on the view that shows the text: its own click, its row's, or the first one in its row. */
    private static void clickText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        clickable(view).performClick();
        Screens.idle();
    }

    private static View clickable(View view) {
        View row = view;
        // Climbs while the view has no listener, stopping below a RecyclerView so the climb never
        // leaves the row.
        while (!row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // If no listener was found on the way up, the row's first clickable descendant is used, or
        // null when it has none.
        return row.hasOnClickListeners() ? row : firstClickable(row);
    }

    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first match in depth-first, parent-first order.
     */
    private static View find(View root, String text) {
        List<View> found = all(root, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views with the text, in order. */
    private static List<View> all(View view, String text) {
        List<View> found = new ArrayList<>();
        // isShown also requires every ancestor to be visible, so hidden copies of a label are not
        // matched.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), text));
        }
        return found;
    }

    /** The non-empty texts shown under the view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only VISIBLE counts: an INVISIBLE or GONE view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
