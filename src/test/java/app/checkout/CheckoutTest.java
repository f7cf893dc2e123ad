package app.checkout;

import com.gallavex.mobile.subwayapp03.ui.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PaymentMethodItemBinding;
import app.payment.PaymentHelper;
import com.gallavex.mobile.subwayapp03.model.platform.payment.transfer.objects.PaymentType;
import app.payment2.PaymentMethodsAdapter;
import app.menu2.StoreMenuFragment;
import app.paymentdetails.PaymentDetailsView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.AdyenPaypalActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.google.android.gms.wallet.PaymentsClient;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.Data;
import server.StubServer;

/** The bag and checkout, opened as the app opens it (OrderActivity with its checkout flag), as the demo member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class CheckoutTest {

    private StubServer server;
    private SubwayApplication.AppComponent services;
    private Activity home;
    private TestData flags;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT, memberWithPointsAtAStoreWithUtensils());
        server.setClock(Clock.fixed(Instant.parse("2026-06-03T15:00:00Z"), ZoneOffset.UTC));
        services = SubwayApplication.getServices();
        home = Screens.signInDemoUser();
        // the gift card provider as the flag service serves it (the payment headers name it)
        flags = TestData.dataSource();
        flags.update(flags.flag("FF-GIFT_CARD_PROVIDER").variation(LDValue.parse(
                "{\"apiHeaderKey\":\"X-GiftCard-Provider\",\"apiHeaderValue\":\"local\",\"giftCardServiceProvider\":\"SVS\"}")));
        // promo (vanity) codes on, as the flag service serves them where codes are sold
        flags.update(flags.flag("FF-VANITY-CODE-ENABLED").variation(true));
        flags.attach(services.getLaunchDarklyClient());
    }

    /** The stand-in's data, where the member has 450 points (two rewards and more) and Harbour Street offers utensils and straws. */
    private static Data memberWithPointsAtAStoreWithUtensils() throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        data.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("points", 450);
        JsonObject features = data.getAsJsonArray("stores").get(0).getAsJsonObject().getAsJsonObject("features");
        features.addProperty("hasUtensilSelection", true);
        features.addProperty("hasStrawSelection", true);
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return Data.load(file);
    }

    @After
    public void tearDown() {
        PaymentsClient.setReadyToPayForTest(false);
        location.internal.FusedLocationClient.setDeviceLocation(null);
        server.stop();
    }

    @Test
    public void bagShowsTheServerCartsItemsAndTotals() throws Exception {
        // Harbour Street: turkey 6 inch 5.49 and a cookie 0.99, sales tax 8.875 %: 7.06
        OrderActivity activity = bag(SIX_INCH, COOKIE);
        View root = activity.getWindow().getDecorView();

        RecyclerView rows = find(root, CartAdapter.class);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows.getChildAt(0)), texts(rows.getChildAt(0)).contains("[TURKEY SANDWICH 6 INCH]"));
        assertTrue(texts(rows.getChildAt(1)), texts(rows.getChildAt(1)).toUpperCase().contains("CHOCOLATE CHIP COOKIE"));
        assertTrue(texts(root), texts(root).contains("[Place order 7.06$]"));
        // the first pickup slot in the store's own time: 15:00 UTC is 11:00 in New York
        assertTrue(texts(root), texts(root).contains("[11:15 AM]"));
        // under the card's CVV threshold (25.00 for a pickup) the bag neither shows nor prompts for the CVV
        assertFalse(((CheckoutFragment) activity.presenter.checkoutPresenter.getView()).binding.couponInput.isShown());
    }

    @Test
    public void bagFromTheCvvThresholdAsksForTheCvvAndPaysWithIt() throws Exception {
        // three footlongs, 29.36 with tax: the stored card's CVV shows, prompted, is asked for, and the order is paid with it typed
        OrderActivity menu = Screens.startOrderAtHarbourStreet(home);
        open(menu, FOOTLONG);
        for (int i = 0; i < 2; i++) described(menu.getWindow().getDecorView(), "Increase quantity button").performClick();
        Screens.click(menu, "Add to bag");
        OrderActivity activity = openBag((OrderActivity) Screens.next(OrderActivity.class));
        View root = activity.getWindow().getDecorView();
        CheckoutFragment bag = (CheckoutFragment) activity.presenter.checkoutPresenter.getView();
        assertTrue(texts(root), texts(root).contains("[Place order 29.36$]"));
        assertTrue(bag.binding.couponInput.isShown() && bag.binding.couponInput.isFocused());
        // Place order with the CVV empty: its message shows and no order is paid
        bag.binding.confirmButton.performClick();
        idle();
        assertTrue(texts(root), texts(root).contains("[Enter the security code]"));
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
        bag.binding.couponInput.setText("123");
        bag.binding.confirmButton.performClick();
        View status = Robolectric.buildActivity(CurrentOrderDetailActivity.class, Screens.nextIntent()).setup().get().getWindow().getDecorView();
        until(() -> texts(status).contains("[29.36$ Visa 1111]"));
        assertTrue(texts(status), texts(status).contains("[29.36$ Visa 1111]"));
    }

    @Test
    public void pickupTimeChosenInTheBagStaysTheOrdersTime() throws Exception {
        // the phone in UTC, Harbour Street in New York: the times offered and the one kept are the store's
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        try {
            View root = bag(SIX_INCH).getWindow().getDecorView();
            tap(root, "Edit pickup time");
            // the times the store offers, the first at 11:15; the member picks 11:45
            until(() -> startingWith(root, "11:45 AM") != null);
            View slot = startingWith(root, "11:45 AM");
            while (!slot.hasOnClickListeners()) slot = (View) slot.getParent();
            View times = slot;
            while (!(times instanceof RecyclerView)) times = (View) times.getParent();
            slot.performClick();
            View list = times;
            until(() -> !list.getGlobalVisibleRect(new android.graphics.Rect())
                    && texts(root).contains("[In-restaurant pickup][12 Harbour Street, Springfield,NY 10001][11:45 AM]"));
            // the list of times leaves the screen
            assertFalse(times.getGlobalVisibleRect(new android.graphics.Rect()));
            assertTrue(texts(root), texts(root).contains("[In-restaurant pickup][12 Harbour Street, Springfield,NY 10001][11:45 AM]"));
            assertEquals("2026-06-03T15:45:00Z", services.getOrderPlatform().cartSummary(services.getStorage().getCartSession(), services.getStorage(), "")
                    .toBlocking().single().getPickupTime());
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    /** The shown text view whose text starts with the given one. */
    private static View startingWith(View view, String start) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(start)) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = startingWith(((android.view.ViewGroup) view).getChildAt(i), start);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void promoCodeIsAppliedToTheBag() throws Exception {
        // turkey footlong 8.99 and a cookie 0.99; TWOOFF takes 2.00 off orders from 8.00: 8.69 with tax
        OrderActivity activity = bag(FOOTLONG, COOKIE);
        View root = activity.getWindow().getDecorView();
        CheckoutFragment bag = (CheckoutFragment) activity.presenter.checkoutPresenter.getView();

        bag.promoBinding.searchInput.setText("TWOOFF");
        bag.promoBinding.actionButton.performClick();
        until(() -> texts(root).contains("[Place order 8.69$]"));
        assertTrue(texts(root), texts(root).contains("[Place order 8.69$]"));
        // the offer's details show once, as the code is applied; OK closes them, and a later change to the bag (+1) shows them no more
        assertEquals(1, promoDetailsOpen().size());
        Screens.find(promoDetailsOpen().get(0).getWindow().getDecorView(), "OK").performClick();
        idle();
        find(root, CartAdapter.class).getChildAt(0).findViewById(R.id.quantity_more).performClick();
        until(() -> texts(root).contains("[Place order 18.48$]"));
        assertTrue(texts(root), texts(root).contains("[Place order 18.48$]"));
        assertEquals(0, promoDetailsOpen().size());
    }

    /** The open dialogs with TWOOFF's details. */
    private static java.util.List<android.app.Dialog> promoDetailsOpen() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).equals("[TWOOFF][$2 off orders of $8 or more][OK]")).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void rewardPickedInTheBagTakesItsWorthOffTheTotal() throws Exception {
        // turkey footlong 8.99 and a cookie 0.99 (10.87 with tax); the member's $2 reward makes it 7.98, 8.69 with tax
        OrderActivity activity = bag(FOOTLONG, COOKIE);
        tap(activity.getWindow().getDecorView(), "$2 in rewards");
        Screens.waitFor(activity, "Done");
        clickable(find(activity.getWindow().getDecorView(), app.rewards2.CertificateAdapter.class).getChildAt(0)).performClick();
        Screens.click(activity, "Done");
        Screens.waitFor(activity, "Place order 8.69$");
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("[Place order 8.69$]"));
        assertTrue(texts(root), texts(root).contains("[$2 applied]"));
    }

    @Test
    public void pointsRedeemedInTheBagTakeTheirWorthOffTheTotal() throws Exception {
        // two turkey footlongs, 19.58 with tax; the member's 450 points are worth two whole rewards, 400 points
        OrderActivity activity = bag(FOOTLONG, FOOTLONG);
        CheckoutFragment bag = (CheckoutFragment) activity.presenter.checkoutPresenter.getView();
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("[450 points worth up to $2][Redeem]"));
        assertTrue(bag.sheetBinding.addButton.isEnabled());
        bag.sheetBinding.addButton.performClick();
        idle();
        // the slider reaches the 400 points and stands there; the panel reads the points chosen and the balance
        assertEquals(400, bag.pointsSeekBar.getMax());
        assertEquals(400, bag.pointsSeekBar.getProgress());
        assertTrue(texts(root), texts(root).contains("[400 450][$2]"));
        // each reward of points (200 here) is worth a whole $1, as the slider counts them
        assertTrue(texts(root), texts(root).contains("[Points are redeemed in rewards of $1]"));
        bag.binding.includedMap.stepper.applyButton.performClick();
        until(() -> texts(root).contains("[Place order 17.40$]"));
        assertTrue(texts(root), texts(root).contains("[$2 redeemed for 400]"));
        assertTrue(texts(root), texts(root).contains("[Place order 17.40$]"));
    }

    @Test
    public void utensilsAndStrawsAreOfferedForASubAndADrink() throws Exception {
        // Harbour Street lets its customers choose utensils for food and straws for drinks
        View root = bag(SIX_INCH, DRINK).getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("[Utensils][Straws]"));
    }

    @Test
    public void orderPlacedWithTheStoredCardShowsOnItsStatusScreen() throws Exception {
        OrderActivity activity = bag(SIX_INCH);
        CheckoutFragment bag = (CheckoutFragment) activity.presenter.checkoutPresenter.getView();

        bag.binding.confirmButton.performClick();
        Intent next = Screens.nextIntent();
        assertEquals(CurrentOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        View status = Robolectric.buildActivity(CurrentOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        until(() -> texts(status).contains("[5.98$ Visa 1111]"));
        assertTrue(texts(status), texts(status).contains("[Turkey Sandwich 6 inch]"));
        assertTrue(texts(status), texts(status).contains("[5.98$ Visa 1111]"));
    }

    @Test
    public void googlePayAnsweringUnpaidIsSaidAndLeavesTheOrderToPay() throws Exception {
        // the phone has a card in Google Pay (the wallet stand-in's own test call)
        PaymentsClient.setReadyToPayForTest(true);
        // the member opens Google Pay among the payment methods, which makes it the way to pay, and goes back home
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_payment_methods).performClick();
        PaymentActivity payments = (PaymentActivity) Screens.next();
        Screens.click(payments, "Google Pay");
        Screens.idle();
        assertTrue(((PaymentDetailsView) payments.getPresenter().obleBexStep.getView()).binding.selectCheckBox.isChecked());
        payments.onBackPressed();
        Screens.idle();
        payments.onBackPressed();
        Screens.close(payments);

        // Start order: Harbour Street picked in the store finder, then its menu's turkey best seller, a footlong, into the bag
        OrderActivity menu = bag(FOOTLONG);
        View root = menu.getWindow().getDecorView();
        assertTrue(Screens.waitFor(menu, "Place order 9.79$").contains("Google Pay"));
        Screens.click(menu, "Place order 9.79$");
        // Google Pay answers unpaid: the bag says so, no order, the bag stays to be paid
        until(() -> googlePaysAnswer() != null);
        android.app.Dialog said = googlePaysAnswer();
        assertTrue(said != null && said.isShowing());
        assertEquals("[Google Pay][Unexpected error (17)][OK]", texts(said.getWindow().getDecorView()));
        for (Intent next = shadowOf(menu).getNextStartedActivity(); next != null; next = shadowOf(menu).getNextStartedActivity()) {
            assertNotEquals(CurrentOrderDetailActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
        assertTrue(texts(root), texts(root).contains("[Place order 9.79$]"));
    }

    @Test
    public void googlePayPickedInTheBagsPaymentListIsWhatPlaceOrderPaysWith() throws Exception {
        PaymentsClient.setReadyToPayForTest(true);
        OrderActivity activity = bag(SIX_INCH);
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("[Card 1111]"));
        // the pen beside the bag's card opens its payment list, where the member picks Google Pay
        ((CheckoutFragment) activity.presenter.checkoutPresenter.getView()).binding.scanIcon.performClick();
        Intent opened = Screens.nextIntent();
        PaymentActivity payments = (PaymentActivity) Screens.start(opened);
        Screens.click(payments, "Google Pay");
        idle();
        comeBackToTheBag(activity, opened, payments);
        until(() -> texts(root).contains("[Google Pay][Payment methods]"));
        assertTrue(texts(root), texts(root).contains("[Google Pay][Payment methods]"));
        // Place order asks Google Pay, which answers unpaid here; the stored card is not charged
        Screens.click(activity, "Place order 5.98$");
        until(() -> googlePaysAnswer() != null);
        assertEquals("[Google Pay][Unexpected error (17)][OK]", texts(googlePaysAnswer().getWindow().getDecorView()));
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            assertNotEquals(CurrentOrderDetailActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
        }
    }

    @Test
    public void newCardAddedFromTheBagAsDefaultPaysTheOrder() throws Exception {
        OrderActivity activity = bag(SIX_INCH);
        CheckoutFragment bag = (CheckoutFragment) activity.presenter.checkoutPresenter.getView();
        // the pen beside the bag's card opens the payment methods, where the member adds a card and makes it the default
        bag.binding.scanIcon.performClick();
        Intent opened = Screens.nextIntent();
        PaymentActivity payments = (PaymentActivity) Screens.start(opened);
        View root = payments.getWindow().getDecorView();
        idle();
        tap(root, "Add payment method");
        tap(root, "Credit card");
        type(root, "Card number", "5555555555554444");
        type(root, "Expiry date", "1230");
        type(root, "CVV", "123");
        Screens.find(root, "Make default payment method").performClick();
        tap(root, "Save card");
        // the card page's three steps (its token, the entered card, the stored method) answered, the wallet lists it first
        for (int i = 0; i < 100 && !texts(root).contains("[Ending in 4444]"); i++) idle();
        assertTrue(texts(root), texts(root).contains("[Ending in 4444][Ending in 1111]"));

        // back in the bag
        payments.onBackPressed();
        comeBackToTheBag(activity, opened, payments);
        until(() -> texts(activity.getWindow().getDecorView()).contains("[Card 4444]"));
        assertTrue(texts(activity.getWindow().getDecorView()), texts(activity.getWindow().getDecorView()).contains("[Card 4444]"));
        bag.binding.confirmButton.performClick();
        Intent next = Screens.nextIntent();
        View status = Robolectric.buildActivity(CurrentOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        until(() -> texts(status).contains("[5.98$ Mastercard 4444]"));
        assertTrue(texts(status), texts(status).contains("[5.98$ Mastercard 4444]"));
    }

    @Test
    public void giftCardChosenInTheBagPaysTheOrder() throws Exception {
        OrderActivity activity = bag(SIX_INCH, SIX_INCH);
        CheckoutFragment bag = (CheckoutFragment) activity.presenter.checkoutPresenter.getView();
        // the pen beside the bag's card opens the payment methods, where the member picks the gift card
        bag.binding.scanIcon.performClick();
        Intent opened = Screens.nextIntent();
        PaymentActivity payments = (PaymentActivity) Screens.start(opened);
        Screens.click(payments, "Tuki gift card ending in 3333");
        idle();
        comeBackToTheBag(activity, opened, payments);
        // its $25 balance covers the two 6 inch subs (11.95 with tax): nothing is left to pay by card
        Screens.waitFor(activity, "Place order 0.00$");
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("[Tuki gift card 3333]"));
        assertTrue(texts(root), texts(root).contains("[Place order 0.00$][11.95$ gift card applied]"));
        bag.binding.confirmButton.performClick();
        Intent next = Screens.nextIntent();
        View status = Robolectric.buildActivity(CurrentOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        until(() -> texts(status).contains("[11.95$ Tuki gift card 3333]"));
        assertTrue(texts(status), texts(status).contains("[11.95$ Tuki gift card 3333]"));
    }

    @Test
    public void giftCardShortOfTheTotalPaysItsBalanceAndTheStoredCardTheRest() throws Exception {
        // three turkey footlongs, 29.36 with tax: the $25 gift card added in the bag pays 25.00, the stored Visa 4.36
        OrderActivity activity = bag(FOOTLONG, FOOTLONG, FOOTLONG);
        tap(activity.getWindow().getDecorView(), "Add gift card");
        Screens.click(activity, "Gift card $25.00 USD");
        Screens.waitFor(activity, "Place order 4.36$");
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("[Card 1111]"));
        assertTrue(texts(root), texts(root).contains("[Place order 4.36$]"));
        ((CheckoutFragment) activity.presenter.checkoutPresenter.getView()).binding.confirmButton.performClick();
        Intent next = Screens.nextIntent();
        assertEquals(CurrentOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        View status = Robolectric.buildActivity(CurrentOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        until(() -> texts(status).contains("[Amount paid][4.36$][4.36$ Visa 1111][25.00$ Tuki gift card 3333]"));
        assertTrue(texts(status), texts(status).contains("[Amount paid][4.36$][4.36$ Visa 1111][25.00$ Tuki gift card 3333]"));
    }

    @Test
    public void payPalLinkedOnItsPageAndChosenInTheBagPaysTheOrder() throws Exception {
        // the member adds PayPal from the account's payment methods and approves it on the PayPal page
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_payment_methods).performClick();
        PaymentActivity wallet = (PaymentActivity) Screens.next();
        Screens.click(wallet, "Add payment method");
        Screens.click(wallet, "PayPal");
        Intent page = Screens.nextIntent();
        AdyenPaypalActivity paypal = (AdyenPaypalActivity) Screens.start(page);
        try (InputStream in = new URL(shadowOf(paypal.webView).getLastLoadedUrl()).openStream()) {
            String back = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("redirectUrl").getAsString();
            shadowOf(paypal.webView).getWebViewClient().onPageFinished(paypal.webView, back);
        }
        shadowOf(wallet).receiveResult(page, shadowOf(paypal).getResultCode(), shadowOf(paypal).getResultIntent());
        Screens.waitFor(wallet, "alex@example.test");
        wallet.finish();

        OrderActivity activity = bag(SIX_INCH, SIX_INCH);
        CheckoutFragment bag = (CheckoutFragment) activity.presenter.checkoutPresenter.getView();
        bag.binding.scanIcon.performClick();
        Intent opened = Screens.nextIntent();
        PaymentActivity payments = (PaymentActivity) Screens.start(opened);
        Screens.click(payments, "alex@example.test");
        idle();
        comeBackToTheBag(activity, opened, payments);
        // the line of the method picked, which is not the default (the bag names a stored PayPal account as a card)
        assertTrue(Screens.waitFor(activity, "Card alex@example.test").contains("Card alex@example.test"));
        bag.binding.confirmButton.performClick();
        Intent next = Screens.nextIntent();
        View status = Robolectric.buildActivity(CurrentOrderDetailActivity.class, next).setup().get().getWindow().getDecorView();
        until(() -> texts(status).contains("[11.95$ PayPal]"));
        // paid by PayPal: the amount and its issuer alone, as the status screen shows a wallet payment
        assertTrue(texts(status), texts(status).contains("[11.95$ PayPal]"));
    }

    @Test
    public void favouriteSavedFromTheOrderIsOrderedAgainFromTheAccount() throws Exception {
        // the order screen offers to keep its items as favourites where the flag service turns that prompt on
        flags.update(flags.flag("FF-FULFILLMENT-TYPE-CURBSIDE").variation(true));
        OrderActivity activity = bag(SIX_INCH);
        ((CheckoutFragment) activity.presenter.checkoutPresenter.getView()).binding.confirmButton.performClick();
        Activity order = Robolectric.buildActivity(CurrentOrderDetailActivity.class, Screens.nextIntent()).setup().get();
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && Screens.find(dialog.getWindow().getDecorView(), "Save this order as a favorite?") != null));
        View prompt = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && Screens.find(dialog.getWindow().getDecorView(), "Save this order as a favorite?") != null) prompt = dialog.getWindow().getDecorView();
        }
        // the heart of the sub, a name for it, saved
        described(prompt, order.getString(R.string.accessibility_fav_prompt_add_fav)).performClick();
        idle();
        type(prompt, "Turkey Sandwich 6 inch", "My lunch");
        described(prompt, order.getString(R.string.accessibility_fav_prompt_save)).performClick();
        idle();

        // later, from the account's favourites: the saved sub, its page, Add to bag
        home.findViewById(R.id.action_account).performClick();
        Screens.idle();
        home.findViewById(R.id.rl_favorties).performClick();
        Activity favourites = Screens.next(OrderActivity.class);
        Screens.waitFor(favourites, "My lunch");
        described(favourites.getWindow().getDecorView(), "My lunch Button").performClick();
        Screens.click(favourites, "Add to bag");
        idle();
        // the bag icon of the favourites
        ((favorites.FavoritesScreen) ((OrderActivity) favourites).getPresenter().getCurrentChild().getView()).binding.closeView.performClick();
        View root = favourites.getWindow().getDecorView();
        until(() -> texts(root).contains("[TURKEY SANDWICH 6 INCH]") && texts(root).contains("[Place order 5.98$]"));
        assertTrue(texts(root), texts(root).contains("[TURKEY SANDWICH 6 INCH]"));
        assertTrue(texts(root), texts(root).contains("[Place order 5.98$]"));
    }

    @Test
    public void sixInchSubEditedFromTheBagKeepsItsSizeAndPrice() throws Exception {
        // two subs ("+" on their page); then the cookie's page, looked at and left, is the page the bag's Edit shows again
        OrderActivity menu = Screens.startOrderAtHarbourStreet(home);
        open(menu, SIX_INCH);
        described(menu.getWindow().getDecorView(), "Increase quantity button").performClick();
        Screens.click(menu, "Add to bag");
        menu = (OrderActivity) Screens.next(OrderActivity.class);
        open(menu, COOKIE);
        menu.onBackPressed();
        idle();
        menu.onBackPressed();
        OrderActivity activity = openBag(menu);
        tap(find(activity.getWindow().getDecorView(), CartAdapter.class).getChildAt(0), "Edit");
        Screens.waitFor(activity, "Add to bag");
        // the sub's page opens at its 6 inch size and count 2, priced as the bag priced it (not as the footlong, 8.99 and 560 Cal)
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains("[6 inch]"));
        assertTrue(texts(root), texts(root).contains("[2][10.98$][280][Add to bag]"));
        // one less ("−" is on at 2), updated: back in the bag at one sub, where no spinner of the page stays open (it takes every tap)
        for (long until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; ) Screens.idle();
        described(root, "Decrease quantity button").performClick();
        Screens.click(activity, "Add to bag");
        until(() -> texts(root).contains("[Place order 5.98$]") && !spinnerOpen());
        assertTrue(texts(root), texts(root).contains("[Place order 5.98$]"));
        assertFalse("a spinner stays open over the bag", spinnerOpen());
    }

    private static boolean spinnerOpen() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing() && dialog instanceof app.ui.ProgressDialog);
    }

    /** The shown view whose content description is the given one. */
    private static View described(View view, String description) {
        if (view.isShown() && description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = described(((android.view.ViewGroup) view).getChildAt(i), description);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void inStoreTipChangesTheTotal() throws Exception {
        // Harbour Street takes tips for its sandwich artists, and the flag service offers them: 15 % of 5.49 is 0.82
        flags.update(flags.flag("FF-SANDWICH_ARTIST_TIP").variation(true));
        OrderActivity activity = bag(SIX_INCH);
        View root = activity.getWindow().getDecorView();
        // a pickup: the tip is the restaurant team's, with no delivery's contactless drop-off nor curbside car to pick
        assertTrue(texts(root), texts(root).contains("[Tip your sandwich maker][All tips go to the restaurant team.][10%]"));
        assertFalse(texts(root), texts(root).contains("[Contactless delivery]") || texts(root).contains("[Car]"));
        tap(root, "15%");
        until(() -> texts(root).contains("[Place order 6.80$]"));
        assertTrue(texts(root), texts(root).contains("[Place order 6.80$]"));
        // Other, then 2, 5 and 0 typed: the field reads them as cents, 2.50, and applying it makes the total 8.48
        tap(root, "Other");
        android.widget.EditText amount = ((CheckoutFragment) activity.presenter.checkoutPresenter.getView()).cartBinding.secondInput;
        for (String key : new String[] {"2", "5", "0"}) amount.append(key);
        assertEquals("2.50", amount.getText().toString());
        ((CheckoutFragment) activity.presenter.checkoutPresenter.getView()).cartBinding.footerText.performClick();
        until(() -> texts(root).contains("[Place order 8.48$]"));
        assertTrue(texts(root), texts(root).contains("[Place order 8.48$]"));
    }

    /** Back in the bag, as Android returns to it: paused and stopped under the payment screen, restarted, its result, then resumed. */
    private static void comeBackToTheBag(OrderActivity activity, Intent opened, PaymentActivity payments) {
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        host.runOnMainSync(() -> { host.callActivityOnPause(activity); host.callActivityOnStop(activity); });
        host.runOnMainSync(() -> { host.callActivityOnRestart(activity); host.callActivityOnStart(activity); });
        shadowOf(activity).receiveResult(opened, shadowOf(payments).getResultCode(), shadowOf(payments).getResultIntent());
        host.runOnMainSync(() -> host.callActivityOnResume(activity));
    }

    /** The dialog shown with Google Pay's answer, if one is. */
    private static android.app.Dialog googlePaysAnswer() {
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && Screens.find(shown.getWindow().getDecorView(), "Google Pay") != null) return shown;
        }
        return null;
    }

    /** Runs the main looper until the condition holds, about a minute at most (a server reply takes the real time it takes). */
    private static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) Screens.idle();
    }

    /** A tap on the shown text's view, or on its nearest clickable parent. */
    private static void tap(View root, String text) {
        View view = Screens.find(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** Typed into the shown field whose hint is given. */
    private static void type(View view, String hint, String text) {
        if (view instanceof android.widget.EditText && view.isShown() && hint.contentEquals(((TextView) view).getHint())) {
            view.requestFocus();
            ((TextView) view).setText(text);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            type(((android.view.ViewGroup) view).getChildAt(i), hint, text);
        }
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The turkey best seller at its 6 inch size, the same at its first size (a footlong), the cookie among the sides, and
     * the fountain drink best seller.
     */
    private static final String[] SIX_INCH = {"Turkey Sandwich", "6 inch"};
    private static final String[] FOOTLONG = {"Turkey Sandwich"};
    private static final String[] COOKIE = {"Sides", "Cookie"};
    private static final String[] DRINK = {"Fountain Drink"};

    /**
     * The member's bag, as the member fills it: Start order at Harbour Street, then for each product its texts tapped on
     * the menu and its page, Add to bag, and the menu the app starts again; then that menu's bag.
     */
    private OrderActivity bag(String[]... products) throws Exception {
        OrderActivity menu = Screens.startOrderAtHarbourStreet(home);
        for (String[] product : products) {
            open(menu, product);
            Screens.click(menu, "Add to bag");
            menu = (OrderActivity) Screens.next(OrderActivity.class);
        }
        return openBag(menu);
    }

    /** The product's page, its texts tapped on the menu and the page, once it offers Add to bag. */
    private static void open(OrderActivity menu, String[] product) throws Exception {
        answerSodiumWarning();
        for (String text : product) {
            Screens.waitFor(menu, text);
            choose(menu.getWindow().getDecorView(), text);
        }
        Screens.waitFor(menu, "Add to bag");
        // the member reads the page before a tap (its meal card drops taps in its first 400 ms)
        for (long until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; ) Screens.idle();
    }

    /** The bag icon of the menu, once the store's sodium warning is answered: the bag once its total shows. */
    private static OrderActivity openBag(OrderActivity menu) throws Exception {
        answerSodiumWarning();
        for (int i = 0; i < 300 && !(menu.getPresenter().getCurrentChild().getView() instanceof StoreMenuFragment); i++) Screens.idle();
        ((StoreMenuFragment) menu.getPresenter().getCurrentChild().getView()).storeMenuBinding.searchIcon.performClick();
        View root = menu.getWindow().getDecorView();
        for (int i = 0; i < 300 && !texts(root).contains("[Place order "); i++) Screens.idle();
        idle();
        return menu;
    }

    /**
     * The store's sodium warning, which its menu shows once bound (Springfield's stores), answered with Cancel where it
     * shows: Cancel closes it, and no second warning stays open under it.
     */
    private static void answerSodiumWarning() throws InterruptedException {
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) Screens.idle();
        View warning = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This item has a high sodium content.");
        if (warning != null) {
            Screens.find(warning.getRootView(), "Cancel").performClick();
            Screens.idle();
            for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
                assertFalse("a sodium warning stays open", shown.isShowing()
                        && Screens.find(shown.getWindow().getDecorView(), "This item has a high sodium content.") != null);
            }
        }
    }

    /** A tap on the shown text's view: the nearest one around it that takes clicks, or the first one in its list row. */
    private static void choose(View root, String text) {
        View view = Screens.find(root, text);
        assertTrue("no " + text + " in " + texts(root), view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        clickable(view).performClick();
        idle();
    }

    private static void idle() {
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static RecyclerView find(View view, Class<?> adapter) {
        if (view instanceof RecyclerView
                && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = find(group.getChildAt(i), adapter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }
}
