package com.gallavex.mobile.subwayapp03.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContinueAsGuestTest {

    @Test
    public void newUserContinuesAsGuestToTheGuestHome() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.launch();
            Activity landing = Screens.next();
            assertEquals(LandingActivity.class, landing.getClass());

            assertTrue(landing.findViewById(R.id.continue_as_guest_layout).performClick());
            Activity home = Screens.next();

            assertEquals(GardeLioActivity.class, home.getClass());
        } finally {
            server.stop();
        }
    }
}
