package com.gallavex.mobile.subwayapp03.ui.loyalty;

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

/** The member's rewards screen, opened from the home's Your rewards card: points toward the next reward and the rewards held. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityTest {

    @Test
    public void signedInMemberSeesPointsAndRewards() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            // the member looks at the Rewards tab (which keeps the member's offers), goes back home and taps its Your
            // rewards card a moment later
            home.findViewById(R.id.action_rewards).performClick();
            Screens.waitFor(home, "Free cookie");
            home.findViewById(R.id.action_home).performClick();
            Screens.click(home, "Your rewards");
            Activity rewards = Screens.next(LoyaltyActivity.class);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 400 && !shown.contains("150/200 Tokens"); i++) {
                Screens.idle();
                shown = texts(rewards.getWindow().getDecorView(), new ArrayList<>());
            }

            // data.json: 150 points of the 200 a reward takes, and one $2 certificate
            assertTrue(shown.toString(), shown.contains("150/200 Tokens"));
            assertTrue(shown.toString(), shown.contains("50 more tokens for another reward"));
            assertTrue(shown.toString(), shown.contains("$2 in rewards"));
            // the certificate's row: when it expires, said once
            assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("Expires \\w{3} \\d+, 2099")));
        } finally {
            server.stop();
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
