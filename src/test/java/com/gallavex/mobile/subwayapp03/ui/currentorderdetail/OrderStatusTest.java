/*
 * Follows a placed order through its confirmation screen: saving items as favourites, the status
 * the open screen reloads, the curbside arrival button, the reminder alarm and push messages that
 * reopen the order, and a delivery whose stages advance as the server clock moves. signIn starts
 * the stub server with the always-open store, signs in and attaches flags for the gift card
 * provider and curbside. Most tests then call pay, which builds a bag through turkeyInTheBag or
 * deliveryBag, places it and builds the confirmation with a controller kept in a field so the test
 * can drive its lifecycle. turkeyInTheBag, favoritePrompt, described, find,
 * storeOpenAroundTheClock and giftCardProvider are public static so that other tests can reuse
 * them.
 */
package com.gallavex.mobile.subwayapp03.ui.currentorderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.notification.SubwayFirebaseMessagingService;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.Delivery;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryView;
import com.gallavex.mobile.subwayapp03.ui.delivery.DeliveryLocationActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.HomeNavigationView;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.storedetails.StoreDetailsView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CheckoutFragment;
import app.menu2.StoreMenuFragment;
import app.ui.storelocator.StoreListAdapter;
import app.ui.common.AccessibleDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import location.internal.FusedLocationClient;
import server.Data;
import server.StubServer;

/**
 * An order followed from paying for it in the bag: its confirmation, status, curbside arrival and the notifications
 * that open it. The stand-in server keeps its own clock, the phone's: its store 1001 is open around the clock here,
 * so that the pickup time is always a few minutes after the phone's now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp", shadows = Screens.Up.class)
public class OrderStatusTest {

    private StubServer server;
    private Activity home;
    /**
     * Kept as a controller, not just the activity, so tests can pause, stop and resume the screen
     * to trigger alarms and reloads.
     */
    private ActivityController<CurrentOrderDetailActivity> confirmation;
    /**
     * Set in pay just before the order is placed. The order platform lookups and the push
     * message's orderID use it.
     */
    private String cartId;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT, storeOpenAroundTheClock());
        Screens.phoneAtHarbourStreet();
        home = Screens.signInDemoUser();
        TestData flags = giftCardProvider();
        // Adds the curbside flag to the same source before attaching it, so curbside fulfilment is
        // switched on for every test here.
        flags.update(flags.flag("FF-FULFILLMENT-TYPE-CURBSIDE").variation(true));
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
    }

    /** The stand-in server's data with its store 1001 open around the clock. */
    public static Data storeOpenAroundTheClock() throws Exception {
        // The path is resolved against the working directory, so the data file must be reachable
        // from where the tests run.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        JsonObject week = data.getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("hours");
        // Replaces each day's ranges in the first store's hours with the single range 00:00 to
        // 24:00.
        for (String day : week.keySet()) week.add(day, JsonParser.parseString("[[\"00:00\", \"24:00\"]]"));
        // Data.load takes a path, so the edited data goes to a fresh temp file and the shared data
        // file stays unchanged.
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return Data.load(file);
    }

    /** The gift card provider that the payment headers name, as the flag service serves it (attached by the caller). */
    public static TestData giftCardProvider() {
        TestData flags = TestData.dataSource();
        // The flag's value is a JSON object parsed into an LDValue. The caller may add more flags
        // to the returned source before attaching it, as signIn does.
        flags.update(flags.flag("FF-GIFT_CARD_PROVIDER").variation(LDValue.parse(
                "{\"apiHeaderKey\":\"X-GiftCard-Provider\",\"apiHeaderValue\":\"local\",\"giftCardServiceProvider\":\"SVS\"}")));
        return flags;
    }

    @After
    public void stop() {
        // The device location is static client state, so it is cleared here to keep it out of
        // later tests.
        FusedLocationClient.setDeviceLocation(null);
        server.stop();
    }

    @Test
    public void theConfirmationShowsThePaidOrderAndSavesItAsAFavorite() throws Exception {
        // pay returns only after the confirmation lists the sandwich.
        View screen = pay("pickup").getWindow().getDecorView();

        String shown = texts(screen);
        // texts wraps each shown text in brackets, so [5.98$ Visa 1111] has to be the whole text
        // of a single TextView.
        assertTrue(shown, shown.contains("[Turkey Sandwich 6 inch]") && shown.contains("[5.98$ Visa 1111]"));
        // A pickup order shows none of the curbside or delivery actions.
        assertFalse(shown, shown.contains("[I'm here]") || shown.contains("[Call driver]") || shown.contains("[Track delivery]"));
        // the prompt to keep the order's items as favourites: the item's heart, a name, save
        View prompt = favoritePrompt();
        described(prompt, R.string.accessibility_fav_prompt_add_fav).performClick();
        // Gives the prompt a few looper passes to react to the heart before its name field is
        // filled.
        idle(5);
        ((EditText) find(prompt, EditText.class)).setText("My turkey");
        described(prompt, R.string.accessibility_fav_prompt_save).performClick();
        // Polls the server's favourites through the order platform rather than the screen, until
        // the saved one is listed.
        until(() -> favorites() != null && !favorites().isEmpty());
        assertEquals("My turkey", favorites().get(0).name);
    }

    @Test
    public void anItemSavedAsAFavoriteFromItsRowKeepsItsRowOpen() throws Exception {
        View screen = pay("pickup").getWindow().getDecorView();
        // Closes the prompt so that the favourite is saved from the row's own heart instead.
        described(favoritePrompt(), R.string.accessibility_close_fav_prompt).performClick();
        idle(5);
        // the item's row on the confirmation, open: its heart, then a name for the favourite, saved
        View heart = described(screen, R.string.accessibility_fav_prompt_add_fav);
        // Climbs from the heart to the recycler's direct child, because only that view can be
        // turned into the row's ViewHolder.
        View item = heart;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        OrderDetailAdapter.ItemViewHolder row = (OrderDetailAdapter.ItemViewHolder) ((RecyclerView) item.getParent()).getChildViewHolder(item);
        // The notes area must be open before the heart is tapped, and it is checked again after
        // saving to prove it stays open.
        assertTrue(row.binding.notesLayout.isShown());
        heart.performClick();
        idle(5);
        // The name dialog is taken as the latest dialog shown after the tap.
        View named = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) named.findViewById(R.id.editTextName)).setText("My turkey");
        Screens.find(named, "Save").performClick();
        // After saving, the row's in-stock text shows the favourite's name.
        until(() -> "My turkey".equals(row.binding.inStockText.getText().toString()));
        assertEquals("My turkey", row.binding.inStockText.getText().toString());
        assertTrue(row.binding.notesLayout.isShown());
    }

    @Test
    public void theOpenConfirmationTurnsIntoTheOrdersStatusFromTheServer() throws Exception {
        View screen = pay("pickup").getWindow().getDecorView();
        described(favoritePrompt(), R.string.accessibility_close_fav_prompt).performClick();
        // Before any reload, no shown text starts with "Order 100".
        assertFalse(texts(screen), texts(screen).contains("[Order 100"));

        // the screen reloads the order while it is open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        until(() -> texts(screen).contains("[Order 10"));
        String shown = texts(screen);
        // The pattern needs a four-digit number beginning 10, followed directly by the pickup
        // label. For example, [Order 1042][In-restaurant pickup] matches.
        assertTrue(shown, shown.matches(".*\\[Order 10\\d\\d\\]\\[In-restaurant pickup\\].*"));
        assertTrue(shown, shown.contains("[Turkey Sandwich 6 inch]"));

        // closed, the home's order status tile opens the order again
        screen.findViewById(R.id.close_button).performClick();
        Activity back = Screens.next(BaseBottomNavActivity.class);
        // The three tile texts must be adjacent in tree order, because contains is applied to the
        // joined string.
        until(() -> back.findViewById(R.id.iv_next) != null && back.findViewById(R.id.iv_next).isShown()
                && texts(back.getWindow().getDecorView()).contains("[Order status][Order in progress][Pickup at 12 Harbour Street"));
        assertTrue(texts(back.getWindow().getDecorView()), texts(back.getWindow().getDecorView()).contains("[Order status][Order in progress][Pickup at 12 Harbour Street"));
        back.findViewById(R.id.iv_next).performClick();
        View order = Screens.next(CurrentOrderDetailActivity.class).getWindow().getDecorView();
        until(() -> texts(order).contains("[Order 10"));
        assertTrue(texts(order), texts(order).matches(".*\\[Order 10\\d\\d\\]\\[In-restaurant pickup\\].*"));
    }

    @Test
    public void imHereTellsTheStoreTheMemberHasArrived() throws Exception {
        // The curbside route takes the pickup dialog's select button in turkeyInTheBag.
        Activity status = pay("curbside");
        described(favoritePrompt(), R.string.accessibility_close_fav_prompt).performClick();
        View here = status.findViewById(R.id.curbside_here_button);
        assertTrue(here.isShown());

        here.performClick();
        // Confirms the arrival dialog with Yes. The screen then hides the button once the store
        // has been told.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes").performClick();
        until(() -> !here.isShown());
        assertFalse(here.isShown());
        assertTrue(texts(status.getWindow().getDecorView()),
                texts(status.getWindow().getDecorView()).contains("[Thanks, the store knows you are here. Your order comes out to you shortly.]"));
    }

    @Test
    public void theCurbsideReminderOpensTheOrder() throws Exception {
        pay("curbside");
        described(favoritePrompt(), R.string.accessibility_close_fav_prompt).performClick();
        // Pausing and stopping the confirmation puts it in the background, as if the member had
        // left the screen.
        confirmation.pause().stop();

        // five minutes before pickup, set by the screen
        AlarmManager alarms = (AlarmManager) confirmation.get().getSystemService(Context.ALARM_SERVICE);
        // The alarm the screen scheduled. Sending its PendingIntent runs what the alarm would run
        // when it fires.
        ShadowAlarmManager.ScheduledAlarm reminder = shadowOf(alarms).getNextScheduledAlarm();
        reminder.operation.send();
        idle(5);
        // onlyNotification fails unless exactly one notification has been posted.
        Notification shown = onlyNotification();
        assertEquals("Your order is ready", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Starts the activity saved in the notification's content intent, as a tap on the
        // notification would.
        View order = Screens.start(shadowOf(shown.contentIntent).getSavedIntent()).getWindow().getDecorView();
        until(() -> texts(order).contains("[Order 10"));
        assertTrue(texts(order), texts(order).matches(".*\\[Order 10\\d\\d\\]\\[Curbside pickup\\].*"));
    }

    @Test
    public void aPushMessageAboutTheOrderOpensIt() throws Exception {
        pay("pickup");
        described(favoritePrompt(), R.string.accessibility_close_fav_prompt).performClick();
        confirmation.pause().stop();

        // setupService creates the service and runs its onCreate.
        SubwayFirebaseMessagingService messaging = Robolectric.setupService(SubwayFirebaseMessagingService.class);
        // A new token registers the phone for push, which is checked through storage on the next
        // line.
        messaging.onNewToken("fcm-token-2");
        assertTrue(SubwayApplication.getServices().getStorage().isRegisteredForPush());
        // orderID carries the cart session id that pay saved; this is how the message points at
        // the order.
        messaging.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Your order")
                .addData("_msg", "Your order is being made").addData("orderID", cartId).addData("_mId", "M-1").addData("_dId", "D-1").build());
        idle(5);
        Notification shown = onlyNotification();
        assertEquals("Your order is being made", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // tapped: the app starts, and its home opens the order
        Screens.start(shadowOf(shown.contentIntent).getSavedIntent());
        // The tap first starts the home, and the home then opens the order.
        Screens.next(BaseBottomNavActivity.class);
        View order = Screens.next(CurrentOrderDetailActivity.class).getWindow().getDecorView();
        until(() -> texts(order).contains("[Order 10"));
        assertTrue(texts(order), texts(order).matches(".*\\[Order 10\\d\\d\\]\\[In-restaurant pickup\\].*"));
    }

    @Test
    public void aPushMessageWithAPictureIsShown() throws Exception {
        SubwayFirebaseMessagingService messaging = Robolectric.setupService(SubwayFirebaseMessagingService.class);
        messaging.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "Two for one")
                .addData("_msg", "Two subs for the price of one").addData("mediaURL", "http://127.0.0.1:8089/media/sub_green.png").build());
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for a posted notification instead of a fixed number of idles, because it may
        // arrive after several looper passes.
        until(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals("Two for one", onlyNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aDeliveryIsFollowedToTheDoorAndItsDriverCalled() throws Exception {
        Activity status = pay("delivery");
        View screen = status.getWindow().getDecorView();
        until(() -> texts(screen).contains("[Delivery to][250 Park Row, ][Springfield, NY 10003]"));
        assertTrue(texts(screen), texts(screen).contains("[Delivery to][250 Park Row, ][Springfield, NY 10003]"));
        // both items, paid with the store's delivery fee and the driver's tip the bag offered first (15%)
        assertTrue(texts(screen), texts(screen).contains("[Chocolate Chip Cookie]"));
        // The 0.97$ tip is 15% of the 6.48$ subtotal (5.49$ sandwich plus 0.99$ cookie), since
        // 6.48 × 0.15 = 0.972.
        assertTrue(texts(screen), texts(screen).contains("[Delivery fee][2.99$]") && texts(screen).contains("[Driver tip][0.97$]"));
        assertEquals(status.getString(R.string.accessibility_inProgress_received),
                status.findViewById(R.id.delivery_received_label).getContentDescription());

        // the store hands the order to its driver at the pickup time; the member comes back to the screen
        Delivery delivery = SubwayApplication.getServices().getOrderPlatform().orderDetail(cartId).toBlocking().single().getDelivery();
        // Sets the server clock one minute past the estimated pickup. Pausing and resuming the
        // screen then makes it show the on-the-way stage.
        server.setClock(Clock.fixed(Instant.parse(delivery.getEstimatedPickupTime()).plusSeconds(60), ZoneOffset.UTC));
        confirmation.pause().resume();
        View onTheWay = status.findViewById(R.id.delivery_on_the_way_label);
        // String.valueOf turns a missing content description into the text "null", so the
        // comparison never meets a null.
        until(() -> status.getString(R.string.accessibility_inProgress_onTheWay).contentEquals(String.valueOf(onTheWay.getContentDescription())));
        assertEquals(status.getString(R.string.accessibility_inProgress_onTheWay), onTheWay.getContentDescription());
        status.findViewById(R.id.contact_driver_button).performClick();
        // The driver's phone number is shown as a toast.
        assertEquals("+1 212 555 0177", ShadowToast.getTextOfLatestToast());
        status.findViewById(R.id.track_delivery_button).performClick();
        // The tracking page opened must end with this delivery's id.
        assertTrue(shadowOf(status).getNextStartedActivity().getDataString().endsWith("/delivery/track/" + delivery.getDeliveryId()));

        // At the estimated delivery time the order counts as delivered, and the driver contact
        // button is hidden.
        server.setClock(Clock.fixed(Instant.parse(delivery.getEstimatedDeliveryTime()), ZoneOffset.UTC));
        confirmation.pause().resume();
        View delivered = status.findViewById(R.id.delivery_delivered_label);
        until(() -> status.getString(R.string.accessibility_completed_delivered).contentEquals(String.valueOf(delivered.getContentDescription())));
        assertEquals(status.getString(R.string.accessibility_completed_delivered), delivered.getContentDescription());
        assertFalse(status.findViewById(R.id.contact_driver_button).isShown());
    }

    /**
     * The member's way to a paid order: Start order on the home, the store nearest the phone (12 Harbour Street, 1001)
     * picked up there in the restaurant or at the curbside as its pickup question offers, a turkey sandwich 6 inch from
     * its menu into the bag, and the order placed there with the stored card; a delivery's the member's way too (see
     * deliveryBag).
     */
    private Activity pay(String fulfillment) throws Exception {
        OrderActivity bag;
        if (fulfillment.equals("delivery")) {
            bag = deliveryBag();
        } else {
            bag = turkeyInTheBag(home, fulfillment.equals("curbside"));
        }
        View shown = bag.getWindow().getDecorView();
        // Waits for the Place order text before reading the cart session, so the saved id is the
        // bag's own.
        until(() -> texts(shown).contains("[Place order "));
        cartId = SubwayApplication.getServices().getStorage().getCartSession();
        ((CheckoutFragment) bag.presenter.checkoutPresenter.getView()).binding.confirmButton.performClick();
        // Builds the confirmation from the intent that placing the order started. setup takes the
        // activity through creation to resumed.
        confirmation = Robolectric.buildActivity(CurrentOrderDetailActivity.class, nextIntent(CurrentOrderDetailActivity.class)).setup();
        until(() -> texts(confirmation.get().getWindow().getDecorView()).contains("[Turkey Sandwich 6 inch]"));
        return confirmation.get();
    }

    /**
     * The member's bag at the store nearest the phone (12 Harbour Street, 1001): Skip on the rewards onboarding, Start order on the home, Restaurant
     * details, Pick up here in the restaurant or at the curbside, a turkey sandwich 6 inch from the menu into the bag.
     */
    public static OrderActivity turkeyInTheBag(Activity home, boolean curbside) throws Exception {
        Screens.click(home, "Skip"); // the rewards onboarding over the home
        ((HomeNavigationView) ((BaseBottomNavActivity) home).presenter.getView()).homeBinding.button.performClick();
        // Skips any intents started before the store finder and starts the finder from its intent.
        StoreFinderView finder = (StoreFinderView) ((StoreFinderActivity) Screens.start(nextIntent(StoreFinderActivity.class))).presenter23.getView();
        // Taps the nearest store's rowB view, which leads on to the store detail screen started
        // next.
        nearestStore(finder).rowB.performClick();
        ((StoreDetailsView) ((StoreDetailActivity) Screens.start(nextIntent(StoreDetailActivity.class))).presenter.getView()).binding.pickUpHereButton.performClick();
        Screens.idle();
        // Curbside takes the dialog's store select button; in-restaurant takes its store details
        // button.
        ShadowDialog.getLatestDialog().findViewById(curbside ? R.id.store_select_button : R.id.store_details_button).performClick();
        OrderActivity menu = (OrderActivity) Screens.start(nextIntent(OrderActivity.class));
        Screens.click(menu, "Sandwiches");
        Screens.click(menu, "Turkey Sandwich");
        Screens.waitFor(menu, "Make it a Meal");
        Screens.click(menu, "280 Cal"); // the 6 inch
        Screens.waitFor(menu, "5.49$");
        Screens.click(menu, "Add to bag");
        // Adding to the bag starts the order screen again. Once its store menu fragment is
        // current, its search icon is clicked, and the caller then waits for the bag's Place order
        // text.
        OrderActivity again = (OrderActivity) Screens.start(nextIntent(OrderActivity.class));
        until(() -> again.presenter.getCurrentChild().getView() instanceof StoreMenuFragment);
        ((StoreMenuFragment) again.presenter.getCurrentChild().getView()).storeMenuBinding.searchIcon.performClick();
        return again;
    }

    /**
     * A delivery to 250 Park Row the member's way: Start order on the home, the finder's Delivery tab, the store nearest
     * the phone and Start order, "Park Row" typed on the delivery screen and its suggestion picked, Save address, which
     * goes up to the finder with the address and its delivery quote; there the store that delivers (12 Harbour Street),
     * Start order and Deliver to this address, then back to the home, whose Start order opens that store's menu, and a
     * turkey sandwich 6 inch and a cookie from it into the bag.
     */
    private OrderActivity deliveryBag() throws Exception {
        ((HomeNavigationView) ((BaseBottomNavActivity) home).presenter.getView()).homeBinding.button.performClick();
        StoreFinderActivity finder = (StoreFinderActivity) Screens.start(nextIntent(StoreFinderActivity.class));
        // Opens the finder's Delivery tab before a store is chosen.
        Screens.click(finder, "Delivery");
        StoreFinderView stores = (StoreFinderView) finder.presenter23.getView();
        // Taps the nearest store's rowF view and then Start order, which leads to the delivery
        // address screen.
        nearestStore(stores).rowF.performClick();
        stores.binding.startOrderButton.performClick();
        DeliveryView typed = (DeliveryView) ((DeliveryLocationActivity) Screens.start(nextIntent(DeliveryLocationActivity.class))).presenter.getView();
        // Forty looper passes for the delivery screen to load before the address is typed.
        idle(40);
        typed.binding.confirmInput.requestFocus();
        typed.binding.confirmInput.setText("Park Row");
        RecyclerView suggestions = typed.binding.recycler;
        until(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0);
        // Measures and lays out the suggestion list at 400 by 4000, so its first row exists as a
        // child and can be clicked.
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 400, 4000);
        suggestions.getChildAt(0).performClick();
        // Waits until the picked suggestion has filled the zip field.
        until(() -> "10003".equals(typed.binding.zipInput.getText().toString()));
        typed.binding.submitButton.performClick();
        // Screens.up returns to the store finder that the address screen came from.
        StoreFinderActivity back = (StoreFinderActivity) Screens.up();
        StoreFinderView delivering = (StoreFinderView) back.presenter23.getView();
        nearestStore(delivering).rowF.performClick();
        delivering.binding.startOrderButton.performClick();
        Screens.idle();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog shows the address on two lines, split by a newline.
        assertTrue(texts(confirm), texts(confirm).contains("[Confirm your delivery][250 Park Row\nSpringfield, NY 10003, US]"));
        Screens.find(confirm, "Deliver to this address").performClick();
        // After the dialog, back from the finder returns to the home.
        idle(20);
        back.onBackPressed();

        Screens.click(home, "Start order");
        OrderActivity menu = (OrderActivity) Screens.start(nextIntent(OrderActivity.class));
        // The menu heading shows the saved delivery address.
        Screens.waitFor(menu, "250 Park Row Springfield, NY 10003, US");
        Screens.click(menu, "Sandwiches");
        Screens.click(menu, "Turkey Sandwich");
        Screens.waitFor(menu, "Make it a Meal");
        Screens.click(menu, "280 Cal"); // the 6 inch
        Screens.waitFor(menu, "5.49$");
        Screens.click(menu, "Add to bag");
        // and a cookie from its sides, added to the cart that the sandwich made, with the same address
        OrderActivity sides = (OrderActivity) Screens.start(nextIntent(OrderActivity.class));
        until(() -> sides.presenter.getCurrentChild().getView() instanceof StoreMenuFragment);
        Screens.click(sides, "Sides");
        Screens.click(sides, "Cookie");
        Screens.waitFor(sides, "0.99$");
        Screens.click(sides, "Add to bag");
        OrderActivity again = (OrderActivity) Screens.start(nextIntent(OrderActivity.class));
        until(() -> again.presenter.getCurrentChild().getView() instanceof StoreMenuFragment);
        ((StoreMenuFragment) again.presenter.getCurrentChild().getView()).storeMenuBinding.searchIcon.performClick();
        View bag = again.getWindow().getDecorView();
        // The bag shows the address on two lines, with a comma before the zip code.
        until(() -> texts(bag).contains("[Delivery][250 Park Row,\nSpringfield, NY, 10003]"));
        assertTrue(texts(bag), texts(bag).contains("[Delivery][250 Park Row,\nSpringfield, NY, 10003]"));
        // a delivery's bag: contactless drop-off, the driver's tip and the store's delivery fee, no curbside car
        assertTrue(texts(bag), texts(bag).contains("[Contactless delivery][Tip your driver]") && texts(bag).contains("[Delivery fee][2.99$]"));
        // No car field appears, because the bag is not curbside.
        assertFalse(texts(bag), texts(bag).contains("[Car]"));
        return again;
    }

    /** The store finder's first row, the store nearest the phone, once the finder lists the stores. */
    private static app.databinding.StoreDetailsBinding nearestStore(StoreFinderView finder) throws InterruptedException {
        RecyclerView stores = finder.binding.storeList;
        // Waits until the adapter exists and lists at least one store.
        until(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        // Further looper passes after the first rows appear, so the list can settle before row 0
        // is read.
        idle(40);
        // Measure and layout make sure the row at position 0 has a ViewHolder to return.
        stores.measure(0, 0);
        stores.layout(0, 0, 400, 4000);
        app.databinding.StoreDetailsBinding nearest = ((StoreListAdapter.StoreViewHolder) stores.findViewHolderForAdapterPosition(0)).binding;
        // Runs pending bindings so that the row's views are current before they are clicked.
        nearest.executePendingBindings();
        return nearest;
    }

    /** The next screen of the type that the app starts, past those it starts before it. */
    private static Intent nextIntent(Class<? extends Activity> type) throws InterruptedException {
        // Each call takes one started intent. Those without a component or for another activity
        // are discarded and cannot be read again.
        Intent next = Screens.nextIntent();
        while (next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())) next = Screens.nextIntent();
        return next;
    }

    /** The prompt to save the order's items as favourites, shown over the confirmation (waited for). */
    public static View favoritePrompt() throws InterruptedException {
        // On each pass, the last showing AccessibleDialog in the shown list wins. The loop idles
        // only while none is found, for at most 400 passes, and then asserts.
        View prompt = null;
        for (int i = 0; i < 400 && prompt == null; i++) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog instanceof AccessibleDialog) prompt = dialog.getWindow().getDecorView();
            }
            if (prompt == null) Screens.idle();
        }
        assertNotNull(prompt);
        return prompt;
    }

    /**
     * Reads the favourites from the order platform and blocks for its single response.
     */
    private static List<com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.FreshFavoriteItem.FavoriteItem> favorites() {
        return SubwayApplication.getServices().getOrderPlatform()
                .getFavoriteItems(DemoUser.GUEST_ID, DemoUser.GUEST_ID, "en-US", "US").toBlocking().single().getFavoriteItems();
    }

    private Notification onlyNotification() {
        List<Notification> all = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification must be posted, so the test cannot pick up the wrong one.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /**
     * Resolves the string resource through the root's context and fails the test if no view
     * carries that description.
     */
    public static View described(View root, int description) {
        View found = withDescription(root, root.getContext().getString(description));
        assertNotNull(found);
        return found;
    }

    private static View withDescription(View root, String description) {
        // Depth-first: returns the first view, the root itself included, whose content description
        // equals the text.
        if (description.contentEquals(String.valueOf(root.getContentDescription()))) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withDescription(((ViewGroup) root).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    public static View find(View root, Class<?> type) {
        // isShown also needs every ancestor to be visible, so nothing under a hidden view matches,
        // although the recursion still visits it.
        if (root.isShown() && type.isInstance(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Hidden and empty TextViews add nothing, so the texts on either side join directly, as in
        // [Order 1042][In-restaurant pickup].
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Runs the main looper until the condition holds, about a minute at most. */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks before each idle and stops after 400 passes without failing; the caller's
        // assertion reports any timeout.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Screens.idle();
    }

    private static void idle(int times) throws InterruptedException {
        // Runs a fixed number of Screens.idle passes, whatever the screen's state.
        for (int i = 0; i < times; i++) Screens.idle();
    }
}
