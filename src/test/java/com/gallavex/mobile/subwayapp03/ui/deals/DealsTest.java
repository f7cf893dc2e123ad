package com.gallavex.mobile.subwayapp03.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.widget.ImageView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * The member's deals: with their store chosen, the Deals tab lists the national deals and the member's offers; one opens,
 * shows its QR code, and goes into the bag at a store that has it.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    private StubServer server;
    private Activity home;

    @Before
    public void memberWithTheirStoreOpensTheDealsTab() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.storesOpen(server);
        Screens.phoneAtHarbourStreet();
        home = Screens.signInDemoUser();
        Screens.click(home, "Skip");
        // the member picks the store near them, against which the deals are then checked
        Screens.click(home, "Start order");
        Activity stores = Screens.next();
        assertEquals(StoreFinderActivity.class, stores.getClass());
        Screens.click(stores, "12 Harbour Street, Springfield, NY 10001");
        Screens.click(stores, "Start order");
        Screens.close(stores);
        home.findViewById(R.id.action_deals).performClick();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theMemberSeesTheDealsOpensOneAndShowsItsCode() throws Exception {
        List<String> shown = Screens.waitFor(home, "10% off");
        // data.json: the promo service's national deal with its card's button (the card settings the home asked for),
        // and the offers of the member's wallet that are not S&D
        assertTrue(shown.toString(), shown.containsAll(List.of("National deals", "Double points on footlongs", "Order now", "My exclusive offers", "10% off")));
        Activity deal = openDeal();

        // at the till: the deal's code page, opened from its terms, draws the QR code
        Screens.click(deal, "Terms and conditions");
        Activity code = Screens.next();
        assertEquals(DealsActivity.class, code.getClass());
        ImageView qr = code.findViewById(R.id.qrCode);
        for (int i = 0; i < 400 && qr.getDrawable() == null; i++) Screens.idle();
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertTrue(Screens.waitFor(code, "10% off orders of $10 or more").contains("10% off orders of $10 or more"));
    }

    @Test
    public void aDealAddedToTheBagGoesIntoACartAtTheStoreThatHasIt() throws Exception {
        Screens.click(openDeal(), "Add to bag");
        // the finder lists the stores that have the deal; the member takes theirs, and its menu opens with the deal
        Activity stores = Screens.next();
        assertEquals(StoreFinderActivity.class, stores.getClass());
        Screens.click(stores, "12 Harbour Street, Springfield, NY 10001");
        Screens.click(stores, "Start order");
        assertEquals(OrderActivity.class, Screens.next().getClass());

        SubwayApplication.AppComponent services = SubwayApplication.getServices();
        for (int i = 0; i < 400 && !services.getStorage().getHasOffersInCart(); i++) Screens.idle();
        OrderFreshCartSummaryResponse cart = services.getOrderPlatform().cartSummary(services.getStorage().getCartSession(), services.getStorage(), "").toBlocking().single();
        assertEquals("1001", cart.getLocationId());
        assertEquals("SAVE10", cart.getOffers().get(0).getPromoCode());
    }

    /** The member's offer opened from its card in the Deals tab. */
    private Activity openDeal() throws Exception {
        Screens.click(home, "View deal");
        Activity deal = Screens.next();
        assertEquals(DealsActivity.class, deal.getClass());
        List<String> shown = Screens.waitFor(deal, "Add to bag");
        assertTrue(shown.toString(), shown.containsAll(List.of("10% off orders of $10 or more", "Add to bag")));
        return deal;
    }
}
