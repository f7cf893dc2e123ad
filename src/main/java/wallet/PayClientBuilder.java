/*
 * Client factory like ClientBuilder but producing a client.WalletLegacyClient; the Play services
 * API layer calls buildClient, which forwards the connection context, looper, settings and
 * callbacks unchanged.
 */
package wallet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class PayClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // An options object that is not a NotRequiredOptions makes this cast throw
        // ClassCastException.
        Api.ApiOptions.NotRequiredOptions notRequiredOptions = (Api.ApiOptions.NotRequiredOptions) options;
        return new client.WalletLegacyClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
