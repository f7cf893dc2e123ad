package com.gallavex.mobile.subwayapp03.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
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

            assertEquals(SplashActivity.class, Screens.view(Uri.parse("tuki://open?link=orderhistory")).getClass());
            // straight to the home, which opens the order history: no landing page on the way
            Intent home = Screens.nextIntent();
            assertEquals(BaseBottomNavActivity.class.getName(), home.getComponent().getClassName());
            Screens.idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Screens.start(home);

            assertEquals(PurchaseHistoryActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
