package com.gallavex.mobile.subwayapp03.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.widget.ImageView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.List;

import location.internal.FusedLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;

/** The member's deals: with their store chosen, the Deals tab lists the national deals and the member's offers, and one opens and shows its QR code. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    @Test
    public void withTheirStoreChosenTheMemberSeesTheDealsOpensOneAndShowsItsCode() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            Location here = new Location("gps");
            here.setLatitude(40.7508);
            here.setLongitude(-73.994);
            FusedLocationClient.setDeviceLocation(here);
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            // the member picks the store near them, against which the deals are then checked
            Screens.click(home, "Start order");
            Activity stores = Screens.next();
            assertEquals(StoreFinderActivity.class, stores.getClass());
            Screens.click(stores, "12 Harbour Street, Springfield, NY 10001");
            Screens.click(stores, "Start order");
            home.findViewById(R.id.action_deals).performClick();
            List<String> shown = Screens.waitFor(home, "10% off");
            // data.json: the promo service's national deal, and the offers of the member's wallet that are not S&D
            assertTrue(shown.toString(), shown.containsAll(List.of("National deals", "Double points on footlongs", "My exclusive offers", "10% off")));

            Screens.click(home, "View deal");
            Activity deal = Screens.next();
            assertEquals(DealsActivity.class, deal.getClass());
            shown = Screens.waitFor(deal, "Add to bag");
            assertTrue(shown.toString(), shown.containsAll(List.of("10% off orders of $10 or more", "Add to bag")));

            // at the till: the deal's code page, opened from its terms, draws the QR code
            Screens.click(deal, "Terms and conditions");
            Activity code = Screens.next();
            assertEquals(DealsActivity.class, code.getClass());
            ImageView qr = code.findViewById(R.id.qrCode);
            for (int i = 0; i < 400 && qr.getDrawable() == null; i++) Screens.idle();
            assertTrue(qr.getDrawable() instanceof BitmapDrawable);
            assertTrue(Screens.waitFor(code, "10% off orders of $10 or more").contains("10% off orders of $10 or more"));
        } finally {
            server.stop();
        }
    }
}
