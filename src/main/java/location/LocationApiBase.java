/*
 * Client builder for the Api framework that creates a FusedLocationClient when a GoogleApiClient
 * builds the clients of its added APIs.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import location.internal.FusedLocationClient;

/**
 * Builds the fused location client of a GoogleApiClient that has the location API added.
 */
public class LocationApiBase extends Api.AbstractClientBuilder<FusedLocationClient, Api.ApiOptions.NoOptions> {
    @Override
    public FusedLocationClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Only the context, looper and connection callbacks are passed on; the client settings,
        // options and connection-failure listener are not given to the client.
        return new FusedLocationClient(context, looper, connectionCallbacks);
    }
}
