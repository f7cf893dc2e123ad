package com.gallavex.mobile.subwayapp03.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.model.platform.notification.SubwayFirebaseMessagingService;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.deals.DealsActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void orderHistoryLinkOpensTheOrderHistory() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            // Viewing the link lands on the splash screen, checked by class; the home it chooses
            // is then read from the recorded intents.
            assertEquals(SplashActivity.class, Screens.view(Uri.parse("tuki://open?link=orderhistory")).getClass());
            // straight to the home, which opens the order history: no landing page on the way
            Intent home = Screens.nextIntent();
            // Compared by class name because the intent is only inspected here, not run.
            assertEquals(BaseBottomNavActivity.class.getName(), home.getComponent().getClassName());
            Screens.idle();
            // Idling first lets any start the splash has queued be recorded, so a null here proves
            // nothing was started after the home.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The recorded home intent is started by hand; only then can the home open the
            // purchase history, the next intent it records.
            Screens.start(home);

            assertEquals(PurchaseHistoryActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void dealLinkOpensItsDealOnceTheMembersOffersAreIn() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            // The path form names the deal by its code, unlike the open?link= form of the other
            // links.
            Screens.view(Uri.parse("tuki://dealdetails/OFF-COOKIE"));
            // The home starts before the deal page and next() hands them out in that order, so
            // swapping these two calls would fail.
            assertEquals(BaseBottomNavActivity.class, Screens.next().getClass());
            Activity deal = Screens.next();

            assertEquals(DealsActivity.class, deal.getClass());
            // The deal's text arrives with the member's offers from the server, so it is awaited
            // before the lookup instead of read at once.
            Screens.waitFor(deal, "A free cookie with any sandwich");
            assertNotNull(Screens.find(deal.getWindow().getDecorView(), "A free cookie with any sandwich"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void dealsListLinkOpensTheDealsTab() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            Screens.view(Uri.parse("tuki://open?link=dealslist"));
            Activity home = Screens.next();
            BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
            // Polls at most 400 idles for the tab switch, so a link that never selects Deals fails
            // at the assertion below instead of hanging.
            for (int i = 0; i < 400 && tabs.getSelectedItemId() != R.id.action_deals; i++) Screens.idle();

            assertEquals(R.id.action_deals, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
            // it lists the national deal once, then the member's offers under their header (as a tap on the tab does)
            List<String> shown = Screens.waitFor(home, "10% off");
            // Passing the list's text as the message prints every text on the screen when the
            // count or the lookup fails.
            assertEquals(shown.toString(), 1, Collections.frequency(shown, "Double points on footlongs"));
            assertTrue(shown.toString(), shown.contains("My exclusive offers"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void rewardsLinkOpensTheRewardsTab() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            Screens.view(Uri.parse("tuki://open?link=mywayrewards"));
            Activity home = Screens.next();
            BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
            for (int i = 0; i < 400 && tabs.getSelectedItemId() != R.id.action_rewards; i++) Screens.idle();

            assertEquals(R.id.action_rewards, tabs.getSelectedItemId());
            // Waiting on Free cookie, a text from the member's offers, makes sure the tab has
            // loaded before the other texts are checked.
            List<String> shown = Screens.waitFor(home, "Free cookie");
            assertTrue(shown.toString(), shown.containsAll(List.of("My rewards", "$2 off", "My exclusive offers")));
        } finally {
            server.stop();
        }
    }

    /** A push message whose link (its ctaURL) is a product's customiser, tapped by a member: the home opens with that link. */
    @Test
    public void pushMessagesProductLinkOpensTheHomeWithThatLink() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            // The messaging service is created by Robolectric and handed a message built by hand,
            // with _msg and ctaURL data fields, the latter carrying the product link.
            Robolectric.setupService(SubwayFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm")
                    .addData("_msg", "Your sub, your way").addData("ctaURL", "tuki://product/1/10/10/customize").build());
            Screens.idle();
            // Takes the first notification posted; the message above is the only one this test
            // sends.
            Notification shown = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            // The shadow of the notification's PendingIntent gives back the intent it wraps, and
            // starting that intent acts as the member's tap.
            Screens.start(shadowOf(shown.contentIntent).getSavedIntent());

            Intent linked = Screens.nextIntent();
            while (linked.getComponent() == null || !BaseBottomNavActivity.class.getName().equals(linked.getComponent().getClassName())) linked = Screens.nextIntent();
            // The link reaches the home unchanged, as the deeplink_uri string extra.
            assertEquals("tuki://product/1/10/10/customize", linked.getStringExtra("deeplink_uri"));
        } finally {
            server.stop();
        }
    }
}
