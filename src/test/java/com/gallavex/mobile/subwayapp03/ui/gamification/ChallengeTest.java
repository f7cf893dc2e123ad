package com.gallavex.mobile.subwayapp03.ui.gamification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.gamification.challengedata.GameInfo;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.dashboard.guest.GardeLioActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The gamified challenge that the app config offers a signed-in member, opened from the guest home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
            // the game the home hands the page is of the category that the app config names for it
            assertEquals(GameInfo.GameCategory.MONITOR, new Gson().fromJson(challenge.getIntent().getStringExtra(GamificationActivity.GAME_INFO_KEY),
                    GameInfo.class).getGameCategoryType());
            // its banner and its three goals' icons, none reached yet, are the server's images
            int banner = served("challenge-banner.png");
            int goal = served("sub_grey.png");
            List<Integer> shownImages = new ArrayList<>();
            for (int i = 0; i < 100 && (count(shownImages, banner) < 1 || count(shownImages, goal) < 3); i++) {
                Screens.idle();
                Thread.sleep(100);
                shownImages = images(challenge.getWindow().getDecorView(), new ArrayList<>());
            }
            assertEquals(shownImages.toString(), 1, count(shownImages, banner));
            assertEquals(shownImages.toString(), 3, count(shownImages, goal));
        } finally {
            server.stop();
        }
    }

    /** The centre colour of the stand-in server's challenge image. */
    private static int served(String name) throws Exception {
        byte[] file = Files.readAllBytes(Paths.get("stubs/server/media", name));
        return centre(BitmapFactory.decodeByteArray(file, 0, file.length));
    }

    private static int centre(Bitmap image) {
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** How many of the shown colours are the colour, give or take the rounding of an image scaled to its view. */
    private static int count(List<Integer> shown, int colour) {
        int count = 0;
        for (int c : shown) {
            if (Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour)) + Math.abs(Color.blue(c) - Color.blue(colour)) <= 12) count++;
        }
        return count;
    }

    /** The centre colour of each image shown under the view. */
    private static List<Integer> images(View view, List<Integer> out) {
        if (view.isShown() && view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            out.add(centre(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) images(((ViewGroup) view).getChildAt(i), out);
        return out;
    }
}
