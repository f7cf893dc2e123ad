/*
 * Turns the maintenance feature flag on through a TestData source attached to the app's flag
 * client, launches the app and expects the maintenance page instead of the usual start. The page's
 * title, body and button text come from the flag's JSON value, and its button must start a view
 * intent for the flag's url. The flag is set back to null in the finally block and the server is
 * stopped; the texts helper collects every TextView, buttons included, so the page is read without
 * knowing its ids.
 */
package com.gallavex.mobile.subwayapp03.ui.maintenancepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MaintenancePageTest {

    @Test
    public void startShowsTheMaintenancePageWhileTheAppIsUnavailable() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        TestData flags = TestData.dataSource();
        // Once attached, TestData is the client's flag source, so the update below reaches the app
        // with no network call.
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
        try {
            // The variation's fields are the values the assertions below read back from the page.
            flags.update(flags.flag("FF-MAINTENANCE_PAGE_ENABLED").variation(LDValue.parse("{\"appUnavailable\":true,"
                    + "\"title\":\"Back soon\",\"body\":\"We are improving the app.\",\"primaryCTA\":\"Status\",\"url\":\"https://status.example/\"}")));

            Screens.launch();
            Activity page = Screens.next();

            assertEquals(MaintenancePageActivity.class, page.getClass());
            List<TextView> shown = texts(page.getWindow().getDecorView());
            assertTrue(shown.stream().anyMatch(t -> t.getText().toString().equals("Back soon")));
            assertTrue(shown.stream().anyMatch(t -> t.getText().toString().equals("We are improving the app.")));
            // Button extends TextView, so texts collects it too; the first Button in view order is
            // taken as the page's call to action.
            Button status = (Button) shown.stream().filter(t -> t instanceof Button).findFirst().get();
            assertEquals("Status", status.getText().toString());

            // performClick returns true only when a click listener ran.
            assertTrue(status.performClick());
            Intent site = Screens.nextIntent();
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            assertEquals("https://status.example/", site.getDataString());
        } finally {
            // Setting the variation to null in finally leaves no maintenance value on the data
            // source, even after a failed assertion.
            flags.update(flags.flag("FF-MAINTENANCE_PAGE_ENABLED").variation(LDValue.ofNull()));
            server.stop();
        }
    }

    /**
     * Collects views depth-first, parent before children, with no visibility check, so hidden
     * views are included.
     */
    private static List<TextView> texts(View view) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
