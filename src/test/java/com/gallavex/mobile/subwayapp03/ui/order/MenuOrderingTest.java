/*
 * Robolectric tests of the ordering flow. The setup starts a local server, signs in, goes from the
 * home to the store finder, picks its first store and taps Start order again, which leaves an
 * OrderActivity in order for every test. Started screens do not run by themselves. next and
 * nextIntent take queued intents until one names the wanted activity class, and Screens.start then
 * runs it. The tests move through the menu's lists with helpers that search the view tree for a
 * text or a drawable resource, and waitFor idles the main looper until a condition holds. Teardown
 * puts back the JVM-wide time zone and device location, then stops the server.
 */
package com.gallavex.mobile.subwayapp03.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.ModifierOptions;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.freshMenuResponse.OptionAttribute;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.customizer.CustomizerActivity;
import com.gallavex.mobile.subwayapp03.ui.customizer.common.CustomizerAdapter;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationActivity;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryView;
import com.gallavex.mobile.subwayapp03.ui.order.pdpImpressum.PdpImpressumActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.HomeNavigationView;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.bread.ModifierOptionPresenter;
import app.checkout.CheckoutPresenter;
import app.menu.CategoryPresenter;
import app.menu.ProductsView;
import app.menu2.StoreMenuPresenter;
import app.ui.storelocator.StoreListAdapter;
import app.productdetails.ProductDetailPage;
import app.productdetails.ProductDetailsPresenter;
import location.internal.FusedLocationClient;
import modifier.ModifierActivityView;
import server.StubServer;

/**
 * Ordering from a store's menu, opened from the home's Start order once the store finder has chosen the store, with the
 * stand-in server behind it (its clock in an afternoon, when the store is open).
 */
@RunWith(RobolectricTestRunner.class)
public class MenuOrderingTest {

    /**
     * Started first in openMenu and stopped last in stopServer, so it serves every request a test
     * makes.
     */
    private StubServer server;
    /**
     * The ordering screen that each test starts from, reached through the store finder in
     * openMenu.
     */
    private OrderActivity order;
    /**
     * The home's Start order button. It is kept so a test that backs out to the home can tap it
     * again and get a fresh menu.
     */
    private View startOrder;
    /**
     * Read when the test instance is built, before any test changes the default.
     * TimeZone.setDefault is JVM-wide, so without the reset in stopServer a shifted zone would
     * carry into later tests.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();

    @Before
    public void openMenu() throws Exception {
        // The server has to be listening before the sign-in, because every screen after it asks
        // the server for data.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.storesOpen(server);
        // the member at 12 Harbour Street taps Start order on the home, picks the nearest store, then Start order again
        Screens.phoneAtHarbourStreet();
        // Signing in returns the home activity, whose presenter's view holds the Start order
        // button.
        BaseBottomNavActivity home = (BaseBottomNavActivity) Screens.signInDemoUser();
        // Lets the home finish loading before its button is read and tapped.
        Screens.idle();
        startOrder = ((HomeNavigationView) home.presenter.getView()).homeBinding.button;
        startOrder.performClick();
        // next skips any queued screens of other types, so the finder is taken even if other
        // intents were queued ahead of it.
        StoreFinderView finder = (StoreFinderView) ((StoreFinderActivity) next(StoreFinderActivity.class)).presenter23.getView();
        // waitFor fails the test if the finder has not listed three stores after 400 idles.
        waitFor(() -> finder.stores.size() == 3);
        // The list has to be measured and laid out with explicit bounds before it binds any rows.
        // Without this, findViewHolderForAdapterPosition has no holder to return. The 5000-pixel
        // height leaves room for every row.
        finder.binding.storeList.measure(0, 0);
        finder.binding.storeList.layout(0, 0, 1080, 5000);
        ((StoreListAdapter.StoreViewHolder) finder.binding.storeList.findViewHolderForAdapterPosition(0)).binding.rowF.performClick();
        finder.binding.startOrderButton.performClick();
        // With a store now chosen, the next tap on the home's button leads to the menu and not to
        // the finder.
        Screens.idle();
        startOrder.performClick();
        order = (OrderActivity) next(OrderActivity.class);
    }

    @After
    public void stopServer() {
        TimeZone.setDefault(deviceZone);
        // Clears the device location so no position carries into the next test.
        FusedLocationClient.setDeviceLocation(null);
        server.stop();
    }

    @Test
    public void menuShowsTheStoresCategoriesAndBestSellers() throws Exception {
        RecyclerView menu = order.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getAdapter() != null);
        // texts collects the visible texts depth-first in child order, so this checks both which
        // categories are shown and their order.
        assertEquals(List.of("Sandwiches", "Salads", "Drinks", "Sides", "Breakfast"), texts(menu));
        RecyclerView bestSellers = order.findViewById(R.id.fav_recycler);
        // The best-seller carousel fills its adapter separately from the category list, so it gets
        // its own wait.
        waitFor(() -> bestSellers.getAdapter() != null);
        // the first of the best-seller category the app config names, in a carousel
        assertEquals("Turkey Sandwich", texts(bestSellers).get(0));
    }

    @Test
    public void aProductShowsItsPriceCaloriesAndAllergenLink() throws Exception {
        View page = openTurkeySandwich();
        assertTrue(texts(page).containsAll(List.of("Turkey Sandwich", "Sliced turkey on fresh bread.", "560")));
        // each size with its name, price and calories
        assertEquals(List.of("6 inch", "5.49$", "280 Cal", "Footlong", "8.99$", "560 Cal"), texts(page.findViewById(R.id.product_chooseSize_recyclerView)));
        // the allergen page of the app config's disclaimer opens in the phone's browser
        Uri allergens = Uri.parse("http://127.0.0.1:8089/digital/Nutrition/allergens.pdf");
        // Robolectric's package manager resolves no activity for a view intent unless it is told
        // to. Registering this ResolveInfo for exactly this intent lets the app find a handler for
        // the allergen link.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, allergens), browser);
        page.findViewById(R.id.allergen_nutrition_top_view).performClick();
        // Other intents may have been queued before the browser's, so the loop takes intents until
        // the first view intent comes.
        Intent opened = Screens.nextIntent();
        while (!Intent.ACTION_VIEW.equals(opened.getAction())) {
            opened = Screens.nextIntent();
        }
        assertEquals(allergens, opened.getData());
    }

    @Test
    public void aPackagedProductsInformationShowsItsAllergensAndIngredients() throws Exception {
        RecyclerView menu = order.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getAdapter() != null);
        // The cookie is in Sides, so this test goes through the category itself and does not use
        // openTurkeySandwich.
        clickText(menu, "Sides");
        RecyclerView products = order.findViewById(R.id.product_list);
        waitFor(() -> products.getAdapter() != null && find(products, "Cookie") != null);
        clickText(products, "Cookie");
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof ProductDetailsPresenter);
        View page = ((View) order.getPresenter().getCurrentChild().getRenderer().getView());
        // The calorie count showing is the sign that the details page has bound its product.
        waitFor(() -> texts(page).contains("210"));
        page.findViewById(R.id.pdp_product_information_impressum).performClick();
        Activity information = next(PdpImpressumActivity.class);
        // The allergens come as one text with one per line, and the ingredients as one
        // comma-separated text.
        assertTrue(texts(information.getWindow().getDecorView()).containsAll(List.of("Wheat\nMilk\nEgg", "Flour, Chocolate chips, Butter")));
    }

    @Test
    public void theCustomiseLinkPutsTheSubInTheBag() throws Exception {
        // a link to the turkey sandwich's customiser (category 1, master product 10), opened from outside the app
        Screens.view(Uri.parse("tuki://product/1/10/10/customize"));
        // The link first opens the menu screen and then queues the customiser, so the menu has to
        // be started before the customiser can be reached.
        next(OrderActivity.class);
        Activity customiser = next(CustomizerActivity.class);
        // The Lettuce option showing means the customiser's options have loaded.
        Screens.waitFor(customiser, "Lettuce");
        View add = Screens.find(customiser.getWindow().getDecorView(), "Add to bag | Turkey Sandwich");
        // getGlobalVisibleRect returns true only if some of the button is inside the window, so
        // this checks it is really on the screen and not merely in the view tree.
        assertTrue("Add to bag is on the screen", add.getGlobalVisibleRect(new android.graphics.Rect()));
        add.performClick();
        // The confirmation dialog appears after the add goes to the server, so the wait holds
        // until a dialog with the checkout button exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Go to checkout") != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Go to checkout");
        // The menu intent is only taken off the queue here and not started. The cart is then read
        // straight from the server.
        nextIntent(OrderActivity.class);
        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        // The cart id is the one the app stored when the add created the server cart.
        // toBlocking().single() waits for the one response.
        OrderFreshCartSummaryResponse cart = services.getOrderPlatform().cartSummary(services.getStorage().getCartSession(), services.getStorage(), "").toBlocking().single();
        // The cart item's name joins the product's name with the size that was chosen, here the
        // default 6 inch.
        assertEquals("Turkey Sandwich 6 inch", cart.getCartItems().get(0).getProductName());
    }

    @Test
    public void theCustomiserGetsTheProductAsAndroidHandsItOver() throws Exception {
        Screens.view(Uri.parse("tuki://product/1/10/10/customize"));
        next(OrderActivity.class);
        // on a phone the screen's extras, the product among them, reach it through a parcel
        Intent intent = nextIntent(CustomizerActivity.class);
        // Writing the intent into a parcel and reading it back copies what a real device does
        // between screens. A product extra that does not survive parcelling fails here, where a
        // plain started intent would not.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading has to start again from the beginning of the parcel, because writing left the
        // position at its end.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the app's class loader, the parcelled extras could not be turned back into the
        // app's own types when the customiser reads them.
        delivered.setExtrasClassLoader(CustomizerActivity.class.getClassLoader());
        Activity customiser = Screens.start(delivered);
        Screens.waitFor(customiser, "Lettuce");
        assertTrue(texts(customiser.getWindow().getDecorView()).contains("Add to bag | Turkey Sandwich"));
    }

    @Test
    public void theBreadConfirmedWithNeitherToggleTappedKeepsItsToasting() throws Exception {
        Screens.view(Uri.parse("tuki://product/1/10/10/customize"));
        next(OrderActivity.class);
        CustomizerActivity customiser = (CustomizerActivity) next(CustomizerActivity.class);
        Screens.waitFor(customiser, "Lettuce");
        // the customiser's bread step on the sub's toasted bread, confirmed with neither toasted nor panini pressed tapped
        ModifierOptionPresenter breadStep = customiser.presenter.breadStep;
        ModifierOptions bread = breadStep.getOptions().stream().filter(ModifierOptions::isBread).findFirst().get();
        // The attribute starts as TOASTED with false. bindOption and commitAttribute then run as a
        // confirm does when no toggle has been tapped, and the name has to come out unchanged.
        bread.selectedAttribute = new OptionAttribute(OptionAttribute.Name.TOASTED, false);
        breadStep.bindOption(bread, true);
        breadStep.commitAttribute();
        assertEquals(OptionAttribute.Name.TOASTED, bread.selectedAttribute.getName());
    }

    @Test
    public void theSubsBreadIsTheLastRowOfItsCustomiser() throws Exception {
        Screens.view(Uri.parse("tuki://product/1/10/10/customize"));
        next(OrderActivity.class);
        CustomizerActivity customiser = (CustomizerActivity) next(CustomizerActivity.class);
        Screens.waitFor(customiser, "Lettuce");
        // the sub takes extras, so its one bread row is the top bun, after the sauce, vegetables and cheese
        RecyclerView rows = ((ModifierActivityView) customiser.presenter.modifiersStep.getView()).binding.optionsList;
        // Each row shows two texts: the option's name, then its group and name. The ten texts are
        // therefore five rows, with bread fifth, and subList throws if the list shows fewer than
        // ten texts.
        assertEquals(List.of("Mustard", "Sauces: Mustard", "Lettuce", "Vegetables: Lettuce", "Tomato", "Vegetables: Tomato",
                "Cheddar", "Cheese: Cheddar", "White", "Bread: White"), texts(rows).subList(0, 10));
    }

    @Test
    public void theBreadRowFollowsAFingerSwipingRight() throws Exception {
        Screens.view(Uri.parse("tuki://product/1/10/10/customize"));
        next(OrderActivity.class);
        CustomizerActivity customiser = (CustomizerActivity) next(CustomizerActivity.class);
        Screens.waitFor(customiser, "Lettuce");
        RecyclerView rows = ((ModifierActivityView) customiser.presenter.modifiersStep.getView()).binding.optionsList;
        // the member puts a finger on the bread's row and moves it to the right
        View row = rows.findContainingItemView(find(rows, "White"));
        // The finger lands 20 pixels inside the row's left edge, halfway down. The four moves then
        // go 25 pixels each at 16 ms apart, so it ends 100 pixels to the right after 64 ms.
        float x = row.getLeft() + 20, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x + step * 25, y, 0));
        }
        // the frame the phone then draws
        rows.draw(new Canvas(Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888)));
        CustomizerAdapter.ModifierViewHolder bread = (CustomizerAdapter.ModifierViewHolder) rows.getChildViewHolder(row);
        assertTrue("the row moved right", bread.getContainer().getTranslationX() > 0);
    }

    @Test
    public void choosingAnExtraChangesThePrice() throws Exception {
        View page = openTurkeySandwich();
        RecyclerView options = page.findViewById(R.id.recyclerViewParentProductDetail);
        // Bacon may be below the visible rows. The loop scrolls one position at a time and idles
        // so new rows are bound, and it stops when Bacon is found or the adapter has no more
        // positions.
        for (int position = 0; find(options, "Bacon") == null && position < options.getAdapter().getItemCount(); position++) {
            options.scrollToPosition(position);
            Screens.idle();
        }
        // the member reads the page before a tap (its option rows drop taps in the first 400 ms after the list is made)
        for (long until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; ) Screens.idle();
        clickText(options, "Bacon");
        // 10.24 is the footlong's 8.99 plus 1.25 for bacon.
        waitFor(() -> texts(page).contains("10.24$"));
    }

    @Test
    public void addingToTheBagCreatesTheServerCartAndCountsTheItem() throws Exception {
        View page = openTurkeySandwich();
        // two footlongs: + twice and − once (the − is off at 1), the price following the count
        tap(page, R.drawable.more_green);
        tap(page, R.drawable.more_green);
        // Count 1 at 8.99, so two taps on + give 3 × 8.99 = 26.97.
        waitFor(() -> texts(page).containsAll(List.of("3", "26.97$")));
        tap(page, R.drawable.less_green);
        // One tap on − gives 2 × 8.99 = 17.98, the count and price that go into the bag.
        waitFor(() -> texts(page).containsAll(List.of("2", "17.98$")));
        ((ProductDetailPage) order.getPresenter().getCurrentChild().getView()).binding.mPresenter.addButton.performClick();
        // Adding restarts the menu screen. Its intent is kept and started only after the cart has
        // been checked on the server.
        Intent restarted = nextIntent(OrderActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog shown here would be an error, so the check passes when there is no dialog or
        // the last one is closed.
        assertTrue("no error after the add", dialog == null || !dialog.isShowing());
        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        String cartId = services.getStorage().getCartSession();
        OrderFreshCartSummaryResponse cart = services.getOrderPlatform().cartSummary(cartId, services.getStorage(), "").toBlocking().single();
        assertEquals(1, cart.getCartItems().size());
        // One line for the footlong's product id, with a quantity of 2 and not two lines of 1.
        assertEquals("1002", cart.getCartItems().get(0).getProductId());
        assertEquals(2, cart.getCartItems().get(0).getQuantity());

        OrderActivity menuAgain = (OrderActivity) Screens.start(restarted);
        TextView bagCount = menuAgain.findViewById(R.id.bagText);
        // The restarted menu's bag badge counts the quantity, so it shows 2 even though there is
        // one cart line.
        waitFor(() -> bagCount.getText().toString().equals("2"));
    }

    @Test
    public void eachProductOpenedAfterAnotherOffersItsOwnMeal() throws Exception {
        View turkey = openTurkeySandwich();
        // The turkey sandwich offers its meal at 11.48, shown with a trailing bullet.
        waitFor(() -> texts(turkey).contains("11.48$ \u2022 "));
        // The cookie has no meal at all. The check fails if the turkey's offer stayed on the page.
        View cookie = backAndOpen("Sides", "Cookie", "210");
        assertTrue(texts(cookie).toString(), !texts(cookie).contains("Make it a combo") && !texts(cookie).contains("Make it a Meal"));
        View veggie = backAndOpen("Sandwiches", "Veggie Sandwich", "4.49$");
        // The veggie sandwich has to show its own meal price, 6.98, not the turkey's.
        waitFor(() -> texts(veggie).containsAll(List.of("Make it a Meal", "6.98$ \u2022 ")));
    }

    @Test
    public void theFountainDrinkOpenedAfterTwoCookiesShowsItsOwnLinksAndCount() throws Exception {
        View cookie = open("Sides", "Cookie", "210");
        assertTrue(texts(cookie).contains("Product information"));
        tap(cookie, R.drawable.more_green);
        // 2 × 0.99 = 1.98 after one tap on +.
        waitFor(() -> texts(cookie).containsAll(List.of("2", "1.98$")));
        View drink = backAndOpen("Drinks", "Fountain Drink", "150");
        // the cookie's Product information link and count are not the drink's: its count is 1, its − off
        assertTrue(texts(drink).toString(), !texts(drink).contains("Product information") && texts(drink).contains("1") && !texts(drink).contains("2"));
        // withArt finds the − by its drawable, and at count 1 it has to be off.
        assertTrue("the − is off", !withArt(drink, R.drawable.less_green).isEnabled());
    }

    @Test
    public void theCategorysStoreAddressOpensTheStoreFinderOnItsPickupTab() throws Exception {
        // the member picks up, and taps the store's address above the category to choose another store
        openCategory("12 Harbour Street, Springfield, NY 10001").binding.footerText.performClick();
        StoreFinderActivity finder = (StoreFinderActivity) next(StoreFinderActivity.class);
        assertTrue("the pickup tab is chosen", !((StoreFinderView) finder.presenter23.getView()).isDeliveryTabSelected());
    }

    @Test
    public void theCategorysBagIconOpensTheBag() throws Exception {
        ProductsView category = openCategory("12 Harbour Street, Springfield, NY 10001");
        // Tapping backIcon makes the checkout presenter the menu's current child.
        category.binding.backIcon.performClick();
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof CheckoutPresenter);
    }

    @Test
    public void theCategorysSearchIconGoesBackToTheMenu() throws Exception {
        ProductsView category = openCategory("12 Harbour Street, Springfield, NY 10001");
        // Tapping favoriteIcon puts the store menu presenter back as the current child.
        category.binding.favoriteIcon.performClick();
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof StoreMenuPresenter);
    }

    @Test
    @Config(shadows = Screens.Up.class)
    public void theCategorysDeliveryAddressOpensTheStoreFinder() throws Exception {
        // from the category's store address, the member has the nearest store deliver to 250 Park Row: the finder's
        // Delivery tab, the store and Start order, "Park Row" picked on the delivery screen and saved, the store again and
        // Deliver to this address
        openCategory("12 Harbour Street, Springfield, NY 10001").binding.footerText.performClick();
        StoreFinderActivity finder = (StoreFinderActivity) next(StoreFinderActivity.class);
        // Choosing the Delivery tab before Start order sends the nearest store on to the delivery
        // address screen and not to the menu.
        Screens.click(finder, "Delivery");
        startOrderAtTheNearestStore((StoreFinderView) finder.presenter23.getView());
        DeliveryView typed = (DeliveryView) ((DeliveryLocationActivity) next(DeliveryLocationActivity.class)).presenter.getView();
        // The street is set on the focused field, as typing would set it.
        typed.binding.confirmInput.requestFocus();
        typed.binding.confirmInput.setText("Park Row");
        RecyclerView suggestions = typed.binding.recycler;
        waitFor(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        // The suggestion list is laid out by hand so its first row exists as a child that can be
        // tapped.
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 400, 4000);
        suggestions.getChildAt(0).performClick();
        // Picking the suggestion fills in its zip code, and this wait holds until the form shows
        // it.
        waitFor(() -> "10003".equals(typed.binding.zipInput.getText().toString()));
        typed.binding.submitButton.performClick();
        // Screens.up() gives the activity the app returns to after the address is saved, here the
        // store finder, where the store is chosen once more.
        startOrderAtTheNearestStore((StoreFinderView) ((StoreFinderActivity) Screens.up()).presenter23.getView());
        // Choosing the store for delivery asks in a dialog whether to deliver to the saved
        // address.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Deliver to this address");
        // back on the menu, Sandwiches again, and a tap on the address the category says it delivers to
        order.onBackPressed();
        // With delivery set, the footer shows the delivery address in its own format.
        openCategory("250 Park Row Springfield, NY 10003, US").binding.footerText.performClick();
        StoreFinderActivity again = (StoreFinderActivity) next(StoreFinderActivity.class);
        assertTrue("the delivery tab is chosen", ((StoreFinderView) again.presenter23.getView()).isDeliveryTabSelected());
    }

    @Test
    public void nearClosingTimeTheMenuSaysUntilWhenItTakesOrders() throws Exception {
        // the phone's clock 40 minutes before Harbour Street closes today (22:00 Monday to Thursday, 23:00 Friday and
        // Saturday, 21:00 Sunday); its orders close 30 minutes before (its cut-off and preparation time)
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        // 0 means no day has matched yet. Each closing hour is 21 or more, so a match always ends
        // the loop.
        int closing = 0;
        // Days are tried from yesterday onward. Their targets are 24 hours apart and each window
        // is 28 hours wide, so some day always falls within 14 hours of now.
        for (int days = -1; closing == 0; days++) {
            LocalDate day = now.toLocalDate().plusDays(days);
            int hour = switch (day.getDayOfWeek()) { case FRIDAY, SATURDAY -> 23; case SUNDAY -> 21; default -> 22; };
            // Minutes from the current UTC clock to 40 minutes before that day's closing. Negative
            // means the target is earlier than the UTC clock.
            long minutes = Duration.between(now.toLocalDateTime(), day.atTime(hour, 0).minusMinutes(40)).toMinutes();
            if (Math.abs(minutes) < 14 * 60) {
                // An offset of that many minutes moves the local clock onto the target. For
                // example, at 10:00 UTC on a Monday, Sunday's target of 20:20 is −820 minutes
                // away, so the offset is −13:40 and the local time becomes Sunday 20:20 with
                // closing 21.
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) minutes * 60)));
                closing = hour;
            }
        }
        // back to the home, and Start order again
        order.onBackPressed();
        Screens.idle();
        startOrder.performClick();
        Activity menu = next(OrderActivity.class);
        RecyclerView categories = menu.findViewById(R.id.menu_recycler);
        waitFor(() -> categories.getAdapter() != null);
        // Orders close 30 minutes before closing, at (closing − 1):30 on the 24-hour clock, which
        // is closing − 13 in pm hours. For example, 22 gives "9:30pm".
        assertTrue(texts(menu.getWindow().getDecorView()).contains("Closing soon: " + (closing - 13) + ":30pm"));
    }

    /** The menu's first category, then its first product: the details page once its price shows. */
    private View openTurkeySandwich() throws Exception {
        RecyclerView menu = order.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getAdapter() != null);
        clickText(menu, "Sandwiches");
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof CategoryPresenter);
        RecyclerView products = order.findViewById(R.id.product_list);
        waitFor(() -> products.getAdapter() != null);
        // The exact list, in order, confirms the Sandwiches category loaded before its first
        // product is tapped.
        assertEquals(List.of("Turkey Sandwich", "Veggie Sandwich"), texts(products));

        clickText(products, "Turkey Sandwich");
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof ProductDetailsPresenter);
        View page = ((View) order.getPresenter().getCurrentChild().getRenderer().getView());
        // The page is ready once the footlong's price appears. Tests that change the price start
        // from this 8.99.
        waitFor(() -> texts(page).contains("8.99$"));
        return page;
    }

    /** The menu's first category, once it shows the store's or delivery address above its products. */
    private ProductsView openCategory(String address) throws Exception {
        RecyclerView menu = order.findViewById(R.id.menu_recycler);
        waitFor(() -> menu.getAdapter() != null);
        clickText(menu, "Sandwiches");
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof CategoryPresenter);
        ProductsView category = (ProductsView) order.getPresenter().getCurrentChild().getView();
        // The footer fills in after the category shows, so the wait holds until it matches the
        // expected address exactly.
        waitFor(() -> category.binding.footerText.getText().toString().equals(address));
        return category;
    }

    /** The store finder's first row, the store nearest the phone, and Start order, once the finder lists the stores. */
    private static void startOrderAtTheNearestStore(StoreFinderView finder) throws InterruptedException {
        // Unlike the setup, this waits for any store at all, since the nearest one is always the
        // first row.
        waitFor(() -> !finder.stores.isEmpty());
        finder.binding.storeList.measure(0, 0);
        finder.binding.storeList.layout(0, 0, 1080, 5000);
        ((StoreListAdapter.StoreViewHolder) finder.binding.storeList.findViewHolderForAdapterPosition(0)).binding.rowF.performClick();
        finder.binding.startOrderButton.performClick();
        Screens.idle();
    }

    /** The phone's back button, from the product's page to its category and on to the menu, then another product. */
    private View backAndOpen(String category, String product, String shown) throws Exception {
        // The first back goes from the product to its category. The second goes only after the
        // category is current, or it could land on the wrong screen.
        order.onBackPressed();
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof CategoryPresenter);
        order.onBackPressed();
        return open(category, product, shown);
    }

    /** The menu's category, then its product: the details page once it shows the text. */
    private View open(String category, String product, String shown) throws Exception {
        // The menu is looked up again on every poll, because after going back it may not exist yet
        // or may be a new view.
        waitFor(() -> order.findViewById(R.id.menu_recycler) != null && find(order.findViewById(R.id.menu_recycler), category) != null);
        clickText(order.findViewById(R.id.menu_recycler), category);
        waitFor(() -> order.findViewById(R.id.product_list) != null && find(order.findViewById(R.id.product_list), product) != null);
        clickText(order.findViewById(R.id.product_list), product);
        waitFor(() -> order.getPresenter().getCurrentChild() instanceof ProductDetailsPresenter);
        View page = (View) order.getPresenter().getCurrentChild().getRenderer().getView();
        waitFor(() -> texts(page).contains(shown));
        return page;
    }

    /** A tap on the page's button that shows the art, which must be on. */
    private static void tap(View page, int art) throws InterruptedException {
        View button = withArt(page, art);
        // Tapping a button that is off would do nothing and hide the failure, so it has to be on
        // first.
        assertTrue("the button is on", button.isEnabled());
        button.performClick();
        Screens.idle();
    }

    private static View withArt(View view, int art) {
        // Robolectric's drawable shadow records the resource id the drawable was made from, so
        // buttons are matched by their art and not by a text.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == art) {
            return view;
        }
        // Depth-first in child order. The first match wins, and null means no image under the view
        // shows the art.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withArt(((ViewGroup) view).getChildAt(i), art);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The next screen of the type, past those started before it (the home's location permission request among them). */
    private static Activity next(Class<? extends Activity> type) throws Exception {
        // The intent is taken off the queue and the activity it names is started and returned.
        return Screens.start(nextIntent(type));
    }

    private static Intent nextIntent(Class<? extends Activity> type) throws Exception {
        Intent intent = Screens.nextIntent();
        // Implicit intents, such as a browser or permission request, have no component and are
        // skipped. Every skipped intent is used up.
        while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            intent = Screens.nextIntent();
        }
        return intent;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, so one already true costs no idle. 400 idles
        // is the limit.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Screens.idle();
        }
        // The condition is checked one last time so the failure message comes from a plain false
        // result.
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }

    /** A tap on the row that shows the text (the nearest view that takes clicks). */
    private static void clickText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        // The matched text is often a child of the clickable row, so the walk goes up through the
        // parents to the first view with a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling lets the click's work finish before the caller looks at the screen.
        Screens.idle();
    }

    private static View find(View view, String text) {
        // The whole text has to match exactly. Unlike texts, this search also looks through hidden
        // views.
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
        // A view that is not VISIBLE hides its whole subtree, so none of its descendants' texts
        // are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out, and a text view is added before its children, which gives
        // pre-order.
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
