package com.gallavex.mobile.subwayapp03.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest {

    @Test
    public void signedInUserGoesFromSplashToTheHome() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            assertEquals(SplashActivity.class, Screens.launch().getClass());
            assertEquals(LandingActivity.class, Screens.next().getClass());
            Activity home = Screens.next();

            assertEquals(BaseBottomNavActivity.class, home.getClass());
        } finally {
            server.stop();
        }
    }
}
