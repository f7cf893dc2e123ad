package com.gallavex.mobile.subwayapp03.ui.deeplink;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.SplashActivity;
import com.gallavex.mobile.subwayapp03.ui.account.purchasehistory.PurchaseHistoryActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void orderHistoryLinkOpensTheOrderHistory() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            assertEquals(SplashActivity.class, Screens.view(Uri.parse("tuki://open?link=orderhistory")).getClass());
            Screens.next(BaseBottomNavActivity.class);

            assertEquals(PurchaseHistoryActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
