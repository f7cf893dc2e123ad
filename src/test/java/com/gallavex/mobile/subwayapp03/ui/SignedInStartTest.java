package com.gallavex.mobile.subwayapp03.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.gallavex.mobile.emea.tuki.R;

import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.CurrentOrderDetailActivity;
import com.gallavex.mobile.subwayapp03.ui.currentorderdetail.OrderStatusTest;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.gallavex.mobile.subwayapp03.ui.order.OrderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderActivity;
import com.gallavex.mobile.subwayapp03.ui.storefinder.StoreFinderView;

import app.ui.storelocator.StoreListAdapter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Data;
import server.StubServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
            // the member swipes the home's onboarding to its last page, whose button reads its words (data.json's CTA)
            // in white on the green and closes it: the home a later start opens goes without it; and accepts the
            // consent banner that comes up over the home with a tap
            Screens.waitFor(home, "Skip");
            View footer = (View) Screens.find(home.getWindow().getDecorView(), "Skip").getParent();
            ViewPager pages = (ViewPager) ((ViewGroup) footer.getParent()).getChildAt(0);
            pages.beginFakeDrag();
            pages.fakeDragBy(-0.6f * pages.getWidth());
            pages.endFakeDrag();
            List<String> shown = Screens.waitFor(home, "Get started");
            assertTrue(shown.toString(), shown.contains("Get started"));
            assertEquals(Color.WHITE, ((TextView) Screens.find(footer, "Get started")).getCurrentTextColor());
            Screens.click(home, "Get started");
            Screens.idle();
            assertFalse(pages.isShown());
            for (Dialog banner : ShadowDialog.getShownDialogs()) {
                View accept = banner.isShowing() ? Screens.find(banner.getWindow().getDecorView(), "Accept all") : null;
                if (accept != null) accept.performClick();
            }
            // the Deals tab, tapped, lists the member's offer once the home has them
            Screens.click(home, "Deals");
            assertTrue(Screens.waitFor(home, "10% off").contains("10% off"));
            // and the Home tab, back, still shows the member's rewards card
            home.findViewById(R.id.action_home).performClick();
            assertTrue(Screens.waitFor(home, "150 points available").contains("150 points available"));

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

    @Test
    public void theHomeOffersTheMembersDealsRewardsLastOrderAndFavouriteAgain() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, OrderStatusTest.storeOpenAroundTheClock());
        try {
            Screens.phoneAtHarbourStreet();
            Activity home = Screens.signInDemoUser();
            OrderStatusTest.giftCardProvider().attach(SubwayApplication.getServices().getLaunchDarklyClient());
            // the member pays for a turkey sandwich at Harbour Street and keeps it as a favourite from the confirmation
            Screens.click(OrderStatusTest.turkeyInTheBag(home, false), "Place order 5.98$");
            Activity confirmation = Screens.next(CurrentOrderDetailActivity.class);
            View prompt = OrderStatusTest.favoritePrompt();
            OrderStatusTest.described(prompt, R.string.accessibility_fav_prompt_add_fav).performClick();
            Screens.idle();
            ((EditText) OrderStatusTest.find(prompt, EditText.class)).setText("My turkey");
            OrderStatusTest.described(prompt, R.string.accessibility_fav_prompt_save).performClick();
            Screens.idle();
            confirmation.findViewById(R.id.close_button).performClick();
            Activity back = Screens.next(BaseBottomNavActivity.class);
            // the home's deals (Target's promotions and the member's offers) and rewards, in the store's currency
            assertTrue(Screens.waitFor(back, "10% off orders of $10").contains("You have $4 in rewards"));
            // its bar: the 4 points left toward the 200 a reward takes
            SeekBar points = back.findViewById(R.id.progress_loyalty_token);
            assertEquals(4, points.getProgress());
            assertEquals(200, points.getMax());
            // View all beside My favorites opens the favourites page
            Screens.click(back, "View all");
            Activity favourites = Screens.next(OrderActivity.class);
            assertTrue(Screens.waitFor(favourites, "My turkey").contains("My turkey"));
            // with its favourite's detail panel hidden below the page, not open over the list from the start
            View panel = favourites.findViewById(R.id.all_favorites_bottom_sheet);
            assertTrue(panel.getTop() >= ((View) panel.getParent()).getHeight());
            Screens.close(favourites);

            // the home's favourite, tapped, goes into a new bag
            ((View) Screens.find(back.getWindow().getDecorView(), "My turkey").getParent()).findViewById(R.id.fav_cardview_sublayout).performClick();
            Activity favourite = Screens.next(OrderActivity.class);
            assertTrue(Screens.waitFor(favourite, "Place order 5.98$").contains("TURKEY SANDWICH 6 INCH"));
            Screens.close(favourite);
            // Order again lists the order's sandwich (its description, options and day); a tap, with the bag holding the
            // favourite, asks first, then orders it again in a new bag
            String cart = SubwayApplication.getServices().getStorage().getCartSession();
            assertTrue(Screens.waitFor(back, "White, Lettuce, Tomato, Mustard").contains("Sliced turkey on fresh bread."));
            Screens.click(back, "Sliced turkey on fresh bread.");
            View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(Screens.find(asked, "Your bag already has items. Start a new order?"));
            Screens.find(asked, "OK").performClick();
            Activity again = Screens.next(OrderActivity.class);
            assertTrue(Screens.waitFor(again, "Place order 5.98$").contains("TURKEY SANDWICH 6 INCH"));
            assertFalse(cart.equals(SubwayApplication.getServices().getStorage().getCartSession()));

            // signed out and in again the member has no store: the home's favourite opens the store finder, and the
            // store picked there (Start order) takes the favourite into a new bag there at once
            Screens.close(again);
            back.findViewById(R.id.action_account).performClick();
            Screens.idle();
            back.findViewById(R.id.sign_out).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.next(BaseBottomNavActivity.class);
            Activity home2 = Screens.signInDemoUser();
            assertNull(SubwayApplication.getServices().getStorage().getStoreId());
            Screens.waitFor(home2, "My turkey");
            ((View) Screens.find(home2.getWindow().getDecorView(), "My turkey").getParent()).findViewById(R.id.fav_cardview_sublayout).performClick();
            StoreFinderView finder = (StoreFinderView) ((StoreFinderActivity) Screens.next(StoreFinderActivity.class)).presenter23.getView();
            for (int i = 0; i < 400 && (finder.binding.storeList.getAdapter() == null || finder.binding.storeList.getAdapter().getItemCount() < 3); i++) Screens.idle();
            finder.binding.storeList.measure(0, 0);
            finder.binding.storeList.layout(0, 0, 1080, 5000);
            ((StoreListAdapter.StoreViewHolder) finder.binding.storeList.findViewHolderForAdapterPosition(0)).binding.rowF.performClick();
            finder.binding.startOrderButton.performClick();
            for (int i = 0; i < 400 && SubwayApplication.getServices().getStorage().getCartSession() == null; i++) Screens.idle();
            OrderActivity.openCheckoutCart(home2); // the home's bag
            Activity bag = Screens.next(OrderActivity.class);
            assertTrue(Screens.waitFor(bag, "Place order 5.98$").contains("TURKEY SANDWICH 6 INCH"));
            assertEquals("1001", SubwayApplication.getServices().getStorage().getStoreId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theHomeStillShowsItsPromotionsWhenTheMembersOffersFail() throws Exception {
        // the offers service fails (an offer whose start the server cannot read): the home's Deals and promotions
        // lists Target's promotions all the same
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        data.getAsJsonArray("offers").get(0).getAsJsonObject().addProperty("startDate", "soon");
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT, Data.load(file));
        try {
            Activity home = Screens.signInDemoUser();
            List<String> shown = Screens.waitFor(home, "10% off orders of $10");
            assertTrue(shown.toString(), shown.contains("10% off orders of $10"));
        } finally {
            server.stop();
        }
    }
}
