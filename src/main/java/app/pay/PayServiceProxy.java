/*
 * Binder proxy for the pay service interface, adding only its descriptor to RemoteProxy.
 */
package app.pay;

import android.os.IBinder;

public final class PayServiceProxy extends RemoteProxy {

    public PayServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.pay.internal.IPayService");
    }
}
