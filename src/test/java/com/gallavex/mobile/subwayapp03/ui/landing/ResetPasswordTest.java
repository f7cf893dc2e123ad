package com.gallavex.mobile.subwayapp03.ui.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.microsoft.identity.client.PublicClientApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * A member who forgot the password taps the sign-in page's link: the reset-password policy's page opens, and once
     * the member has set a new password there, the app asks to sign in again with it.
     */
    @Test
    public void memberWhoForgotThePasswordResetsItFromTheSignInPage() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.launch();
            Activity landing = Screens.next(LandingActivity.class);
            Screens.waitFor(landing, "Sign in");
            // the member taps the sign-in page's forgotten-password link, then completes the reset page
            PublicClientApplication.forgotPasswordForTest();
            DemoUser.signInAtVendor();
            Screens.click(landing, "Sign in");
            Screens.idle();

            String authority = PublicClientApplication.createSingleAccountPublicClientApplication(landing, R.raw.msal_config)
                    .getCurrentAccount().getAuthority();
            assertTrue(authority, authority.endsWith("/" + landing.getString(R.string.azureResetPasswordPolicyLoyaltyClaim))
                    || authority.endsWith("/" + landing.getString(R.string.azureResetPasswordPolicy)));
            AlertDialog relogin = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(landing.getString(R.string.login_process_relogin_new_pass),
                    ((TextView) relogin.findViewById(android.R.id.message)).getText().toString());
            relogin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();
            assertFalse(SubwayApplication.getServices().getSession().isLoggedIn());
        } finally {
            server.stop();
        }
    }
}
