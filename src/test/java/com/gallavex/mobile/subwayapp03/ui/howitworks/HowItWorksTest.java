package com.gallavex.mobile.subwayapp03.ui.howitworks;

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

/** How the rewards work, opened from the member's status: the texts of the app configuration that the store finder loads. */
@RunWith(RobolectricTestRunner.class)
public class HowItWorksTest {

    @Test
    public void myStatusOpensHowItWorksWithItsTexts() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            Location here = new Location("gps");
            here.setLatitude(40.7508);
            here.setLongitude(-73.994);
            FusedLocationClient.setDeviceLocation(here);
            Activity home = Screens.signInDemoUser();
            click(home, "Skip");
            click(home, "Start order");
            Activity stores = Screens.next();
            assertEquals(StoreFinderActivity.class, stores.getClass());
            click(stores, "12 Harbour Street, Springfield, NY 10001");
            click(stores, "Start order");

            home.findViewById(R.id.action_rewards).performClick();
            click(home, "My status");
            click(home, "How it works");
            Activity howItWorks = Screens.next();
            assertEquals(HowItWorksActivity.class, howItWorks.getClass());
            // data.json: the app configuration's how-it-works texts
            List<String> shown = waitFor(howItWorks, "Earn 10 points for every dollar you spend.");
            assertTrue(shown.toString(), shown.containsAll(List.of("Earn", "Earn 10 points for every dollar you spend.", "Get rewards",
                    "Every 200 points turn into a $2 reward.", "See our FAQs", "Terms of use")));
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
