package com.gallavex.mobile.subwayapp03.ui.loyalty;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The home's Rewards tab: the member's points, rewards and offers, then the points history. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTabTest {

    @Test
    public void rewardsTabShowsThePointsAndRewardsAndItsHistoryThePointsEarned() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            List<String> shown = waitFor(home, "Free cookie");
            // data.json: 150 points, the member's S&D offer among their rewards, the offers for all among the exclusive ones
            assertTrue(shown.toString(), shown.containsAll(List.of("150", "My rewards", "$2 off", "My exclusive offers", "10% off", "Free cookie")));

            click(home, "History");
            shown = waitFor(home, "+150 tokens");
            // the member's first purchase
            assertTrue(shown.toString(), shown.containsAll(List.of("Mobile purchase", "+150 tokens")));
        } finally {
            server.stop();
        }
    }

    private static List<String> waitFor(Activity screen, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Screens.idle();
            shown = texts(screen.getWindow().getDecorView(), new ArrayList<>());
        }
        return shown;
    }

    private static void click(Activity screen, String text) throws InterruptedException {
        waitFor(screen, text);
        View view = Screens.find(screen.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        assertNotNull("no " + text, view);
        view.performClick();
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.isShown() && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
