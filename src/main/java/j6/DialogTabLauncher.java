package j6;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.login.CustomTabPrefetchHelper;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

public class DialogTabLauncher {
    public Uri url;

    /**
     * Creates an instance holding the dialog URI built for the given action
     *
     * @param dialogUrl The dialog action the URI is built for
     */
    public DialogTabLauncher(String dialogUrl, Bundle parameters) {
        // Null parameters become an empty Bundle, so buildDialogUri never receives null.
        if (parameters == null) {
            parameters = new Bundle();
        }

        // This is null while ErrorReporter is disabled for this class or when building fails.
        this.url = buildDialogUri(dialogUrl, parameters);
    }

    /**
     * Builds an URI for the dialog using the given parameters and returns it
     *
     * @param action     The endpoint that the dialog uses, appended after "/dialog/"
     * @param parameters the parameters to be used for the dialog
     * @return the URI that corresponds to the given dialog with the given parameters, null if there
     * was an error
     */
    public static Uri buildDialogUri(String action, Bundle parameters) {
        // While ErrorReporter is disabled for this class, no URI is built.
        if (CrashShieldHandler.isObjectCrashing(DialogTabLauncher.class)) {
            return null;
        }
        try {
            return Utility.getUri(
                ServerProtocol.getDialogAuthority(),
                com.facebook.FacebookSdk.getGraphApiVersion() + "/dialog/" + action,
                parameters);
        } catch (Throwable throwable) {
            // Any failure, including Errors, is reported and turns into a null URI.
            CrashShieldHandler.handleThrowable(throwable, DialogTabLauncher.class);
            return null;
        }
    }

    /**
     * Opens the dialog URI in a custom tab of the given package
     * @return true on successfully starting the dialog
     */
    public boolean startInPackage(Activity activity, String packageName) {
        // While ErrorReporter is disabled for this object, nothing is launched.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            CustomTabsSession session = CustomTabPrefetchHelper.getPreparedSessionOnce();
            CustomTabsIntent intent = new CustomTabsIntent.Builder(session).build();
            // Limits the tab to the given package. If no matching activity exists, launchUrl
            // throws ActivityNotFoundException and false is returned.
            intent.intent.setPackage(packageName);

            try {
                intent.launchUrl(activity, url);
                return true;
            } catch (ActivityNotFoundException exception) {
                // No-op, app not found
            }
        } catch (Throwable throwable) {
            // Any other failure is reported and yields false.
            CrashShieldHandler.handleThrowable(throwable, this);
        }
        return false;
    }
}
