package com.gallavex.mobile.subwayapp03.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BottomNavTabsTest {

    @Test
    public void bottomNavigationSwitchesBetweenHomeAndAccount() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            Screens.idle();
            BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
            ViewGroup page = home.findViewById(R.id.frameLayout);
            View dashboard = page.getChildAt(0);

            // the member taps the tabs shown at the bottom of the home, by their words
            Screens.click(home, "Account");
            Screens.idle();
            assertTrue(nav.getMenu().findItem(R.id.action_account).isChecked());
            assertNotSame(dashboard, page.getChildAt(0));

            // with no store chosen, the Menu tab shows the country's menu; a category asks for a store to order it from
            Screens.click(home, "Menu");
            assertTrue(Screens.waitFor(home, "Salads").contains("Salads"));
            assertTrue(nav.getMenu().findItem(R.id.action_menu).isChecked());
            Screens.click(home, "Salads");
            Activity finder = Screens.next(StoreFinderActivity.class);
            assertTrue(finder.getIntent().getStringExtra("bottom_menu_selected_catagory").contains("Salads"));
            Screens.close(finder);
            // the finder asks for the phone's location, to list the stores near it
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Screens.nextIntent().getAction());

            Screens.click(home, "Home");
            Screens.idle();
            assertTrue(nav.getMenu().findItem(R.id.action_home).isChecked());
            assertSame(dashboard, page.getChildAt(0));
            // the home and its tabs stay on this screen: no other screen was opened on the way
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
