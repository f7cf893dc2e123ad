/*
 * Factory that the Google Play services API layer calls to create the connection client for this
 * API; it hands the context, looper, settings and both connection callbacks to a new
 * client.WalletClient.
 */
package wallet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object must be a NotRequiredOptions instance, otherwise this cast throws
        // ClassCastException.
        Api.ApiOptions.NotRequiredOptions notRequiredOptions = (Api.ApiOptions.NotRequiredOptions) options;
        return new client.WalletClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
