/*
 * Drives the signed-in member through the home's Rewards tab under Robolectric, each test against
 * a StubServer on the default port that its finally block stops. Every test signs in, skips the
 * first prompt and taps the rewards action, then reads the lists of screen texts that
 * Screens.waitFor returns. One test builds its own server data by rewriting the bundled data.json
 * so the history needs a second page. Two tests reach the store finder from a card's add button
 * and then check either the cart the order platform returns for the stored session or the bag
 * screen itself.
 */
package com.gallavex.mobile.subwayapp03.ui.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.PromotionCardBinding2;
import app.databinding.RegistrationFormBinding;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.order.transfer.response.freshcartapi.OrderFreshCartSummaryResponse;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import server.Data;
import server.StubServer;

/** The home's Rewards tab: the member's points, rewards and offers, then the points history; a missing-points claim; an offer redeemed into the bag. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTabTest {

    /**
     * Checks the summary first and then the History tab; containsAll passes whatever order the
     * texts appear in.
     */
    @Test
    public void rewardsTabShowsThePointsAndRewardsAndItsHistoryThePointsEarned() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            // The returned list is the screen's texts at the moment "Free cookie" showed, and the
            // assertion reads only that list, so every expected text must already be on screen by
            // then.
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

    /** A member with seven purchases this week: the history lists five, and its load-more link the last two. */
    @Test
    public void historyOfSevenPurchasesLoadsTheLastTwoOnRequest() throws Exception {
        // The server gets the rewritten data instead of its default, so the history holds more
        // purchases than its first page shows.
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, memberWithSevenPurchases());
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            Screens.click(home, "History");
            // +101 belongs to the newest purchase (daysAgo 1), so waiting on it means the first
            // page has loaded before the load-more link is tapped.
            Screens.waitFor(home, "+101 tokens");
            Screens.click(home, "Load next 2 transactions");
            // +107 is the oldest purchase (daysAgo 7), on the page the link adds; +106 is checked
            // with it as that page's other entry.
            List<String> shown = Screens.waitFor(home, "+107 tokens");
            assertTrue(shown.toString(), shown.containsAll(List.of("+106 tokens", "+107 tokens")));
        } finally {
            server.stop();
        }
    }

    /** The stand-in's data, where the member's history holds seven purchases, one a day, of 101 to 107 points. */
    private static Data memberWithSevenPurchases() throws Exception {
        // The file is read relative to the working directory and parsed into a Gson tree that can
        // be edited in place.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        // Only the first user in the file has its history rewritten.
        JsonArray history = data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("history");
        // The first existing entry is kept as the template and removed from the array, so it is
        // not listed alongside its copies.
        JsonObject purchase = history.get(0).getAsJsonObject();
        history.remove(0);
        for (int day = 1; day <= 7; day++) {
            // deepCopy gives each entry its own nested rewards array; adding one shared object
            // seven times would leave every entry showing the last amount, 107.
            JsonObject entry = purchase.deepCopy();
            entry.addProperty("daysAgo", day);
            // Day 1 gets 100 + 1 = 101 and day 7 gets 107, so each purchase can be told apart by
            // its points.
            entry.getAsJsonObject("loyaltyHistoryDetails").getAsJsonArray("rewards").get(0).getAsJsonObject().addProperty("rewardAmount", 100 + day);
            history.add(entry);
        }
        // The edited tree goes to a fresh temp file because Data.load takes a path.
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return Data.load(file);
    }

    /**
     * Files a missing-tokens claim through the receipt form: a restaurant number of "10" must
     * raise the error, then the full receipt must leave the submit button enabled and reach the
     * thank-you screen.
     */
    @Test
    public void aMissingPointsClaimForATillPurchaseIsAcceptedAndAnswered() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            Screens.click(home, "History");
            Screens.click(home, "Submit a missing tokens request");
            Screens.waitFor(home, "Enter the details from your receipt. Where do I find these?");
            // The hint's view is found by its text, then its parents are climbed until one carries
            // the form's data binding, whose fields give direct access to every input.
            View form = Screens.find(home.getWindow().getDecorView(), "Enter the details from your receipt. Where do I find these?");
            while (!(DataBindingUtil.getBinding(form) instanceof RegistrationFormBinding)) form = (View) form.getParent();
            RegistrationFormBinding claim = (RegistrationFormBinding) DataBindingUtil.getBinding(form);
            // the receipt of the member's till purchase two days ago (data.json), its restaurant number mistyped first
            claim.storeNoEditText.setText("10");
            // The error is awaited with no submit tapped, so it must come from the text change
            // alone.
            assertTrue(Screens.waitFor(home, "Enter a valid restaurant number").contains("Enter a valid restaurant number"));
            claim.storeNoEditText.setText("1001-0");
            // The tap opens a DatePickerDialog, which ShadowDialog hands back as the latest dialog
            // shown.
            claim.transactionDateEditText.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // the purchase's day, tapped in the picker
            Calendar day = Calendar.getInstance();
            // Calendar.add rolls over month and year boundaries, so on the 1st of a month this
            // lands two days back in the previous month.
            day.add(Calendar.DAY_OF_MONTH, -2);
            // Calendar.MONTH is zero-based, as updateDate expects, so the value passes through
            // unchanged; a February day is 1 in both.
            picker.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling before the other fields are set gives the picker's result time to reach the
            // form.
            Screens.idle();
            claim.terminalIdEditText.setText("T1");
            claim.transactionNumberEditText.setText("40217");
            claim.subtotalEditText.setText("8.99");
            // Submit must be enabled once every receipt field holds a value; if it were disabled,
            // the click below would do nothing.
            assertTrue(claim.secondaryButton.isEnabled());
            Screens.click(home, "Submit");
            // The answer screen is recognised by "Start an order" in upper case; the thank-you
            // message is then looked for in the same returned list.
            List<String> shown = Screens.waitFor(home, "Start an order".toUpperCase());
            assertTrue(shown.toString(), shown.contains("Thanks! We will check your receipt and add the tokens it earned to your account."));
        } finally {
            server.stop();
        }
    }

    /**
     * Adds the 10% offer from its card; with no store chosen yet, the app must pass through the
     * finder and then the order screen, and the server cart must end up at location 1001 carrying
     * promo code SAVE10.
     */
    @Test
    public void anOfferAddedFromTheRewardsTabGoesIntoACartAtTheStoreTheMemberPicks() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.storesOpen(server);
        try {
            Screens.phoneAtHarbourStreet();
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            Screens.waitFor(home, "10% off");
            // the offer card's add button; with no store chosen yet, the finder lists the stores that have the offer
            View card = Screens.find(home.getWindow().getDecorView(), "10% off");
            while (!(DataBindingUtil.getBinding(card) instanceof PromotionCardBinding2)) card = (View) card.getParent();
            ((PromotionCardBinding2) DataBindingUtil.getBinding(card)).labelIcon.performClick();
            Activity stores = Screens.next();
            assertEquals(StoreFinderActivity.class, stores.getClass());
            Screens.click(stores, "12 Harbour Street, Springfield, NY 10001");
            Screens.click(stores, "Start order");
            assertEquals(OrderActivity.class, Screens.next().getClass());

            SubwayApplication.AppComponent services = SubwayApplication.getServices();
            // Waits at most 400 idle rounds for storage to report offers in the cart, and carries
            // on without failing if it never does; the assertions below decide.
            for (int i = 0; i < 400 && !services.getStorage().getHasOffersInCart(); i++) Screens.idle();
            // toBlocking().single() waits for the one summary emitted for the stored session, so
            // the check reads the server's cart rather than the screen.
            OrderFreshCartSummaryResponse cart = services.getOrderPlatform().cartSummary(services.getStorage().getCartSession(), services.getStorage(), "").toBlocking().single();
            // 1001 is the id of the location whose address was tapped in the finder.
            assertEquals("1001", cart.getLocationId());
            assertEquals("SAVE10", cart.getOffers().get(0).getPromoCode());
        } finally {
            server.stop();
        }
    }

    /**
     * Redeems the member's own $2 reward in the same way, but this path closes the finder back
     * onto the Rewards tab instead of opening the order screen; the bag is then opened from the
     * tab's bag icon.
     */
    @Test
    public void aRewardRedeemedWithNoBagGoesIntoABagAtTheStoreTheMemberPicks() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.storesOpen(server);
        try {
            Screens.phoneAtHarbourStreet();
            Activity home = Screens.signInDemoUser();
            Screens.click(home, "Skip");
            home.findViewById(R.id.action_rewards).performClick();
            Screens.waitFor(home, "$2 off");
            // the member's S&D reward's add button; with no store chosen, the finder lists the stores for it
            View card = Screens.find(home.getWindow().getDecorView(), "$2 off");
            while (!(DataBindingUtil.getBinding(card) instanceof PromotionCardBinding2)) card = (View) card.getParent();
            ((PromotionCardBinding2) DataBindingUtil.getBinding(card)).labelIcon.performClick();
            Activity stores = Screens.next(StoreFinderActivity.class);
            Screens.click(stores, "12 Harbour Street, Springfield, NY 10001");
            Screens.click(stores, "Start order");
            // the finder closes on the Rewards tab, which tells that the reward went into the bag
            for (int i = 0; i < 100 && !stores.isFinishing(); i++) Screens.idle();
            // The finder must be finishing within 100 idle rounds; a finder that stayed open fails
            // here rather than in the text wait below.
            assertTrue(stores.isFinishing());
            Screens.close(stores);
            // The home must show "Added to favorites" after the redemption, and storage must
            // report offers in the cart.
            assertTrue(Screens.waitFor(home, "Added to favorites").contains("Added to favorites"));
            assertTrue(SubwayApplication.getServices().getStorage().getHasOffersInCart());

            // the Rewards tab's bag icon opens the bag, which holds the reward at the store picked
            home.findViewById(R.id.empty_bag).performClick();
            Activity bag = Screens.next(OrderActivity.class);
            // TWOOFF is the reward's promo code; waiting on it means the bag's lines have been
            // filled.
            List<String> shown = Screens.waitFor(bag, "TWOOFF");
            // The address is matched as the bag formats it, without a space after the second
            // comma.
            assertTrue(shown.toString(), shown.containsAll(List.of("12 Harbour Street, Springfield,NY 10001", "TWOOFF", "$2 off orders of $8 or more")));
        } finally {
            server.stop();
        }
    }
}
