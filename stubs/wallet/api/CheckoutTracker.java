// Stand-in for Play services wallet internals: builds the wallet service client for Wallet.walletApi from its options.
package wallet.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import walletimpl.WalletApiClient;

public final class CheckoutTracker extends Api.AbstractClientBuilder<WalletApiClient, Wallet.WalletOptions> {
    @Override
    public final WalletApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Wallet.WalletOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        if (options == null) {
            options = new Wallet.WalletOptions();
        }
        return new WalletApiClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener, options.environment, options.theme, options.loggingEnabled);
    }
}
