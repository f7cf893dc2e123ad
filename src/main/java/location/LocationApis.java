/*
 * Holds the location Api object to add to a GoogleApiClient, the shared implementations of the
 * fused location and settings calls, and the key under which the connected FusedLocationClient is
 * found. getClient looks that client up on a GoogleApiClient, so it works only when API was added
 * to that client's builder.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

import location.internal.FusedLocationApiImpl;
import location.internal.FusedLocationClient;
import location.internal.LocationApiAdapter;
import location.internal.LocationSettingsApiImpl;

/**
 * The location API to add to a GoogleApiClient, its calls, and the client it connects.
 */
public final class LocationApis {
    /**
     * API and getClient share this one key instance; the client registered under it is the one
     * getClient returns.
     */
    public static final Api.ClientKey<FusedLocationClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API", new LocationApiAdapter(), CLIENT_KEY);
    public static final LocationApi FusedLocationApi = new FusedLocationApiImpl();
    public static final com.google.android.gms.location.SettingsApi SettingsApi = new LocationSettingsApiImpl();

    private LocationApis() {
    }

    public static FusedLocationClient getClient(GoogleApiClient googleApiClient) {
        // Fails with IllegalArgumentException for a null client, and the next check fails with
        // IllegalStateException when API was never added.
        Preconditions.checkArgument(googleApiClient != null, "GoogleApiClient parameter is required.");
        FusedLocationClient client = googleApiClient.getClient(CLIENT_KEY);
        Preconditions.checkState(client != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return client;
    }

    /** The fused location client of the app's context, for calls made without a GoogleApiClient. */
    public static FusedLocationClient getFusedLocationProviderClient(Context context) {
        // Built on the main looper with no connection callbacks, outside any GoogleApiClient.
        return new FusedLocationClient(context, Looper.getMainLooper(), null);
    }
}
