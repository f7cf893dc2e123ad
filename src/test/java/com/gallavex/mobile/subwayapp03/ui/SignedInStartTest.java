package com.gallavex.mobile.subwayapp03.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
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
    public void memberSignsInToTheHomeWithTheProfileLoadedAndStartsThereAgain() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            assertEquals(BaseBottomNavActivity.class, home.getClass());
            // the sign-in loaded the member's profile (after the device gave the push token) and counts them as a member
            assertEquals("US", SubwayApplication.getServices().getStorage().getAccountProfileCountry());
            assertFalse(UserManager.getInstance().isGuestUser());
            // the member skips the home's onboarding: the home a later start opens goes without it
            Screens.click(home, "Skip");

            assertEquals(SplashActivity.class, Screens.launch().getClass());
            Intent landing = Screens.nextIntent();
            assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
            Screens.idle();
            assertNull("the splash routes once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Screens.start(landing);
            assertEquals(BaseBottomNavActivity.class, Screens.next(BaseBottomNavActivity.class).getClass());
        } finally {
            server.stop();
        }
    }
}
