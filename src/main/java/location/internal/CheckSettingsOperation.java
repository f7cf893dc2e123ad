/*
 * A GoogleApiClient operation that checks the location settings against a request. When the
 * framework runs it against the client, doExecute passes the request to
 * FusedLocationClient.checkSettings with a callback that sets the operation's result from the
 * answer. If the operation fails before that, createFailedResult supplies a result that holds only
 * the failure status.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import location.LocationApis;

/**
 * Asks the client whether the location settings fit the request.
 */
public final class CheckSettingsOperation extends BaseImplementation.ApiMethodImpl<LocationSettingsResult, FusedLocationClient> {
    public final LocationSettingsRequest request;
    public final String tag;

    public CheckSettingsOperation(LocationSettingsApiImpl api, GoogleApiClient googleApiClient, LocationSettingsRequest request, String tag) {
        // Binding to LocationApis.API makes the framework run doExecute with that API's
        // FusedLocationClient.
        super(LocationApis.API, googleApiClient);
        this.request = request;
        this.tag = tag;
    }

    @Override
    protected final void doExecute(FusedLocationClient client) throws RemoteException {
        client.checkSettings(this.request, new SettingsCallbackStub() {
            @Override
            public void onSettingsResult(LocationSettingsResult result) {
                // FusedLocationClient.checkSettings calls back before it returns, so the result is
                // set during doExecute itself.
                setResult(result);
            }
        });
    }

    @Override
    protected final LocationSettingsResult createFailedResult(Status status) {
        // No settings states are known for a failure, so the states part is null.
        return new LocationSettingsResult(status, null);
    }
}
