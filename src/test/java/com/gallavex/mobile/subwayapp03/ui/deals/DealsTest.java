package com.gallavex.mobile.subwayapp03.ui.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.ArrayList;
import java.util.List;

import location.internal.FusedLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;

/** The member's deals: the Deals tab lists the national deals and the member's offers; one opens, and its Add to bag finds the stores that have it. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    @Test
    public void dealsTabListsTheOffersAndAddToBagFindsTheStoresThatHaveIt() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            Location here = new Location("gps");
            here.setLatitude(40.7508);
            here.setLongitude(-73.994);
            FusedLocationClient.setDeviceLocation(here);
            Activity home = Screens.signInDemoUser();
            click(home, "Skip");
            home.findViewById(R.id.action_deals).performClick();
            List<String> shown = waitFor(home, "10% off");
            // data.json: the promo service's national deal, and the offers of the member's wallet that are not S&D
            assertTrue(shown.toString(), shown.containsAll(List.of("National deals", "Double points on footlongs", "My exclusive offers", "10% off")));

            click(home, "View deal");
            Activity deal = Screens.next();
            assertEquals(DealsActivity.class, deal.getClass());
            assertTrue(waitFor(deal, "Add to bag").contains("10% off orders of $10 or more"));

            click(deal, "Add to bag");
            Activity finder = Screens.next();
            assertEquals(StoreFinderActivity.class, finder.getClass());
            // of the stores near the member, only Harbour Street has the deal
            shown = waitFor(finder, "1 store");
            assertTrue(shown.toString(), shown.contains("12 Harbour Street, Springfield, NY 10001"));
        } finally {
            server.stop();
        }
    }

    private static List<String> waitFor(Activity screen, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Screens.idle();
            shown = texts(screen.getWindow().getDecorView(), new ArrayList<>());
        }
        return shown;
    }

    private static void click(Activity screen, String text) throws InterruptedException {
        waitFor(screen, text);
        View view = Screens.find(screen.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull("no " + text, view);
        view.performClick();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
