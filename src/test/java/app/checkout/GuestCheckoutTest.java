package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.menu2.StoreMenuFragment;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.google.android.material.textfield.TextInputLayout;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.OrderStatusTest;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;
import com.microsoft.identity.client.PublicClientApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import location.internal.FusedLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Guest checkout: a guest's order from the guest home to the order screen, paid by the guest's own card; then joining rewards after it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class GuestCheckoutTest {

    @Test
    public void guestTypesContactDetailsAndACardAndPlacesTheOrder() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        Screens.phoneAtHarbourStreet();
        try {
            OrderActivity menu = guestPlacesAnOrder("Place order $9.79");
            // the guest declines the rewards offer and sees the order
            Screens.click(menu, "Not now");
            Activity order = Screens.next(CurrentOrderDetailActivity.class);
            assertTrue(Screens.waitFor(order, "$9.79 Visa 1111").contains("Turkey Sandwich Footlong"));
        } finally {
            FusedLocationClient.setDeviceLocation(null);
            server.stop();
        }
    }

    /**
     * Join rewards after a guest order, on a phone in the United Kingdom, where the app signs members up:
     * Join now on the offer, the sign-up vendor's page completed as Sam Lee, and the new member's order history
     * holds the order the guest placed.
     */
    @Test
    @Config(qualifiers = "en-rGB-w400dp-h4000dp")
    public void guestJoinsRewardsAfterTheOrderAndTheOrderIsTheMembers() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        Screens.phoneAtHarbourStreet();
        try {
            OrderActivity menu = guestPlacesAnOrder("Place order $9.79USD");
            List<String> offer = Screens.waitFor(menu, "Not now");
            assertTrue(offer.toString(), offer.contains("Earn rewards with your next order"));
            // the vendor's sign-up page, which Join now opens, answers at once: the guest completes it beforehand
            PublicClientApplication.signInForTest("sam@example.test", DemoUser.jwt("{\"sub\":\"sam-joins\",\"guestId\":\"G-2003\","
                    + "\"identityId\":\"ID-2003\",\"firstName\":\"Sam\",\"lastName\":\"Lee\",\"email\":\"sam@example.test\","
                    + "\"newUser\":true,\"exp\":2000000000}"), new Date(2000000000L * 1000));
            View join = Screens.find((View) Screens.find(menu.getWindow().getDecorView(), "Not now").getParent(), "Join now");
            join.performClick();
            Screens.next(LandingActivity.class);
            // the sign-up page carries the invitation the server gave for the guest's e-mail
            String invitation = Uri.parse(PublicClientApplication.pageForTest()).getQueryParameter("invitation");
            assertTrue(invitation, new String(Base64.decode(invitation, Base64.URL_SAFE)).startsWith("sam@example.test|"));
            // the landing page opens the home once as it resumes signed in (the vendor's page answered at once), then
            // again once it has linked the order to the new member: the home shown is the second
            Screens.next(BaseBottomNavActivity.class);
            Activity home = Screens.next(BaseBottomNavActivity.class);
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_account).performClick();
            Screens.idle();
            home.findViewById(R.id.rl_order_history).performClick();
            Activity history = Screens.next(PurchaseHistoryActivity.class);
            List<String> orders = Screens.waitFor(history, "$9.79");
            assertTrue(orders.toString(), orders.containsAll(List.of("In-store at 12 Harbour Street, Springfield, NY", "1 item", "$9.79")));
        } finally {
            FusedLocationClient.setDeviceLocation(null);
            server.stop();
        }
    }

    /** The guest's consent to e-mails, sent as the guest joins after the order, is dated now in the phone's own zone (an hour east of UTC). */
    @Test
    public void guestsConsentIsDatedNowInThePhonesZone() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        Screens.phoneAtHarbourStreet();
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(1)));
        try {
            OrderActivity menu = guestOpensTheBag("Place order $9.79");
            String dated = menu.presenter.checkoutPresenter.getGuestProfile().getPrivacyPreferences().getEmail().getLastUpdated();
            assertTrue(dated, dated.endsWith("+01:00")
                    && Math.abs(java.time.OffsetDateTime.parse(dated).toInstant().toEpochMilli() - System.currentTimeMillis()) < 60_000);
        } finally {
            java.util.TimeZone.setDefault(deviceZone);
            FusedLocationClient.setDeviceLocation(null);
            server.stop();
        }
    }

    /** The guest's card picked, then the gift card sheet's Cancel: the card icon still opens the guest card form. */
    @Test
    public void guestsCardIconOpensTheCardFormAfterTheGiftCardSheetIsCancelled() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        Screens.phoneAtHarbourStreet();
        try {
            OrderActivity menu = guestOpensTheBag("Place order $9.79");
            Screens.click(menu, "Payment type");
            Screens.waitFor(menu, "Credit card");
            Screens.click(menu, "Add gift card");
            Screens.click(menu, "Cancel");
            Screens.idle();
            ((CheckoutFragment) menu.presenter.checkoutPresenter.getView()).binding.locationIcon.performClick();
            Intent request = Screens.nextIntent();
            assertEquals(PaymentActivity.class.getName(), request.getComponent().getClassName());
            assertTrue(request.getBooleanExtra("is_from_guest_checkout", false));
        } finally {
            FusedLocationClient.setDeviceLocation(null);
            server.stop();
        }
    }

    /**
     * The guest's bag, left for another app and come back to with the phone offline: its catalog token is asked for,
     * fails, and is not asked for again and again.
     */
    @Test
    public void guestBagComeBackToOfflineStopsAskingForItsToken() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        Screens.phoneAtHarbourStreet();
        try {
            OrderActivity menu = guestOpensTheBag("Place order $9.79");
            server.stop();
            android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            host.runOnMainSync(() -> { host.callActivityOnPause(menu); host.callActivityOnStop(menu); });
            host.runOnMainSync(() -> { host.callActivityOnRestart(menu); host.callActivityOnStart(menu); host.callActivityOnResume(menu); });
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) com.gallavex.mobile.subwayapp03.model.platform.catalogtoken.CatalogClient
                    .getRetrofitInstance().callFactory()).dispatcher();
            for (int i = 0; i < 100 && calls.runningCallsCount() + calls.queuedCallsCount() > 0; i++) Screens.idle();
            assertEquals(0, calls.runningCallsCount() + calls.queuedCallsCount());
        } finally {
            FusedLocationClient.setDeviceLocation(null);
            server.stop();
        }
    }

    /** A guest's bag: Continue as guest, Accept all, Start order at the nearest store, its best seller into the bag. */
    private static OrderActivity guestOpensTheBag(String placeOrder) throws Exception {
        // Continue as guest, Start order at the nearest store (12 Harbour Street), its turkey best seller into the bag
        Screens.launch();
        Screens.next(LandingActivity.class).findViewById(R.id.continue_as_guest_layout).performClick();
        Activity home = Screens.next(GardeLioActivity.class);
        // the privacy banner over the home, answered with Accept all
        View accept = null;
        for (int i = 0; i < 200 && accept == null; i++) {
            Screens.idle();
            for (Dialog banner : ShadowDialog.getShownDialogs()) {
                if (banner.isShowing() && Screens.find(banner.getWindow().getDecorView(), "Accept all") != null) accept = Screens.find(banner.getWindow().getDecorView(), "Accept all");
            }
        }
        accept.performClick();
        Screens.click(home, "Start order");
        Screens.waitFor(home, "12 Harbour Street, Springfield, NY 10001");
        Screens.waitFor(home, "Turkey Sandwich");
        View bestSeller = Screens.find(home.getWindow().getDecorView(), "Turkey Sandwich");
        while (!bestSeller.hasOnClickListeners()) bestSeller = (View) bestSeller.getParent();
        bestSeller.performClick();
        OrderActivity menu = (OrderActivity) Screens.next(OrderActivity.class);
        Screens.waitFor(menu, "Add to bag");
        // the guest reads the page before a tap (its meal card drops taps in its first 400 ms)
        for (long until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; ) Screens.idle();
        Screens.click(menu, "Add to bag");
        menu = (OrderActivity) Screens.next(OrderActivity.class);
        // the store's sodium warnings, answered with Cancel, then the menu's bag
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) Screens.idle();
        for (Dialog warning : ShadowDialog.getShownDialogs()) {
            View cancel = warning.isShowing() ? Screens.find(warning.getWindow().getDecorView(), "Cancel") : null;
            if (cancel != null) cancel.performClick();
        }
        ((StoreMenuFragment) menu.getPresenter().getCurrentChild().getView()).storeMenuBinding.searchIcon.performClick();
        Screens.waitFor(menu, placeOrder);
        return menu;
    }

    /**
     * A guest's order from the guest home up to its Place order: the guest's bag, contact details typed (a first
     * e-mail without its domain's end), the card form from the card icon (country and state from their lists), Save,
     * Place order.
     */
    private static OrderActivity guestPlacesAnOrder(String placeOrder) throws Exception {
        OrderActivity menu = guestOpensTheBag(placeOrder);

        // contact details typed, the e-mail first without its domain's end
        View root = menu.getWindow().getDecorView();
        type(root, "First name", "Sam");
        type(root, "Last name", "Lee");
        type(root, "Email", "sam@example");
        assertTrue(Screens.waitFor(menu, "This field is invalid").contains("sam@example"));
        type(root, "Email", "sam@example.test");
        assertTrue(!Screens.waitFor(menu, "sam@example.test").contains("This field is invalid"));
        type(root, "Phone number", "2125550142");
        // one phone number for a pickup: the second, the delivery's, is not asked
        assertEquals(1, labelled(root, "Phone number"));

        // the card tile makes the guest's card the way to pay; its card icon opens the guest card form
        Screens.click(menu, "Payment type");
        Screens.waitFor(menu, "Credit card");
        ((CheckoutFragment) menu.presenter.checkoutPresenter.getView()).binding.locationIcon.performClick();
        Intent request = Screens.nextIntent();
        assertEquals(PaymentActivity.class.getName(), request.getComponent().getClassName());
        assertTrue(request.getBooleanExtra("is_from_guest_checkout", false));
        Activity form = Screens.start(request);
        Screens.waitFor(form, "Save payment method");
        // first and last name, number, expiry, CVV, country and state (picked from their lists), street, city, ZIP
        List<EditText> fields = fields(form.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText("Sam");
        fields.get(1).setText("Lee");
        fields.get(2).setText("4111111111111111");
        fields.get(3).setText("1230");
        fields.get(4).setText("123");
        fields.get(5).performClick();
        pick("United States");
        fields.get(6).performClick();
        pick("New York");
        fields.get(7).setText("5 Elm Street");
        fields.get(9).setText("Springfield");
        fields.get(10).setText("10001");
        Screens.click(form, "Save payment method");
        for (int i = 0; i < 400 && !form.isFinishing(); i++) Screens.idle();
        shadowOf(menu).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Screens.close(form);

        // Place order, enabled by the valid form and the saved card, pays with the card
        assertTrue(Screens.find(root, placeOrder).isEnabled());
        Screens.click(menu, placeOrder);
        return menu;
    }

    /** Typed into the shown field whose hint is given. */
    private static void type(View view, String hint, String text) {
        if (view instanceof EditText && view.isShown() && hint.contentEquals(((TextView) view).getHint() == null ? "" : ((TextView) view).getHint())) {
            view.requestFocus();
            ((TextView) view).setText(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            type(((ViewGroup) view).getChildAt(i), hint, text);
        }
    }

    /** How many shown fields the label names. */
    private static int labelled(View view, String label) {
        int count = view.isShown() && view instanceof TextInputLayout && label.contentEquals(String.valueOf(((TextInputLayout) view).getHint())) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += labelled(((ViewGroup) view).getChildAt(i), label);
        }
        return count;
    }

    /** The shown fields, in the order the screen shows them. */
    private static List<EditText> fields(View view, List<EditText> out) {
        if (view.isShown() && view instanceof EditText) out.add((EditText) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** A tap on the item of the list that the field's tap popped up. */
    private static void pick(String item) throws InterruptedException {
        Screens.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View row = Screens.find(popup.getContentView(), item);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Screens.idle();
    }
}
