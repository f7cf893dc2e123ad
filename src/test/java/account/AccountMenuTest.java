/*
 * Robolectric tests of the signed-in member's account tab, each against a stub server that is
 * started before the test and stopped after it. Each test signs in the demo user, opens the
 * account tab from the home's bottom bar, then taps an entry and checks what follows: the texts
 * shown, the dialog that opens, or the screen or intent started next. installBrowser gives the
 * device an activity that accepts web links, so the pages that Help and Ingredients list open have
 * an activity to go to.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.apptentive.android.sdk.Apptentive;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.common.UserManager;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {

    /**
     * One server per test, created in signIn and shut down in stop.
     */
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Only the stub server starts here; the sign-in itself is done inside each test through
        // Screens.signInDemoUser.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void accountTabListsTheMenuEntries() throws Exception {
        Activity home = openAccountMenu();

        // getRootView turns the profile row into the window's root, so every visible text on the
        // whole screen is collected, not just the profile row's.
        List<String> shown = texts(home.findViewById(R.id.rl_customer_profile).getRootView());
        assertTrue(shown.toString(), shown.contains("Hi, Alex"));
        for (String entry : new String[] {"Profile", "Payment methods", "Order history", "My favorites", "Rewards", "Legal", "Sign out"}) {
            assertTrue(entry + " in " + shown, shown.contains(entry));
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_order_history).getVisibility());
    }

    @Test
    public void signOutReturnsToTheLandingPage() throws Exception {
        Activity home = openAccountMenu();
        // Sign out first asks for confirmation in an AlertDialog; the sign-out only goes ahead
        // when its positive button is clicked.
        home.findViewById(R.id.sign_out).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two Screens.next calls in a row expect the bottom-nav home first and then the landing
        // page.
        assertEquals(BaseBottomNavActivity.class, Screens.next().getClass());
        assertEquals(LandingActivity.class, Screens.next().getClass());
        // Both the session and UserManager must agree that the member is now signed out and
        // counted as a guest.
        assertFalse(SubwayApplication.getServices().getSession().isLoggedIn());
        assertTrue(UserManager.getInstance().isGuestUser());
    }

    @Test
    public void cateringIsEngagedWithTheSurveySdkAndOpensTheCateringSiteFromItsPopup() throws Exception {
        Activity home = Screens.signInDemoUser();
        Screens.click(home, "Skip");
        home.findViewById(R.id.action_account).performClick();
        Screens.click(home, "Catering");
        // the tap reaches the in-app survey SDK as its event, which can trigger a survey
        assertTrue(Apptentive.getEngagedEvents().contains("catering_tapped"));
        // The popup is taken to be the most recent dialog shown after the Catering tap.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        Screens.find(popup.getWindow().getDecorView(), "Continue").performClick();

        Intent site = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        // Only the action and host are checked, so any path or query on the catering link passes.
        assertEquals("www.ezcater.com", site.getData().getHost());
    }

    @Test
    public void helpAndIngredientsListOpenTheirPagesInThePhonesBrowser() throws Exception {
        // This must run before the taps, so that the VIEW intents started by them can resolve to
        // an activity.
        installBrowser();
        Activity home = Screens.signInDemoUser();
        Screens.click(home, "Skip");
        home.findViewById(R.id.action_account).performClick();
        Screens.click(home, "Help");
        // The page is expected to be served by the local stub server at its help path.
        assertTrue(Screens.nextIntent().getDataString().startsWith("http://127.0.0.1:8089/help/"));
        Screens.click(home, "Ingredients list");
        assertTrue(Screens.nextIntent().getDataString().startsWith("http://127.0.0.1:8089/ingredients/"));
    }

    /** A phone's web browser, which takes the web pages that apps open. */
    private static void installBrowser() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        pm.installPackage(browser);
        ComponentName main = new ComponentName(browser.packageName, "org.example.browser.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // Categories must cover those the started intent carries, and startActivity adds DEFAULT
        // to implicit intents, so without it the filter would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(main, filter);
    }

    /** The signed-in home, then its bottom bar's account tab. */
    private static Activity openAccountMenu() throws Exception {
        Activity home = Screens.signInDemoUser();
        // Ten idle passes let sign-in and the home load settle before the tab is tapped; the same
        // number after the tap lets the menu load.
        for (int i = 0; i < 10; i++) Screens.idle();
        home.findViewById(R.id.action_account).performClick();
        for (int i = 0; i < 10; i++) Screens.idle();
        return home;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE is left out along with all of its children, because this
        // returns before recursing; a GONE row holding "Rewards" adds nothing.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the texts keep their on-screen tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
