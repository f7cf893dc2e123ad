package com.gallavex.mobile.subwayapp03.ui.azure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;

import com.microsoft.identity.client.PublicClientApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UnSupportCountryTest {

    @Test
    public void signUpOnADeviceFromAnotherCountryAsksForCountryAndLanguage() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // the device is set to en-US, outside the app's countries (GB, IE)
            Screens.launch();
            Activity landing = Screens.next();
            Screens.waitFor(landing, "Sign up");
            click(landing, "sign up");
            Activity page = Screens.next();
            assertEquals(UnSupportCountryActivity.class, page.getClass());

            List<View> views = views(page.getWindow().getDecorView());
            choose(views, "Germany");
            choose(views, "Deutsch");
            Button next = null;
            for (View view : views) if (view instanceof Button) next = (Button) view;
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();

            Intent signUp = Screens.nextIntent();
            assertEquals(LandingActivity.class.getName(), signUp.getComponent().getClassName());
            assertEquals("de-DE", signUp.getStringExtra("msal_locale"));
            assertEquals("de-DE", SubwayApplication.getServices().getStorage().getChangedSupportedRegionLan());
            // the landing page opens the sign-up page in the language chosen
            Activity landingAgain = Screens.start(signUp);
            Uri signUpPage = Uri.parse(PublicClientApplication.pageForTest());
            assertEquals(landingAgain.getString(R.string.azureSignupPolicy), signUpPage.getLastPathSegment());
            assertEquals("de-DE", signUpPage.getQueryParameter("ui_locales"));
        } finally {
            server.stop();
        }
    }

    /** Picks the item in the spinner that lists it. */
    private static void choose(List<View> views, String item) throws InterruptedException {
        for (View view : views) {
            if (!(view instanceof Spinner)) continue;
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(item)) spinner.setSelection(i);
        }
        Screens.idle();
    }

    private static void click(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text)) view.performClick();
        }
    }

    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
