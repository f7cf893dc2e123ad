/*
 * Covers two paths for a device outside the app's countries. On sign-up, the app opens a page of
 * country and language spinners; its Next button passes the chosen language tag to the landing
 * page, into storage and into the sign-up page's URL. A signed-in member whose profile country
 * differs from the country the phone's location geocodes to gets a popup that offers sign-out.
 * Each test starts and stops its own stub server. The helpers flatten a window into a list of
 * views, click buttons by text ignoring case and select spinner items by value. The nested shadow
 * replaces Geocoder's lookup for the third test only.
 */
package com.gallavex.mobile.subwayapp03.ui.azure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.storelocator.AccessibleDialogWrapper;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import com.microsoft.identity.client.PublicClientApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import location.internal.FusedLocationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UnSupportCountryTest {

    @Test
    public void signUpOnADeviceFromAnotherCountryAsksForCountryAndLanguage() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // the device is set to en-US, outside the app's countries (GB, IE)
            Screens.launch();
            // Screens.next with no type takes whichever activity is started next; the wait below
            // expects it to be the landing page.
            Activity landing = Screens.next();
            Screens.waitFor(landing, "Sign up");
            // The text is lower case here because click compares button text ignoring case.
            click(landing, "sign up");
            Activity page = Screens.next();
            assertEquals(UnSupportCountryActivity.class, page.getClass());

            // The view tree is collected once. Both choose and the Next lookup work on this
            // snapshot, so views added to the page later are not in it.
            List<View> views = views(page.getWindow().getDecorView());
            choose(views, "Germany");
            choose(views, "Deutsch");
            Button next = null;
            // Next is taken to be the last Button in tree order.
            for (View view : views) if (view instanceof Button) next = (Button) view;
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();

            Intent signUp = Screens.nextIntent();
            assertEquals(LandingActivity.class.getName(), signUp.getComponent().getClassName());
            // The two picks become a language-country tag: Germany with Deutsch gives de-DE. The
            // tag appears both in the intent extra and in storage.
            assertEquals("de-DE", signUp.getStringExtra("msal_locale"));
            assertEquals("de-DE", SubwayApplication.getServices().getStorage().getChangedSupportedRegionLan());
            // the landing page opens the sign-up page in the language chosen
            Activity landingAgain = Screens.start(signUp);
            // Reads back the page URL the sign-in client was asked to open. Its last path segment
            // must be the sign-up policy string, and its ui_locales parameter must be the chosen
            // tag.
            Uri signUpPage = Uri.parse(PublicClientApplication.pageForTest());
            assertEquals(landingAgain.getString(R.string.azureSignupPolicy), signUpPage.getLastPathSegment());
            assertEquals("de-DE", signUpPage.getQueryParameter("ui_locales"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theCountryChosenLastIsTheOneSignedUpFor() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            Screens.launch();
            Activity landing = Screens.next();
            Screens.waitFor(landing, "Sign up");
            click(landing, "sign up");
            List<View> views = views(Screens.next().getWindow().getDecorView());
            // Puerto Rico first, then changed to Canada, in English
            choose(views, "Puerto Rico");
            // choose calls setSelection on the same country spinner again, so Canada replaces
            // Puerto Rico.
            choose(views, "Canada");
            choose(views, "English");
            Button next = null;
            for (View view : views) if (view instanceof Button) next = (Button) view;
            next.performClick();

            // Canada with English gives en-CA, which shows that the last country chosen is the one
            // that reaches the intent.
            assertEquals("en-CA", Screens.nextIntent().getStringExtra("msal_locale"));
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(shadows = UnSupportCountryTest.SanJuanGeocoder.class)
    public void aMemberWithAUsProfileInPuertoRicoIsAskedToSignOut() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // the phone lets the app have its location and is in San Juan; the member's profile country is US
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            Location sanJuan = new Location("gps");
            sanJuan.setLatitude(18.4655);
            sanJuan.setLongitude(-66.1057);
            // Sets the position that the app's fused location client reports, matching the
            // coordinates the shadow geocoder accepts.
            FusedLocationClient.setDeviceLocation(sanJuan);
            Activity home = Screens.signInDemoUser();
            Dialog popup = null;
            // Only the latest dialog is checked on each pass, so other dialogs shown first are
            // passed over. The loop gives up after 100 idles.
            for (int i = 0; i < 100 && !(popup instanceof AccessibleDialogWrapper && popup.isShowing()); i++) {
                Screens.idle();
                popup = ShadowDialog.getLatestDialog();
            }
            assertTrue("no sign-out popup", popup instanceof AccessibleDialogWrapper && popup.isShowing());
            List<String> texts = new ArrayList<>();
            // Gathers every TextView's text in tree order, so the list must equal the title, body
            // and button exactly and in that order.
            for (View view : views(popup.getWindow().getDecorView())) if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
            assertEquals(List.of("Your country has changed", "Puerto Rico and the other countries have their own menus, offers and rewards. "
                    + "Sign out to use the app for the country you are in, then sign in again.", "Sign out"), texts);

            // Sign out: the popup closes, the app forgets the stored sign-in and starts its home again
            Screens.find(popup.getWindow().getDecorView(), "Sign out").performClick();
            // Waits for the home to be started again before checking the popup and the stored
            // session.
            Screens.next(BaseBottomNavActivity.class);
            assertFalse(popup.isShowing());
            // After sign-out, the localStorage preferences file no longer holds the
            // sessionTokenEncrypted key.
            assertFalse(home.getSharedPreferences("localStorage", Context.MODE_PRIVATE).contains("sessionTokenEncrypted"));
        } finally {
            server.stop();
        }
    }

    /** The phone's geocoder: the country of where it stands in San Juan. */
    @Implements(Geocoder.class)
    public static class SanJuanGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Returns no address unless the point is within 0.001 degrees on both axes. Longitude
            // is negative, so it is compared by adding: -66.1057 + 66.1057 = 0.
            if (Math.abs(latitude - 18.4655) > 0.001 || Math.abs(longitude + 66.1057) > 0.001) return List.of();
            // Locale.US only sets the Address's locale. The country the app reads comes from the
            // PR country code set below.
            Address address = new Address(Locale.US);
            address.setLocality("San Juan");
            address.setCountryCode("PR");
            return List.of(address);
        }
    }

    /** Picks the item in the spinner that lists it. */
    private static void choose(List<View> views, String item) throws InterruptedException {
        // Every Spinner in the list is checked. A spinner whose items don't equal the text keeps
        // its current selection.
        for (View view : views) {
            if (!(view instanceof Spinner)) continue;
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) if (spinner.getItemAtPosition(i).equals(item)) spinner.setSelection(i);
        }
        // One idle lets selection listeners run before the next pick or the Next lookup.
        Screens.idle();
    }

    private static void click(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            // Clicks every button whose shown text matches, not only the first one.
            if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(text)) view.performClick();
        }
    }

    /**
     * Depth-first list that begins with the root itself, in child order. Hidden views are
     * included.
     */
    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
