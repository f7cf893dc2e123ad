package com.gallavex.mobile.subwayapp03.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignedInStartTest {

    @Test
    public void signedInUserGoesFromSplashToTheHome() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.signInDemoUser();

            assertEquals(SplashActivity.class, Screens.launch().getClass());
            Intent landing = Screens.nextIntent();
            assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
            Screens.idle();
            assertNull("the splash routes once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Screens.start(landing);
            Activity home = Screens.next();

            assertEquals(BaseBottomNavActivity.class, home.getClass());
        } finally {
            server.stop();
        }
    }
}
