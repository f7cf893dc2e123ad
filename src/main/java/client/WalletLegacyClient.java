/*
 * Lets the Google Play services GmsClient base bind to the pay service. The base class reads the
 * bind action and the binder descriptor from these overrides, gets the service id through its
 * constructor, and turns the bound binder into a ThirdPartyPayServiceProxy by calling
 * createServiceInterface.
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

import app.pay.ThirdPartyPayServiceProxy;
import wallet.CheckoutFlow;

/**
 * Connection to the Pay third-party service that PayApi's third-party API builds; remote calls
 * reach the service through the proxy it hands out.
 */
public final class WalletLegacyClient extends GmsClient<ThirdPartyPayServiceProxy> {

    /**
     * Handed to the GmsClient constructor as the service id, the same value for every instance.
     */
    public static final int PAY_SERVICE_ID = 198;

    public WalletLegacyClient(Context context, Looper looper, ClientSettings clientSettings,
                              ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, PAY_SERVICE_ID, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected ThirdPartyPayServiceProxy createServiceInterface(IBinder binder) {
        // A null binder gives null, so a proxy is never built around a null binder.
        return binder == null ? null : new ThirdPartyPayServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        // The interface name that the remote binder is expected to carry.
        return "com.google.android.gms.pay.internal.IThirdPartyPayService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.pay.service.BIND";
    }

    @Override
    public Feature[] getApiFeatures() {
        // Each call returns the same shared CheckoutFlow array, not a copy.
        return CheckoutFlow.ALL_FEATURES;
    }
}
