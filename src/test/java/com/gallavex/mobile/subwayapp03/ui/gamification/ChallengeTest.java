package com.gallavex.mobile.subwayapp03.ui.gamification;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The gamified challenge (job 61) that the app config offers a signed-in member, opened from the guest home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class ChallengeTest {

    /**
     * A guest on a UK phone signs in from the guest home's Join / Sign in tab and goes Back from the member's home to
     * the guest home under it: the guest home, now signed in, loads the app config and opens its challenge, whose page
     * shows the challenge and the member's progress.
     */
    @Test
    public void aGuestWhoSignsInFromTheGuestHomeIsShownTheChallenge() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.launch();
            Screens.next(LandingActivity.class).findViewById(R.id.continue_as_guest_layout).performClick();
            Activity guestHome = Screens.next(GardeLioActivity.class);
            View accept = null;
            for (int i = 0; i < 200 && accept == null; i++) {
                Screens.idle();
                for (Dialog banner : ShadowDialog.getShownDialogs()) {
                    if (banner.isShowing() && Screens.find(banner.getWindow().getDecorView(), "Accept all") != null) accept = Screens.find(banner.getWindow().getDecorView(), "Accept all");
                }
            }
            accept.performClick();
            // the sign-in vendor's page, which the tab opens, answers at once: the member completes it beforehand
            DemoUser.signInAtVendor();
            Screens.click(guestHome, "Join / Sign in");
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            android.callActivityOnPause(guestHome);
            android.callActivityOnStop(guestHome);
            Screens.next(LandingActivity.class);
            // the landing page opens the home as it resumes signed in (the vendor's page answered at once), then again
            // once the member's profile is in
            Activity first = Screens.next(BaseBottomNavActivity.class);
            Activity home = Screens.next(BaseBottomNavActivity.class);

            // Back: the member's home closes and the guest home under it comes back
            for (Activity shown : List.of(home, first)) {
                shown.finish();
                Screens.close(shown);
            }
            android.callActivityOnRestart(guestHome);
            android.callActivityOnStart(guestHome);
            android.callActivityOnResume(guestHome);
            Activity challenge = Screens.next(GamificationActivity.class);
            List<String> shown = Screens.waitFor(challenge, "No orders yet: start with your first.");
            assertTrue(shown.toString(), shown.containsAll(List.of("Your challenge", "Order three times",
                    "Place three orders in the app and earn 100 bonus points.", "No orders yet: start with your first.", "Start order")));
        } finally {
            server.stop();
        }
    }
}
