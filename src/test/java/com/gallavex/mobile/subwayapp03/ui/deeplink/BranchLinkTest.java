package com.gallavex.mobile.subwayapp03.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BranchLinkTest {

    @Test
    public void branchLinkOpensItsPageOnce() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            // later, out of the app, the member (who gave no targeting consent, so Branch tracks nothing) taps an app link
            // of the link service, which knows it as the store locator page
            assertEquals(SplashActivity.class, Screens.view(Uri.parse("https://tuki.app.link/find-a-store")).getClass());
            Intent home = Screens.nextIntent();
            assertEquals(BaseBottomNavActivity.class.getName(), home.getComponent().getClassName());
            // past the logo animation, whose end runs the version check: no second route
            for (int i = 0; i < 20; i++) Screens.idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Screens.start(home);

            assertEquals(StoreFinderActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void guestsBranchLinkToAMembersPageOpensTheLandingPage() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // a new user taps the store locator's app link: a guest has no page for it, so the splash goes on to landing
            Screens.view(Uri.parse("https://tuki.app.link/find-a-store"));

            assertEquals(LandingActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void membersDealLinkOpensThatDeal() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            Screens.view(Uri.parse("https://tuki.app.link/free-cookie"));
            assertEquals(BaseBottomNavActivity.class, Screens.next().getClass());
            Activity deal = Screens.next();

            assertEquals(DealsActivity.class, deal.getClass());
            assertTrue(Screens.waitFor(deal, "A free cookie with any sandwich").contains("A free cookie with any sandwich"));
        } finally {
            server.stop();
        }
    }
}
