/*
 * Runs the app against the stub server with the consent flag switched on, taps "Reject all" on the
 * landing screen's banner, and checks that the refusal is stored and read back. It then signs in,
 * relaunches, opens privacy settings from the account tab, taps "Allow all" and checks that the
 * stored choice changes. The helpers shows and click walk the view trees of the dialogs that are
 * currently showing and match buttons by their exact text.
 */
package app.tv.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.analytics.ConsentChecker;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.integrations.TestData;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ConsentChoiceTest {

    @Test
    public void rejectAllOnTheLandingBannerIsKept() throws Exception {
        // The server is stopped in the finally block, so the port is released even when an
        // assertion fails.
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        // consent is asked in the countries the flag service enables it for
        TestData flags = TestData.dataSource();
        flags.attach(SubwayApplication.getServices().getLaunchDarklyClient());
        // The flag's variation is a JSON object with status "enable"; it is set before
        // Screens.launch so the app sees it from its first screen.
        flags.update(flags.flag("FF-ONE_TRUST").variation(LDValue.parse("{\"status\":\"enable\"}")));
        try {
            Screens.launch();
            Activity landing = Screens.next();
            // Polls for up to 400 idle passes until a showing dialog contains "Reject all"; if it
            // never appears the loop just ends and the assertions below fail.
            for (int i = 0; i < 400 && !shows("Reject all"); i++) Screens.idle();

            // the member taps Reject all on the banner
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // getShownDialogs also lists dialogs that were dismissed, so only those still
                // showing are clicked.
                if (shown.isShowing()) click(shown.getWindow().getDecorView(), "Reject all");
            }
            // Ten idle passes let the click's handlers run before the state is read back.
            for (int i = 0; i < 10; i++) Screens.idle();

            // kept on the device: the banner is not asked again and the app reads the refusal back
            OTPublishersHeadlessSDK sdk = new OTPublishersHeadlessSDK(landing);
            assertEquals(0, sdk.getConsentStatusForGroupId("C0004"));
            assertFalse(sdk.shouldShowBanner());
            ConsentChecker consent = new ConsentChecker(landing, SubwayApplication.getServices().getStorage());
            assertFalse(consent.isPerformanceAllowed());
            assertFalse(consent.isTargetingAllowed());

            // later, signed in, the member opens the app again and changes it from the account menu's privacy settings
            Screens.signInDemoUser();
            // The first next() is the screen the launch shows; the second is the one it routes to,
            // which must be the bottom-nav home for the account tab to exist.
            Screens.launch();
            Screens.next();
            Activity home = Screens.next();
            assertEquals(BaseBottomNavActivity.class, home.getClass());
            for (int i = 0; i < 10; i++) Screens.idle();
            home.findViewById(R.id.action_account).performClick();
            Screens.idle();
            home.findViewById(R.id.one_trust_text).performClick();
            // Same polling as for the banner, here for the privacy settings dialog.
            for (int i = 0; i < 400 && !shows("Allow all"); i++) Screens.idle();
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing()) click(shown.getWindow().getDecorView(), "Allow all");
            }
            Screens.idle();
            assertEquals(1, sdk.getConsentStatusForGroupId("C0004"));
            assertTrue(new ConsentChecker(home, SubwayApplication.getServices().getStorage()).isTargetingAllowed());
        } finally {
            server.stop();
        }
    }

    /** Whether a dialog shown over the app shows the text. */
    private static boolean shows(String text) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Screens.find gives null when the text is not in that tree.
            if (shown.isShowing() && Screens.find(shown.getWindow().getDecorView(), text) != null) return true;
        }
        return false;
    }

    /**
     * Depth-first over the tree, clicking every Button whose text equals the given text exactly;
     * the walk goes on after a click, so each matching button is clicked.
     */
    private static void click(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) click(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
