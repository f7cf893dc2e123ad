/*
 * Checks that the About screen's licence list shows exactly the entries of the licence asset for
 * the current locale: license.json by default and license-fr.json under Canadian French. Setup
 * saves the default locale, starts the stub server, signs in, skips the home prompt and opens the
 * Account tab; teardown restores the locale and stops the server. shownLicences() opens About and
 * its version row, then renders every adapter row into a "name | licence | link" string. entries()
 * builds the same format from the asset, so the two lists are compared in order.
 */
package app.license;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    private StubServer server;
    private Locale locale;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        // The locale is saved before the test changes it, so stop() can put it back and later
        // tests do not run under Canadian French.
        locale = Locale.getDefault();
        server = StubServer.start(StubServer.DEFAULT_PORT);
        home = Screens.signInDemoUser();
        Screens.click(home, "Skip");
        home.findViewById(R.id.action_account).performClick();
    }

    @After
    public void stop() {
        Locale.setDefault(locale);
        server.stop();
    }

    @Test
    public void versionRowListsTheLicencesOfTheLocalesFile() throws Exception {
        assertEquals(entries("license.json"), shownLicences());
        // Only the default locale changes between the two checks; shownLicences() then navigates
        // from the home again.
        Locale.setDefault(Locale.CANADA_FRENCH);
        assertEquals(entries("license-fr.json"), shownLicences());
    }

    /** The Account tab's About row, its version row, then the licence rows: name, licence text, link text. */
    private List<String> shownLicences() throws Exception {
        Screens.click(home, "About");
        Activity about = Screens.next(AccountActivity.class);
        for (int i = 0; i < 20; i++) Screens.idle();
        about.findViewById(R.id.version_layout).performClick();
        for (int i = 0; i < 10; i++) Screens.idle();

        RecyclerView list = about.findViewById(R.id.license_recyclerview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is bound into a fresh holder of view type 0, so every row is read, not
            // only the rows the list has laid out on screen.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            ViewGroup item = (ViewGroup) row.itemView;
            // Children 0, 1 and 2 of each row must be TextViews; text() fails with a cast error
            // otherwise.
            rows.add(text(item, 0) + " | " + text(item, 1) + " | " + text(item, 2));
        }
        return rows;
    }

    private static String text(ViewGroup row, int index) {
        return ((TextView) row.getChildAt(index)).getText().toString();
    }

    private static List<String> entries(String asset) throws Exception {
        List<String> names = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(
                org.robolectric.RuntimeEnvironment.getApplication().getAssets().open(asset), StandardCharsets.UTF_8)) {
            // The asset must hold a top-level object with a "license" array, and each element
            // needs "name", "licenseContent" and "text"; a missing key makes getAsString fail on
            // null.
            for (JsonElement license : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("license")) {
                names.add(license.getAsJsonObject().get("name").getAsString() + " | " + license.getAsJsonObject().get("licenseContent").getAsString()
                        + " | " + license.getAsJsonObject().get("text").getAsString());
            }
        }
        return names;
    }
}
