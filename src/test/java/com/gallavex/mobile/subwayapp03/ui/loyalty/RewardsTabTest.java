package com.gallavex.mobile.subwayapp03.ui.loyalty;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;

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
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            List<String> shown = Screens.waitFor(home, "Free cookie");
            // data.json: 150 points, the member's S&D offer among their rewards, the offers for all among the exclusive ones
            assertTrue(shown.toString(), shown.containsAll(List.of("150", "My rewards", "$2 off", "My exclusive offers", "10% off", "Free cookie")));

            Screens.click(home, "History");
            shown = Screens.waitFor(home, "+150 tokens");
            // the member's first purchase
            assertTrue(shown.toString(), shown.containsAll(List.of("Mobile purchase", "+150 tokens")));
        } finally {
            server.stop();
        }
    }
}
