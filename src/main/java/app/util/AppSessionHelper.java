package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gallavex.mobile.emea.tuki.R;
import com.gallavex.mobile.subwayapp03.SubwayApplication;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.GetPreferencesResponse;
import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.Notifications;
import com.gallavex.mobile.subwayapp03.model.platform.loyalty.response.TierLevelConfigurationResponse;
import com.gallavex.mobile.subwayapp03.model.platform.order.response.AppVersionContentResponse;
import com.gallavex.mobile.subwayapp03.model.session.Session;
import com.gallavex.mobile.subwayapp03.model.storage.Storage;
import com.gallavex.mobile.subwayapp03.ui.maintenancepage.MaintenancePageActivity;

import java.io.IOException;

/**
 * Session-wide checks made on the way into the app: the app version message, the readiness of a
 * feature, the location permission, and the fallback responses used when a start-up fetch fails.
 */
public final class AppSessionHelper {

    private AppSessionHelper() {
    }

    /**
     * Stores the loyalty-claim setting that the version content carries, then hands the content to
     * the listener when it holds a message for this app version (the target-version flag is on and
     * the content has a title for this platform); otherwise the listener is told the check is
     * dismissed, and the caller routes on. While the maintenance flag marks the app unavailable,
     * the maintenance page opens over the caller instead and neither is told.
     */
    public static void handleAppVersionContent(AppVersionContentResponse content, Activity activity,
                                               Storage storage, Session session, AppVersionListener listener) {
        if (LaunchDarklyFlags.isMaintenancePageEnabled()) {
            MaintenancePageActivity.start(activity, LaunchDarklyFlags.getMaintenancePageValue());
            return;
        }
        if (content == null) {
            listener.onDismissed();
            return;
        }
        storage.setLoyaltyClaim(content.loyaltyClaim);
        boolean forThisPlatform = StringUtils.isNullOrEmpty(content.platform)
                || content.platform.equalsIgnoreCase("android");
        if (LaunchDarklyFlags.isAppTargetVersionEnabled() && forThisPlatform
                && !StringUtils.isNullOrEmpty(content.title) && !activity.isFinishing()) {
            listener.onVersionReceived(content);
        } else {
            listener.onDismissed();
        }
    }

    /**
     * Whether the named feature can be used now. "loyalty" is ready when the program is enabled
     * for this session and not switched off by its flag.
     */
    public static boolean isReady(String feature) {
        if ("loyalty".equals(feature)) {
            return SubwayApplication.isLoyaltyEnabled() && !LaunchDarklyFlags.isLoyaltyDisabled();
        }
        return false;
    }

    public static boolean hasLocationPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The preferences used when their fetch fails: the error is recorded on the response and the
     * onboarding notification stays on, as for a user with no saved preferences.
     */
    public static GetPreferencesResponse createPreferencesErrorResponse(Activity activity, Throwable error) {
        GetPreferencesResponse response = new GetPreferencesResponse();
        response.setConnectivityError(error instanceof IOException);
        response.setErrorMessage(errorMessage(activity, error));
        Notifications notifications = new Notifications();
        notifications.setOnboardingFlag(true);
        response.setNotifications(notifications);
        return response;
    }

    /**
     * The tier configuration used when its fetch fails: no tiers, with the error recorded.
     */
    public static TierLevelConfigurationResponse createTierLevelErrorResponse(Activity activity, Throwable error) {
        TierLevelConfigurationResponse response = new TierLevelConfigurationResponse();
        response.setConnectivityError(error instanceof IOException);
        response.errorMessage = errorMessage(activity, error);
        return response;
    }

    private static String errorMessage(Activity activity, Throwable error) {
        return activity.getString(error instanceof IOException
                ? R.string.platform_default_message_no_connectivity
                : R.string.platform_default_message_unexpected_error);
    }
}
