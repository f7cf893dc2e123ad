package com.gallavex.mobile.subwayapp03.ui.loyalty;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Data;
import server.StubServer;

/** The member's rewards screen, opened from the home's Your rewards card: points toward the next reward and the rewards held. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityTest {

    @Test
    public void signedInMemberSeesPointsAndRewards() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, memberWithTwoPendingRewardsAndAFiveDollarCertificate());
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
            for (int i = 0; i < 400 && !shown.contains("30/200 Tokens"); i++) {
                Screens.idle();
                shown = texts(rewards.getWindow().getDecorView(), new ArrayList<>());
            }

            // 430 points: two whole rewards of 200 pending ($2 each) and 30 toward the next; one $5 certificate
            assertTrue(shown.toString(), shown.contains("30/200 Tokens"));
            assertTrue(shown.toString(), shown.contains("170 more tokens for another reward"));
            assertTrue(shown.toString(), shown.contains("$5 in rewards"));
            assertTrue(shown.toString(), shown.contains("$4 in pending rewards"));
            assertTrue(shown.toString(), shown.contains("$5 reward"));
            // the certificate's row: when it expires, said once
            assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.matches("Expires \\w{3} \\d+, 2099")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aCertificateWithoutAnExpiryLeavesTheOthersShown() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, memberWithACertificateWithoutAnExpiry());
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            Screens.click(home, "Your rewards");
            Activity rewards = Screens.next(LoyaltyActivity.class);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 400 && !shown.contains("$5 reward"); i++) {
                Screens.idle();
                shown = texts(rewards.getWindow().getDecorView(), new ArrayList<>());
            }

            assertTrue(shown.toString(), shown.contains("30/200 Tokens"));
            assertTrue(shown.toString(), shown.contains("$5 reward"));
        } finally {
            server.stop();
        }
    }

    /** As below, with a second $3 certificate that has no expiration date. */
    private static Data memberWithACertificateWithoutAnExpiry() throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        JsonObject member = data.getAsJsonArray("users").get(0).getAsJsonObject();
        member.addProperty("points", 430);
        member.getAsJsonArray("certificates").get(0).getAsJsonObject().addProperty("amount", 5);
        member.getAsJsonArray("certificates").add(JsonParser.parseString("{\"serialNumber\": \"C-5002\", \"amount\": 3}"));
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return Data.load(file);
    }

    /** The stand-in's data, where the member has 430 points and a $5 certificate. */
    private static Data memberWithTwoPendingRewardsAndAFiveDollarCertificate() throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        JsonObject member = data.getAsJsonArray("users").get(0).getAsJsonObject();
        member.addProperty("points", 430);
        member.getAsJsonArray("certificates").get(0).getAsJsonObject().addProperty("amount", 5);
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return Data.load(file);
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
