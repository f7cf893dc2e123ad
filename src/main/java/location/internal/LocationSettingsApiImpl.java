package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import location.SettingsCheckResult;
import location.SettingsChecker;
import location.SettingsQuery;

/**
 * Settings checks are queued with enqueue, so they are not run through execute.
 */
public final class LocationSettingsApiImpl implements SettingsChecker {
    @Override
    public final PendingResult<SettingsCheckResult> checkSettings(GoogleApiClient googleApiClient, SettingsQuery settingsQuery) {
        // The fourth argument is passed as null.
        return googleApiClient.enqueue(new CheckSettingsOperation(this, googleApiClient, settingsQuery, null));
    }
}
