/*
 * Robolectric tests that tapping a legal row sends a view intent to the legal site and opens the
 * expected page path. Before each test, setup starts the stub server, signs in the demo user and
 * registers a browser package, and teardown stops the server. Each click is followed by opened(),
 * which takes the next started intent, checks its action and host against the privacy statement
 * URL resource, and returns only the path. A signed-in member's path is compared against an en-us
 * locale segment, and a guest's path against an en-GB segment.
 */
package app.legal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;
import com.gallavex.mobile.subwayapp03.ui.account.guestlegals.GuestLegalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LegalPagesTest {

    private StubServer server;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        // The server is started on the default port here and stopped in stop(), so one server runs
        // per test.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        home = Screens.signInDemoUser();
        // The browser is registered so that an http or https view intent from a row has an
        // installed activity to resolve to.
        installBrowser();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void legalRowsOpenTheirPagesInTheBrowser() throws Exception {
        // the Account tab's Legal row
        Screens.click(home, "Skip");
        home.findViewById(R.id.action_account).performClick();
        Screens.click(home, "Legal");
        Activity legal = Screens.next(AccountActivity.class);
        // Twenty idle passes give the queued work a fixed chance to finish before the rows are
        // looked up; nothing here waits on a condition.
        for (int i = 0; i < 20; i++) Screens.idle();

        legal.findViewById(R.id.rl_privacy_statement).performClick();
        // opened() consumes one started intent per call, so each click is paired with one call, in
        // click order.
        assertEquals("/legal/en-us/privacy-statement/", opened());
        legal.findViewById(R.id.rl_app_and_website).performClick();
        assertEquals("/legal/en-us/app-and-website-terms-of-use/", opened());
    }

    @Test
    public void guestLegalPageOpensThePrivacyStatement() throws Exception {
        // With the session cleared, the legal page below is opened as a guest.
        SubwayApplication.getServices().getSession().clearSession(); // a guest at the checkout
        // A bare Activity, built and set up by Robolectric, serves as the context that
        // GuestLegalActivity.start launches from.
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        GuestLegalActivity.start(checkout);
        Activity legal = Screens.next();
        for (int i = 0; i < 20; i++) Screens.idle();

        legal.findViewById(R.id.rl_privacy_statement).performClick();
        // The guest path differs from the member's en-us path both in region and in letter case.
        assertEquals("/legal/en-GB/privacy-statement/", opened()); // a guest's page follows the device's region
    }

    /** The page the browser was asked to show, on the legal site of the settings. */
    private static String opened() throws Exception {
        // The idle pass runs first so that the intent started by the click is recorded before it
        // is read.
        Screens.idle();
        // getNextStartedActivity removes the intent it returns; when no activity was started, the
        // next line fails with a null dereference.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the authority is compared with the resource URL, so the pages can differ from it in
        // path while they stay on the same site.
        assertEquals(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.privacyStatementUrl)).getAuthority(), intent.getData().getAuthority());
        return intent.getData().getPath();
    }

    /** A phone has a web browser. */
    private static void installBrowser() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[] {new Signature("00")};
        pm.installPackage(browser);
        ComponentName main = new ComponentName(browser.packageName, "org.example.browser.Main");
        // The activity is added only if it is missing, and it then gets a filter for VIEW with the
        // BROWSABLE category and the http and https schemes.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(main, filter);
    }
}
