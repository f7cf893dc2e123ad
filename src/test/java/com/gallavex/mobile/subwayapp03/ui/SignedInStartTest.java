package com.gallavex.mobile.subwayapp03.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
            // the member skips the home's onboarding: the home a later start opens goes without it; and accepts the
            // consent banner that comes up over the home (the TV-style banner works by its keys)
            Screens.click(home, "Skip");
            Screens.idle();
            for (Dialog banner : ShadowDialog.getShownDialogs()) {
                View accept = banner.isShowing() ? Screens.find(banner.getWindow().getDecorView(), "Accept all") : null;
                if (accept != null) accept.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            }
            // the Deals tab, tapped, lists the member's offer once the home has them
            Screens.click(home, "Deals");
            assertTrue(Screens.waitFor(home, "10% off").contains("10% off"));

            assertEquals(SplashActivity.class, Screens.launch().getClass());
            Intent landing = Screens.nextIntent();
            assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
            Screens.idle();
            assertNull("the splash routes once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            Screens.start(landing);
            Activity again = Screens.next(BaseBottomNavActivity.class);
            // with consent given, the home tells of the member's new offers in a sheet (the app config's words) over
            // its tabs; its X closes it and gives the tabs back, and a tap on the Rewards tab opens the rewards
            assertTrue(Screens.waitFor(again, "New rewards for you").contains("You have new offers waiting in your rewards."));
            assertFalse(again.findViewById(R.id.bottom_navigation).isShown());
            again.findViewById(R.id.new_notification_layout).findViewById(R.id.close).performClick();
            Screens.idle();
            assertTrue(again.findViewById(R.id.bottom_navigation).isShown());
            Screens.click(again, "Rewards");
            assertTrue(Screens.waitFor(again, "My exclusive offers").contains("My exclusive offers"));
        } finally {
            server.stop();
        }
    }
}
