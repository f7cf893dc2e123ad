/*
 * Robolectric tests of the signed-in member's account screens against the stub server. They cover
 * the profile's display and a saved edit, notification preferences opened by a deep link,
 * biometric sign-in switched on in preferences, password reset, and the account deletion form.
 * Each test starts its own server and signs in the demo user; stop() shuts the server down.
 * openProfile() and openProfileRow() go from the Account tab to the Profile row and poll until the
 * member's e-mail fills its field. text() searches the view tree for an exact text, field() keeps
 * only EditText matches, and toggleBeside() finds the switch in a label's row.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.apptentive.android.sdk.Apptentive;
import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.DemoUser;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.ui.Screens;
import com.gallavex.mobile.subwayapp03.ui.account.AccountActivity;
import com.gallavex.mobile.subwayapp03.ui.landing.LandingActivity;
import com.gallavex.mobile.subwayapp03.ui.navigation.BaseBottomNavActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CustomerProfileTest {

    private StubServer server;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        home = Screens.signInDemoUser();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void profileShowsTheServersDataAndSavesAnEdit() throws Exception {
        Activity profile = openProfile();
        View shown = profile.getWindow().getDecorView();
        // field() returns null when the text is missing or is shown in a view that is not an
        // EditText, so the non-null check also proves the value is editable.
        assertNotNull("e-mail in its field", field(shown, "alex@example.test"));
        assertNotNull("phone number", field(shown, "212-555-0199"));
        assertEquals("April", ((Spinner) profile.findViewById(R.id.spinner_month)).getSelectedItem());
        assertEquals("12", ((Spinner) profile.findViewById(R.id.spinner_day)).getSelectedItem());

        // an empty first name is refused
        EditText firstName = field(shown, "Alex");
        firstName.setText("");
        profile.findViewById(R.id.next).performClick();
        Screens.idle();
        // isShown is true only when the error view and all its ancestors are visible, so a hidden
        // error view fails the check.
        assertTrue(text(shown, profile.getString(R.string.info_edit_first_name_error)).isShown());

        // A non-empty first name and a postal code are set, so this Next press should pass the
        // check that refused the empty name.
        firstName.setText("Alexa");
        ((EditText) profile.findViewById(R.id.zipcode)).setText("10001");
        profile.findViewById(R.id.next).performClick();
        // The loop polls up to 400 idle passes for the success toast; the assertion after it fails
        // if the toast never appeared.
        for (int i = 0; i < 400 && !profile.getString(R.string.contact_information_success_message).equals(ShadowToast.getTextOfLatestToast()); i++) Screens.idle();
        assertEquals(profile.getString(R.string.contact_information_success_message), ShadowToast.getTextOfLatestToast());
        // the saved profile is the in-app survey SDK's person data (consent banner off: no consent to wait for)
        assertEquals("Alexa Rivera", Apptentive.getCustomPersonData().get("name"));
        assertEquals("alex@example.test", Apptentive.getPersonEmail());

        // the profile as the server now has it, opened again
        profile.finish();
        // The home is still on the Account tab, so only the Profile row needs a click, and the
        // helper waits for the reloaded data.
        View saved = openProfileRow().getWindow().getDecorView();
        assertNotNull("saved first name", field(saved, "Alexa"));
        assertNotNull("saved postal code", field(saved, "10001"));
    }

    @Test
    public void notificationSettingsLinkOpensPreferencesThatSave() throws Exception {
        // The deep link's first screen is taken by next() and discarded; the second next() waits
        // for the AccountActivity that the link leads to.
        Screens.view(Uri.parse("tuki://open?link=notifsettings"));
        Screens.next();
        Activity settings = Screens.next(AccountActivity.class);
        for (int i = 0; i < 20; i++) Screens.idle();
        assertEquals(AccountActivity.class, settings.getClass());
        View save = settings.findViewById(R.id.save_pref_details);
        // The save button being shown marks the Preferences tab as the one open.
        assertTrue("the Preferences tab", save.isShown());

        // toggleBeside() fails with a null dereference if the notifications label is not in the
        // tree.
        ToggleButton marketing = toggleBeside(settings.getWindow().getDecorView(), settings.getString(R.string.account_menu_notifications));
        // The switch starts off, and the click below turns it on, which must enable saving.
        assertFalse(marketing.isChecked());
        marketing.performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        // saved: its message, and the app closes the settings for the home
        assertEquals(BaseBottomNavActivity.class, Screens.next().getClass());
        assertEquals(settings.getString(R.string.contact_information_success_message), ShadowToast.getTextOfLatestToast());
        // A finishing activity confirms that the app closed the settings after saving.
        assertTrue(settings.isFinishing());

        Screens.view(Uri.parse("tuki://open?link=notifsettings"));
        Screens.next();
        Activity again = Screens.next(AccountActivity.class);
        for (int i = 0; i < 20; i++) Screens.idle();
        ToggleButton optedIn = toggleBeside(again.getWindow().getDecorView(), again.getString(R.string.account_menu_notifications));
        // The checked state can arrive after the screen opens, so up to 200 idle passes are
        // allowed before the assertion.
        for (int i = 0; i < 200 && !optedIn.isChecked(); i++) Screens.idle();
        assertTrue("opted in", optedIn.isChecked());
    }

    @Test
    public void biometricSignInSwitchedOnInPreferencesSignsInOnTheNextStart() throws Exception {
        // the phone has a fingerprint enrolled, and the app's USE_BIOMETRIC was granted at install
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // Together with the enrolled-fingerprint shadow above, this grant lets the app offer
        // biometric sign-in.
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");

        Activity profile = openProfile();
        // The id is spelled prefrenceLayout in the resources, so it is used as written.
        profile.findViewById(R.id.prefrenceLayout).performClick();
        profile.findViewById(R.id.biometric_toggle_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive dialog button is clicked first, and then one idle pass runs before saving
        // is checked.
        Screens.idle();
        View save = profile.findViewById(R.id.save_pref_details);
        assertTrue(save.isEnabled());
        save.performClick();
        for (int i = 0; i < 10; i++) Screens.idle();

        // the next start asks for the fingerprint, which signs the member in
        Screens.launch();
        // The restart lands on LandingActivity first; the member reaches the home only through the
        // prompt.
        assertEquals(LandingActivity.class, Screens.next().getClass());
        // The loop polls up to 100 idle passes until a biometric prompt exists; without one, the
        // next call has no session to authenticate.
        for (int i = 0; i < 100 && ShadowBiometricPrompt.getCurrentPrompt() == null; i++) Screens.idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // A successful authentication alone, with no password entry, brings up the home.
        assertEquals(BaseBottomNavActivity.class, Screens.next().getClass());
    }

    @Test
    public void resetPasswordSignsOutAndAsksForTheNewOne() throws Exception {
        Activity profile = openProfile();
        // the member completes the sign-in service's reset-password page
        DemoUser.signInAtVendor();
        // The vendor-side reset is completed before the click, so the app goes straight to signing
        // the member out.
        profile.findViewById(R.id.reset_tv).performClick();

        assertEquals(LandingActivity.class, Screens.next().getClass());
        // Signing out must clear the session and not only change the screen.
        assertFalse(SubwayApplication.getServices().getSession().isLoggedIn());
        // the landing page opened the sign-in page
        assertEquals(profile.getString(R.string.azureSigninPolicy), SubwayApplication.getServices().getStorage().getMsalAuthPolicyId());
    }

    @Test
    public void deleteAccountOpensTheDeletionForm() throws Exception {
        Activity profile = openProfile();
        profile.findViewById(R.id.delete_account).performClick();

        Activity deletion = Screens.next();
        assertEquals(AccountActivity.class, deletion.getClass());
        // nextIntent() gives the external intent the screen started; the form is a web page that
        // is checked by its host only.
        Intent form = Screens.nextIntent();
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertEquals("privacyportal-cdn.onetrust.com", form.getData().getHost());
    }

    /** The signed-in member's Account tab, then its Profile row. */
    private Activity openProfile() throws Exception {
        // The idle passes before and after the tab click let the home and the Account tab settle
        // before rows are looked up.
        for (int i = 0; i < 10; i++) Screens.idle();
        home.findViewById(R.id.action_account).performClick();
        for (int i = 0; i < 10; i++) Screens.idle();
        return openProfileRow();
    }

    private Activity openProfileRow() throws Exception {
        home.findViewById(R.id.rl_customer_profile).performClick();
        Activity profile = Screens.next();
        // once the member's profile shows (their e-mail in its field)
        for (int i = 0; i < 400 && field(profile.getWindow().getDecorView(), "alex@example.test") == null; i++) Screens.idle();
        return profile;
    }

    private static EditText field(View view, String text) {
        TextView found = text(view, text);
        // A matching view that is not an EditText gives null, the same result as no match.
        return found instanceof EditText ? (EditText) found : null;
    }

    private static TextView text(View view, String text) {
        // The match is on the whole text with equals, and the tree is searched depth first with
        // the parent checked before its children, so the first match in that order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ToggleButton toggleBeside(View root, String label) {
        // The label's parent must be a ViewGroup holding the switch; a missing label fails here
        // with a null dereference.
        ViewGroup row = (ViewGroup) text(root, label).getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof ToggleButton) return (ToggleButton) row.getChildAt(i);
        }
        // Only the label's direct siblings are searched, and null is returned when none of them is
        // a ToggleButton.
        return null;
    }
}
