/*
 * Signs in the demo user with the device placed at Harbour Street and starts an order at that
 * store through the store finder. It then walks Rewards, My status and How it works, and checks
 * the page's texts against the stub server's data. The store step comes first because the finder
 * is what loads the configuration these texts come from.
 */
package com.gallavex.mobile.subwayapp03.ui.howitworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** How the rewards work, opened from the member's status: the texts of the app configuration that the store finder loads. */
@RunWith(RobolectricTestRunner.class)
public class HowItWorksTest {

    @Test
    public void myStatusOpensHowItWorksWithItsTexts() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // Set before sign-in, so the store finder opened below lists the Harbour Street store
            // by the device's location.
            Screens.phoneAtHarbourStreet();
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            Screens.click(home, "Start order");
            Activity stores = Screens.next();
            assertEquals(StoreFinderActivity.class, stores.getClass());
            Screens.click(stores, "12 Harbour Street, Springfield, NY 10001");
            Screens.click(stores, "Start order");

            // Back on the same home activity, the rewards tab is clicked through its menu item's
            // view.
            home.findViewById(R.id.action_rewards).performClick();
            Screens.click(home, "My status");
            Screens.click(home, "How it works");
            Activity howItWorks = Screens.next();
            assertEquals(HowItWorksActivity.class, howItWorks.getClass());
            // data.json: the app configuration's how-it-works texts
            List<String> shown = Screens.waitFor(howItWorks, "Earn 10 points for every dollar you spend.");
            // containsAll ignores order and any extra texts, so only these headings and lines must
            // appear.
            assertTrue(shown.toString(), shown.containsAll(List.of("Earn", "Earn 10 points for every dollar you spend.", "Get rewards",
                    "Every 200 points turn into a $2 reward.", "See our FAQs", "Terms of use")));
        } finally {
            server.stop();
        }
    }
}
