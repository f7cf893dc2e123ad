package com.gallavex.mobile.subwayapp03.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;
import com.microsoft.identity.client.PublicClientApplication;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StubServer;

/** Joining on a phone set to the United Kingdom, where the app signs members up (elsewhere it asks for a country). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class SignUpTest {

    /**
     * A new user taps Sign up on the landing page, completes the vendor's sign-up page (its policy's, not the
     * sign-in's) as Sam Lee, and reaches the home signed in as the member the sign-up enrolled.
     */
    @Test
    public void newUserSignsUpFromTheLandingPageToTheHome() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.launch();
            Activity landing = Screens.next(LandingActivity.class);
            View signUp = null;
            for (int i = 0; i < 400 && signUp == null; i++) {
                Screens.idle();
                signUp = Screens.find(landing.getWindow().getDecorView(), "Sign up");
            }
            assertNotNull("the landing page offers to sign up", signUp);
            // the vendor's page, which the button opens, answers at once: the new user completes it beforehand
            PublicClientApplication.signInForTest("sam@example.test", DemoUser.jwt("{\"sub\":\"sam-sign-up\",\"guestId\":\"G-2002\","
                    + "\"identityId\":\"ID-2002\",\"firstName\":\"Sam\",\"lastName\":\"Lee\",\"email\":\"sam@example.test\","
                    + "\"newUser\":true,\"exp\":2000000000}"), new Date(2000000000L * 1000));
            assertTrue(signUp.performClick());

            Activity home = Screens.next(BaseBottomNavActivity.class);
            assertTrue(SubwayApplication.getServices().getSession().isLoggedIn());
            assertEquals("G-2002", SubwayApplication.getServices().getStorage().getMdmId());
            String authority = PublicClientApplication.createSingleAccountPublicClientApplication(home, R.raw.msal_config)
                    .getCurrentAccount().getAuthority();
            assertTrue(authority, authority.endsWith("/" + home.getString(R.string.azureSignupPolicy)));
        } finally {
            server.stop();
        }
    }
}
