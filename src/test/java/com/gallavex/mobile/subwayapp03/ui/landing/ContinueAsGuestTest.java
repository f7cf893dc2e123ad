package com.gallavex.mobile.subwayapp03.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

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
            Screens.idle();
            BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
            assertTrue(nav.getMenu().findItem(R.id.action_home).isChecked());
            // a new guest has an empty bag: the home offers to start an order
            TextView order = (TextView) ((ViewGroup) home.findViewById(R.id.start_button)).getChildAt(0);
            assertEquals(home.getString(R.string.bottom_nav_start_order), order.getText().toString());
        } finally {
            server.stop();
        }
    }
}
