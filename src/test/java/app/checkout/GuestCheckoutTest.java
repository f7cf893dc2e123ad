package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.OrderPlatform;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.FreshOrderPickupCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.body.OrderNewCartBody;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.objects.cartobjects.FreshItems;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse.CartItem;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.payment.PaymentActivity;

import java.util.Collections;

import location.internal.FusedLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

/** The bag of a guest (job 37, as far as the guest's card): contact details typed, and the card's own form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class GuestCheckoutTest {

    @Test
    public void guestTypesContactDetailsAndEditsTheCardOnTheGuestCardForm() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.phoneAtHarbourStreet();
        try {
            Screens.launch();
            Screens.next().findViewById(R.id.continue_as_guest_layout).performClick();
            Screens.next();
            // a 6 inch turkey sub in the guest's pickup cart at Harbour Street, as the menu leaves it
            OrderPlatform orders = SubwayApplication.getServices().getOrderPlatform();
            SubwayApplication.getServices().getStorage().setStoreInfo(orders.storeDetails("1001").toBlocking().single());
            OrderNewCartBody body = new OrderNewCartBody();
            body.setLocationId("1001");
            body.setFulfillmentType("pickup");
            String cartId = orders.startNewOrder(body).toBlocking().single().getCartId();
            FreshItems fresh = new FreshItems();
            fresh.setAdd(Collections.singletonList(new CartItem("1001", null, 1, "", Collections.emptyList())));
            FreshOrderPickupCartBody add = new FreshOrderPickupCartBody();
            add.setFreshItems(fresh);
            orders.addItem(cartId, add).toBlocking().single();
            SubwayApplication.getServices().getStorage().setCartSession(cartId);
            SubwayApplication.getServices().getStorage().setHasItemInCart(true);
            Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
            OrderActivity.startCartCheckout(menu);
            OrderActivity bag = (OrderActivity) Screens.start(shadowOf(menu).getNextStartedActivity());
            Screens.waitFor(bag, "Place order $5.98");

            // the guest's contact details, typed into the bag's contact fields
            View root = bag.getWindow().getDecorView();
            type(root, "First name", "Sam");
            type(root, "Email", "sam@example.test");
            assertTrue(Screens.waitFor(bag, "Sam").contains("sam@example.test"));

            // the card tile makes the guest's card the way to pay; its card icon opens the guest card form
            Screens.click(bag, "Payment type");
            Screens.waitFor(bag, "Credit card");
            ((CheckoutFragment) bag.presenter.checkoutPresenter.getView()).binding.locationIcon.performClick();
            Intent form = Screens.nextIntent();
            assertEquals(PaymentActivity.class.getName(), form.getComponent().getClassName());
            assertTrue(form.getBooleanExtra("is_from_guest_checkout", false));
            assertTrue(Screens.waitFor(Screens.start(form), "Save payment method").contains("Save payment method"));
        } finally {
            FusedLocationClient.setDeviceLocation(null);
            server.stop();
        }
    }

    /** Typed into the shown field whose hint is given. */
    private static void type(View view, String hint, String text) {
        if (view instanceof android.widget.EditText && view.isShown() && hint.contentEquals(((TextView) view).getHint() == null ? "" : ((TextView) view).getHint())) {
            view.requestFocus();
            ((TextView) view).setText(text);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            type(((android.view.ViewGroup) view).getChildAt(i), hint, text);
        }
    }
}
