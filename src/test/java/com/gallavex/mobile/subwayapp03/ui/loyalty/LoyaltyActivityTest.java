package com.gallavex.mobile.subwayapp03.ui.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.menu2.StoreMenuFragment;
import app.rewards2.CertificateAdapter;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;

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
import org.robolectric.shadows.ShadowDialog;

import server.Data;
import server.StubServer;

/**
 * The member's rewards screen, opened from the home's Your rewards card: points toward the next reward and the rewards
 * held; a reward put into the bag from it and swapped there for another.
 */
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

    /**
     * A footlong in the bag at Harbour Street and the $3 reward put into it from this screen; in the bag the member
     * swaps it for the $2 one. Done sends the cart the number of rewards chosen, for which the server applies the
     * member's first usable ones: the $2.
     */
    @Test
    public void aRewardSwappedInTheBagForTheOtherOneIsAppliedInItsPlace() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, memberWithATwoAndAThreeDollarCertificate());
        Screens.storesOpen(server);
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            OrderActivity menu = Screens.startOrderAtHarbourStreet(home);
            answerSodiumWarning();
            Screens.click(menu, "Turkey Sandwich");
            Screens.waitFor(menu, "Add to bag");
            // the member reads the page before a tap (its meal card drops taps in its first 400 ms)
            for (long until = System.currentTimeMillis() + 600; System.currentTimeMillis() < until; ) Screens.idle();
            Screens.click(menu, "Add to bag");
            Screens.next(OrderActivity.class);

            // the $3 reward chosen on this screen, and its button that puts the rewards chosen into the bag
            Screens.click(home, "Your rewards");
            LoyaltyActivity rewards = (LoyaltyActivity) Screens.next(LoyaltyActivity.class);
            Screens.click(rewards, "Your rewards");
            Screens.waitFor(rewards, "$3 reward");
            View row = Screens.find(rewards.getWindow().getDecorView(), "$3 reward");
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            clickable(row).performClick();
            ((LoyaltyView) rewards.presenter13.getView()).binding.missingTokensLabel.performClick();
            OrderActivity bag = (OrderActivity) Screens.next(OrderActivity.class);
            answerSodiumWarning();
            for (int i = 0; i < 300 && !(bag.getPresenter().getCurrentChild().getView() instanceof StoreMenuFragment); i++) Screens.idle();
            ((StoreMenuFragment) bag.getPresenter().getCurrentChild().getView()).storeMenuBinding.searchIcon.performClick();

            // the bag's rewards: the $3 one, applied and listed first, let go, and the $2 one chosen
            Screens.click(bag, "$3 applied");
            Screens.waitFor(bag, "Done");
            RecyclerView certificates = certificateList(bag.getWindow().getDecorView());
            assertEquals("C-5002", ((CertificateAdapter) certificates.getAdapter()).certificates.get(0).getSerialNumber());
            clickable(certificates.getChildAt(0)).performClick();
            clickable(certificates.getChildAt(1)).performClick();
            Screens.click(bag, "Done");
            List<String> shown = Screens.waitFor(bag, "$2 applied");
            assertTrue(shown.toString(), shown.containsAll(List.of("$2 applied", "Place order 7.61$")));
        } finally {
            server.stop();
        }
    }

    /** The stand-in's data, where the member has a $2 certificate and a $3 one. */
    private static Data memberWithATwoAndAThreeDollarCertificate() throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        JsonObject member = data.getAsJsonArray("users").get(0).getAsJsonObject();
        member.getAsJsonArray("certificates").add(JsonParser.parseString(
                "{\"serialNumber\": \"C-5002\", \"amount\": 3, \"expirationDate\": \"2099-12-31T23:59:59Z\"}"));
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return Data.load(file);
    }

    /** The store's sodium warning, which its menu shows once bound (Springfield's stores), answered with Cancel. */
    private static void answerSodiumWarning() throws InterruptedException {
        for (int i = 0; i < 300 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) Screens.idle();
        View warning = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "This item has a high sodium content.");
        if (warning != null) {
            Screens.find(warning.getRootView(), "Cancel").performClick();
            Screens.idle();
        }
    }

    private static RecyclerView certificateList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CertificateAdapter && view.isShown()) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = certificateList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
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
