/*
 * Connects to the Play services Pay service through GmsClient. GmsClient binds with the start
 * action below, checks the binder against the descriptor, and passes it to createServiceInterface,
 * whose proxy carries the remote calls. The feature list it declares is the one CheckoutFlow
 * holds.
 */
package client;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import app.pay.PayServiceProxy;
import wallet.CheckoutFlow;

/**
 * Connection to the first-party Pay service that PayApi's wallet API builds; remote calls reach
 * the service through the proxy it hands out.
 */
public final class WalletClient extends GmsClient<PayServiceProxy> {

    public static final int PAY_SERVICE_ID = 198;

    public WalletClient(Context context, Looper looper, ClientSettings clientSettings,
                        ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // GmsClient gets the service id, settings and both callbacks, and runs the connection on
        // the given looper.
        super(context, looper, PAY_SERVICE_ID, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected PayServiceProxy createServiceInterface(IBinder binder) {
        // A null binder gives a null proxy, never one that wraps nothing.
        return binder == null ? null : new PayServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.pay.internal.IPayService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.pay.service.BIND";
    }

    @Override
    public Feature[] getApiFeatures() {
        // Editing CheckoutFlow's feature list changes what this client declares.
        return CheckoutFlow.ALL_FEATURES;
    }
}
