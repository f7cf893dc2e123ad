package app.profile;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerProfileTest {

    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        Screens.signInDemoUser();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void profileShowsTheServersDataAndSavesAnEdit() throws Exception {
        Activity profile = openProfile();
        EditText firstName = field(profile.getWindow().getDecorView(), "Alex");
        assertNotNull("first name from the server", firstName);
        assertNotNull("last name from the server", field(profile.getWindow().getDecorView(), "Rivera"));

        firstName.setText("Alexa");
        profile.findViewById(R.id.next).performClick();
        for (int i = 0; i < 20; i++) Screens.idle();

        // the profile as the server now has it, opened again; the phone stays the user's phone
        View saved = openProfile().getWindow().getDecorView();
        assertNotNull("saved first name", field(saved, "Alexa"));
        assertNotNull("phone number", field(saved, "212-555-0199"));
    }

    /** The account menu's "account info" row: AccountActivity.openContactInfo, then the server's profile. */
    private static Activity openProfile() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        AccountActivity.openContactInfo(menu);
        Activity profile = Screens.next();
        for (int i = 0; i < 20; i++) Screens.idle();
        return profile;
    }

    private static EditText field(View view, String text) {
        if (view instanceof EditText && text.equals(((EditText) view).getText().toString())) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
